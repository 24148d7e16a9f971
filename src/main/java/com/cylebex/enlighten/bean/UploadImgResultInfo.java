package com.cylebex.enlighten.bean;

/**
 * An uploaded image: its id (sent with a rating) and where it can be read.
 */
public class UploadImgResultInfo {
    public String id;
    public String url;
}
