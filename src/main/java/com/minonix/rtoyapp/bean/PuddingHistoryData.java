/*
 * Serializable, read-only page of history entries. The more flag defaults to false, and the list
 * is null unless deserialization sets it.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class PuddingHistoryData implements Serializable {
    private boolean more;
    private List<PuddingHistory> list;

    public boolean isMore() {
        return more;
    }

    public List<PuddingHistory> getList() {
        return list;
    }
}
