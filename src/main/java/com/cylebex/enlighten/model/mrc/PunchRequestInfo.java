/*
 * Builds the body of a punch request: a request id, a record time and a list of per-lesson timing
 * records. Equality and hash depend only on requestId, so two requests with the same id match even
 * when their times or data differ.
 */
package com.cylebex.enlighten.model.mrc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 打卡请求实体类
 */
public class PunchRequestInfo {
    private String requestId;
    private String recordTime;
    private List<MrcLessonData> data;

    /**
     * Copies data into a new ArrayList, so later changes to the caller's list don't reach this
     * object; a null data throws NullPointerException from addAll.
     */
    public PunchRequestInfo(String requestId, String recordTime, List<MrcLessonData> data) {
        this.requestId = requestId;
        this.recordTime = recordTime;
        this.data = new ArrayList<>();
        this.data.addAll(data);
    }

    /**
     * Leaves recordTime and data null; getData returns null until setData is called.
     */
    public PunchRequestInfo(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public List<MrcLessonData> getData() {
        return data;
    }

    /**
     * Unlike the full constructor, keeps the caller's list itself rather than a copy.
     */
    public void setData(List<MrcLessonData> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PunchRequestInfo)) {
            return false;
        }
        PunchRequestInfo that = (PunchRequestInfo) o;
        return Objects.equals(that.requestId, requestId);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, in line with equals treating two null ids as equal.
        return requestId == null ? 0 : requestId.hashCode();
    }

    /**
     * One lesson's timing entry, holding both TimeInfo values and separate numeric start, end and
     * time fields.
     */
    public static class MrcLessonData {
        private Long startTime;
        private Long endTime;
        private long time;
        private TimeInfo startTimeInfo;
        private TimeInfo endTimeInfo;
        private String mrcLesson;

        /**
         * startTime and endTime stay null and time stays 0 until their setters are called, since
         * this constructor sets only the TimeInfo values and mrcLesson.
         */
        public MrcLessonData(String mrcLesson, TimeInfo startTimeInfo, TimeInfo endTimeInfo) {
            this.startTimeInfo = startTimeInfo;
            this.endTimeInfo = endTimeInfo;
            this.mrcLesson = mrcLesson;
        }

        public TimeInfo getStartTimeInfo() {
            return startTimeInfo;
        }

        public void setStartTimeInfo(TimeInfo startTimeInfo) {
            this.startTimeInfo = startTimeInfo;
        }

        public TimeInfo getEndTimeInfo() {
            return endTimeInfo;
        }

        public void setEndTimeInfo(TimeInfo endTimeInfo) {
            this.endTimeInfo = endTimeInfo;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getMrcLesson() {
            return mrcLesson;
        }

        public void setMrcLesson(String mrcLesson) {
            this.mrcLesson = mrcLesson;
        }

        @Override
        public String toString() {
            // Puts quotes around startTime and endTime even though they are Longs; a null prints
            // as 'null' inside the quotes.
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
