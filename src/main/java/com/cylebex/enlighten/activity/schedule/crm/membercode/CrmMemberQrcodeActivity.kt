/*
 * Shows a member QR code for one center and one baby chosen from a list passed in through the
 * launching Intent. onCreate picks the starting pair from the DataSingleton ids and wires the two
 * pickers. Every onResume starts a timer that asks the presenter for a fresh code at once and then
 * every 150 seconds. The presenter answers through getMemberCodeSuccess or getMemberCodeFailed.
 * Changing center or baby in a picker updates centerId and babyId and restarts the timer, so the
 * shown code follows the current selection.
 */
package com.cylebex.enlighten.activity.schedule.crm.membercode

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.crm.CrmBabyBean
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.ActivityCrmMemberQrcodeBinding
import com.cylebex.enlighten.mvp.contract.CrmMemberCodeContract
import com.cylebex.enlighten.mvp.contract.CrmMemberCodePresenter
import com.cylebex.enlighten.util.QrCodeUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import java.util.Timer
import java.util.TimerTask

/**
 * 会员码
 */
class CrmMemberQrcodeActivity : BaseActivity(), CrmMemberCodeContract.View {
    private lateinit var binding: ActivityCrmMemberQrcodeBinding
    private var centerBabyList: ArrayList<CrmCenterBabyBean>? = null
    private var babies: List<CrmBabyBean>? = null
    private var babyIndex: Int = 0
    private var centerIndex: Int = 0
    private var centerPicker: OptionsPickerView<Any>? = null
    private var babyPicker: OptionsPickerView<Any>? = null
    private var timer: Timer? = null
    /**
     * Seeded from DataSingleton when the activity is constructed. After that, only the pickers and
     * the fallback in onCreate change these two ids, and the timer reads them on each tick.
     */
    private var centerId: String = DataSingleton.currentCenterId
    private var babyId: String = DataSingleton.currentBabyId
    /**
     * Lazy, so the view is attached on first use, which is the first timer tick.
     */
    private val presenter: CrmMemberCodePresenter by lazy {
        CrmMemberCodePresenter().apply { attachView(this@CrmMemberQrcodeActivity) }
    }


    companion object {

        const val EXTRA_CENTER_BABY_LIST = "extra_center_baby_list"

        @JvmStatic
        fun start(context: Context, centerBabyList: ArrayList<CrmCenterBabyBean>) {
            Intent(context, CrmMemberQrcodeActivity::class.java).apply {
                putExtra(EXTRA_CENTER_BABY_LIST, centerBabyList)
            }.startActivitySafely(context)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrmMemberQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUtils.setStatusBarFullTransparent(this)

        // If the extra is missing, this is null and the selection block below is skipped, so
        // centerId and babyId keep their DataSingleton values and both arrows end up hidden.
        centerBabyList = intent.getParcelableArrayListExtra(EXTRA_CENTER_BABY_LIST)

        SystemUtils.initSystemBar(binding.clRoot)
        with(binding) {
            layoutTitle.llTitle.setBackgroundColor(Util.parseResourceColor(R.color.transparent))
            layoutTitle.tvTitle.setTextColor(Util.parseResourceColor(R.color.white))
            layoutTitle.ivBack.setTextColor(Util.parseResourceColor(R.color.white))
            layoutTitle.tvTitle.text = "会员码"
        }

        centerBabyList?.let { list ->
            val centerBaby: CrmCenterBabyBean? =
                    list.withIndex().find { it.value.centerId == centerId }?.apply { centerIndex = index }?.value
            binding.tvCenter.text = centerBaby?.centerName ?: ""
            babies = centerBaby?.babies
            var baby: CrmBabyBean? = null
            // The loop does not stop at the first match, so if babyId appears twice, the last
            // match wins.
            babies?.forEachIndexed { index, item ->
                if (item.babyId == babyId) {
                    babyIndex = index
                    binding.tvBabyName.text = item.babyName
                    baby = item
                }
            }
            // Fallback when the stored baby is not under this center. For example, with babies [A,
            // B] and babyId X, this selects A at index 0. With no babies, babyId becomes empty.
            if (baby == null) {
                baby = babies?.getOrNull(0)
                babyIndex = 0
                babyId = baby?.babyId ?: ""
                binding.tvBabyName.text = baby?.babyName
            }

            updateBabyArrowVisibility()
        }

        // The center arrow appears only when there are two or more centers. The click handler
        // checks the count again, because the text label is clickable too.
        if ((centerBabyList?.size ?: 0) > 1) {
            binding.itvCenterNameArrow.visibility = View.VISIBLE
        } else {
            binding.itvCenterNameArrow.visibility = View.GONE
        }
        listOf(binding.tvCenter, binding.itvCenterNameArrow).forEach {
            it.setOnClickListener { view ->
                bury("ClickCenter", null)
                if ((centerBabyList?.size ?: 0) > 1) {
                    showCenterPicker()
                }
            }
        }

        listOf(binding.tvBabyName, binding.itvBabyNameArrow).forEach {
            it.setOnClickListener { view ->
                bury("ClickBaby", null)
                if ((babies?.size ?: 0) > 1) {
                    showBabyPicker()
                }
            }
        }
    }

    /**
     * Cancelling here stops the periodic requests once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startMemberCodeTimer()
    }

    private fun updateBabyArrowVisibility() {
        if ((babies?.size ?: 0) > 1) {
            binding.itvBabyNameArrow.visibility = View.VISIBLE
        } else {
            binding.itvBabyNameArrow.visibility = View.GONE
        }
    }

    private fun startMemberCodeTimer() {
        // Cancelling first keeps a single schedule alive when onResume or a picker calls this
        // repeatedly.
        timer?.cancel()
        // initialDelay 0 fetches a code at once, then every 150000 ms (2.5 minutes). The action
        // runs on the timer's own thread, not the main thread.
        timer = kotlin.concurrent.timer("timer", initialDelay = 0L, period = 150000, action = {
            presenter.requestMemberCode(centerId, babyId)
        })
    }

    /**
     * 获取页面名称,格式:R+PageName
     */
    override fun getPageName(): String {
        return "RCenterMemberCode"
    }

    private fun showBabyPicker() {
        // options1 is the wheel position. The labels are built from babies in the same order, so
        // it indexes babies directly. Restarting the timer requests a code for the new baby at
        // once.
        babyPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            babies?.let { list ->
                babyIndex = options1
                babyId = list[babyIndex].babyId
                binding.tvBabyName.text = list[babyIndex].babyName
                startMemberCodeTimer()
            }
        }).setContentTextSize(17)
                .setSelectOptions(babyIndex)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options) {
                    val tvFinish = it.findViewById(R.id.tv_finish) as TextView
                    val tvCancel = it.findViewById(R.id.tv_cancel) as TextView
                    // returnData hands the current wheel position to the select listener above,
                    // and then the dialog closes.
                    tvFinish.setOnClickListener { view ->
                        babyPicker?.returnData()
                        babyPicker?.dismiss()
                    }
                    tvCancel.setOnClickListener { view ->
                        babyPicker?.dismiss()
                    }
                }
                .build<Any>()
        // Built after build(), so the picker always shows the current babies of the selected
        // center.
        val list = mutableListOf<Any>()

        babies?.forEach { list.add(it.babyName) }
        babyPicker?.setPicker(list)
        babyPicker?.show()
    }

    private fun showCenterPicker() {
        centerPicker = OptionsPickerBuilder(this, { options1, options2, options3, v ->

            if (options1 == centerIndex && centerBabyList?.getOrNull(centerIndex)?.centerId == centerId) {
                return@OptionsPickerBuilder
            }

            centerIndex = options1
            centerId = centerBabyList?.get(centerIndex)?.centerId ?: ""
            // A new center always resets the baby to its first entry. A center with no babies
            // gives an empty babyId and a blank name.
            babyIndex = 0
            babyId = centerBabyList?.get(centerIndex)?.babies?.getOrNull(babyIndex)?.babyId ?: ""
            babies = centerBabyList?.get(centerIndex)?.babies
            binding.tvCenter.text = centerBabyList?.get(centerIndex)?.centerName
            binding.tvBabyName.text = centerBabyList?.get(centerIndex)?.babies?.getOrNull(babyIndex)?.babyName ?: ""
            updateBabyArrowVisibility()
            startMemberCodeTimer()
        }).setContentTextSize(17)
                .setSelectOptions(centerIndex)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options) {
                    val tvFinish = it.findViewById(R.id.tv_finish) as TextView
                    val tvCancel = it.findViewById(R.id.tv_cancel) as TextView
                    // Cancel closes the picker without calling returnData, so the selection does
                    // not change.
                    tvCancel.setOnClickListener { view -> centerPicker?.dismiss() }
                    tvFinish.setOnClickListener { view ->
                        centerPicker?.returnData()
                        centerPicker?.dismiss()
                    }
                }
                .build<Any>()
        val list = mutableListOf<Any>()
        // Label order matches centerBabyList, so options1 indexes that list.
        centerBabyList?.forEach { list.add(it.centerName) }
        centerPicker?.setPicker(list)
        centerPicker?.show()
    }

    override fun getMemberCodeSuccess(data: String, currentTimeStr: String) {
        // Empty data leaves the previous QR image and time on screen.
        if (!TextUtils.isEmpty(data)) {
            val size = 183
            // The decoded icon and 0.2f are passed with the data into the bitmap builder. The
            // result replaces whatever image was shown before.
            val qrcodeBitmap = QrCodeUtils.createQRCodeBitmap(data, size, BitmapFactory.decodeResource(resources, R.mipmap.icon), 0.2f)
            binding.ivQrCode.setImageBitmap(qrcodeBitmap)

            binding.tvCurrentTime.text = currentTimeStr
        }

    }

    /**
     * The timer keeps running after a failure, so the next tick tries again with the same ids.
     */
    override fun getMemberCodeFailed(msg: String) {
        ToastUtils.showErrorShortMessage(msg)
    }
}
