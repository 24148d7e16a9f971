/*
 * Declares a subclass that adds no members of its own. It passes all 25 constructor parameters
 * straight to AgeDetailed in the same order, so it carries the same state and the inherited
 * toString.
 */
package com.cylebex.enlighten.bean.earlycore

import android.graphics.Point

import java.util.ArrayList

/**
 * These parameters have no val or var, so they become properties only through AgeDetailed. Their
 * order must stay matched to the superclass constructor, because neighbours of the same type, such
 * as the Int images or the Points, would swap without any error.
 */
class AgeDetailed5(
        age: Int = 0,
        currentPoint: Point = Point(0, 0),
        previousPoint: Point = Point(0, 0),
        nextPoint: Point = Point(0, 0),
        backgroundImage: Int = 0,
        normalImage: Int = 0,
        selectedImage: Int = 0,
        activeImage: Int = 0,
        detailedList: String = "",
        detailedNormalImage: Int = 0,
        status: Int = 0,
        detailMarginPoint: Point = Point(0, 0),
        detailMarginShowPoint: Point = Point(0, 0),
        level: Level? = null,
        isSelect: Boolean = false,
        isUnlock: Boolean = false,
        unlockDate: String = "",
        coreCurrentAgeBean: CoreCurrentAgeBean? = null,
        artIntroduce: String? = null,
        courseIntroList: ArrayList<CourseIntroduce>? = null,
        hideShow: Boolean? = false,
        isEnd: Boolean = false,
        deadline: Long? = 0L,
        haveShow: Boolean? = false,
        courseType: String? = ""
) : AgeDetailed(age, currentPoint, previousPoint, nextPoint, backgroundImage, normalImage, selectedImage, activeImage,
        detailedList, detailedNormalImage, status, detailMarginPoint, detailMarginShowPoint, level, isSelect, isUnlock, unlockDate, coreCurrentAgeBean, artIntroduce, courseIntroList, hideShow, isEnd, deadline, haveShow, courseType)
