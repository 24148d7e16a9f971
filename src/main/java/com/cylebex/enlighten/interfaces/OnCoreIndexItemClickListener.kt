/*
 * Callbacks for the core index page: two bury hooks for the lesson intro and campaign reminder,
 * plus handlers for training camps, understanding, age items and course introduce items. None has
 * a default body, so an implementer must provide every member.
 */
package com.cylebex.enlighten.interfaces

import android.widget.ImageView

import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.bean.earlycore.TrainingCamp
import com.cylebex.enlighten.bean.earlycore.Understanding

interface OnCoreIndexItemClickListener {

    fun buryOnShowLessonIntro()

    fun buryOnShowCampaignReminder()

    fun jumpToAllTrainingPage(trainingCamp: TrainingCamp)

    fun onClickTrainingNotice(trainingCamp: TrainingCamp)

    /**
     * understanding may be null, and showLeads is passed alongside it.
     */
    fun onClickUnderstanding(showLeads: Boolean, understanding: Understanding?)

    fun onAgeDetailClick(item: AgeDetailed)

    fun onAgeClick(item: AgeDetailed, position: String)

    fun onNaviToSelectedView(ageView: ImageView?, ageDetailView: IconFontTextView?, item: AgeDetailed, leftMarginAge: Int, leftMarginAgeDetail: Int)

    fun onClickIntroduceItem(courseIntroduce: CourseIntroduce)

}
