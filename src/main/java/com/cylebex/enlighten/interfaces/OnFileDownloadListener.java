/*
 * Receives the local path of a downloaded file for a given list position.
 */
package com.cylebex.enlighten.interfaces;

public interface OnFileDownloadListener {
    void setFilePath(int position, String path);

}
