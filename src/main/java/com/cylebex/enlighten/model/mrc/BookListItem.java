/*
 * Same shape as BookListDetailInfo, but its lessons use MrcBookItem from the bean.mrc package.
 */
package com.cylebex.enlighten.model.mrc;

import com.cylebex.enlighten.bean.mrc.MrcBookItem;

import java.util.List;

public class BookListItem {

    public String _id;
    public String name;
    public String desc;
    public List<MrcBookItem> lessons;
}
