/*
 * Describes one audio entry and its related videos as plain public fields whose sizes and
 * durations are strings. Only AudioInfo defines value equality, keyed on its _id, while VideoInfo
 * compares by identity.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class ClassicalMusicDetailModel {

    public AudioInfo audio;
    /**
     * Starts as an empty list, so it is non-null until something assigns null to it.
     */
    public List<VideoInfo> videos = new ArrayList<>();

    public static class AudioInfo {
        public String duration;
        public String size;
        public String md5;
        public String url;
        public String type;
        public String _id;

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

        /**
         * Uses getClass rather than instanceof, so a subclass never equals a plain AudioInfo; only
         * _id is compared, and two null ids count as equal.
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
            // A null _id hashes to 0, which keeps this consistent with equals.
            return _id != null ? _id.hashCode() : 0;
        }
    }

    public static class VideoInfo {
        public String cover;
        public String duration;
        public String contentUrl;
        public String size;
        public String _id;
        public String title;
        public String type;
        public String url;
    }
}
