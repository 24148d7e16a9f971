/*
 * Holds one video's data in public fields and defines value equality over them, so instances can
 * be compared or used as hash keys.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MultiBitrateVideoInfo implements Serializable {
    public String type;
    public String _id;
    public String namespace;
    public String title;
    public String name;
    public String md5;
    public String url;
    public String cover;
    public String size;
    public String duration;
    public boolean isMultiBitrate;
    public String selectionTitle;
    public List<PlayInfo> playInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiBitrateVideoInfo)) return false;
        MultiBitrateVideoInfo that = (MultiBitrateVideoInfo) o;
        // Compares every field except selectionTitle and playInfo, so two infos that differ only
        // in those two fields count as equal.
        return isMultiBitrate == that.isMultiBitrate &&
                Objects.equals(type, that.type) &&
                Objects.equals(_id, that._id) &&
                Objects.equals(namespace, that.namespace) &&
                Objects.equals(title, that.title) &&
                Objects.equals(name, that.name) &&
                Objects.equals(md5, that.md5) &&
                Objects.equals(url, that.url) &&
                Objects.equals(cover, that.cover) &&
                Objects.equals(size, that.size) &&
                Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hash
        // codes.
        return Objects.hash(type, _id, namespace, title, name, md5, url, cover, size, duration, isMultiBitrate);
    }
}
