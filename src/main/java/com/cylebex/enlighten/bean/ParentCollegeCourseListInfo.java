/*
 * Describes a parent-college course. It holds price and sale flags, text, cover images, lesson and
 * learner counts, teacher details and a list of themes. Lessons are reached by going from the
 * course to its themes and then to each theme's lesson list. Lessons is the only serializable type
 * here and the only one with identity: equals and hashCode use its _id. It can be built from an id
 * or from a GlobalMusicInfo, so a player track can be matched against the lessons in a list.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;
import java.util.List;

public class ParentCollegeCourseListInfo {
    /**
     * amount is a long while originPrice is a String, and no conversion between them happens here.
     */
    private long amount;
    private boolean bought;
    private boolean canSale;
    private String content;
    private String cover;
    private String headerImage;
    /**
     * lessonsCount and nowLessonsCount are stored independently. Nothing here keeps
     * nowLessonsCount at or below lessonsCount, or ties either count to the number of lessons in
     * themes.
     */
    private long lessonsCount;
    private String name;
    private long nowLessonsCount;
    private String originPrice;
    private long studyUsersCount;
    private String teacherDescription;
    private String teacherName;

    /**
     * Stays null until setThemes is called. getThemes returns the stored list itself rather than a
     * copy, so changes made to that list show up here.
     */
    private List<Themes> themes;


    public long getAmount() {
        return this.amount;
    }

    public boolean getBought() {
        return this.bought;
    }

    public String getContent() {
        return this.content;
    }

    public String getCover() {
        return this.cover;
    }

    public String getHeaderImage() {
        return this.headerImage;
    }

    public long getLessonsCount() {
        return this.lessonsCount;
    }

    public String getName() {
        return this.name;
    }

    public long getNowLessonsCount() {
        return this.nowLessonsCount;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public long getStudyUsersCount() {
        return this.studyUsersCount;
    }

    public String getTeacherDescription() {
        return this.teacherDescription;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public List<Themes> getThemes() {
        return this.themes;
    }

    public boolean isCanSale() {
        return this.canSale;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setCanSale(boolean canSale) {
        this.canSale = canSale;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setLessonsCount(long lessonsCount) {
        this.lessonsCount = lessonsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowLessonsCount(long nowLessonsCount) {
        this.nowLessonsCount = nowLessonsCount;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setStudyUsersCount(long studyUsersCount) {
        this.studyUsersCount = studyUsersCount;
    }

    public void setTeacherDescription(String teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setThemes(List<Themes> themes) {
        this.themes = themes;
    }

    /**
     * One named theme with its own _id and its own list of lessons. The lessons list is null until
     * setLessons is called.
     */
    public static class Themes {

        private String name;
        private String _id;
        private List<Lessons> lessons;

        public List<Lessons> getLessons() {
            return this.lessons;
        }

        public String getName() {
            return this.name;
        }

        public String get_id() {
            return this._id;
        }

        public void setLessons(List<Lessons> lessons) {
            this.lessons = lessons;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

    }

    /**
     * Serializing a Lessons also serializes its Audio field. Audio therefore has to be
     * Serializable too, or writing throws NotSerializableException.
     */
    public static class Lessons implements Serializable {

        private long lessonsNum;
        private String title;
        private String cover;
        private String themeName;
        private String _id;
        private long isFree;
        private Audio audio;

        /**
         * Sets only _id, which is everything equals and hashCode read, so an instance built this
         * way can locate the full lesson in a list. audio stays null.
         */
        public Lessons(String id) {
            this._id = id;
        }

        /**
         * Compares _id only, and handles null. For example, a Lessons built from a GlobalMusicInfo
         * whose key is "x9" equals a listed lesson with _id "x9", so indexOf finds that lesson.
         * The getClass() check means a subclass instance never matches.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Lessons info = (Lessons) obj;
            return _id != null ? _id.equals(info._id) : info._id == null;
        }

        /**
         * Agrees with equals by hashing _id alone, with 0 for null.
         */
        @Override
        public int hashCode() {
            return _id != null ? _id.hashCode() : 0;
        }

        /**
         * Maps key to _id, mainTitle to title and cover to cover. musicUrl is wrapped in a new
         * Audio, which must exist before setDuration is called on it with durationStr. lessonsNum,
         * isFree and themeName stay 0 or null.
         */
        public Lessons(GlobalMusicInfo globalMusicInfo) {
            this._id = globalMusicInfo.key;
            this.title = globalMusicInfo.mainTitle;
            this.audio = new Audio(globalMusicInfo.musicUrl);
            this.cover = globalMusicInfo.cover;
            this.audio.setDuration(globalMusicInfo.durationStr);
        }


        /**
         * Returns null for a lesson built from an id until setAudio is called.
         */
        public Audio getAudio() {
            return this.audio;
        }

        public String getCover() {
            return this.cover;
        }

        /**
         * isFree is a long; nothing here limits it to 0 or 1.
         */
        public long getIsFree() {
            return this.isFree;
        }

        public long getLessonsNum() {
            return this.lessonsNum;
        }

        public String getThemeName() {
            return this.themeName;
        }

        public String getTitle() {
            return this.title;
        }

        public String get_id() {
            return this._id;
        }

        public void setAudio(Audio audio) {
            this.audio = audio;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIsFree(long isFree) {
            this.isFree = isFree;
        }

        public void setLessonsNum(long lessonsNum) {
            this.lessonsNum = lessonsNum;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

    }
}
