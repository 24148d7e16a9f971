package com.cylebex.enlighten.bean;

/**
 * Where an uploaded image can be read.
 */
public class UploadImageUrl {
    public String url;
}
