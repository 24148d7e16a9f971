/*
 * Holds a punch report: a request id, a record time and a list of per-lesson time spans. Equality
 * and hash use requestId only. A PunchRequestInfo built with the one-arg constructor therefore
 * matches a full request with the same id in a list or set. The full constructor copies the given
 * list into a new ArrayList, so later changes to the caller's list don't reach it. setData stores
 * the passed list itself.
 */
package com.cylebex.enlighten.bean.mrc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PunchRequestInfo {
    private String requestId;
    private String recordTime;
    private List<MrcLessonData> data;

    public PunchRequestInfo(String requestId, String recordTime, List<MrcLessonData> list) {
        this.requestId = requestId;
        this.recordTime = recordTime;
        data = new ArrayList<>();
        // addAll throws NullPointerException on a null list, so callers pass an empty list rather
        // than null.
        data.addAll(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PunchRequestInfo)) {
            return false;
        }
        return Objects.equals(((PunchRequestInfo) obj).requestId, requestId);
    }

    /**
     * Leaves data and recordTime null, so getData returns null on objects built this way.
     */
    public PunchRequestInfo(String requestId) {
        this.requestId = requestId;
    }

    public List<MrcLessonData> getData() {
        return data;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public int hashCode() {
        // Equals String.hashCode of the id, or 0 for a null id, which keeps it consistent with
        // equals.
        return requestId == null ? 0 : requestId.hashCode();
    }

    public void setData(List<MrcLessonData> data) {
        this.data = data;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * One lesson's span. The constructor sets only the lesson id and both TimeInfo values;
     * startTime and endTime stay null and time stays 0 until their setters run.
     */
    public static class MrcLessonData {
        /**
         * {str}mrc类型lesson的id
         */
        private String mrcLesson;

        /**
         * Boxed Longs, so an unset start or end is null, unlike time, which defaults to 0.
         */
        private Long startTime;

        private Long endTime;
        private TimeInfo startTimeInfo;
        private TimeInfo endTimeInfo;

        private long time;

        public MrcLessonData(String mrcLesson, TimeInfo startTimeInfo, TimeInfo endTimeInfo) {
            this.startTimeInfo = startTimeInfo;
            this.endTimeInfo = endTimeInfo;
            this.mrcLesson = mrcLesson;
        }

        public Long getEndTime() {
            return endTime;
        }

        public TimeInfo getEndTimeInfo() {
            return endTimeInfo;
        }

        public String getMrcLesson() {
            return mrcLesson;
        }

        public Long getStartTime() {
            return startTime;
        }

        public TimeInfo getStartTimeInfo() {
            return startTimeInfo;
        }

        public long getTime() {
            return time;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeInfo(TimeInfo endTimeInfo) {
            this.endTimeInfo = endTimeInfo;
        }

        public void setMrcLesson(String mrcLesson) {
            this.mrcLesson = mrcLesson;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeInfo(TimeInfo startTimeInfo) {
            this.startTimeInfo = startTimeInfo;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Unset startTime and endTime print as null wrapped in quotes.
            return "MrcLessonData{" +
                    "startTimeInfo=" + startTimeInfo +
                    ", endTimeInfo=" + endTimeInfo +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", time=" + time +
                    ", mrcLesson='" + mrcLesson + '\'' +
                    '}';
        }
    }
}
