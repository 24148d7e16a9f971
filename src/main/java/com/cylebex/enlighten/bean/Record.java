package com.cylebex.enlighten.bean;

import java.util.List;

/**
 * One page of the baby's records: total counts every record, oneBaby says whether the account has
 * a single baby (then the baby's name is not shown on each record).
 */
public class Record {
    public int total;
    public boolean oneBaby;
    public List<RecordItem> list;

    public static class RecordItem {
        public String socialContactId;
        public String writing;
        public List<String> photoWall;
        /**
         * The day the record is about, "yyyy-MM-dd" (a longer date-time keeps that prefix).
         */
        public String selectionTime;
        public String babyName;
        public String monthAge;
        public String familyRelation;
        public boolean oneBaby;

        /**
         * The day of the month, e.g. "05" for "2024-03-05".
         */
        public String getDay() {
            if (selectionTime == null || selectionTime.length() < 10) {
                return "";
            }
            return selectionTime.substring(8, 10);
        }

        /**
         * Year and month, e.g. "2024年03月" for "2024-03-05".
         */
        public String getMonthYear() {
            if (selectionTime == null || selectionTime.length() < 7) {
                return "";
            }
            return selectionTime.substring(0, 4) + "年" + selectionTime.substring(5, 7) + "月";
        }
    }
}
