/*
 * Carries a course rating, made up of three integer scores, tags, text, images, an anonymity value
 * and URLs, and makes it Parcelable so it can travel between Android components. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because a Parcel holds no
 * field names and any mismatch shifts every later value.
 */
package com.cylebex.enlighten.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.enlighten.api.BaseResponse;

public class CourseRatingInfo extends BaseResponse implements Parcelable {

    public String attendanceId;
    /**
     * 课表ID
     */
    public String courseId;
    /**
     * 课程ID
     */
    public String lessonId;
    /**
     * 教学
     */
    public int teachScore;
    /**
     * 服务
     */
    public int serviceScore;
    /**
     * 环境
     */
    public int envScore;
    /**
     * 标签
     */
    public String tags;
    /**
     * 评价内容
     */
    public String content;
    /**
     * 照片
     */
    public String imgs;
    public int anonymity;
    public String[] urls;

    /**
     * Used when building a rating in code; the protected Parcel constructor serves only CREATOR.
     */
    public CourseRatingInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, three ints, three strings,
     * one int, then the array. Inserting a field means adding it at the same position in both
     * methods.
     */
    protected CourseRatingInfo(Parcel in) {
        attendanceId = in.readString();
        courseId = in.readString();
        lessonId = in.readString();
        teachScore = in.readInt();
        serviceScore = in.readInt();
        envScore = in.readInt();
        tags = in.readString();
        content = in.readString();
        imgs = in.readString();
        anonymity = in.readInt();
        // Pairs with writeStringArray; a null array written on one side comes back as null.
        urls = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendanceId);
        dest.writeString(courseId);
        dest.writeString(lessonId);
        dest.writeInt(teachScore);
        dest.writeInt(serviceScore);
        dest.writeInt(envScore);
        dest.writeString(tags);
        dest.writeString(content);
        dest.writeString(imgs);
        dest.writeInt(anonymity);
        dest.writeStringArray(urls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so it must keep
     * this exact name and signature.
     */
    public static final Creator<CourseRatingInfo> CREATOR = new Creator<CourseRatingInfo>() {
        @Override
        public CourseRatingInfo createFromParcel(Parcel in) {
            return new CourseRatingInfo(in);
        }

        @Override
        public CourseRatingInfo[] newArray(int size) {
            return new CourseRatingInfo[size];
        }
    };
}
