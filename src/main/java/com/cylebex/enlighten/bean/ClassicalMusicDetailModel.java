/*
 * Models a classical music detail: one audio track and a list of videos, where the list starts
 * empty rather than null. Both nested types keep duration and size as strings.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassicalMusicDetailModel {

    public AudioInfo audio;
    public List<VideoInfo> videos = new ArrayList<>();

    public static class VideoInfo {
        public String duration;
        public String _id;
        public String size;
        public String type;
        public String title;
        public String contentUrl;
        public String url;
        public String cover;
    }

    public static class AudioInfo {
        public String duration;
        public String size;
        public String md5;
        public String url;
        public String type;
        public String _id;

        /**
         * Two AudioInfo objects are equal when their _id values match, or when both are null; url,
         * md5 and the other fields are ignored, and hashCode follows the same rule.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AudioInfo audioInfo = (AudioInfo) o;

            return _id != null ? _id.equals(audioInfo._id) : audioInfo._id == null;

        }

        @Override
        public int hashCode() {
            return _id != null ? _id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AudioInfo{" +
                    "duration='" + duration + '\'' +
                    ", size='" + size + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", _id='" + _id + '\'' +
                    '}';
        }
    }
}
