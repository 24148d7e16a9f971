/*
 * Holds course status codes as string constants in two groups, eight from 1503001 to 1503008 and
 * eight from 1504001 to 1504008, so callers refer to them as MateCourseStatus.WAITING with no
 * instance.
 */
package com.cylebex.enlighten.constants

/**
 * The codes are strings, so they match only by string equality; the number 1503005 never equals
 * WAITING.
 */
interface MateCourseStatus {
    /**
     * Each const is inlined where it is used, so a changed value reaches callers only after they
     * are recompiled; RESERVED and BOOKED sit in different groups and never match each other.
     */
    companion object {
        /**
         * å¯é¢„çº¦
         */
        const val ABLE_RESERVE = "1503001"
        /**
         * ä¸é€‚åˆå®å®å¹´é¾„
         */
        const val NOT_FIT_BABY = "1503002"
        /**
         * å·²æš‚åœé¢„çº¦
         */
        const val RESERVE_STOP = "1503003"
        /**
         * å·²é¢„çº¦
         */
        const val RESERVED = "1503004"
        /**
         * å€™è¡¥
         */
        const val WAITING = "1503005"
        /**
         * é¢„çº¦å·²æ»¡
         */
        const val RESERVE_FULL = "1503006"
        /**
         * å¯å€™è¡¥
         */
        const val ABLE_WAIT = "1503007"
        /**
         * é¢„çº¦æœªå¼€å§‹
         */
        const val RESERVE_UN_OPEN = "1503008"
        /**
         * å·²é¢„çº¦
         */
        const val BOOKED = "1504001"
        /**
         * å·²ç»è¯·å‡
         */
        const val HAVE_ASK_FOR_LEAVE = "1504002"
        /**
         * å·²ç¼ºå¸­
         */
        const val HAS_BEEN_ABSENT = "1504003"
        /**
         * æ’é˜Ÿä¸­
         */
        const val IN_THE_LINE = "1504004"
        /**
         * æ’é˜Ÿå¤±è´¥
         */
        const val QUEUE_FAILED = "1504005"
        /**
         * æ’é˜Ÿå–æ¶ˆ
         */
        const val QUEUING_CANCEL = "1504006"
        /**
         * å·²ç­¾åˆ°
         * å·²æ‰“å¡
         */
        const val CHECKED_IN = "1504007"
        /**
         * å·²å–æ¶ˆé¢„çº¦
         */
        const val CANCELLATION = "1504008"
    }
}
