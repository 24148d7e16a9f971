/*
 * Shows a full-width banner in a list and opens one of three dialogs when it is tapped. The dialog
 * depends on two account checks: isForeverNotActivate is tried first, then isSubscribeTask, and
 * otherwise a fallback path runs. Holder creation sets up the click handler and reports a
 * "ShowRightsGuide" event through BuryDataManager. Binding fills in the text. It also picks
 * between two top layouts, depending on whether backTop is empty, and passes the back-top image
 * view and item height to the optional listener.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.FamilyEduLeadsBanner
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener
import com.cylebex.enlighten.util.isForeverNotActivate
import com.cylebex.enlighten.util.isSubscribeTask
import com.cylebex.enlighten.util.showForeverActivateDialog
import com.cylebex.enlighten.util.showPostponeDialog
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog

class LeadsBannerViewBinder(private val onTopScrollHeightBackListener: TopScrollHeightBackListener?, private val ac: Activity) :
    BaseItemViewBinder<FamilyEduLeadsBanner>() {

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_leads_banner
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        // Full span is only set when the parent uses a staggered grid, so the banner covers every
        // column instead of one cell.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        baseViewHolder.itemView.setOnClickListener {
            // The account checks run again on every tap, so the dialog follows the state at click
            // time rather than at creation time.
            if (isForeverNotActivate()) {
                BuryDataManager.getInstance().eventUb(
                    "NewHome",
                    "ClickRightsGuide",
                    "BannerType",
                    "OfflineMember"
                )
                showForeverActivateDialog(it.context, "NewHome", null)
            } else if (isSubscribeTask()) {
                //关注公众号的用户
                BuryDataManager.getInstance().eventUb(
                    "NewHome",
                    "ClickRightsGuide",
                    "BannerType",
                    "OfficialFan"
                )
                // This dialog gets the context passed to onCreateViewHolder, while the other two
                // branches use the clicked view's context.
                OnlyForVipMemberDialog("freeCourse", context, object : OnUnlockCourseBuryListener {
                    override fun buryOnShowNonmemberPop() {
                        BuryDataManager.getInstance().eventUb("NewHome", "ShowNonmemberBuyPop")
                    }

                    override fun buryOnShowMemberPop() {

                    }

                    override fun buryOnCloseNonmemberPop() {
                        BuryDataManager.getInstance().eventUb("NewHome", "CloseNonmemberBuyPop")
                    }

                    override fun buryOnClickNonmemberConsult() {
                        BuryDataManager.getInstance().eventUb("NewHome", "ClickNonmemberBuy")
                    }

                    override fun buryOnCloseMemberPop() {

                    }
                }).show()
            } else {
                //没有关注公众号的用户
                BuryDataManager.getInstance().eventUb(
                    "NewHome",
                    "ClickRightsGuide",
                    "BannerType",
                    "NonOfficialFan"
                )
                showPostponeDialog(it.context, "NewHome", null)
            }
        }
        // These branches must stay in the same order as the click handler, so the show event and
        // click event carry the same BannerType label.
        val bannerType = when {
            isForeverNotActivate() -> "OfflineMember"
            isSubscribeTask() -> "OfficialFan"
            else -> "NonOfficialFan"
        }
        // This runs when a holder is created, not on each bind, so a recycled holder does not
        // report the event again.
        BuryDataManager.getInstance().eventUb("NewHome", "ShowRightsGuide", "BannerType", bannerType)
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: FamilyEduLeadsBanner) {
        super.onBindViewHolder(holder, item)
        val title = holder.getView<TextView>(R.id.tv_title)
        val desc = holder.getView<TextView>(R.id.tv_desc)
        val btn = holder.getView<TextView>(R.id.btn)
        val ivBackTop = holder.getView<ImageView>(R.id.iv_back_top)
        val vBlank = holder.getView<View>(R.id.v_blank)
        val clContent = holder.getView<View>(R.id.cl_content)

        // With no backTop image, the card gets a 20dp top margin, and the first item also clears
        // the status bar plus 33dp. For example, at 3x density with a 72px status bar, that is 60
        // + 72 + 99 = 231px. A null firstItem counts as false.
        if (TextUtils.isEmpty(item.backTop)) {
            (clContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dp2px(20F) + if (item.firstItem == true) {
                ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(33F)
            } else {
                0
            }
            ivBackTop.visibility = View.GONE
            vBlank.visibility = View.GONE
        } else {
            // The icon is INVISIBLE rather than GONE, so it keeps its space when the listener is
            // missing or isFirstTopScroll is false.
            if (onTopScrollHeightBackListener != null && onTopScrollHeightBackListener.isFirstTopScroll()) {
                ivBackTop.visibility = View.VISIBLE
            } else {
                ivBackTop.visibility = View.INVISIBLE
            }
            vBlank.visibility = View.VISIBLE
            // The image load is skipped once ac has been destroyed.
            if (!ac.isDestroyed) {
                Glide.with(holder.itemView.context).load(item.backTop).into(ivBackTop)
            }
            (clContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // This call comes after the margin reset, so the listener gets the back-top view and
            // the item's last measured height.
            onTopScrollHeightBackListener?.onTopScrollHeightBack(ivBackTop, holder.itemView.measuredHeight)
        }
        title.text = item.title
        // A null or empty description hides its view completely. The button text is always set.
        if (item.desc.isNullOrEmpty()) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            desc.text = item.desc
        }
        btn.text = item.btnStr
    }
}
