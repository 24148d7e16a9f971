/*
 * Shows a vertical list of banner and big-cover items that the presenter supplies, over a
 * background view that fades in as the list scrolls. onCreate inflates the binding and then calls
 * initView. initView makes the status bar transparent, makes the background taller and wires up
 * the adapter and the scroll listener. onResume asks the presenter for data each time the screen
 * comes back. refreshPage then swaps the contents of the list the adapter shares.
 */
package com.cylebex.enlighten.activity.courses.tio.mc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean
import com.cylebex.enlighten.bean.paywall.AnimTopBean
import com.cylebex.enlighten.databinding.ActivityCylebexRhymeAnimationBinding
import com.cylebex.enlighten.itemview.CylebexRhymeBannerViewBinder
import com.cylebex.enlighten.itemview.CylebexRhymeBigCoverViewBinder
import com.cylebex.enlighten.mvp.contract.CylebexRhymeContract
import com.cylebex.enlighten.mvp.presenter.CylebexRhymePresenter
import com.cylebex.enlighten.util.startActivitySafely
import kotlin.math.abs

class CylebexRhymeAnimationActivity : BaseActivity(), CylebexRhymeContract.View {

    private lateinit var binding: ActivityCylebexRhymeAnimationBinding
    private val presenter: CylebexRhymePresenter by lazy { CylebexRhymePresenter().apply { attachView(this@CylebexRhymeAnimationActivity) } }

    /**
     * Running total of vertical scroll deltas since the listener was attached. refreshPage does
     * not reset it.
     */
    private var scrollOffset = 0
    private val fadeDistance = ScreenUtils.dp2pxToFloat(150f)
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(AnimTopBean::class.java, CylebexRhymeBannerViewBinder())
            register(AnimBigCoverBean::class.java, CylebexRhymeBigCoverViewBinder())
            // The adapter keeps this exact list reference, so refreshPage has to change the list
            // in place rather than assign a new one. The reference to items, declared below, works
            // because the lazy block runs only on first access, after construction.
            this.items = this@CylebexRhymeAnimationActivity.items
        }
    }
    private val items = ArrayList<Any>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            scrollOffset += dy

            // The alpha grows linearly with the distance scrolled. For example, scrolling half of
            // fadeDistance gives 0.5. abs keeps the value positive if the offset goes below zero.
            binding.bgView.alpha = abs(scrollOffset) / fadeDistance

        }
    }

    fun initView() {
        SystemUtils.setStatusBarFullTransparent(this)

        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        val layoutParams = binding.bgView.layoutParams
        // Adds the status bar height so the background also covers the area under the transparent
        // status bar. Assigning layoutParams back is what applies the new height.
        layoutParams.height += statusBarHeight
        binding.bgView.layoutParams = layoutParams

        binding.rhymeRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rhymeRv.adapter = adapter
        binding.rhymeRv.addOnScrollListener(scrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCylebexRhymeAnimationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so the data is requested again each time the user returns to
        // this screen.
        addRequest(presenter.getHome())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshPage(items: List<Any>) {
        // Clearing first means each refresh replaces the previous items instead of adding to them.
        this.items.clear()
        this.items.addAll(items)

        adapter.notifyDataSetChanged()
    }

    override fun getPageName(): String {
        return "CylebexAnimation"
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, CylebexRhymeAnimationActivity::class.java).startActivitySafely(context)
        }
    }
}
