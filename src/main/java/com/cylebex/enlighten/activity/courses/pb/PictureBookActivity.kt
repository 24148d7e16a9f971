/*
 * Shows one picture book's header and its list of book entries. onCreate inflates the layout and
 * sets up the grid and the app-bar listener in initView, then asks the presenter for the detail
 * using the id from the launching intent. The result comes back through dealPictureBookDetail.
 * That method fills the header and rebuilds the shared items list as one title row followed by the
 * book entries, then tells the adapter to redraw. Tapping an entry reaches onClick, which builds a
 * playlist from the videos of all listed entries and opens the landscape player at the tapped one.
 */
package com.cylebex.enlighten.activity.courses.pb

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity
import com.cylebex.enlighten.bean.PictureBookBean
import com.cylebex.enlighten.bean.PictureBookContent
import com.cylebex.enlighten.databinding.ActivityPictureBookBinding
import com.cylebex.enlighten.itemview.OnClickVideoListener
import com.cylebex.enlighten.itemview.PictureBookItemViewBinder
import com.cylebex.enlighten.itemview.SingleTxt
import com.cylebex.enlighten.itemview.SingleTxtItemViewBinder
import com.cylebex.enlighten.mvp.contract.PictureBookContract
import com.cylebex.enlighten.mvp.presenter.PictureBookPresenter
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.videoplayer.PlayerModel
import java.util.Locale

/**
 * 绘本列表
 */
class PictureBookActivity : BaseActivity(), PictureBookContract.View, OnClickVideoListener {

    private lateinit var binding: ActivityPictureBookBinding

    /**
     * The distance in pixels, converted from 100dp when the activity is constructed, that the app
     * bar must collapse past before the small title appears.
     */
    private val titleThreshold = ScreenUtils.dp2px(100f)

    /**
     * This list is handed to the adapter and indexed by the span lookup. Its order is the display
     * order: an optional SingleTxt header first, then PictureBookContent entries.
     */
    private val items = ArrayList<Any>()

    /**
     * Every class put into items needs a binder registered here. The adapter is built on its first
     * use, in initView.
     */
    private val pageAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SingleTxt::class.java, SingleTxtItemViewBinder(14f, Color.rgb(51, 51, 51)))
            // The activity is passed as the OnClickVideoListener, so taps on an entry arrive in
            // onClick.
            register(PictureBookContent::class.java, PictureBookItemViewBinder(this@PictureBookActivity))
            items = this@PictureBookActivity.items
        }
    }

    /**
     * The view is attached on first access, which happens when onCreate issues the detail request.
     */
    private val presenter by lazy {
        PictureBookPresenter().apply {
            attachView(this@PictureBookActivity)
        }
    }

    private val pictureBookId by lazy {
        intent.getStringExtra("picture_book_id", "")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dealPictureBookDetail(pictureBookBean: PictureBookBean) {
        Glide.with(this)
            .load(pictureBookBean.backgroundPicture)
            .into(binding.bgImg)

        // The same colour is used for the toolbar background and its collapsed scrim, so the bar
        // does not change colour while it collapses.
        val color = Util.parseColor(pictureBookBean.headColor)

        binding.collapsingToolBar.setBackgroundColor(color)
        binding.collapsingToolBar.setContentScrimColor(color)

        binding.pbTitleTxt.text = pictureBookBean.name
        binding.pbDescTxt.text = String.format(Locale.getDefault(), "Level %d", pictureBookBean.level)

        binding.titleTxt.text = String.format(Locale.getDefault(), "%s-Level%d", pictureBookBean.name, pictureBookBean.level)

        // A null level becomes 0, which falls through to the level-5 icon.
        binding.bgLevelImg.setImageResource(getLevelIconRes(pictureBookBean.level ?: 0))

        loadPageParam("Level", pictureBookBean.level)

        //绘本列表
        items.clear()
        val contents = pictureBookBean.contents
        // When contents are null or empty, items stays cleared, so no header row is shown either.
        if (!contents.isNullOrEmpty()) {
            // For example, with 6 entries the title row reads 绘本列表（6） at position 0 and the
            // entries take positions 1 to 6.
            items.add(SingleTxt("绘本列表（${contents.size}）"))
            items.addAll(contents)
        }

        pageAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding.pageRv.adapter = pageAdapter
        binding.pageRv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The title row fills both columns, while each book entry takes one, giving
                    // two books per row.
                    return if (items[position] is SingleTxt) 2 else 1
                }
            }
        }

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. With a threshold of 300px, an offset of -350 shows the title and -200 hides
        // it.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.titleTxt.visibility = if (Math.abs(verticalOffset) > titleThreshold) View.VISIBLE else View.INVISIBLE
        })

        // items is still empty at this point; the rows appear only after dealPictureBookDetail
        // runs.
        pageAdapter.notifyDataSetChanged()
    }

    /**
     * The playlist follows the order of the items and skips entries without a video. indexOf
     * relies on equality, so a model that is not in the list gives an index of -1.
     */
    override fun onClick(playerModel: PlayerModel, fromClick: Boolean) {
        val list = ArrayList<PlayerModel>()
        items.filterIsInstance<PictureBookContent>().forEach {
            it.video?.let { video ->
                list.add(video)
            }
        }
        bury("ClickBook", "BookTitle", playerModel.name)
        val index = list.indexOf(playerModel)
        CommonLandscapeVideoActivity.start(
            this@PictureBookActivity,
            list,
            index,
            CommonLandscapeVideoActivity.VideoConfig(pageName = pageName)
        )
    }

    override fun getPageName(): String {
        return "PBList"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        addRequest(presenter.getPictureBookDetail(pictureBookId))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?) {
            val intent = Intent(context, PictureBookActivity::class.java)
            intent.putExtra("picture_book_id", id)
            intent.startActivitySafely(context)
        }
    }

    /**
     * Levels 1 to 4 have their own icons; every other value, including 0, gets the level-5 icon.
     */
    private fun getLevelIconRes(level : Int) : Int{
        when (level) {
            1 -> {
                return R.drawable.icon_picture_book_level1
            }
            2 -> {
                return R.drawable.icon_picture_book_level2
            }
            3 -> {
                return R.drawable.icon_picture_book_level3
            }
            4 -> {
                return R.drawable.icon_picture_book_level4
            }
            else -> {
                return R.drawable.icon_picture_book_level5
            }
        }
    }
}
