/*
 * Describes one playable media source by URL, size, duration and definition strings, compared by
 * value over all five fields.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.Objects;

public class PlayInfo implements Serializable {

    public String url;

    public String size;

    public String duration;

    public String definition;

    public String definitionName;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a PlayInfo.
        if (o == null || getClass() != o.getClass())
            return false;
        PlayInfo playInfo = (PlayInfo) o;
        return Objects.equals(url, playInfo.url)
                && Objects.equals(size, playInfo.size)
                && Objects.equals(duration, playInfo.duration)
                && Objects.equals(definition, playInfo.definition)
                && Objects.equals(definitionName, playInfo.definitionName);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects share a hash code.
        return Objects.hash(url, size, duration, definition, definitionName);
    }
}
