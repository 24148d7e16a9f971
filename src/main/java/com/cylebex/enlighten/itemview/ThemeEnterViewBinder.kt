/*
 * Shows a theme's entry picture in a list row with a rotating loading indicator, and opens the
 * theme's animation screen when the picture is tapped. The click handler is set once per holder in
 * onCreateViewHolder and reads the current Theme from the image's tag, which onBindViewHolder
 * replaces on every bind. The indicator spins while the row is attached and visible, and Glide's
 * ready callback stops and hides it. Once the experience period has ended, a tap only shows a
 * toast.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.animation.AnimationThemeActivity
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Theme
import com.cylebex.enlighten.util.Preferences

class ThemeEnterViewBinder(val monthAge: Int,
                           val pageName: String,
                           val isExperienceEnd: Boolean,
                           val type: String) : BaseItemViewBinder<Theme>() {

    /**
     * Built once per binder and reused in every click event's parameter map.
     */
    private val typePair = Pair("Type", type)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        (holder.getView(R.id.enterImg) as ImageView).setOnClickListener { view ->
            if (isExperienceEnd) {
                Toast.makeText(context, "体验课已到期", Toast.LENGTH_SHORT).show()
                // Returning here skips the tracking event, the navigation and the saved month-age
                // index.
                return@setOnClickListener
            }

            (view.getTag(R.id.tag_first) as? Theme)?.let { theme ->
                val paramMap = mapOf(
                        Pair("ThemeName", theme.title),
                        typePair
                )
                // Sends a ClickTheme event under this binder's page name, carrying the theme title
                // and the constructor's type.
                BuryDataManager.getInstance().eventUb(pageName, "ClickTheme", paramMap)
                // The theme contents go to the activity as a JSON string, together with the
                // background picture, colour and id.
                AnimationThemeActivity.start(view.context, Gson().toJson(theme.contents), theme.bkPicture, theme.bkColor, theme._id)
                (view.context as? MonthAgeListActivity)?.let {
                    // 点击模块课程入口,其它点击计划课入口进入了主题
                    Preferences.saveClickMonthAgeIndex(if(it.isCourseMode) "Module" else "Schedule", monthAge, null)
                }
            }
        }
        return holder
    }

    private fun startLoadingAnimation(holder: View) {
        // Only a visible indicator is animated, so after a loaded picture has hidden it,
        // reattaching the row leaves it still.
        if (holder.visibility == View.VISIBLE) {//正在加载
            val loadAnimation = AnimationUtils.loadAnimation(holder.context, R.anim.anim_rotate_core_animation_enter)
            holder.startAnimation(loadAnimation)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Restarts the rotation each time the row is attached, because detaching clears it.
        startLoadingAnimation(holder.getView(R.id.loadingImg))
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // 去掉动画
        stopLoadingAnimation(holder.getView(R.id.loadingImg))
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Theme) {
        (holder.getView(R.id.enterImg) as ImageView).let {
            it.setTag(R.id.tag_first, item)
            Glide.with(it).load(item.entryPicture).listener(object : RequestListener<Drawable> {
                // Returning false leaves the failure to Glide, and the loading indicator keeps
                // spinning.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    (holder.getView(R.id.loadingImg) as ImageView).let {
                        // 去掉动画
                        stopLoadingAnimation(it)
                        it.visibility = View.GONE
                    }
                    // Returning false lets Glide still put the drawable into the image view.
                    return false
                }
            }).into(it)
        }
    }

    // 去掉动画
    private fun stopLoadingAnimation(holder: View) {
        holder.clearAnimation()
    }

    override fun getLayoutId() = R.layout.item_theme_enter

}
