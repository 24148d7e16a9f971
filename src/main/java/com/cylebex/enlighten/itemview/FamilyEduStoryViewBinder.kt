/*
 * Binds a full-width home-feed row with a fixed title, a three-column grid of the item's albums
 * and a "view all" link to the story screen. onCreateViewHolder builds the nested RecyclerView's
 * adapter, grid layout and spacing once per holder. onBindViewHolder only swaps that adapter's
 * items, so it depends on the setup done at creation. Album cells are drawn by the injected
 * CommonAlbumItemViewBinder, one instance shared by the adapters of every holder this binder
 * creates.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.story.VipCylebexStoryActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.FamilyEduStory
import com.cylebex.enlighten.bean.gallery.Small
import kotlin.math.roundToInt

class FamilyEduStoryViewBinder(private val commonAlbumItemViewBinder: CommonAlbumItemViewBinder) :
    BaseItemViewBinder<FamilyEduStory>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        // Inside a staggered grid the row spans every column; under other layout managers the
        // params are left as inflated.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        val adapter = MultiTypeAdapter()
        val contentRv = baseViewHolder.getView<RecyclerView>(R.id.contentRv)
        // Only Small is registered, so the nested grid renders the album entries of that type.
        adapter.register(Small::class.java, commonAlbumItemViewBinder)
        contentRv.adapter = adapter
        val gridLayoutManager = GridLayoutManager(context, 3)
        contentRv.layoutManager = gridLayoutManager
        // Spread the remaining width of three columns evenly over four gaps
        val spaceWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(315f)) / 4f
        // For example, a 1080 px screen at density 3 gives (1080 - 945) / 4 = 33.75, passed as 34
        // px, with 20dp (60 px) as the second size and 3 as the column count.
        contentRv.addItemDecoration(
            GridSpacingItemDecoration(3, spaceWidth.roundToInt(), ScreenUtils.dp2px(20f), true)
        )
        return baseViewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: FamilyEduStory
    ) {
        super.onBindViewHolder(holder, item)
        val titleTxt = holder.getView<TextView>(R.id.titleTxt)
        titleTxt.text = "早教故事"
        // Reuses the adapter attached in onCreateViewHolder; if another adapter type were set, the
        // grid would keep its old items.
        val contentRv = holder.getView<RecyclerView>(R.id.contentRv)
        val contentRvAdapter = contentRv.adapter
        if (contentRvAdapter is MultiTypeAdapter) {
            contentRvAdapter.items = item.albums
            // The album list is replaced as a whole, so the full grid is redrawn; the SuppressLint
            // on this method covers that call.
            contentRvAdapter.notifyDataSetChanged()
        }
        val tvViewAll = holder.getView<TextView>(R.id.tv_view_all)
        // Reassigned on every bind; logs the "More" click before opening the story list.
        tvViewAll.setOnClickListener {
            BuryDataManager.getInstance().eventUb("NewHome", "ClickStory", "Position", "More");
            VipCylebexStoryActivity.start(it.context)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_story_list
    }
}
