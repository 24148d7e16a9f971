/*
 * Shows a menu of three teaching-resource entries and opens a separate screen for each one,
 * logging a bury event before every launch. The class-begin and preparation entries appear only
 * when MainApplication has person info and its isIns flag is true. The training entry is always
 * visible. personInfo is read lazily and then kept, so a later change to
 * MainApplication.personInfo does not alter this page.
 */
package com.cylebex.enlighten.activity.schedule.crm.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.schedule.crm.store.begin.BeginActivity
import com.cylebex.enlighten.activity.schedule.crm.store.preparation.PreparationActivity
import com.cylebex.enlighten.activity.schedule.crm.store.training.TrainingActivity
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.databinding.ActivityStoreResourceBinding
import com.cylebex.enlighten.util.startActivitySafely

class StoreResourceActivity : BaseActivity() {
    private val personInfo: PersonInfo? by lazy {
        MainApplication.personInfo
    }
    private lateinit var binding: ActivityStoreResourceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreResourceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        //状态栏沉浸，设置状态栏与标题栏融合
        SystemUtils.initSystemBar(binding.layoutTitle.getRoot())
        SystemUtils.setStatusBarFullTransparent(this, true)
        SystemUtils.StatusBarLightMode(this)

        binding.layoutTitle.tvTitle.setText("教学资源")

        // Both visibility lines test the same condition written two ways, so the two entries
        // always show or hide together; a null personInfo hides both.
        binding.sclClassBegin.setVisibility(if (personInfo != null && personInfo!!.isIns) View.VISIBLE else View.GONE)
        binding.sclClassPreparation.setVisibility(if (personInfo == null || !personInfo!!.isIns) View.GONE else View.VISIBLE)

        //返回
        binding.layoutTitle.ivBack.setOnClickListener(View.OnClickListener { onBackClick() })
        //课堂文件
        binding.sclClassBegin.setOnClickListener(View.OnClickListener { onClassBeginClick() })
        //备课文件
        binding.sclClassPreparation.setOnClickListener(View.OnClickListener { onPreparationClick() })
        //培训文件
        binding.sclClassTraining.setOnClickListener(View.OnClickListener { onTrainingClick() })
    }

    override fun getPageName(): String {
        return "CenterSource"
    }

    //返回
    private fun onBackClick() {
        finish()
    }

    //课堂文件
    private fun onClassBeginClick() {
        // Each click handler logs its event before starting the next screen, so the event is
        // recorded even if the launch does not happen.
        bury("ClickInClass", "", "")

        BeginActivity.start(this)
    }

    //备课文件
    private fun onPreparationClick() {
        bury("ClickPreparation", "", "")

        PreparationActivity.start(this)
    }

    //培训文件
    private fun onTrainingClick() {
        bury("ClickTraining", "", "")

        TrainingActivity.start(this)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StoreResourceActivity::class.java)
            // The launch goes through the startActivitySafely extension rather than calling
            // context.startActivity directly.
            intent.startActivitySafely(context)
        }
    }
}
