/*
 * Binds one lesson row of a schedule list. Subclasses implement the abstract getters, which read
 * the code, name, theme, detail, teacher, age fit, queue flag and a status string from the item.
 * onBindViewHolder turns these values into label text and into the visibility of the reserve
 * button, queue button and status badge. The status branches also send tracking events through
 * BuryDataManager under pageName. Taps on reserve, queue and the whole row go to the
 * OnCenterLessonItemClickListener. A long theme detail is cut to about five lines and ends with an
 * underlined 查看全部.
 */
package com.cylebex.enlighten.itemview.common

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.ArrayMap
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Util

/**
 * 继承自[BaseItemViewBinder]中心课程列表项基类
 *
 * @param pageName 埋点界面名称
 * @param onCrmCenterLessonItemClickListener 点击监听器接口
 */
abstract class ScheduleCenterLessonItemBinder<T>(
  private val pageName: String,
  private val onCrmCenterLessonItemClickListener: OnCenterLessonItemClickListener<T>
) : BaseItemViewBinder<T>() {

  override fun getLayoutId(): Int = R.layout.item_crm_lesson_detail

  @SuppressLint("UseCompatLoadingForDrawables")
  override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
    super.onBindViewHolder(holder, item)
    // 1. 读取控件
    val tvTag = holder.getView<TextView>(R.id.tv_tag) // 课程编号
    val tvThemeLabel = holder.getView<TextView>(R.id.tv_theme_label) // 课程名称
    val tvAgeFitTag = holder.getView<TextView>(R.id.tv_age_fit_tag) // 对应年龄标签
    val tvThemeTitle = holder.getView<TextView>(R.id.tv_theme_title) // 课程主题
    val tvThemeDetail = holder.getView<TextView>(R.id.tv_theme_detail) // 课程主题详情
    val tvTeacher = holder.getView<TextView>(R.id.tv_teacher) // 老师信息
    val groupNoFit = holder.getView<Group>(R.id.group_no_fit) // 不适合年龄提示
    val groupThemeDetail = holder.getView<Group>(R.id.group_theme_detail) // 课程详情
    val groupThemeTitle = holder.getView<Group>(R.id.group_theme_title) // 课程主题
    val groupStyle2 = holder.getView<Group>(R.id.group_style_2) // 状态-文字显示风格
    val tvStyle2 = holder.getView<TextView>(R.id.tv_style_2) // 状态-文字
    val itvStyle2 = holder.getView<IconFontTextView>(R.id.itv_style_2) // 状态-图标
    val tvReserve = holder.getView<TextView>(R.id.tv_reserve) // 预约
    val tvQueue = holder.getView<TextView>(R.id.tv_queue) // 排队
    // 2. 获取并处理数据
    val courseCode = getCourseCode(item)
    val courseName = getCourseName(item)
    // A null theme stays null, and a TextView given null shows empty text, so the title group is
    // hidden at the visibility check below.
    val courseTheme = getCourseTheme(item)?.replace("\n", " ")
    val ableAge = ableAge(item)
    val themeDetail = getThemeDetail(item) // 不适合年龄时不显示
    val teacherInfo = getTeacherInfo(item)
    val ableLineUp = ableLineUp(item)
    val lessonStatus = getLessonStatus(item)
    val last = isLast(item)
    // 3.1 填入数据
    tvTag.text = courseCode
    tvTag.background = getCourseCodeBackDrawable(item)
    tvAgeFitTag.visibility = if (ableAge) View.VISIBLE else View.GONE
    // The no-fit hint follows its own isGroupNoFitAge flag, not ableAge, so the age-fit tag and
    // the hint are set independently.
    groupNoFit.visibility = if (isGroupNoFitAge(item)) View.VISIBLE else View.GONE
    tvThemeLabel.text = courseName
    tvThemeTitle.text = courseTheme
    groupThemeTitle.visibility = if (tvThemeTitle.text.isEmpty()) View.GONE else View.VISIBLE
    // 3.2 默认隐藏项
    tvQueue.visibility = View.GONE
    groupStyle2.visibility = View.GONE

    // 已约满样式
    fun showFullOrder() {
      tvStyle2.text = "已约满"
      itvStyle2.setText(R.string.icon_ban)
      tvStyle2.setTextColor(Util.parseResourceColor(R.color.grey_9))
      itvStyle2.setTextColor(Util.parseResourceColor(R.color.grey_9))
      groupStyle2.visibility = View.VISIBLE
    }

    // Word statuses and numeric codes share branches. In several branches only the word status is
    // gated by ableAge or ableLineUp, while the numeric code skips that gate.
    when (lessonStatus) {
      // 3.3 可预约
      "canOrder", "1503001" -> {
        // With "1503001" the button shows even when ableAge is false. With "canOrder" it shows
        // only when ableAge is true.
        if (ableAge || lessonStatus == "1503001") {
          tvReserve.visibility = View.VISIBLE
          tvReserve.isEnabled = true
          // The DisplayReserve event is sent on every bind where the button is shown, so scrolling
          // a row back into view reports it again.
          BuryDataManager.getInstance().eventUb(
            pageName, "DisplayReserve",
            ArrayMap<String, Any>().apply {
              put("CourseCode", courseCode)
              put("CourseName", courseName)
              put("TabName", "Schedule")
            }
          )
          tvReserve.text = "预约"
        } else {
          tvReserve.visibility = View.GONE
        }
      }
      // 3.4 无法预约
      "notOpen", "notRightAge", "stopOrder" -> {
        tvReserve.visibility = View.GONE
      }
      // 3.5 已预约
      "ordered", "1503004" -> {
        tvReserve.visibility = View.VISIBLE
        tvReserve.isEnabled = false
        tvReserve.text = "已预约"
      }
      // 3.6 已约满
      "fullOrder", "queueFail", "1503003", "1503006" -> {
        tvReserve.visibility = View.GONE
        tvReserve.isEnabled = false
        // && binds tighter than ||, so "1503003" and "1503006" always show the full badge. For
        // example, "fullOrder" with ableAge false leaves both the button and the badge hidden.
        if (ableAge && (lessonStatus == "fullOrder" || lessonStatus == "queueFail")
          || lessonStatus == "1503003" || lessonStatus == "1503006") {
          showFullOrder()
        }
      }
      // 3.7 可排队
      "canQueue", "queueCancel", "1503007" -> {
        // When queuing is not allowed for a word status, the row shows the same full badge as the
        // full branch instead of a queue button.
        if (ableLineUp || lessonStatus == "1503007") {
          tvReserve.visibility = View.GONE
          BuryDataManager.getInstance().eventUb(
            pageName, "ShowQueue",
            ArrayMap<String, Any>().apply {
              put("CourseCode", courseCode)
              put("CourseName", courseName)
              put("TabName", "Schedule")
            }
          )
          tvQueue.visibility = View.VISIBLE
          tvQueue.text = "排队"
        } else {
          tvReserve.visibility = View.GONE
          tvReserve.isEnabled = false
          showFullOrder()
        }
      }
      // 3.8 排队中
      "queuing", "1503005" -> {
        tvReserve.visibility = View.GONE
        tvReserve.isEnabled = false
        tvStyle2.text = "排队中"
        itvStyle2.setText(R.string.icon_sand_clock)
        tvStyle2.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
        itvStyle2.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
        groupStyle2.visibility = View.VISIBLE
      }
      // 3.9 未开放
      "1503008" -> {
        tvReserve.visibility = View.GONE
        tvReserve.isEnabled = false
        tvStyle2.text = "未开放"
        itvStyle2.setText(R.string.icon_ban)
        tvStyle2.setTextColor(Util.parseResourceColor(R.color.grey_9))
        itvStyle2.setTextColor(Util.parseResourceColor(R.color.grey_9))
        groupStyle2.visibility = View.VISIBLE
      }
      // 3.10 默认显示为“不显示预约按钮”
      else -> {
        tvReserve.visibility = View.GONE
      }
    }
    // 4. 隐藏老师显示
    tvTeacher.text = teacherInfo
    // The teacher line is hidden only when its trimmed text is blank and the reserve button is
    // also gone. If either is present, the line stays visible.
    tvTeacher.visibility = if (tvTeacher.text.trim().isEmpty() && tvReserve.visibility == View.GONE) View.GONE else View.VISIBLE
    // 5.1 根据是最后一项隐藏最后一个分割线
    holder.getView<View>(R.id.v_divider_hor).visibility = if (last) View.GONE else View.VISIBLE
    // 5.2 监听器处理
    tvReserve.setOnClickListener {
      // Listeners are set again on each bind, so a recycled view calls back with the item that is
      // bound now.
      onCrmCenterLessonItemClickListener.onReserveItemClick(item)
    }
    tvQueue.setOnClickListener {
      onCrmCenterLessonItemClickListener.onQueueItemClick(item)
    }
    holder.itemView.setOnClickListener {
      onCrmCenterLessonItemClickListener.onViewDetail(item)
    }
    // 6.1 展示方式
    if (themeDetail.isNotEmpty()) {
      // The detail needs a non-empty string, a fitting age and a status other than "1503008". In
      // every other case the group is hidden.
      val show = ableAge && lessonStatus != "1503008"
      groupThemeDetail.visibility = if (show) View.VISIBLE else View.GONE
    } else {
      groupThemeDetail.visibility = View.GONE
    }
    // 6.2 超出5行则截断并追加“查看全部”
    if (groupThemeDetail.visibility == View.VISIBLE) {
      // The usable width is the screen width minus 64dp. For example, on a 1080px screen at 3x
      // density it is 1080 − 192 = 888px.
      val width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(64f)
      val textPaint = tvThemeDetail.paint
      val rect = Rect()
      textPaint.getTextBounds(themeDetail, 0, themeDetail.length, rect)
      val totalWidth = rect.width()
      textPaint.getTextBounds(themeDetail.substring(0, 1), 0, 1, rect)
      // themeDetail is non-empty here, because the group is visible only in that case. The width
      // of its first character estimates the width of one glyph, and it is kept at least 1 so the
      // division below cannot be by zero.
      val letterW = rect.width().coerceAtLeast(1)
      // This compares the single-line text width with the row width. For example, 4000px of text
      // over 888px is about 4.5, which fits in five lines and is shown whole.
      if (totalWidth.toFloat() * 1f / width <= 5) {
        tvThemeDetail.text = themeDetail
      } else {
        // 6.3.1 找到截断位置
        var charCount = width / letterW * 5
        // The estimate can be larger than the string. Capping it keeps substring within range.
        if (themeDetail.length <= charCount) {
          charCount = themeDetail.length
        }
        // The loop drops one character at a time until the cut text plus the suffix measures short
        // enough.
        while (charCount > 0) {
          var replace = themeDetail.substring(0, charCount)
          replace = "$replace...      查看全部"
          textPaint.getTextBounds(replace, 0, replace.length, rect)
          val requestWidth = rect.width()
          // The extra 9dp and the 4.9 limit keep the suffix under five full widths. With 888px
          // that means at most about 4351px including the padding.
          if ((requestWidth + ScreenUtils.dp2px(9f)).toFloat() / width <= 4.9) {
            // 6.3.2 填充文本
            val spannableString = SpannableString(replace)
            // The last four characters of the string are 查看全部, and only they get the underline.
            spannableString.setSpan(UnderlineSpan(), spannableString.length - 4, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvThemeDetail.text = spannableString
            // This is the last step of the bind, so returning here skips nothing else.
            return
          }
          charCount--
        }
      }
    }
  }

  /**
   * 填写课程编号
   *
   * @param item 实体
   * @return 课程编号
   */
  abstract fun getCourseCode(item: T): String

  /**
   * 填写课程名称
   *
   * @param item 实体
   * @return 课程名称
   */
  abstract fun getCourseName(item: T):String

  /**
   * 填写课程主题
   *
   * @param item 实体
   * @return 课程主题
   */
  abstract fun getCourseTheme(item: T):String?

  /**
   * 填写课程主题详情
   *
   * @param item 实体
   * @return 课程主题详情，本项约束为若为“该课程不适合当前年龄，所以不展示课程详情”，则不展示
   */
  abstract fun getThemeDetail(item: T): String

  /**
   * 填写老师信息
   *
   * @param item 实体
   * @return 老师信息
   */
  abstract fun getTeacherInfo(item: T): String

  /**
   * 是否属于最后一个项
   *
   * @param item 实体
   * @return 是否属于最后一个项
   */
  abstract fun isLast(item: T): Boolean

  /**
   * 返回课程编号的背景
   *
   * @param item 实体
   * @return 课程编号背景
   */
  abstract fun getCourseCodeBackDrawable(item: T): ShapeDrawable

  /**
   * 是否适合当前年龄
   *
   * @param item 实体
   * @return 是否适合当前年龄
   */
  abstract fun ableAge(item: T): Boolean

  /**
   * 是否可排队
   *
   * @param item 实体
   * @return 是否可排队
   */
  abstract fun ableLineUp(item: T): Boolean

  /**
   * 获取课程适约状态
   *
   * @param item 实体
   * @return 课程适约状态
   */
  abstract fun getLessonStatus(item: T): String

  /**
   * “不适约年龄”提示群体是否显示
   *
   * @param item 实体
   * @return “不适约年龄”提示群体是否显示
   */
  abstract fun isGroupNoFitAge(item: T): Boolean
}
