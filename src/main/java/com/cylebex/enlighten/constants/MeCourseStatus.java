package com.cylebex.enlighten.constants;

/**
 * Course expiry state. NORMAL covers every course that is neither expired nor about to expire.
 */
public enum MeCourseStatus {
    DATED,   // 已过期
    WILL_DATED, // 快过期
    NORMAL, // 其他
}
