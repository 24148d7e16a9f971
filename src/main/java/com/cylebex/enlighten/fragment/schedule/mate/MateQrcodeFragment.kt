/*
 * Shows a member QR code for one of the user's centers and keeps it current. onViewCreated draws a
 * dimmed placeholder code, attaches the presenter and asks it for the center list.
 * getMateContractCenterSuccess then picks the center whose id matches the saved preference, or
 * else the first one, and requests that center's code. getMemberCodeSuccess renders the code and
 * works out the days left, then either dims the code or starts a MemberCodeManager countdown whose
 * callback requests a new code. The picker lets the user switch centers and saves the choice,
 * onPause stops the countdown, and onResume reloads the list once the first load has completed.
 */
package com.cylebex.enlighten.fragment.schedule.mate

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.mate.qrcode.MateGateRecordActivity
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.bean.mate.MateMemberCode
import com.cylebex.enlighten.databinding.FragmentMateQrcodeBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.mvp.contract.MateQrcodeContract
import com.cylebex.enlighten.mvp.contract.MateQrcodePresenter
import com.cylebex.enlighten.util.MemberCodeManager
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.QrCodeUtils
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.view.CustomPopWindow

/**
 * The presenter reports back through three callbacks of the contract view:
 * getMateContractCenterSuccess, getMateContractCenterCompleted and getMemberCodeSuccess.
 */
class MateQrcodeFragment : BaseFragment(), MateQrcodeContract.View {
    private var _binding: FragmentMateQrcodeBinding? = null
    /**
     * This throws if it is read before getContentView has set _binding.
     */
    private val binding get() = _binding!!
    private var morePopWindow: CustomPopWindow? = null
    var pickerCenter: OptionsPickerView<Any>? = null
    var currentCenterPosition = 0
    /**
     * Kept in the order the presenter returned, so a picker row index is also an index into this
     * list.
     */
    var centers: MutableList<MateCenterBabyBean>? = null
    var currentCenterBabyBean: MateCenterBabyBean? = null
    /**
     * The drawable is loaded the first time a list with more than one center arrives, and it is
     * null if the fragment has no activity at that moment.
     */
    private val rightDrawable by lazy {
        activity?.resources?.getDrawable(R.drawable.arrow_down, null)
    }
    /**
     * This starts true so that the first onResume does not repeat the request that onViewCreated
     * already sent.
     */
    private var centerListLoading: Boolean = true

    val presenter: MateQrcodePresenter by lazy { MateQrcodePresenter() }

    /**
     * Only option1 is used, because the picker has a single column built from centers in list
     * order.
     */
    private fun onCenterSelected(option1: Int, option2: Int, option3: Int, view: View?) {
        currentCenterPosition = option1
        currentCenterBabyBean = centers?.get(option1)
        binding.tvCenter.text = currentCenterBabyBean?.centerName
        // Both the in-memory singleton and the saved preference are updated here.
        MateDataSingleton.memberCodeCenterId = (currentCenterBabyBean?.centerId ?: "")
        Preferences.saveMemberCodeCenterId(currentCenterBabyBean?.centerId)
        requestMemberCode()
    }

    private fun bindPickerLayout(v: View) {
        val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
        val ivCancel = v.findViewById<TextView>(R.id.tv_cancel)
        tvSubmit.setOnClickListener { v -> onPickerConfirm(v) }
        ivCancel.setOnClickListener { v -> onPickerCancel(v) }
    }

    private fun onPickerConfirm(v: View) {
        // returnData passes the wheel's current index to the callback given to
        // OptionsPickerBuilder, which is onCenterSelected, and then the picker is dismissed.
        pickerCenter?.returnData()
        pickerCenter?.dismiss()
    }

    private fun onPickerCancel(v: View) {
        pickerCenter?.dismiss()
    }

    private fun showMorePopup(v: View) {
        morePopWindow?.showAsDropDown(binding.tvMore)
    }

    private fun onCenterClicked(v: View) {
        showCenterPicker()
    }

    private fun onQrcodeClicked(view: View) {
        // Taps that UIUtils.isFastClick reports as too close together are ignored, so a burst of
        // taps does not send a burst of code requests.
        if (UIUtils.isFastClick()) return

        requestMemberCode()
    }

    private fun onBackClicked(v: View) {
        activity?.finish()
    }

    private fun onContractClicked(v: View) {
        SchemeJumpUtil.goContract(activity)
    }

    private fun onRecordClicked(v: View) {
        activity?.let {
            // An empty center id is passed when no center has been chosen yet.
            MateGateRecordActivity.start(it, (currentCenterBabyBean?.centerId ?: ""))
        }
        morePopWindow?.dissmiss()
    }

    private fun onPopupOutsideClicked(v: View) {
        morePopWindow?.dissmiss()
    }

    private fun onPopupDismissed() {

    }

    override fun getPageName(): String {
        return "MateQrcode"
    }

    /**
     * Stopping the countdown here means no automatic refresh fires while the code is shown as
     * unusable.
     */
    private fun showInvalidState() {
        binding.ivQrcode.alpha = 0.2F
        binding.tvUnuse.visibility = View.VISIBLE
        binding.tvExpireDate.visibility = View.GONE
        binding.tvDebugDate.visibility = View.GONE
        MemberCodeManager.stopCountDown()
    }

    private fun requestMemberCode() {
        // Does nothing until a center is chosen, for example when the QR code is tapped before the
        // list has loaded.
        if (currentCenterBabyBean == null) return

        presenter.getMemberCode(currentCenterBabyBean!!.centerId)
    }

    private fun showCenterPicker() {
        // A new picker is built each time so that its rows match the current centers, and
        // setSelectOptions opens it on the center currently selected.
        pickerCenter = OptionsPickerBuilder(activity) { option1, option2, option3, view ->
            onCenterSelected(option1, option2, option3, view)
        }
                .setContentTextSize(17)
                .setSelectOptions(currentCenterPosition)
                .setLineSpacingMultiplier(2.4f)
                .setLayoutRes(R.layout.pickerview_custom_options) {
                    // The custom layout replaces the picker's default buttons, so its confirm and
                    // cancel views have to be wired here.
                    bindPickerLayout(it)
                }
                .build()
        val list = ArrayList<Any>()
        centers?.forEach {
            list.add(it.centerName)
        }
        pickerCenter?.setPicker(list)
        pickerCenter?.show()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMateQrcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getMateContractCenterSuccess(centers: List<MateCenterBabyBean>?) {
        // currentCenterBabyBean is not reset on a reload, so an earlier choice stays selected
        // unless a center with the saved id is found.
        this.centers = arrayListOf()

        centers?.forEachIndexed { index, center ->
            if (center.centerId == Preferences.getMemberCodeCenterId()) {
                currentCenterBabyBean = center
                currentCenterPosition = index
                binding.tvCenter.text = currentCenterBabyBean?.centerName
            }
            // index always equals the current size here, so this appends in order.
            this.centers!!.add(index, center)
        }

        if (currentCenterBabyBean == null) {
            // This is null for an empty or null list, which also skips the code request below.
            currentCenterBabyBean = centers?.firstOrNull()
            currentCenterPosition = 0
            binding.tvCenter.text = currentCenterBabyBean?.centerName
            Preferences.saveMemberCodeCenterId(currentCenterBabyBean?.centerId)
        }

        Log.d(TAG, "===> centersize ${this.centers!!.size}")

        currentCenterBabyBean?.also { center ->
            binding.tvCenter.apply {
                text = center.centerName
                visibility = View.VISIBLE
                // The down arrow appears only when there is more than one center to switch
                // between.
                setCompoundDrawablesWithIntrinsicBounds(null, null, if (this@MateQrcodeFragment.centers!!.size > 1) rightDrawable else null, null)
            }

            if (this@MateQrcodeFragment.centers!!.isNotEmpty()) {
                presenter.getMemberCode(center.centerId)
            }
        }
    }

    override fun getMateContractCenterCompleted() {
        // After this, each onResume reloads the center list, and that reload requests the code
        // again.
        centerListLoading = false
    }

    override fun getMemberCodeSuccess(memberCode: MateMemberCode?) {
        Log.d(pageName, "memeberCode: $memberCode")
        showMemberCode(memberCode)
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        // The countdown is started again only after the next onResume leads to
        // getMemberCodeSuccess.
        MemberCodeManager.stopCountDown()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        if (!centerListLoading) {
            presenter.getMateContractCenter(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing changes when there are no arguments, and then the back button keeps its layout
        // visibility.
        arguments?.getBoolean("is_show_back_icon")?.also {
            binding.backBtn.isVisible = it
        }

        SystemUtils.setStatusBarFullTransparent(activity)
        SystemUtils.StatusBarMode(activity, true)
        SystemUtils.initSystemBar(binding.clContainer)
        bindClickListeners()
        initMorePopup()

        // 默认不可用QRCode
        val qrCode =
                QrCodeUtils.createQRCodeBitmap("二维码不可用", 200, BitmapFactory.decodeResource(activity?.resources, R.mipmap.ic_qrcode_logo), 0.2f)
        binding.ivQrcode.setImageBitmap(qrCode)
        // The placeholder stays dimmed until a real code arrives.
        showInvalidState()


        // The view is attached before the first request so the presenter's callbacks have a
        // target.
        presenter.attachView(this)
        presenter.getMateContractCenter(1)
    }

    @SuppressLint("SetTextI18n")
    fun showMemberCode(data: MateMemberCode?) {
        val code = data?.memberCode ?: "二维码不可用"
        val qrCode =
                QrCodeUtils.createQRCodeBitmap(code, 200, BitmapFactory.decodeResource(activity?.resources, R.mipmap.ic_qrcode_logo), 0.2f)
        binding.ivQrcode.setImageBitmap(qrCode)
        // The more menu (contract and records) is shown only when useClassHour is "0", and null
        // data hides it.
        binding.tvMore.isVisible = (data?.useClassHour == "0")
        data?.also {
            // 即将到期提醒
            val expireDate = MemberCodeManager.calculateRemainingDays(data.endTime)
            val endTime = MemberCodeManager.formatTimestamp(data.endTime, "yyyy-MM-dd HH:mm:ss")

            val expireTips: String
            // With expireDate at -1 the text says the code has expired, with 0 it says the code
            // expires today, and with 5 it says 5 days remain. The text is only logged.
            if (expireDate < 0) {
                expireTips = "已过期（截止日期：$endTime）"
            } else if (expireDate == 0) {
                expireTips = "今日过期（截止日期：$endTime）"
            } else {
                expireTips = "剩余${expireDate}天（截止日期：$endTime）"
            }
            // A code with zero or fewer days left is drawn but dimmed. return@also leaves only
            // this block, and because also still returns the non-null data, the run fallback is
            // skipped.
            if (expireDate <= 0) {
                showInvalidState()
                return@also
            }
            binding.ivQrcode.alpha = 1F
            binding.tvUnuse.visibility = View.GONE
            binding.tvExpireDate.visibility = View.VISIBLE

            Log.d(TAG, "剩余有效期：$expireTips")

            binding.tvExpireDate.text = "畅玩码有效期剩余：${expireDate} 天"

            // When MemberCodeManager calls the first lambda, a new code is requested for the
            // current center. The second lambda does nothing.
            MemberCodeManager.startCountDown(it.activeTime, {
                requestMemberCode()
            }, {

            })
        } ?: run {
            // Reached only when data is null.
            showInvalidState()
        }
    }

    private fun bindClickListeners() {
        binding.backBtn.setOnClickListener { v -> onBackClicked(v) }
        binding.tvMore.setOnClickListener { v -> showMorePopup(v) }
        binding.tvCenter.setOnClickListener { v -> onCenterClicked(v) }
        binding.ivQrcode.setOnClickListener { v -> onQrcodeClicked(v) }
    }

    private fun initMorePopup() {
        // The view is inflated without a parent, so the popup's size comes from the builder's
        // WRAP_CONTENT values.
        val view = LayoutInflater.from(context).inflate(R.layout.view_mate_membercode_more_pop, null)
        view.findViewById<LinearLayout>(R.id.ll_contract).setOnClickListener {  v -> onContractClicked(v)  }
        view.findViewById<LinearLayout>(R.id.ll_record).setOnClickListener {  v -> onRecordClicked(v)  }
        // A click on the popup's root, outside the two rows, closes it.
        view.setOnClickListener { v -> onPopupOutsideClicked(v) }
        // Without a context morePopWindow stays null, and then showMorePopup and the dismiss calls
        // do nothing.
        context?.also {
            morePopWindow = CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setTouchable(true)
                    .setOnDissmissListener { onPopupDismissed() }
                    .create()
        }
    }
}
