// Stand-in for StickyDecoration (not served by the registry): only the members this app calls.
package com.gavin.com.library.listener;

/** The group title of the row at an adapter position, or null for a row in no group. */
public interface GroupListener {
    String getGroupName(int position);
}
