/*
 * Holds a related lesson's Chinese and English titles.
 */
package com.cylebex.enlighten.bean

/**
 * Description: 关联课程
 */
data class PostRelateLessonBean(
    // 课程中文名
    var titleCN: String = "",
    // 课程英文名
    var titleEN: String = ""
) {
    /**
     * Replaces the data-class default, so string output is titleCN alone.
     */
    override fun toString(): String {
        return titleCN
    }
}
