/*
 * Binds one Content item into a tile that shows its cover, name, tags and a lock or played badge,
 * and decides what a tap on that tile does. The item is stored in the item view's tag during
 * binding, and the click listener, attached once per holder, reads it back, so a tap always acts
 * on the item most recently bound to that holder. A tap goes one of four ways: a lock dialog, a
 * dialog for content that has no playable source, a short toast when the experience period has
 * ended, or launching AnimationThemeActivity and recording the click. Both dialog cases go through
 * showContentLockDialog, which logs analytics when the dialog shows and when it closes.
 */
package com.cylebex.enlighten.itemview.monthage.week

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.view.ContentLockDialog
import com.cylebex.enlighten.view.RoundedCornersTransformation

class PlayVideoContentItemViewBinder(
  private val monthLevel : Int,
  private val isExperienceEnd: Boolean,
  private val pageName: String,
  private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<Content>() {
  companion object {
    /**
     * Computed once for the process, in pixels from 8dp, and shared by every instance of this
     * binder through the companion object.
     */
    private val cornerRadius = ScreenUtils.dp2px(8f)
    val roundTransformation = RoundedCornersTransformation(cornerRadius, 0)
  }

  override fun getLayoutId() = R.layout.item_month_age_list_play_video_conent

  override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
    return super.onCreateViewHolder(context, parent).also {
      // The listener is set when the holder is created, not on each bind, so it must not capture
      // an item; onItemClick resolves the item from the tag at click time.
      it.itemView.setOnClickListener { v -> onItemClick(v) }
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
    // onItemClick needs this tag; it must be set before any tap can reach the listener.
    holder.itemView.tag = item
    // The lock takes precedence: a locked item hides the played badge even when played is 1.
    if (item.isLock == 1) {
      holder.getView<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
      holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.GONE
    } else {
      holder.getView<ImageView>(R.id.iv_lock).visibility = View.GONE
      if (item.played == 1) {
        holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.VISIBLE
      } else {
        holder.getView<IconFontTextView>(R.id.itv_has_played).visibility = View.GONE
      }
    }
    val ivCover = holder.getView<ImageView>(R.id.iv_cover)
    val tvName = holder.getView<TextView>(R.id.tv_name)
    val tvMainTitle = holder.getView<TextView>(R.id.tv_main_title)
    val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
    // Corners are rounded to the shared radius, and DiskCacheStrategy.ALL caches both the source
    // image and the transformed result.
    GlideApp.with(ivCover.context)
      .load(item.cover)
      .transform(roundTransformation)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(ivCover)
    tvName.text = item.aliasName
    tvMainTitle.text = item.parentTag
    tvSubTitle.text = item.childrenTag
  }

  private fun onItemClick(v: View) {
    // Relies on the Content stored in the tag by onBindViewHolder.
    val item = v.tag as Content
    item.run {
      // The checks run in order: locked, then no playInfo and an empty url, then an expired
      // experience. Only an item that passes all three opens the player.
      if (isLock == 1) {
        showContentLockDialog(v.context, "开通课程，解锁全部内容", "ShowBuyPop", "CloseBuyPop",
          item.name)
      } else if (playInfo.isNullOrEmpty() && TextUtils.isEmpty(url)) {
        showContentLockDialog(v.context, "绘本随月龄盒子寄送哦", "ShowReadingPop", "CloseReadingPop",
          item.name)
      } else {
        if (isExperienceEnd) {
          ToastUtils.showNormalShortMessage("体验课已到期")
        } else {
          AnimationThemeActivity.start(
            v.context,
            contentGroup,
            _id,
            monthLevel,
            pcType,
            lessonId
          )

          // A PageStatus entry in the page parameters replaces the page name as the key for the
          // saved position. For example, if the map has no PageStatus, the position is saved under
          // pageName.
          val pageStatus = pageParamsMap["PageStatus"]?.toString() ?: pageName
          Preferences.saveClickMonthAgeIndex(pageStatus, item.age, item._id)

          // The page parameters are copied in first, so Module, ContentName and ContentId
          // overwrite any page parameters with the same names.
          BuryDataManager.getInstance().eventUb(
            pageName, "ClickContent",
            ArrayMap<String?, Any?>().also {
              it.putAll(pageParamsMap)
              it["Module"] = item.pcType?.capitalize()
              it["ContentName"] = item.name
              it["ContentId"] = item._id
            }
          )
        }
      }
    }
  }

  private fun showContentLockDialog(
    context: Context, msg: String, showEvent: String,
    closeEvent: String, contentName: String
  ) {
    // Each show or close callback builds a new map from pageParamsMap plus the content name, so
    // one event never changes another event's parameters.
    val contentLockDialog = ContentLockDialog(context, msg)
    contentLockDialog.setBuryContentLockDialogListener(object :
      ContentLockDialog.BuryContentLockDialogListener {
      override fun showPop() {
        BuryDataManager.getInstance().eventUb(
          pageName, showEvent,
          ArrayMap<String?, Any?>().also { it.putAll(pageParamsMap) }
            .also { it["ContentName"] = contentName }
        )
      }

      override fun closePop() {
        BuryDataManager.getInstance().eventUb(
          pageName, closeEvent,
          ArrayMap<String?, Any?>().also { it.putAll(pageParamsMap) }
            .also { it["ContentName"] = contentName }
        )
      }
    })
    contentLockDialog.show()
  }
}
