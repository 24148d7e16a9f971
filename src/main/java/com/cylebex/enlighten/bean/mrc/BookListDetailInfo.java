/*
 * Plain holder of one list's id, name, description and its MrcBookItem lessons.
 */
package com.cylebex.enlighten.bean.mrc;

import java.util.List;

public class BookListDetailInfo {

    public String _id;
    public String name;
    public String desc;
    public List<MrcBookItem> lessons;
}
