/*
 * Holds upload result fields; fileSize is a long, the rest are strings.
 */
package com.cylebex.enlighten.model;

public class UploadImgResultInfo {
    public String url;
    public String id;
    public String fileName;
    public String fileType;
    public long   fileSize;
    public String fileHash;
}
