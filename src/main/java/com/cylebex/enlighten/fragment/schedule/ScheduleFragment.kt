/*
 * Hosts up to two course timetable pages in a ViewPager2 and switches between them with a
 * radio-button tab bar. Which pages appear depends on the offline and offCRM type strings.
 * loadTabs reads both types from Preferences, rebuilds the page list and adapter, and wires the
 * tabs. onResume calls it again only when the types in MainApplication.personInfo differ from the
 * last snapshot. refreshPushStatus sends a push to the matching page and selects its tab, while
 * showBannerDialog shows a one-time banner from the fragment arguments and holds back the guide
 * until that banner closes.
 */
package com.cylebex.enlighten.fragment.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.databinding.FragmentScheduleBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.schedule.crm.CourseTimeTableFragment
import com.cylebex.enlighten.fragment.schedule.mate.MateCourseTimeTableFragment
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.view.ShopBannerDialog

class ScheduleFragment : BaseFragment() {

    companion object

    /**
     * Assigned in getContentView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentScheduleBinding

    /**
     * Created on the first banner shown and reused after that.
     */
    private var bannerDialog: ShopBannerDialog? = null

    /**
     * Lazy, so every loadTabs adds the same instance, and refreshPushStatus reaches the page the
     * adapter returns.
     */
    private val mateCourseTimeTableFragment by lazy {
        MateCourseTimeTableFragment()
    }

    private val courseTimeTableFragment by lazy {
        CourseTimeTableFragment()
    }

    /**
     * Snapshot of the types used for the last tab build; both stay empty until loadTabs runs, and
     * onResume compares against them.
     */
    private var offlineType = ""
    private var offCrmType = ""

    /**
     * Pager pages in display order: the CRM page first when enabled, then the offline page.
     */
    private val fragmentList by lazy { ArrayList<BaseFragment>() }

    /**
     * Limits the initial tab selection to the first loadTabs call.
     */
    private var firstLoad = true

    override fun getPageName(): String {
        return ""
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScheduleBinding.inflate(inflater, container, false);
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemUtils.initSystemBar(binding.root)
        // With swiping off, pages change only through the tabs or code.
        binding.pager.isUserInputEnabled = false
        // A limit of 2 keeps the pages next to the current one attached, so switching tabs does
        // not recreate them.
        binding.pager.offscreenPageLimit = 2


        loadTabs()

    }

    override fun onResume() {
        super.onResume()
        // A null personInfo gives null here, and TextUtils.equals of a string with null is false,
        // so every resume then rebuilds the tabs.
        if (TextUtils.equals(offlineType, MainApplication.personInfo?.offLineType) && TextUtils.equals(
                offCrmType,
                MainApplication.personInfo?.offCRMType
            )
        ) {
            return
        }
        loadTabs()
    }


    fun loadTabs() {
        offlineType = Preferences.getOfflineType()
        offCrmType = Preferences.getOffCrmType()
        // Cleared before rebuilding, and the adapter is replaced below so the pager sees the new
        // count.
        fragmentList.clear()
        val offlineTabEnabled = isOfflineTabEnabled()
        val offCrmTabEnabled = isOffCrmTabEnabled()
        // The tab bar shows only when both pages exist; otherwise the saved index resets to 0
        // because only one page remains.
        if (offlineTabEnabled && offCrmTabEnabled) {
            BuryDataManager.getInstance().eventUb("NewSchedule", "DisplayCenterTypeTab")
            binding.groupTab.visibility = View.VISIBLE
        } else {
            Preferences.saveLastScheduleIndex(0)
            binding.groupTab.visibility = View.GONE
        }
        // The order fixes the index mapping: with both enabled, index 0 is CRM (rbStore) and index
        // 1 is offline (rbMate); with only offline enabled, the offline page is index 0.
        if (offCrmTabEnabled) {
            fragmentList.add(courseTimeTableFragment)
        }
        if (offlineTabEnabled) {
            fragmentList.add(mateCourseTimeTableFragment)
        }
        binding.pager.adapter = object : FragmentStateAdapter(this@ScheduleFragment) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position] as Fragment
            }
        }

       // Set again on each loadTabs: rbStore selects page 0 and rbMate page 1, enlarges the chosen
       // label and saves the index.
       binding.rgSchedule.setOnCheckedChangeListener{group,checkedId->
           if (checkedId == binding.rbStore.id) {
               BuryDataManager.getInstance().eventUb("NewSchedule", "ClickLeftTab")
               binding.pager.setCurrentItem(0, false)
                updateTabTextSizes(binding,0)
                Preferences.saveLastScheduleIndex(0)
            } else if (checkedId == binding.rbMate.id) {
               BuryDataManager.getInstance().eventUb("NewSchedule", "ClickRightTab")
               binding.pager.setCurrentItem(1, false)
               updateTabTextSizes(binding,1)
               Preferences.saveLastScheduleIndex(1)
            }
        }

        // Both branches select page 0 and check the group's first child; this runs only on the
        // first build.
        if (firstLoad) {
            if (fragmentList.size <= 0) {
                binding.pager.setCurrentItem(0, false)
                updateTabTextSizes(binding,0)
                val childAt = binding.rgSchedule.getChildAt(0)
                (childAt as RadioButton).isChecked = true
            } else {
                binding.pager.setCurrentItem(0, false)
                updateTabTextSizes(binding,0)
                val childAt = binding.rgSchedule.getChildAt(0)
                (childAt as RadioButton).isChecked = true
            }
            firstLoad = false
        }

    }

    /**
     * The selected label gets 18sp and the other 16sp; any index except 1 counts as the store tab.
     */
    private fun updateTabTextSizes(
        binding: FragmentScheduleBinding,
        selectedIndex: Int
    ) {
        if (selectedIndex == 1) {
            binding.rbMate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.rbStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            binding.rbMate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.rbStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }


    /**
     * Only "paid" or "dated" enable a tab, so an empty or unknown value hides it.
     */
    fun isOfflineTabEnabled() = offlineType == "paid" || offlineType == "dated"

    fun isOffCrmTabEnabled() = offCrmType == "paid" || offCrmType == "dated"

    override fun shouldBury(): Boolean {
        return false
    }

    /**
     * An empty source or "offline" goes to the offline page, and "offcrm" goes to the CRM page,
     * each only if its tab is enabled. performClick checks the radio button, and the group
     * listener then switches the page. For example, "offcrm" with CRM disabled falls to the last
     * branch.
     */
    fun refreshPushStatus(displayType: String, date: String, source: String) {
        if (TextUtils.isEmpty(source) && isOfflineTabEnabled()) {
            mateCourseTimeTableFragment.refreshPushStatus(displayType, date)
            binding.rbMate.performClick()
        } else if (TextUtils.equals(source, "offline") && isOfflineTabEnabled()) {
            mateCourseTimeTableFragment.refreshPushStatus(displayType, date)
            binding.rbMate.performClick()
        } else if (TextUtils.equals(source, "offcrm") && isOffCrmTabEnabled()) {
            courseTimeTableFragment.refreshPushStatus(displayType, date)
            binding.rbStore.performClick()
        } else {
            binding.pager.setCurrentItem(0)
            // Refreshes whichever page is first; an empty list refreshes nothing.
            when (val item = fragmentList.firstOrNull()) {
                is MateCourseTimeTableFragment -> {
                    item.refreshPushStatus(displayType, date)
                }

                is CourseTimeTableFragment -> {
                    item.refreshPushStatus(displayType, date)
                }
            }
        }
    }

    fun showBannerDialog(onBannerDialogListener: OnBannerDialogListener) {
        val url = arguments?.getString("url")
        val imageUrl = arguments?.getString("image_url")
        // Either argument null or empty skips the banner and shows the guide at once.
        if (url.isNullOrEmpty() || imageUrl.isNullOrEmpty()) {
            onBannerDialogListener.showGuide()
        } else {
            if (bannerDialog == null) {
                bannerDialog =
                    ShopBannerDialog(requireActivity(), pageName)
            }
            BuryDataManager.getInstance().eventUb(
                pageName,
                "DisplayBackstageSetPopup",
                "Url", url
            )
            bannerDialog?.show(imageUrl, url)
            bannerDialog?.setOnDismissListener { dialogInterface: DialogInterface? ->
                onBannerDismiss(
                    onBannerDialogListener, dialogInterface
                )
            }
            // Removing the arguments makes the banner appear once; later calls go straight to the
            // guide.
            arguments?.remove("url")
            arguments?.remove("image_url")
        }
    }

    /**
     * The guide always follows a banner dismissal, whatever dialog closed.
     */
    private fun onBannerDismiss(
        onBannerDialogListener: OnBannerDialogListener,
        dialogInterface: DialogInterface?
    ) {
        onBannerDialogListener.showGuide()
    }
}
