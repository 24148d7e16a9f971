/*
 * Describes one page's cache settings: its URL, a resource id and name, an update setting kept as
 * a String, and a boolean web-cache switch.
 */
package com.cylebex.enlighten.model;

public class PageCacheInfo {

    public String id;
    public String pageUrl;
    public String resID;
    public String resName;
    public String pageUpdateRealtime;
    public boolean pageEnableWebCache;

    @Override
    public String toString() {
        // A null string field prints as 'null' in quotes, which looks the same as the text null.
        return "PageCacheInfo{" +
                "id='" + id + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", resID='" + resID + '\'' +
                ", resName='" + resName + '\'' +
                ", pageUpdateRealtime='" + pageUpdateRealtime + '\'' +
                ", pageEnableWebCache=" + pageEnableWebCache +
                '}';
    }
}
