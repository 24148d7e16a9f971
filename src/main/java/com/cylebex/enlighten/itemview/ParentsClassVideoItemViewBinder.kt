/*
 * Binds one parents-class video card in a horizontal row. On bind it loads the cover with
 * center-crop and rounded corners, shows the like count, and shows the new tag and lock icon from
 * integer flags. The click handler is set once per view holder. At click time it collects the
 * beans in the same adapter and opens the short video list at the clicked item's position.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.ShortVideoListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights

class ParentsClassVideoItemViewBinder : BaseItemViewBinder<ParentsClassItemBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_single_parent_class_video
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            itemView.setOnClickListenerWithAppRights(context) {
                BuryDataManager.getInstance()
                    .eventUb("NewHome", "ClickParentClass", "Position", "Video")
                // The item is read when the click happens, not when the holder is created, so a
                // recycled holder opens the item it shows now.
                val itemData = this.itemData
                if (itemData is ParentsClassItemBean) {
                    val videoList = adapter.items
                        .filterIsInstance<ParentsClassItemBean>()
                    // The list holds only ParentsClassItemBean entries, so other item types in the
                    // adapter do not shift the index; the third bean gets index 2.
                    val currentIndex = videoList.indexOf(itemData)
                    ShortVideoListActivity.start(it.context, currentIndex, videoList)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClassItemBean) {
        super.onBindViewHolder(holder, item)
        with(holder) {
            with(getView<ImageView>(R.id.coverImg)) {
                val viewContext = context
                // The cover is loaded only when the view's context is an Activity that is not
                // destroyed; otherwise the image view keeps whatever it held before.
                if (viewContext is Activity && !viewContext.isDestroyed) {
                    Glide.with(this)
                        .load(item.video?.cover)
                        .transform(MultiTransformation(CenterCrop(), roundedCornersTransformation))
                        .into(this)
                }
            }

            getView<TextView>(R.id.likeCountTxt).text = item.video?.totalPraise.parseToCountStr().toString()

            // Only the value 1 shows the tag; any other value hides it, and the lock icon below
            // follows the same rule.
            getView<View>(R.id.newTagTxt).isVisible = item.showNew == 1

            getView<View>(R.id.lockImg).isVisible = item.isLock == 1
        }
    }
}
