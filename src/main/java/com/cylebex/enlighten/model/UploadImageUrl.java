package com.cylebex.enlighten.model;

/**
 * Definition of the image upload url.
 */

public class UploadImageUrl {
    /**
     * The only field; null until assigned.
     */
    public String url;
}
