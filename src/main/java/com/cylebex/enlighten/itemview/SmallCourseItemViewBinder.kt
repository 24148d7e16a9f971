/*
 * Binds small course tiles with a cover and name, logging a Sku exposure event per bind. On tap it
 * routes by the item's type to the matching course screen, a scheme link or an expiry dialog.
 * Exact type names are matched first, and the else branch then catches types that only start with
 * "pfc" or "mgfOl". Each handled route also logs a tap event with the page name.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity
import com.cylebex.enlighten.activity.courses.read.ReadListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SmallCourseBean
import com.cylebex.enlighten.util.SchemeJumpUtil

class SmallCourseItemViewBinder(private val pageName: String) : BaseItemViewBinder<SmallCourseBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Wired once per holder; onItemClick reads the current item from itemData.
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SmallCourseBean) {
        super.onBindViewHolder(holder, item)
        val coverImg = holder.getView<ImageView>(R.id.coverImg)
        Glide.with(coverImg).load(item.cover).apply(RequestOptions8).into(coverImg)
        holder.getView<TextView>(R.id.titleTxt).text = item.skuName
        BuryDataManager.getInstance().eventUb(pageName, "Sku", "Sku", toCourseLabel(item.type, item.title))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_small_special_course
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: BaseViewHolder, binder: SmallCourseItemViewBinder, v: View) {
            // A hard cast, so any other item type throws here.
            val item = holder.itemData as SmallCourseBean
            when (item.type) {
                "rc" -> {
                    ReadListActivity.start(v.context)
                    BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "rc")
                }
                "me" -> {
                    // The "dated" state is passed to the course screen as a flag and switches the
                    // logged event to ClickRenew.
                    CourseActivity.start(v.context, item.state == "dated")
                    if (item.state == "dated") {
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickRenew")
                    } else {
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "me")
                    }
                }
                "cm" -> {//古典乐启蒙课
                    // expired: not forever, has an expiry text and its leading number is not positive
                    val isDated = item.expireInfo?.isForever != true && item.expireInfo?.expires?.isNotEmpty() == true && (item.expireInfo?.expires?.split(" ")?.get(0)?.toIntOrNull() ?: 0) <= 0
                    // For example, expires "15 days" splits to 15 and stays open, while "0 days"
                    // gives 0 and is dated. A first token that is not a number falls back to 0 and
                    // also counts as dated. A null or empty expires, or isForever true, is never
                    // dated.
                    if (isDated) {
                        AlertDialog.Builder(v.context)
                                .setTitle("温馨提示")
                                .setMessage("您的古典乐启蒙课已过期，请联系您的古典乐启蒙课专属顾问或到【示例学堂App】公众号，获取续费链接吧。")
                                .setPositiveButton("我知道了") { dialog, _ -> dialog?.dismiss() }
                                .show()
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickRenew")
                    } else {
                        // A missing index opens the list at 0.
                        ClassicalThemeListActivity.start(v.context, item.index ?: 0)
                    }
                    // Logged on both paths, so an expired tap records both ClickRenew and
                    // ClickStudy.
                    BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "cm")
                }
                "pfc" -> {//家长大学
                    ParentCollegeCourseListActivity.open(v.context, item.pid)
                    BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "pfc")
                }
                "mrc" -> {
                    // This type opens its list through the app's scheme handler instead of a
                    // direct activity start.
                    SchemeJumpUtil.dealSchemeJump(v.context, "cylebex://go/mrcList")
                    BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "mrc")
                }
                else -> {
                    // Prefixed types such as "pfc2" take the same route and event as the exact
                    // "pfc" case; types matching neither prefix, including null, do nothing.
                    if (item.type?.startsWith("pfc") == true) {
                        ParentCollegeCourseListActivity.open(v.context, item.pid)
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "pfc")
                    } else if (item.type?.startsWith("mgfOl") == true) {
                        // Strips the prefix from the id, so "mgfOl_42" becomes "42"; replace
                        // removes every occurrence, and a null id becomes an empty string.
                        val dataId = if (item._id?.contains("mgfOl_") == true) {
                            item._id?.replace("mgfOl_", "")
                        } else {
                            item._id ?: ""
                        }
                        MgfOlLessonsActivity.start(v.context, dataId, item.title)
                        BuryDataManager.getInstance().eventUb(binder.pageName, "ClickStudy", "Sku", "mgfOl")
                    }
                }
            }
        }
    }
}
