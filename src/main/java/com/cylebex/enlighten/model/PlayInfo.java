/*
 * Describes one playable rendition keyed by definition, with its name, duration, size and url all
 * kept as strings.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class PlayInfo implements Serializable {
    public String definition;
    public String definitionName;
    public String duration;
    public String size;
    public String url;
}
