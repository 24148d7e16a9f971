/*
 * Static factories that build the fixed option data for the app's pickers and labels: a
 * sleep-timer list whose values are milliseconds, two playback-speed lists, a month-to-age-range
 * table and a label-key map, plus three constant arrays. Each generate method builds a new
 * collection on every call, so callers may change what they get without affecting later calls.
 * Apart from the three arrays, nothing here holds state or depends on call order.
 */
package com.cylebex.enlighten.util;

import android.util.SparseArray;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ClockItemInfo;
import com.cylebex.enlighten.bean.CustomerServiceItem;
import com.cylebex.enlighten.bean.SpeedItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataGenerator {
    /**
     * Values are delays in milliseconds, e.g. 15 * 60 * 1000L = 900000, and list order is the
     * display order.
     */
    public static List<ClockItemInfo> generateClockItemInfos() {
        List<ClockItemInfo> mItemInfos = new ArrayList<>();

        mItemInfos.add(new ClockItemInfo("1分钟后", 1 * 60 * 1000L));
        mItemInfos.add(new ClockItemInfo("3分钟后", 3 * 60 * 1000L));
        mItemInfos.add(new ClockItemInfo("6分钟后", 6 * 60 * 1000L));
        mItemInfos.add(new ClockItemInfo("15分钟后", 15 * 60 * 1000L));
        mItemInfos.add(new ClockItemInfo("30分钟后", 30 * 60 * 1000L));
        mItemInfos.add(new ClockItemInfo("60分钟后", 60 * 60 * 1000L));
        // 1L and 0L are not timed delays; both sit below the smallest real value of 60000, so a
        // reader of the list can tell these two labelled actions apart from the minute entries.
        mItemInfos.add(new ClockItemInfo("播完当前音频关闭", 1L));
        mItemInfos.add(new ClockItemInfo("关闭倒计时", 0L));

        return mItemInfos;
    }

    public static List<SpeedItemInfo> generateSpeedItemInfos() {
        List<SpeedItemInfo> mItemInfos = new ArrayList<>();

        mItemInfos.add(new SpeedItemInfo("1 倍速", 1F));
        mItemInfos.add(new SpeedItemInfo("1.25 倍速", 1.25F));
        mItemInfos.add(new SpeedItemInfo("1.5 倍速", 1.5F));
        mItemInfos.add(new SpeedItemInfo("2 倍速", 2F));

        return mItemInfos;
    }

    /**
     * Unlike the list above, this one runs from fastest to slowest and also offers two speeds
     * below normal, 0.75 and 0.5.
     */
    public static List<SpeedItemInfo> generateSpeedTvItemInfos() {
        List<SpeedItemInfo> mItemInfos = new ArrayList<>();

        mItemInfos.add(new SpeedItemInfo("2X", 2.0F));
        mItemInfos.add(new SpeedItemInfo("1.5X", 1.5F));
        mItemInfos.add(new SpeedItemInfo("1.25X", 1.25F));
        mItemInfos.add(new SpeedItemInfo("1X", 1F));
        mItemInfos.add(new SpeedItemInfo("0.75X", 0.75F));
        mItemInfos.add(new SpeedItemInfo("0.5X", 0.5F));

        return mItemInfos;
    }

    /**
     * coreIndexX and coreIndexY both hold 65 values and pair by index, so entry i of one goes with
     * entry i of the other; edit them together to keep the lengths equal.
     */
    public static final double coreIndexX[] = {160, 185, 191, 211.36, 255, 255.67, 257, 233.19, 175,
            147.82, 95, 89.26, 81, 104.05, 128, 194.63, 240, 249, 260, 205.32, 140, 107.35, 80,
            97.85, 131, 161.96, 200, 213.4, 239, 239.54, 240, 209.95, 170, 153, 143, 126.32, 106,
            94.76, 78, 70.37, 64, 125.87, 181, 146.49, 103, 90.38, 70, 80.92, 107, 119.77, 135,
            139.61, 145, 115.4, 92, 80.03, 66, 74.2, 81, 97.44, 120, 97.44, 92, 105.27, 224};

    /**
     * Rises strictly from 0 to 13526, so the values are in increasing order.
     */
    public static final double coreIndexY[] = {0, 117, 219, 317, 527, 618, 800, 872, 1048, 1153,
            1357, 1530, 1779, 1960, 2148, 2336, 2464, 2593, 2751, 2910, 3100, 3285, 3440, 3587,
            3860, 4026, 4230, 4342, 4556, 4768, 4951, 5133, 5375, 5615, 5756, 5995, 6286, 6412,
            6600, 6787, 6943, 7099, 7238, 7380, 7559, 7673, 7857, 7988, 8301, 8473, 8678, 8887,
            9131, 9379, 9575, 9773, 10005, 10237, 10429, 10620, 10882, 11125, 11344, 11562, 13526};

    /**
     * Holds 33 drawable ids, a different count from the 65 coordinate entries, so it does not pair
     * with them one to one.
     */
    public static final int coreBackImage[] = {R.mipmap.bg_cc_01, R.mipmap.bg_cc_02,
            R.mipmap.bg_cc_03, R.mipmap.bg_cc_04, R.mipmap.bg_cc_05, R.mipmap.bg_cc_06,
            R.mipmap.bg_cc_07, R.mipmap.bg_cc_08, R.mipmap.bg_cc_09, R.mipmap.bg_cc_10,
            R.mipmap.bg_cc_11, R.mipmap.bg_cc_12, R.mipmap.bg_cc_13, R.mipmap.bg_cc_14,
            R.mipmap.bg_cc_15, R.mipmap.bg_cc_16, R.mipmap.bg_cc_17, R.mipmap.bg_cc_18,
            R.mipmap.bg_cc_19, R.mipmap.bg_cc_20, R.mipmap.bg_cc_21, R.mipmap.bg_cc_22,
            R.mipmap.bg_cc_23, R.mipmap.bg_cc_24, R.mipmap.bg_cc_25, R.mipmap.bg_cc_26,
            R.mipmap.bg_cc_27, R.mipmap.bg_cc_28, R.mipmap.bg_cc_29, R.mipmap.bg_cc_30,
            R.mipmap.bg_cc_31, R.mipmap.bg_cc_32, R.mipmap.bg_cc_33};


    /**
     * Keys 1 through 36 map to labels of the form start-end. Start is the lower edge of the
     * month's bracket: three-month brackets up to 12, then six-month brackets up to 36. End is the
     * month itself. Example: i = 14 first passes the i <= 18 test, so start = 12 and the value is
     * 12-14 followed by the suffix. Months outside 1 to 36 have no key, and SparseArray.get
     * returns null for them.
     */
    public static SparseArray<String> generateMonthRanges() {
        SparseArray<String> monthRangeItems = new SparseArray<>();     //月龄范围,key = 月, value = 范围

        int start, end;
        for(int i = 1; i <= 36; i++) {
            if(i <= 3) {
                start = 0;
            } else if(i <= 6) {
                start = 3;
            } else if(i <= 9) {
                start = 6;
            } else if(i <= 12) {
                start = 9;
            } else if(i <= 18) {
                start = 12;
            } else if(i <= 24) {
                start = 18;
            } else if(i <= 30) {
                start = 24;
            } else if(i <= 36) {
                start = 30;
            } else {
                start = 0;
            }
            end = i;
            monthRangeItems.put(i, start + "-" + end + "月龄游戏");
        }

        return monthRangeItems;
    }


    /**
     * Maps fourteen lowercase tag keys to their display text; a key not listed here gives null
     * from get.
     */
    public static Map<String, String> generateLabelConverts() {
        Map<String, String> mLabelMap = new HashMap<>();
        mLabelMap.put("tansuo", "探索游戏");
        mLabelMap.put("yinyue", "音乐动作");
        mLabelMap.put("yishu", "艺术欣赏");
        mLabelMap.put("xiangxiangli", "想象力");
        mLabelMap.put("xizao", "洗澡游戏");
        mLabelMap.put("huanniaobu", "换尿布");
        mLabelMap.put("zhiti", "肢体游戏");
        mLabelMap.put("chujue", "触觉游戏");
        mLabelMap.put("chengche", "乘车游戏");
        mLabelMap.put("huwai", "户外游戏");
        mLabelMap.put("ganguan", "感官探索");
        mLabelMap.put("qiulei", "球类游戏");
        mLabelMap.put("shouzhi", "手指游戏");
        mLabelMap.put("xishui", "戏水游戏");

        return mLabelMap;
    }


    /**
     * Passes the topic string straight to CustomerServiceItem and adds no checks of its own.
     */
    public static CustomerServiceItem getCustomerServices(String TopicStr) {
        return CustomerServiceItem.getCustomerServiceItem(TopicStr);
    }
}
