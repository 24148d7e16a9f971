/*
 * Shows the store's training documents in a scrolling list fed by TrainingPresenter. onCreate sets
 * up the title bar, attaches the lazily built adapter to docItems and then requests the documents.
 * getTrainingDocSuccess refills that same list and redraws, and a null result leaves the list
 * empty.
 */
package com.cylebex.enlighten.activity.schedule.crm.store.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.store.TrainingDocItem
import com.cylebex.enlighten.databinding.ActivityStoreClassTrainingBinding
import com.cylebex.enlighten.itemview.ClassTrainingBinder
import com.cylebex.enlighten.mvp.contract.TrainingContract
import com.cylebex.enlighten.mvp.contract.TrainingPresenter
import com.cylebex.enlighten.util.startActivitySafely

class TrainingActivity : BaseActivity(), TrainingContract.View {
    private val presenter by lazy { TrainingPresenter().apply { attachView(this@TrainingActivity) } }
    lateinit var binding: ActivityStoreClassTrainingBinding
    /**
     * The adapter keeps the instance assigned in onCreate, so updates must change this list in
     * place; assigning a new list to this var would not reach the screen.
     */
    var docItems = arrayListOf<TrainingDocItem>()
    /**
     * Built on first use in onCreate with a single binder, so every row is drawn by
     * ClassTrainingBinder.
     */
    val adapter by lazy { MultiTypeAdapter().apply { register(ClassTrainingBinder()) } }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    /**
     * Records a ClickDocument tracking event with the document's name as the DocumentName value.
     */
    fun bury(item: TrainingDocItem) {
        bury("ClickDocument", "DocumentName", item.name)
    }

    override fun getTrainingDocSuccess(list: List<TrainingDocItem>?) {
        docItems.clear()
        list?.apply {
            docItems.addAll(this)
        }
        // Notifies even when list is null, so a null result clears any rows already shown.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreClassTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.initSystemBar(binding.layoutTitle.root)
        SystemUtils.setStatusBarFullTransparent(this, true)
        SystemUtils.StatusBarLightMode(this)
        binding.layoutTitle.tvTitle.text = "培训文档"
        binding.layoutTitle.ivBack.setOnClickListener { onBackClicked(it) }
        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.adapter = adapter
        adapter.items = docItems
        // Called after the adapter is attached, so the success callback's redraw targets the live
        // list.
        presenter.getTrainingDocs()
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent: Intent = Intent(context, TrainingActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName() = "CenterSourceInTraining"
}
