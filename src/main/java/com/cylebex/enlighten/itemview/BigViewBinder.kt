package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.bean.vip.BigBean
import com.cylebex.enlighten.util.load
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A category card: the big album (cover, label, title and its first tracks, drawn by its own
 * CommonMusicItemViewBinder) above the category's small albums in a three-column grid, drawn by
 * the shared commonAlbumItemViewBinder. Without a big album only the grid shows.
 */
class BigViewBinder(
    onCommonMusicItemClickListener: OnCommonMusicItemClickListener,
    private val onBigAlbumClickListener: OnBigAlbumClickListener,
    private val commonAlbumItemViewBinder: CommonAlbumItemViewBinder
) : BaseItemViewBinder<BigBean>() {

    private val commonMusicItemViewBinder = CommonMusicItemViewBinder(onCommonMusicItemClickListener)

    /**
     * Play state changes (types 16, 13, 22 and 23) redraw the cards so the play marks stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            16, 13, 22, 23 -> {
                try {
                    adapter.notifyDataSetChanged()
                } catch (any: Exception) {
                    any.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            getView<ConstraintLayout>(R.id.cl_content).apply { tag = (layoutParams as ConstraintLayout.LayoutParams).topMargin }
            getView<ImageView>(R.id.iv_back_gradient).apply { tag = background?.constantState }
            getView<RecyclerView>(R.id.rv_music1).apply {
                adapter = MultiTypeAdapter().apply {
                    register(AlbumItem::class.java, commonMusicItemViewBinder)
                }
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
            }
            getView<RecyclerView>(R.id.recyclerview).apply {
                adapter = MultiTypeAdapter().apply {
                    register(Small::class.java, commonAlbumItemViewBinder)
                }
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(11f), ScreenUtils.dp2px(20f), false))
                isNestedScrollingEnabled = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: BigBean) {
        super.onBindViewHolder(holder, item)
        val context = holder.itemView.context
        holder.getView<View>(R.id.v_top).apply {
            val backTop = item.backTopResource
            // The title picture sits behind the status bar and the 40dp top navigation.
            if (backTop != null) {
                visibility = View.VISIBLE
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = -(ScreenUtils.dp2px(40F) + ScreenUtils.getStatusBarHeight())
                setBackgroundResource(backTop)
            } else {
                visibility = View.GONE
            }
        }
        holder.getView<ConstraintLayout>(R.id.cl_content).let { content ->
            (content.layoutParams as ConstraintLayout.LayoutParams).topMargin = item.topMargin ?: content.tag as Int
        }
        val hasDetail = item.title != null
        holder.getView<Group>(R.id.group_with_album_detail).visibility = if (hasDetail) View.VISIBLE else View.GONE
        if (hasDetail) {
            holder.getView<TextView>(R.id.tv_title).text = item.title
            holder.getView<TextView>(R.id.tv_label).apply {
                text = item.label
                visibility = if (TextUtils.isEmpty(item.label)) View.GONE else View.VISIBLE
            }
            holder.getView<ImageView>(R.id.iv_album_cover).load(item.img, context, 8f)
            holder.getView<ImageView>(R.id.iv_back_gradient).apply {
                background = (tag as? Drawable.ConstantState)?.newDrawable()
                try {
                    if (!TextUtils.isEmpty(item.bkColor)) setBackgroundColor(Color.parseColor(item.bkColor))
                } catch (e: IllegalArgumentException) {
                    // An unparsable colour keeps the layout's own background.
                }
            }
            val detailClickListener = { _: View -> onBigAlbumClickListener.onBigAlbumClickDetail(item) }
            arrayListOf(
                holder.getView<TextView>(R.id.tv_more),
                holder.getView<IconFontTextView>(R.id.iftv_more_arrow),
                holder.getView<ImageView>(R.id.iv_album_cover)
            ).forEach { it.setOnClickListener(detailClickListener) }
        }
        (holder.getView<RecyclerView>(R.id.rv_music1).adapter as? MultiTypeAdapter)?.run {
            items = item.items.filterIsInstance<AlbumItem>()
            notifyDataSetChanged()
        }
        val smalls = item.items.filterIsInstance<Small>()
        holder.getView<RecyclerView>(R.id.recyclerview).apply {
            visibility = if (smalls.isEmpty()) View.GONE else View.VISIBLE
            (adapter as? MultiTypeAdapter)?.run {
                items = smalls
                notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_album_list_with_detail
    }
}
