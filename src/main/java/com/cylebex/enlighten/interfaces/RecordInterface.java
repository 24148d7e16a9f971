/*
 * Callback that asks to delete a record identified by album id and list position.
 */
package com.cylebex.enlighten.interfaces;

public interface RecordInterface {
    void onRecordDelete(String albumId, int position);
}
