/*
 * Describes one parent college course: its price, sale and purchase state, teacher, counts, and a
 * tree of themes, each holding its lessons. The course and Themes use private fields with plain
 * getters and setters. Lessons adds identity by _id and a constructor that turns a GlobalMusicInfo
 * into a lesson with its own Audio. Only Lessons is Serializable, so a lesson can be serialized on
 * its own while the course and themes cannot.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;
import java.util.List;

public class ParentCollegeCourseListInfo {

    private boolean bought;
    private String cover;
    private String headerImage;
    private String name;
    private String teacherName;
    private String teacherDescription;
    /**
     * Three separate counters stored as given; nothing here keeps nowLessonsCount within
     * lessonsCount or ties either to the themes list.
     */
    private long studyUsersCount;
    private long nowLessonsCount;
    private long lessonsCount;
    private String content;
    /**
     * amount is a long and originPrice a String, so price comparisons need a conversion.
     */
    private long amount;
    private List<Themes> themes;
    private boolean canSale;
    private String originPrice; //原价

    public boolean isCanSale() {
        return canSale;
    }

    public void setCanSale(boolean canSale) {
        this.canSale = canSale;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public boolean getBought() {
        return bought;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherDescription(String teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public String getTeacherDescription() {
        return teacherDescription;
    }

    public void setStudyUsersCount(long studyUsersCount) {
        this.studyUsersCount = studyUsersCount;
    }

    public long getStudyUsersCount() {
        return studyUsersCount;
    }

    public void setNowLessonsCount(long nowLessonsCount) {
        this.nowLessonsCount = nowLessonsCount;
    }

    public long getNowLessonsCount() {
        return nowLessonsCount;
    }

    public void setLessonsCount(long lessonsCount) {
        this.lessonsCount = lessonsCount;
    }

    public long getLessonsCount() {
        return lessonsCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public void setThemes(List<Themes> themes) {
        this.themes = themes;
    }

    public List<Themes> getThemes() {
        return themes;
    }

    /**
     * Serializable, so its Audio must also be Serializable or writing a lesson throws
     * NotSerializableException. It has no no-arg constructor, so code creating instances needs an
     * id or a GlobalMusicInfo.
     */
    public static class Lessons implements Serializable {
        private String _id;
        private String title;
        private String cover;
        private long isFree;
        private Audio audio;

        private String themeName;

        private long lessonsNum; //课程总数

        public long getLessonsNum() {
            return lessonsNum;
        }

        public void setLessonsNum(long lessonsNum) {
            this.lessonsNum = lessonsNum;
        }

        /**
         * Creates a lesson with only its id, enough to match a full lesson in equals or list
         * lookups.
         */
        public Lessons(String _id) {
            this._id = _id;
        }

        /**
         * Maps key to _id, mainTitle to title and cover to cover, wraps musicUrl in a new Audio,
         * then sets that Audio's duration from durationStr. isFree, lessonsNum and themeName keep
         * their defaults.
         */
        public Lessons(GlobalMusicInfo musicInfo) {
            this._id = musicInfo.key;
            this.title = musicInfo.mainTitle;
            this.audio = new Audio(musicInfo.musicUrl);
            this.cover = musicInfo.cover;
            // The local alias points at the same Audio just stored, so setting its duration
            // updates this lesson's audio.
            Audio audio = this.audio;
            audio.setDuration(musicInfo.durationStr);
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setAudio(Audio audio) {
            this.audio = audio;
        }

        public Audio getAudio() {
            return audio;
        }

        public void setIsFree(long isFree) {
            this.isFree = isFree;
        }

        public long getIsFree() {
            return isFree;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        @Override
        public boolean equals(Object o) {
            // Equality rests on _id alone, and getClass() means only exact Lessons instances
            // compare equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Lessons lessons = (Lessons) o;

            // Two lessons with null _id are equal, matching the 0 hash for null.
            return _id != null ? _id.equals(lessons._id) : lessons._id == null;

        }

        @Override
        public int hashCode() {
            // Hashes only _id, so _id must not change while a lesson is a key in a hash-based
            // collection.
            return _id != null ? _id.hashCode() : 0;
        }
    }

    /**
     * Not Serializable, unlike the Lessons it holds.
     */
    public static class Themes {
        private String _id;
        private String name;
        private List<Lessons> lessons;

        public void setLessons(List<Lessons> lessons) {
            this.lessons = lessons;
        }

        public List<Lessons> getLessons() {
            return lessons;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
