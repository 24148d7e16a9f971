/*
 * Shows buyer-show posts in a two-column staggered grid that loads more pages as the user scrolls.
 * On the first resume, the presenter is asked for early-core data. Its callback
 * dealEarlyCoreBuyershow may add a today block, then hands the "all" list to dealBuyershow. That
 * method appends the posts and decides whether another page exists. Near the end of the list, the
 * scroll listener requests the next page through getBuyershow, guarded by hasMore and isLoading.
 * The items list is shared with the adapter, so appended entries appear only after
 * notifyDataSetChanged.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.earlycore.EarlyCoreBuyershow
import com.cylebex.enlighten.bean.earlycore.TodayBuyershow
import com.cylebex.enlighten.databinding.ActivityPcBabyShowBinding
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemDecoration
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemViewBinder
import com.cylebex.enlighten.itemview.buyershow.NoMoreData
import com.cylebex.enlighten.itemview.buyershow.NoMoreItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreTodayBuyershowItemBinder
import com.cylebex.enlighten.mvp.contract.PcBabyShowContract
import com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.isNotEmpty
import javax.inject.Inject

class PcBabyShowActivity : BaseActivity(), CoreTodayBuyershowItemBinder.OnBuyershowClick, PcBabyShowContract.View {
    /**
     * The adapter is given this same list instance, so adding to it changes what the adapter
     * shows.
     */
    private val items = arrayListOf<Any>()
    private lateinit var babyShowAdapter: MultiTypeAdapter
    /**
     * The page number sent to the presenter is advanced only after a full page arrives.
     */
    private var page = 1
    private var hasMore = false
    private var isLoading = false
    /**
     * Keeps the initial load to the first onResume instead of every resume.
     */
    private var needsLoad = true

    @Inject lateinit var presenter: PcBabyShowPresenter
    private lateinit var binding: ActivityPcBabyShowBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun dealBuyershow(guessYouLikeInfo: GuessYouLikeInfo) {
        // A page of 20 counts as full. For example, 20 results on page 1 set hasMore and move to
        // page 2, while 13 results stop paging.
        if (guessYouLikeInfo.data.size < 20) {
            hasMore = false
        } else {
            hasMore = true
            page++
        }
        items.addAll(guessYouLikeInfo.data)
        // The footer is added only when the final page is non-empty, so an empty last page adds no
        // footer.
        if (!hasMore && guessYouLikeInfo.data.size > 0) {
            items.add(NoMoreData())
        }
        // Clearing the flag lets the scroll listener request again.
        isLoading = false
        babyShowAdapter.notifyDataSetChanged()
    }

    override fun dealEarlyCoreBuyershow(earlyCoreBuyershow: EarlyCoreBuyershow) {
        // The today block is added before the list results, so it sits above them.
        if (earlyCoreBuyershow.today?.data.isNotEmpty()) {
            items.add(earlyCoreBuyershow.today!!)
        }
        // If "all" is null, dealBuyershow is not called and hasMore stays false, so scrolling
        // never requests more.
        earlyCoreBuyershow.all?.let { dealBuyershow(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initLayoutView() {
        babyShowAdapter = MultiTypeAdapter().apply {
            register(TodayBuyershow::class.java, CoreTodayBuyershowItemBinder(this@PcBabyShowActivity))
            register(GuessCommodity::class.java, BuyershowItemViewBinder("PCShow"))
            register(NoMoreData::class.java, NoMoreItemViewBinder())
        }
        babyShowAdapter.items = items
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvBabyShow.run {
            layoutManager = manager
            setHasFixedSize(true)
            addItemDecoration(BuyershowItemDecoration())
            adapter = this@PcBabyShowActivity.babyShowAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the first span's first visible position is checked. For example, with
                    // 40 items a request starts once that position reaches 32.
                    val firstVisibleItems = manager.findFirstVisibleItemPositions(null)
                    val totalItemCount = manager.itemCount
                    if (hasMore && !isLoading && firstVisibleItems[0] >= totalItemCount - 8) {
                        presenter.getBuyershow(page, -1, -1)
                        // While this is set, later scroll events skip requesting until
                        // dealBuyershow clears it.
                        isLoading = true
                    }
                }
            })
        }
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun loadEarlyCoreBuyershow(){
        presenter.getEarlyCoreBuyershow(page, -1, -1)
    }

    override fun onBuyershowClick(id: String, url: String, hasVideoCover: Boolean) {
        // Tags the link by appending "&from=TodayBaby" to the raw string before passing it to the
        // scheme router.
        var newUrl = "$url&from=TodayBaby"
        SchemeJumpUtil.dealSchemeJump(this, newUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPcBabyShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView, because presenter is lateinit and is set only by
        // inject.
        injectDagger()
        presenter.attachView(this)
        initLayoutView()
    }

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            loadEarlyCoreBuyershow()
        }
    }

    override fun getPageName(): String {
        return ""
    }

    private fun injectDagger() {
        MainApplication.getInstance()
            .baseComponent
            .inject(this)
    }
}
