/*
 * Each row owns a three-column grid. The grid is created once in onCreateViewHolder and refilled
 * from the bean's items in onBindViewHolder. The heading is not a field of the bean; it is read
 * from the first item, so a row's title follows its content.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.bean.vip.SmallBean

/**
 * A story category without a big album: its small albums in a three-column grid on the cover
 * card, drawn by the shared commonAlbumItemViewBinder, under the category name.
 */
class StoryAnimViewBinder(private val commonAlbumItemViewBinder: CommonAlbumItemViewBinder) : BaseItemViewBinder<SmallBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            getView<RecyclerView>(R.id.recyclerview).apply {
                adapter = MultiTypeAdapter().apply {
                    register(Small::class.java, commonAlbumItemViewBinder)
                }
                layoutManager = GridLayoutManager(context, 3)
                // The span count 3 matches the grid. 11dp and 20dp are converted to pixels and
                // given to the decoration as its two spacings.
                addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(11f), ScreenUtils.dp2px(20f), false))
                // The grid does not scroll by itself; the page list does.
                isNestedScrollingEnabled = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: SmallBean) {
        super.onBindViewHolder(holder, item)
        // Only the first item is looked at. An empty list, or a first item that is not a Small,
        // gives a null title. For example, items starting with a Small whose classification is X
        // show X.
        val title = (item.items.firstOrNull() as? Small)?.classification
        holder.getView<TextView>(R.id.tv_title).apply {
            text = title
            // Null and empty titles both hide the view. Both branches are set because holders are
            // reused.
            visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        }
        (holder.getView<RecyclerView>(R.id.recyclerview).adapter as? MultiTypeAdapter)?.run {
            // The bean's list is used as it is, with no filtering, so items that are not Small
            // have no registered binder here.
            items = item.items
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_story_anim_view
    }
}
