package com.cylebex.enlighten.model;

import java.io.Serializable;

/**
 * Serializable record of an album id, a type string and a lock flag.
 */
public class AlbumGame implements Serializable {
    private static final long serialVersionUID = -8489561129565317837L;
    public String albumId;
    public String type;
    public boolean isLock;
}
