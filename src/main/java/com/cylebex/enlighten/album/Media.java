package com.cylebex.enlighten.album;

import com.cylebex.enlighten.bean.ImageFilterBean;
import com.cylebex.enlighten.bean.VideoCoverBean;

import java.io.Serializable;

/**
 * One image or video of the device's media store. mediaType follows MediaStore's MEDIA_TYPE_*
 * codes: 1 is an image, 3 a video. duration is in milliseconds. The object is passed between
 * screens both as a Serializable extra and as Gson JSON.
 */
public class Media implements Serializable {

    public String path;
    public String name;
    public long dateAdded;
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    public long duration;

    /**
     * content:// or file:// form of the media, used to load and play it.
     */
    private String fileUri;
    public int width;
    public int height;

    /**
     * Cover picked or cut for a video, null until one is made.
     */
    public VideoCoverBean videoCoverInfo;
    /**
     * Filtered copy of an image, null while no filter has been applied.
     */
    public ImageFilterBean filterImageInfo;

    /**
     * 1-based position in the current selection, 0 while unselected.
     */
    public int pos;

    public Media() {
    }

    public Media(String path, String name, long dateAdded, int mediaType, long size, int id, String parentDir, long duration) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
        this.duration = duration;
    }

    public int getSelectedIndex() {
        return pos;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.pos = selectedIndex;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * Two entries are the same media when they point at the same file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;
        Media other = (Media) o;
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
