/*
 * Shows the parents' class screen as a three-column grid. Its list holds up to two live entries
 * under a title row, an optional radio album row, a dated title row and the video items. The
 * injected presenter is attached in onCreate and detached in onDestroy, and it is asked for data
 * on every onResume. getParentClassInfoSuccess rebuilds parentsClassList in place and notifies the
 * adapter, which shares that same list. Video clicks come back through
 * OnParentsClassItemClickListener and, after activation checks, open the short-video list at the
 * clicked index.
 */
package com.cylebex.enlighten.activity.courses.core.parents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.ShortVideoListActivity
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.core.parents.question.ParentQuestionActivity
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.LiveListBean
import com.cylebex.enlighten.bean.LiveListTitleBean
import com.cylebex.enlighten.bean.ParentClassLivingZipBean
import com.cylebex.enlighten.bean.ParentsClassBean
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.bean.ParentsClassRadioBean
import com.cylebex.enlighten.bean.ParentsClassTitleBean
import com.cylebex.enlighten.databinding.ActivityParentsClassBinding
import com.cylebex.enlighten.itemview.parents.ParentsClassItemBinder
import com.cylebex.enlighten.itemview.parents.ParentsClassRadioItemBinder
import com.cylebex.enlighten.itemview.parents.ParentsClassTitleItemBinder
import com.cylebex.enlighten.mvp.contract.ParentsClassContract
import com.cylebex.enlighten.mvp.presenter.ParentsClassPresenter
import com.cylebex.enlighten.util.ParentsClassItemDecoration
import com.cylebex.enlighten.util.canUseFreeContentWithDialog
import com.cylebex.enlighten.util.isForeverNotActivateAndExperienceDated
import com.cylebex.enlighten.util.showForeverActivateDialog
import com.cylebex.enlighten.util.showShouldPostponeDialogOnceDay
import com.cylebex.enlighten.util.showVipNotActivateDialogOnceADay
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject

/**
 * description：家长课、家长课直播
 */
class ParentsClassActivity : BaseActivity(), ParentsClassContract.View, OnParentsClassItemClickListener {

    private lateinit var binding: ActivityParentsClassBinding

    @Inject
    lateinit var presenter: ParentsClassPresenter

    /**
     * Latest data from the presenter; item clicks are ignored while it is still null.
     */
    var parentsClassBean: ParentsClassBean? = null
    /**
     * This same instance is the adapter's items and is read by the span lookup, so it must be
     * changed in place and never reassigned.
     */
    val parentsClassList = ArrayList<Any>()

    override fun getPageName() = "PCParentClass"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentsClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.clTitle)
        // Injection must run before attachView, because presenter is lateinit until then.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)
        initView()
        initClickListeners()
        showVipNotActivateDialogOnceADay(this, null)
        showShouldPostponeDialogOnceDay(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onParentsClassItemClick(item: ParentsClassItemBean) {
        val parentsClassBean = parentsClassBean ?: return
        BuryDataManager.getInstance().eventUb(pageName, "ClickShortVideo", "Title", item.video?.title)
        // An expired, never-activated account gets the activation dialog; otherwise the list opens
        // only when canUseFreeContentWithDialog returns true.
        if (isForeverNotActivateAndExperienceDated()) {
            showForeverActivateDialog(this, pageName, null)
        } else if (canUseFreeContentWithDialog(this)) {
            // The index is taken within parentsClass, not within the adapter list, which has extra
            // header rows; indexOf gives -1 if the item is absent.
            val index = parentsClassBean.parentsClass.indexOf(item)
            ShortVideoListActivity.start(this, index, parentsClassBean.parentsClass)
        }
    }

    override fun getParentClassInfoSuccess(parentClassLivingZipBean: ParentClassLivingZipBean) {
        parentsClassBean = parentClassLivingZipBean.parentsClass
        // Cleared before rebuilding so that the reload on each resume does not duplicate rows.
        parentsClassList.clear()
        parentClassLivingZipBean.liveList?.let { liveList ->
            if (liveList.isNotEmpty()) {
                parentsClassList.add(LiveListTitleBean())
                // At most two live entries are kept; for example, five entries yield the first
                // two. The last kept entry is flagged isLast, and last() is safe here because the
                // list was checked to be non-empty.
                val liveListSubList = if (liveList.size <= 2) liveList else liveList.subList(0, 2)
                liveListSubList.last().isLast = true
                parentsClassList.addAll(liveListSubList)
            }
        }
        parentsClassBean?.let {
            // Only the value 1 shows the button; any other value hides it.
            if (it.showPfc == 1) {
                binding.ivPfc.visibility = View.VISIBLE
            } else {
                binding.ivPfc.visibility = View.GONE
            }
            it.radio?.let { parentsClassRadioBean ->
                parentsClassRadioBean.album?.apply {
                    // The radio row is added only when its album is non-null and non-empty.
                    if (!isNullOrEmpty()) {
                        parentsClassList.add(parentsClassRadioBean)
                    }
                }
            }
            // When the data is non-null, the dated title row is always added, followed by all
            // video items in order.
            parentsClassList.add(ParentsClassTitleBean(it.dateline))
            parentsClassList.addAll(it.parentsClass)
        }
        // A full refresh, because every row may have changed.
        binding.rvParentClass.adapter?.notifyDataSetChanged()
    }

    fun initView() {
        val mAdapter = MultiTypeAdapter()
        mAdapter.register(ParentsClassTitleBean::class.java, ParentsClassTitleItemBinder(pageName))
        mAdapter.register(ParentsClassRadioBean::class.java, ParentsClassRadioItemBinder(pageName))
        mAdapter.register(ParentsClassItemBean::class.java, ParentsClassItemBinder(this))
        mAdapter.items = parentsClassList
        // Video items take one of the three spans, so three fit in each row; every other row type
        // takes all three spans and fills the width.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (parentsClassList[position] is ParentsClassItemBean) {
                    1
                } else {
                    3
                }
            }
        }
        binding.rvParentClass.layoutManager = gridLayoutManager
        binding.rvParentClass.addItemDecoration(
                ParentsClassItemDecoration(
                        ScreenUtils.dp2px(1f)
                )
        )
        binding.rvParentClass.adapter = mAdapter
    }

    fun initClickListeners() {
        binding.ivParentsQuestion.setOnClickListener {
            ParentQuestionActivity.start(this)
            BuryDataManager.getInstance().eventUb(pageName, "ClickQuestion")
        }
        binding.ivPfc.setOnClickListener {
            ParentCollegeActivity.openParentCollegeActivity(this, true)
            BuryDataManager.getInstance().eventUb(pageName, "ClickExpert")
        }
        binding.itvBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, including the first, so the screen refreshes
        // after returning from another page.
        initData()
    }

    fun initData() {
        presenter.getParentClassInfo()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ParentsClassActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
