/*
 * Shows the guide for one month age. start() puts the age in the intent, onCreate reads it and
 * asks VideoGuidePresenter for the reading guide, and getReadingGuideSuccess adds the video and
 * pictures to the shared items list. Each scroll calls updateTitleBar, which fades the title bar
 * and the back text. Once fully scrolled, it moves the playing video view from its list row into
 * the small videoParentView header, and moves it back when scrolled up. videoViewBinder holds the
 * one video view used by the row, the header and the pause and release calls.
 */
package com.cylebex.enlighten.activity.courses.core

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.databinding.ActivityCoreVideoGuideBinding
import com.cylebex.enlighten.itemview.monthage.MonthGuideImageViewBinder
import com.cylebex.enlighten.itemview.monthage.MonthGuideVideoViewBinder
import com.cylebex.enlighten.mvp.contract.VideoGuideContract
import com.cylebex.enlighten.mvp.presenter.VideoGuidePresenter
import com.cylebex.enlighten.util.pauseAudio

class VideoGuideActivity : BaseActivity(), VideoGuideContract.View {

    companion object {

        const val KEY_AGE = "key_age"

        /**
         * Screen width divided by 1.778 gives the height of a 16:9 video at full width, e.g. 1080
         * px wide gives about 607 px.
         */
        @JvmField
        val screenVideoHeight = ScreenUtils.getScreenWidth() / 1.778f

        @JvmStatic
        fun start(context: Context?, monthAge: Int) {
            // With a null context nothing is launched.
            context?.let {
                val intent = Intent(context, VideoGuideActivity::class.java)
                intent.putExtra(KEY_AGE, monthAge)
                context.startActivity(intent)
            }
        }
    }

    private val beginColor by lazy { ContextCompat.getColor(this, R.color.white_00) }
    private val binding by lazy { ActivityCoreVideoGuideBinding.inflate(layoutInflater) }
    /**
     * The adapter holds the same items list object, so entries added later show after
     * notifyDataSetChanged. String items use the image binder and CommonMedia items use the video
     * binder.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(String::class.java, MonthGuideImageViewBinder())
            register(CommonMedia::class.java, videoViewBinder)
            items = this@VideoGuideActivity.items
        }
    }

    private val items = ArrayList<Any>()
    private val videoViewBinder = MonthGuideVideoViewBinder()

    private var monthAge = 0
    /**
     * Zero means the video view has not been measured yet, and updateTitleBar retries on each
     * scroll until it gets a height.
     */
    private var videoHeight = 0
    private var scrollY = 0
    /**
     * The container the video was taken from, kept so moveVideoBackToGuide can return it there.
     */
    private var originalParent: ViewGroup? = null

    private val argbEvaluator = ArgbEvaluator()
    /**
     * The title bar height in px, subtracted so the fade is complete once the scroll reaches the
     * video height minus this.
     */
    private val titleHeight = ScreenUtils.dp2pxToFloat(44f)

    private lateinit var presenter: VideoGuidePresenter

    override fun getPageName() = "PCMonthIntro"

    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, "Month", monthAge.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        monthAge = intent.getIntExtra(KEY_AGE, 0)
        presenter = VideoGuidePresenter()
        // The view is attached before the request so the result callback has somewhere to go.
        presenter.attachView(this)
        presenter.getReadingGuide(monthAge)
        pauseAudio()
        initView()
    }

    override fun onPause() {
        super.onPause()
        videoViewBinder.videoView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoViewBinder.videoView?.release()
    }

    fun initView() {
        SystemUtils.setStatusBarFullTransparent(this)
        // The status bar is made transparent, so this spacer gets the status bar height to keep
        // content from sitting under it.
        binding.holderView.layoutParams.height = ScreenUtils.getStatusBarHeight()
        val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.guideRv.layoutManager = llm
        binding.guideRv.adapter = adapter

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this.scrollY = scrollY
            if (scrollY > 0) {
                //滑动之前就停止显示播放控制器
                this.videoViewBinder.videoView?.controllerWindow?.hide()
            }
            updateTitleBar()
        })

        // Tapping the header toggles play and pause, with iconPlayTxt shown only while paused.
        binding.videoParentView.setOnClickListener {
            val videoView = videoViewBinder.videoView
            if (videoView != null) {
                if (videoView.isPlaying) {
                    videoView.onPause()
                    BuryDataManager.getInstance().eventUb(pageName, "ClickPause")
                    binding.iconPlayTxt.visibility = View.VISIBLE
                } else {
                    videoView.onResume()
                    binding.iconPlayTxt.visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun getReadingGuideSuccess(content: CommonMedia) {
        // The video entry is added only when playInfo is present, and pictures come after it, so
        // the video is always first.
        if (!content.playInfo.isNullOrEmpty()) {
            this.items.add(content)
        }
        if (!content.readingGuidePicture.isNullOrEmpty()) {
            this.items.addAll(content.readingGuidePicture)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 根据滑动位移的距离来计算动画分数值，更改标题栏透明度
     */
    private fun updateTitleBar() {

        // The size is read on the first scroll after the video view is laid out, and the header is
        // resized only once.
        if (videoHeight == 0) {
            val videoView = videoViewBinder.videoView
            if (videoView != null) {
                videoHeight = videoView.height
                val width = videoView.width.toFloat()
                //重新设置视频所在父View的宽高，以便之后缩小的宽高的取值
                if (videoHeight > 0 && width > 0f) {
                    val videoParent = binding.videoParentView
                    val layoutParams = videoParent.layoutParams
                    //缩小之后的宽：竖屏视频为 100，否则为 128
                    val minWidth = if (videoHeight > width) 100f else 128f
                    val newWidth = ScreenUtils.dp2px(minWidth)
                    layoutParams.width = newWidth
                    val newHeight = (videoHeight / width * newWidth).toInt()
                    layoutParams.height = newHeight
                    videoParent.layoutParams = layoutParams
                }
            }
        }


        if (videoHeight > 0) {
            // For example, with videoHeight 600 and titleHeight 132, a scrollY of 234 gives 234 /
            // 468 = 0.5, which is the halfway colour. Any scroll of 468 or more clamps to 1.
            val fraction = Math.min(1f, Math.abs(scrollY) / (videoHeight - titleHeight))
            val bgColor = argbEvaluator.evaluate(fraction, beginColor, Color.WHITE) as Int
            binding.titleCl.setBackgroundColor(bgColor)

            val txtColor = argbEvaluator.evaluate(fraction, Color.WHITE, Color.BLACK) as Int
            binding.ivBack.setTextColor(txtColor)
            //添加或者移除视频的播放
            if (fraction < 1) {
                moveVideoBackToGuide()
            } else {
                attachVideoToHeader()
            }
        }
    }


    private fun attachVideoToHeader() {
        //判断是否已经移动 HeaderView 到标题栏
        if (binding.videoParentView.childCount == 1) {
            val video = videoViewBinder.videoView
            // A video that is not playing or loading stays in the list row.
            if (video != null && (video.isPlaying || video.isLoading)) {
                val parent = video.parent as ViewGroup

                parent.removeView(video)
                video.controllerWindow.hide()

                binding.videoParentView.visibility = View.VISIBLE
                binding.iconPlayTxt.visibility = if (video.isPlaying) View.INVISIBLE else View.VISIBLE
                // Index 0 places the video first, so it is drawn beneath the header's other child.
                binding.videoParentView.addView(video, 0)
                this.originalParent = parent
            }
        }
    }

    private fun moveVideoBackToGuide() {
        //如果还没有认为 HeaderView 已经移动到导航中，则不移动回来
        if (binding.videoParentView.childCount > 1) {
            videoViewBinder.videoView?.let { video ->
                binding.videoParentView.removeView(video)

                binding.videoParentView.visibility = View.GONE
                originalParent?.addView(video)
            }
        }
    }
}
