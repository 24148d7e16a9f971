/*
 * Holds one age entry's screen positions, integer image references, selection and unlock state,
 * and course details as a mutable bean. Every property has a default, so it can be built with no
 * arguments and filled in later. The class is open so subclasses can reuse the whole property set.
 * toString prints only part of the state.
 */
package com.cylebex.enlighten.bean.earlycore

import android.graphics.Point

import java.util.ArrayList

/**
 * Each Point default is evaluated per constructor call, so every instance gets its own Point(0, 0)
 * and changing one instance's point does not change another's.
 */
open class AgeDetailed(
    var age: Int = 0,
    var currentPoint: Point = Point(0, 0),
    var previousPoint: Point = Point(0, 0),
    var nextPoint: Point = Point(0, 0),
    var backgroundImage: Int = 0,
    var normalImage: Int = 0,
    var selectedImage: Int = 0,
    var activeImage: Int = 0,
    var detailedList: String = "",
    var detailedNormalImage: Int = 0,
    var status: Int = 0,
    var detailMarginPoint: Point = Point(0, 0),
    var detailMarginShowPoint: Point = Point(0, 0),
    var level: Level? = null,
    var isSelect: Boolean = false,
    var isUnlock: Boolean = false,
    var unlockDate: String = "",
    var coreCurrentAgeBean: CoreCurrentAgeBean? = null,
    var artIntroduce: String? = null,
    var courseIntroList: ArrayList<CourseIntroduce>? = null,
    var hideShow: Boolean? = false,
    var isEnd: Boolean = false,
    var deadline: Long? = 0L,
    var haveShow: Boolean? = false,
    var courseType: String? = ""
) {
    override fun toString(): String {
        // The text leaves out detailedNormalImage, detailMarginShowPoint, artIntroduce,
        // courseIntroList, hideShow, isEnd, deadline, haveShow and courseType. A newline comes
        // before coreCurrentAgeBean, so the log output splits over two lines.
        return "AgeDetailed(age=$age, currentPoint=$currentPoint, previousPoint=$previousPoint, nextPoint=$nextPoint, backgroundImage=$backgroundImage, normalImage=$normalImage, selectedImage=$selectedImage, activeImage=$activeImage, detailedList='$detailedList', status=$status, detailMarginPoint=$detailMarginPoint, level=$level, isSelect=$isSelect, isUnlock=$isUnlock, unlockDate='$unlockDate', \ncoreCurrentAgeBean=$coreCurrentAgeBean)"
    }
}
