/*
 * Data holder for a page of game entries: a total count, the VIP flag, a preLink string and the
 * entry list. Each entry carries an id, name, background colour, age and VIP level.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

// 玩转游戏
public class AlbumGameTipsInfo {
    /**
     * total : 5
     * list : [{"_id":"5ce07e94677f2bf6b8942fc6","name":"婴儿宝贝宝宝","bkColour":"#FF89CF","age":1,"vipLevel":1},{"_id":"5cde9ce2359ef0618b61c79e","name":"婴儿知更鸟枕头","bkColour":"#93C4F8","age":1,"vipLevel":1},{"_id":"5cde9ccc359ef0618b61c799","name":"我的第一个绘画","bkColour":"#93C4F8","age":1,"vipLevel":0},{"_id":"5ce07e00359ef0618b627a59","name":"小火车","bkColour":"#FF89CF","age":1,"vipLevel":0},{"_id":"5ce08034677f2bf6b8942fee","name":"可爱的汪汪小狗","bkColour":"#93C4F8","age":1,"vipLevel":1}]
     * isVip : false
     */

    public int total;
    public boolean isVip;
    public String preLink;
    public List<GameTipsInfo> list;

    /**
     * One game entry, shaped like the list items in the sample above.
     */
    public static class GameTipsInfo {
        /**
         * _id : 5ce07e94677f2bf6b8942fc6
         * name : 婴儿宝贝宝宝
         * bkColour : #FF89CF
         * age : 1
         * vipLevel : 1
         */

        public String _id;
        public String name;
        public String bkColour;
        public int age;
        public int vipLevel;
    }
}
