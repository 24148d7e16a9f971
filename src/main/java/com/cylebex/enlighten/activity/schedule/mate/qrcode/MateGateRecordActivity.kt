/*
 * Shows a paged list of gate records for the center id passed in the launching intent. onCreate
 * sets up the list and asks the presenter for the first page. Pull-to-refresh resets pageNo to 1,
 * and load-more raises it before asking again. The presenter answers through getGateRecordSuccess,
 * which clears or extends the list shared with the adapter, ends the refresh or load-more state,
 * and shows or hides the empty view.
 */
package com.cylebex.enlighten.activity.schedule.mate.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.mate.MateGateRecordItem
import com.cylebex.enlighten.bean.mate.PageResult
import com.cylebex.enlighten.databinding.ActivityGateRecordBinding
import com.cylebex.enlighten.itemview.mate.MateGateRecordItemBinder
import com.cylebex.enlighten.mvp.contract.MateGateRecordContract
import com.cylebex.enlighten.mvp.contract.MateGateRecordPresenter
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely

class MateGateRecordActivity : BaseActivity(), MateGateRecordContract.View {

    /**
     * Backing list handed to the adapter as its items; getGateRecordSuccess edits it in place and
     * then notifies the adapter.
     */
    private val gateRecords = mutableListOf<MateGateRecordItem>()

    private val centerId by lazy { intent.getStringExtra(EXTRA_KEY_CENTER_ID, "") }

    private val binding by lazy { ActivityGateRecordBinding.inflate(layoutInflater) }

    private val presenter by lazy { MateGateRecordPresenter() }

    private val adapter = MultiTypeAdapter().apply {
        register(MateGateRecordItem::class.java, MateGateRecordItemBinder())
        items = gateRecords
    }

    /**
     * Page to request next; 1 marks a fresh load, which makes getGateRecordSuccess replace the
     * list instead of appending to it.
     */
    private var pageNo = 1

    private var pageSize = 10

    companion object {

        private const val EXTRA_KEY_CENTER_ID = "CENTER_ID"

        @JvmStatic
        fun start(context: Context, centerId: String) {
            // Puts centerId in the intent under the same key that the lazy centerId property reads
            // back.
            val intent = Intent(context, MateGateRecordActivity::class.java).apply {
                putExtra(EXTRA_KEY_CENTER_ID, centerId)
            }
            intent.startActivitySafely(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        binding.rvMembercode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvMembercode.adapter = adapter
        presenter.attachView(this)
        presenter.getMateGateRecords(pageNo, pageSize, centerId)
    }

    fun initView() {
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.root)

        binding.run {
            refreshLayout.setOnRefreshListener {
                pageNo = 1
                presenter.getMateGateRecords(pageNo, pageSize, centerId)
            }

            refreshLayout.setEnableLoadMore(true)

            refreshLayout.setOnLoadMoreListener {
                // Raised before the request, so with pageSize 10 the second call asks for page 2,
                // and its rows are appended after the first 10.
                pageNo++
                presenter.getMateGateRecords(pageNo, pageSize, centerId)
            }

            backBtn.setOnClickListener { finish() }
        }
    }

    override fun getGateRecordSuccess(gateRecords: PageResult<MateGateRecordItem>?) {
        gateRecords?.list?.let {
            // Only page 1 clears the old rows; a null reply or a null list leaves both the list
            // and the adapter untouched.
            if (pageNo == 1) this.gateRecords.clear()
            this.gateRecords.addAll(it)
            adapter.notifyDataSetChanged()
        }

        binding.refreshLayout.finishRefresh()
        // Compares the reply's own pageNo with totalNo; when they match, or the reply is null so
        // both sides are null, load-more is shut off.
        if (gateRecords?.totalNo == gateRecords?.pageNo) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

        if (this.gateRecords.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
    }

    override fun getPageName(): String = "MateGateRecord"
}
