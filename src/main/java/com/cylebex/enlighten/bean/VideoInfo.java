/*
 * Holds one video entry as a mutable record that can be filled through the all-arguments
 * constructor, through setters, or directly, because every field except id is public. Equality and
 * hashing look at six content fields only: name, zhName, video264, video265, content and url. The
 * id, paths, lesson, covers, day, theme and tag never affect whether two entries match or where
 * they land in a hash collection.
 */
package com.cylebex.enlighten.bean;

public class VideoInfo extends BaseTitleItemDecorationInfo {
    private static final long serialVersionUID = 6796508255272285641L;

    /**
     * The only private field, reachable just through getId and setId. It is left out of equals and
     * hashCode, so two entries with different ids can still be equal.
     */
    private Long id;

    public String name;

    public String zhName;

    public String video264;

    public String video265;

    public String content;

    public String filePath;

    public String lessonId;

    public String videoCover;

    public String coverPath;

    public String url;

    public int day;

    public String themeName;

    public String tag;

    /**
     * Takes every field in declaration order. Day is a primitive int, so a missing day has to be
     * passed as 0 rather than null.
     */
    public VideoInfo(Long id, String name, String zhName, String video264, String video265, String content, String filePath, String lessonId, String videoCover, String coverPath, String url, int day, String themeName, String tag) {
        this.id = id;
        this.name = name;
        this.zhName = zhName;
        this.video264 = video264;
        this.video265 = video265;
        this.content = content;
        this.filePath = filePath;
        this.lessonId = lessonId;
        this.videoCover = videoCover;
        this.coverPath = coverPath;
        this.url = url;
        this.day = day;
        this.themeName = themeName;
        this.tag = tag;
    }

    /**
     * Leaves every reference field null and day at 0, to be filled afterwards by setters or direct
     * assignment.
     */
    public VideoInfo() {
    }

    public String getContent() {
        return content;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getDay() {
        return day;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getId() {
        return id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo264() {
        return video264;
    }

    public String getVideo265() {
        return video265;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getZhName() {
        return zhName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo264(String video264) {
        this.video264 = video264;
    }

    public void setVideo265(String video265) {
        this.video265 = video265;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    /**
     * Compares the six content fields pairwise and treats two nulls as a match. For example,
     * entries with equal name, zhName, video264, video265, content and url but ids 1 and 2 and
     * days 3 and 5 are equal. getClass is compared rather than instanceof, so an instance of a
     * subclass never equals a plain VideoInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoInfo videoInfo = (VideoInfo) o;

        if (name != null ? !name.equals(videoInfo.name) : videoInfo.name != null) return false;
        if (zhName != null ? !zhName.equals(videoInfo.zhName) : videoInfo.zhName != null)
            return false;
        if (video264 != null ? !video264.equals(videoInfo.video264) : videoInfo.video264 != null)
            return false;
        if (video265 != null ? !video265.equals(videoInfo.video265) : videoInfo.video265 != null)
            return false;
        if (content != null ? !content.equals(videoInfo.content) : videoInfo.content != null)
            return false;
        return url != null ? url.equals(videoInfo.url) : videoInfo.url == null;
    }

    /**
     * Folds the same six fields as equals, in the same order, using 0 for null and the
     * multiply-by-31 step, so equal entries always hash alike; any field added to equals must be
     * added here too. These fields are public and mutable, so changing one while the entry sits in
     * a HashSet or serves as a HashMap key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (zhName != null ? zhName.hashCode() : 0);
        result = 31 * result + (video264 != null ? video264.hashCode() : 0);
        result = 31 * result + (video265 != null ? video265.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
