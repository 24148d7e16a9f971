/*
 * Groups a recommended list of MrcBookItem with a list of named book lists, each book list
 * carrying its own lessons; no field has a default, so all start null.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.mrc.MrcBookItem;

import java.util.ArrayList;
import java.util.List;

public class HomeReadingInfo {
    public ArrayList<MrcBookItem> recommend;
    //书单
    public List<BookList> bookList;

    public static class BookList {
        public String _id;
        public String desc;
        public String name;
        public ArrayList<MrcBookItem> lessons;
    }
}
