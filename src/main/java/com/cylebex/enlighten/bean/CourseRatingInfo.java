/*
 * Carries one after-course rating with three scores, tags, an anonymity flag, text, image data and
 * URLs, and can be passed between Android components as a Parcelable.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.enlighten.api.BaseResponse;

/**
 * 课后评价
 */

public class CourseRatingInfo extends BaseResponse implements Parcelable {
    public String attendanceId;
    public String courseId;
    public String lessonId;
    public int envScore;
    public int teachScore;
    public int serviceScore;
    public String tags;
    public int anonymity;
    public String content;
    public String imgs;
    public String[] urls;

    public CourseRatingInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with scores in teach, service,
     * env order rather than declaration order; changing either method alone makes every later
     * field read the wrong value.
     */
    public CourseRatingInfo(Parcel in) {
        this.attendanceId = in.readString();
        this.courseId = in.readString();
        this.lessonId = in.readString();
        this.teachScore = in.readInt();
        this.serviceScore = in.readInt();
        this.envScore = in.readInt();
        this.tags = in.readString();
        this.content = in.readString();
        this.imgs = in.readString();
        this.anonymity = in.readInt();
        this.urls = in.createStringArray();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<CourseRatingInfo> CREATOR = new Creator<CourseRatingInfo>() {
        @Override
        public CourseRatingInfo createFromParcel(Parcel source) {
            return new CourseRatingInfo(source);
        }

        @Override
        public CourseRatingInfo[] newArray(int size) {
            return new CourseRatingInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attendanceId);
        dest.writeString(this.courseId);
        dest.writeString(this.lessonId);
        dest.writeInt(this.teachScore);
        dest.writeInt(this.serviceScore);
        dest.writeInt(this.envScore);
        dest.writeString(this.tags);
        dest.writeString(this.content);
        dest.writeString(this.imgs);
        dest.writeInt(this.anonymity);
        // A null urls array survives the round trip, since createStringArray then returns null.
        dest.writeStringArray(this.urls);
    }
}
