/*
 * Holds a titled list of course attendance records; only the nested Item is Parcelable, so single
 * records can be written to and read from an Android Parcel. Item.writeToParcel writes each field
 * in a fixed order, and the Parcel constructor reads the fields back in that same order, with the
 * four booleans stored as bytes. The two member lists must stay aligned: adding, removing or
 * reordering a field in one and not the other shifts every later read.
 */
package com.cylebex.enlighten.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseInfo {
    /**
     * Starts empty rather than null.
     */
    public List<Item> items = new ArrayList<>();
    public String title;

    public static class Item implements Parcelable {
        public String startTime;
        public String endTime;
        public String babyId;
        public String courseCode;
        public String babyName;
        public String babyNickName;
        public String babyRealName;
        public String centerName;
        public String teacher;
        public String title;
        public String themeTitle;
        public String themeContent;
        public boolean isSuitableAge;
        public String subtilteOfAge;
        public String status;
        public String centerId;
        public String attendanceId;
        public String scheduleDate;
        public String signWay;
        public String lessonId;
        public boolean evaluateEnable;
        public boolean evaluatHaved;
        public boolean feedbackEnable;
        public String feedbackId;

        public String signTime;
        public String paid;
        public String commission;
        public String signInfo;
        public String detailURL;

        /**
         * Declared explicitly because the Parcel constructor below removes the implicit
         * no-argument one; code that builds an Item with new Item() needs it.
         */
        public Item() {

        }

        /**
         * Reads signInfo, not signWay, and turns null or an empty string into "" via
         * TextUtils.isEmpty, so callers never get null.
         */
        public String getSignWayStr(){
            if (TextUtils.isEmpty(signInfo)){
                return "";
            }
            return signInfo;
        }



        /**
         * Protected and only called by CREATOR; each read consumes the next value written by
         * writeToParcel, so the sequence here mirrors it field for field.
         */
        protected Item(Parcel in) {
            startTime = in.readString();
            endTime = in.readString();
            babyId = in.readString();
            courseCode = in.readString();
            babyName = in.readString();
            babyNickName = in.readString();
            babyRealName = in.readString();
            centerName = in.readString();
            teacher = in.readString();
            title = in.readString();
            themeTitle = in.readString();
            themeContent = in.readString();
            // A boolean travels as one byte: any nonzero byte reads as true, matching the 1 or 0
            // written below.
            isSuitableAge = in.readByte() != 0;
            subtilteOfAge = in.readString();
            status = in.readString();
            centerId = in.readString();
            attendanceId = in.readString();
            scheduleDate = in.readString();
            signWay = in.readString();
            lessonId = in.readString();
            evaluateEnable = in.readByte() != 0;
            evaluatHaved = in.readByte() != 0;
            feedbackEnable = in.readByte() != 0;
            feedbackId = in.readString();
            signTime = in.readString();
            paid = in.readString();
            commission = in.readString();
            signInfo = in.readString();
            detailURL = in.readString();
        }

        /**
         * The Parcelable contract requires this public static final field named CREATOR; the
         * framework uses it to rebuild Items and arrays of Items from a Parcel.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format: startTime first, detailURL last, booleans as 1 or 0
         * bytes; flags is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(babyId);
            dest.writeString(courseCode);
            dest.writeString(babyName);
            dest.writeString(babyNickName);
            dest.writeString(babyRealName);
            dest.writeString(centerName);
            dest.writeString(teacher);
            dest.writeString(title);
            dest.writeString(themeTitle);
            dest.writeString(themeContent);
            dest.writeByte((byte) (isSuitableAge ? 1 : 0));
            dest.writeString(subtilteOfAge);
            dest.writeString(status);
            dest.writeString(centerId);
            dest.writeString(attendanceId);
            dest.writeString(scheduleDate);
            dest.writeString(signWay);
            dest.writeString(lessonId);
            dest.writeByte((byte) (evaluateEnable ? 1 : 0));
            dest.writeByte((byte) (evaluatHaved ? 1 : 0));
            dest.writeByte((byte) (feedbackEnable ? 1 : 0));
            dest.writeString(feedbackId);
            dest.writeString(signTime);
            dest.writeString(paid);
            dest.writeString(commission);
            dest.writeString(signInfo);
            dest.writeString(detailURL);
        }
    }
}
