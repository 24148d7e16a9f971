/*
 * Maps course type codes to rounded background drawables, and lesson status strings to drawable
 * resource ids. A code is looked up in one table, and its position selects a hex color from a
 * second table. Unknown or null codes fall back to a caller-supplied default, and the CRM and Mate
 * helpers differ only in that default.
 */
@file:JvmName("CrmBeanKt")

package com.cylebex.enlighten.bean.crm

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R

/**
 * Index-aligned with scheduleCourseTypeCodeColor, and both hold 26 entries, so adding, removing or
 * reordering a code needs the matching change there.
 */
private val scheduleCourseTypeCodes: Array<String> = arrayOf(
    "SGMDEMOG",
    "SGMENG",
    "Daycare",
    "Play",
    "Music",
    "SGMCODE",
    "Art",
    "GK",
    "AP",
    "SGMMATH",
    "SGM3D",
    "Project",
    "Smart Lab",
    "SGMDEMO",
    "Junior Scholar",
    "JS1",
    "PSS",
    "SGMSIENCE",
    "SGMMU",
    "3S Demo",
    "SGMDEMO-1",
    "L2",
    "L3",
    "L4",
    "L5",
    "L6"
)

private val scheduleCourseTypeCodeColor: Array<String> = arrayOf(
    "#EE846D",
    "#EE846D",
    "#FFE57A",
    "#EB7700",
    "#F7B63D",
    "#9FD7EE",
    "#B0CF00",
    "#E96087",
    "#953A90",
    "#9FD7EE",
    "#9FD7EE",
    "#28ACD6",
    "#26A685",
    "#953A90",
    "#E96087",
    "#E96087",
    "#E50032",
    "#825E74",
    "#EE846D",
    "#953A90",
    "#953A90",
    "#ff8655",
    "#b4cd43",
    "#88d2f2",
    "#ffb843",
    "#ef7a86"
)

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every color
 * passed here must be in a form it accepts.
 */
fun createCustomShapeDrawable(color: String, outerRadii: FloatArray): ShapeDrawable {
    val rectangle = RoundRectShape(outerRadii, null, null)
    val bgDrawable = ShapeDrawable(rectangle)
    bgDrawable.paint.color = Color.parseColor(color)
    return bgDrawable
}

fun String?.getCrmCourseCodeBackDrawable(): ShapeDrawable {
    return getScheduleCourseTypeCodeBackground("#73a0f6")
}

fun String?.getMateCourseCodeBackDrawable(): ShapeDrawable {
    return getScheduleCourseTypeCodeBackground("#FF8700")
}

/**
 * The extension and this overload would both compile to a static method taking one String, so the
 * distinct JVM name avoids the clash.
 */
@JvmName("crmCourseCodeBackDrawable")
fun getCrmCourseCodeBackDrawable(courseCode: String?): ShapeDrawable = courseCode.getCrmCourseCodeBackDrawable()

@JvmName("mateCourseCodeBackDrawable")
fun getMateCourseCodeBackDrawable(courseTypeCode: String?): ShapeDrawable = courseTypeCode.getMateCourseCodeBackDrawable()

/**
 * Matching is exact and case-sensitive: for example, "Music" sits at index 4 and yields "#F7B63D",
 * while "music" or a null receiver equals no entry and keeps defaultColor.
 */
fun String?.getScheduleCourseTypeCodeBackground(defaultColor: String): ShapeDrawable {
    var color = defaultColor
    val leftRadiusFloat = ScreenUtils.dp2pxToFloat(6f)
    // The labeled run lets return@breaking leave forEachIndexed at the first match instead of
    // returning from the whole function.
    run breaking@ {
        scheduleCourseTypeCodes.forEachIndexed { index, it ->
            if (TextUtils.equals(it, this)) {
                color = scheduleCourseTypeCodeColor[index]
                return@breaking
            }
        }
    }

    // All corners rounded except the bottom-left one
    return createCustomShapeDrawable(
        color,
        floatArrayOf(
            leftRadiusFloat, leftRadiusFloat,
            leftRadiusFloat, leftRadiusFloat,
            leftRadiusFloat, leftRadiusFloat,
            0f, 0f
        )
    )
}

/**
 * Unknown and null statuses fall into else, which shares the grey drawable with the cancelled and
 * absence states.
 */
fun String?.getCrmLessonStatusBackground(): Int = when (this) {
    "signIn" -> R.drawable.shape_rect_solid_fe8700_r2
    "lineUpFail" -> R.drawable.shape_rect_stroke_e73801_r2
    "book", "1504001" -> R.drawable.shape_rect_solid_b7d101_r2
    "1504004" -> R.drawable.shape_rect_solid_e73801_r2
    "1504005" -> R.drawable.shape_rect_stroke_e73801_r2
    "1504007" -> R.drawable.shape_rect_solid_fe8700_r2
    "lineUp" -> R.drawable.shape_rect_solid_e73801_r2
    "lineUpCancel", "leave", "absenteeism", "1504003" -> R.drawable.shape_rect_solid_bbbbbb_r2
    else -> R.drawable.shape_rect_solid_bbbbbb_r2
}
