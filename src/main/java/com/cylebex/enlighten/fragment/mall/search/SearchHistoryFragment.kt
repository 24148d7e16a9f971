/*
 * Shows the mall search page's history, hot keywords and recommendations as one RecyclerView list.
 * Search terms are held in two lists. One is loaded lazily from Preferences and is what the
 * history row displays. The other, savedSearchHistory, is a copy that is written back to
 * Preferences and trimmed to the count the history binder reports. The host fills the page through
 * getSearchHotKeyWordsSuccess or getSearchHotKeyFailed, which rebuild items, and edits it through
 * addSearchHistory or clearHistory, which change the first row in place.
 */
package com.cylebex.enlighten.fragment.mall.search

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.SearchHistories
import com.cylebex.enlighten.bean.SearchHotKeyWordsData
import com.cylebex.enlighten.bean.SearchHotKeys
import com.cylebex.enlighten.bean.SearchRecommendation
import com.cylebex.enlighten.databinding.FragmentMallSearchHistoryBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.itemview.HolderViewBinder
import com.cylebex.enlighten.itemview.mall.search.HistorySearchKeysLayoutBinder
import com.cylebex.enlighten.itemview.mall.search.HotSearchKeysLayoutBinder
import com.cylebex.enlighten.itemview.mall.search.OnHistoryOperatorListener
import com.cylebex.enlighten.itemview.mall.search.RecommendSearchLayoutBinder
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.view.DeleteDialog

class SearchHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentMallSearchHistoryBinding
    /**
     * The stored list is read once, on first access, and a missing stored value becomes an empty
     * list, so callers never see null.
     */
    private val searchHistoryListLazy = lazy {
        Preferences.getMallSearchTagHistory() ?: ArrayList()
    }
    /**
     * This copy is built at construction into a separate ArrayList and is the list that gets
     * persisted. It must stay declared after searchHistoryListLazy, which has to be initialised
     * before this initialiser calls getSearchHistoryList.
     */
    private var savedSearchHistory: ArrayList<String> = ArrayList(getSearchHistoryList())

    private var deleteDialog: DeleteDialog? = null
    /**
     * The adapter is built on the first getAdapter call. Each item class placed in items maps to
     * one binder, and the history binder's listener sends fold, clear and count events back into
     * this fragment.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            register(SearchHistories::class.java,
                HistorySearchKeysLayoutBinder(object : OnHistoryOperatorListener {
                    override fun onMaxCount(maxCount: Int) {
                        println("currentSize is ${savedSearchHistory.size}  【searchHistoryList ${getSearchHistoryList().size}】 $maxCount")
                        // The write is skipped when both lists already hold exactly maxCount
                        // terms. Otherwise, with 12 terms in memory and a maxCount of 10, the
                        // saved list becomes the first 10 and is persisted, while the in-memory
                        // list keeps all 12.
                        if (savedSearchHistory.size == getSearchHistoryList().size && savedSearchHistory.size == maxCount) {
                            return
                        }
                        printSearchHistoryList()
                        savedSearchHistory.clear()
                        savedSearchHistory.addAll(getSearchHistoryList().subList(0, maxCount))
                        Preferences.saveMallSearchTagHistory(savedSearchHistory)
                    }


                    override fun onChange(oldLineCount: Int, newLineCount: Int) {
                        println("___ oldLineCount $oldLineCount,newLineCount $newLineCount")
                    }

                    override fun onCurrentModeChanged(oldMode: Int, newMode: Int) {
                        // The mode is stored so that SearchHistories rows rebuilt later keep the
                        // fold state the user chose.
                        currentMode = newMode
                    }

                    override fun onHistoryClear() {
                        bury("ClickDeleteHistory", null)
                        bury("ShowDeletePop", null)
                        // Confirm dismisses the dialog and then clears the history; cancel only
                        // dismisses it.
                        deleteDialog = DeleteDialog(requireContext(),
                            "即将清空全部历史搜索记录,\n该操作不可恢复哦。",
                            "确定",
                            { view: View ->
                                bury("ClickDeletePopOK", null)
                                deleteDialog?.dismiss()
                                clearHistory()
                            },
                            { view: View ->
                                bury("ClickDeletePopCancel", null)
                                deleteDialog?.dismiss()
                            })
                        deleteDialog?.setGravity(Gravity.CENTER_HORIZONTAL)
                        deleteDialog?.show()
                    }

                    override fun onFold() {
                        bury("ClickHistoryFold", null)
                    }

                    override fun onUnFold() {
                        bury("ClickHistoryUnfold", null)
                    }

                }))
            register(SearchHotKeys::class.java, HotSearchKeysLayoutBinder())
            register(SearchRecommendation::class.java, RecommendSearchLayoutBinder())
            register(HolderItem::class.java, HolderViewBinder())
        }
    }
    /**
     * The adapter is given this same list instance, so any edit here is what it renders, and each
     * edit must be followed by a notify call.
     */
    private var items = ArrayList<Any>()

    /**
     * 0收起 1展开
     */
    private var currentMode = 1

    /**
     * 更新历史记录，置顶
     */
    fun addSearchHistory(name: String) {
        val searchHistoryList = getSearchHistoryList()
        // This branch runs only when the list is empty or name is not already first. For example,
        // adding b to [a, b, c] gives [b, a, c], while adding a changes nothing.
        if (!searchHistoryList.isNotEmpty() || !TextUtils.equals(
                searchHistoryList[0], name
            )
        ) {
            getSearchHistoryList().remove(name)
            getSearchHistoryList().add(0, name)
            // When the history row exists, it is always items[0]. Replacing it issues
            // notifyItemChanged. A history row shown for the first time is inserted instead and
            // reports ShowHistorySearch.
            val replaced = items.isNotEmpty() && items[0] is SearchHistories
            if (replaced) {
                items.removeAt(0)
            } else {
                bury("ShowHistorySearch", null)
            }
            items.add(0, SearchHistories(getSearchHistoryList(), currentMode))
            if (replaced) {
                getAdapter().notifyItemChanged(0)
            } else {
                getAdapter().notifyItemInserted(0)
            }

            // The persisted copy gets the same move to the front, so the stored order matches the
            // displayed order.
            savedSearchHistory.remove(name)
            savedSearchHistory.add(0, name)
            Preferences.saveMallSearchTagHistory(savedSearchHistory)
        }
    }

    override fun bury(event: String?, params: Map<String, Any>?) {
        (requireActivity() as MallSearchActivity).bury(event, params)
    }

    fun clearHistory() {
        getSearchHistoryList().clear()
        // This assumes items[0] is the history row, which is where the clear action comes from.
        items.removeAt(0)
        getAdapter().notifyItemRemoved(0)

        savedSearchHistory.clear()
        Preferences.saveMallSearchTagHistory(savedSearchHistory)
    }

    private fun printSearchHistoryList() {
        getSearchHistoryList().forEachIndexed { index, any ->
            println("___searchHistoryList  println __${index} is $any")
        }
    }

    override fun getPageName(): String = ""

    override fun shouldBury(): Boolean = false

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMallSearchHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getSearchHotKeyFailed() {
        items.clear()
        // Adapter items are set and refreshed only when there is history to show, and that row
        // then stands alone without hot keys or recommendations.
        if (getSearchHistoryList().isNotEmpty()) {
            bury("ShowHistorySearch", null)
            items.add(SearchHistories(getSearchHistoryList(), currentMode))
            getAdapter().items = items
            getAdapter().notifyDataSetChanged()
        }
    }

    fun getSearchHotKeyWordsSuccess(hotKeyWords: SearchHotKeyWordsData) {
        items.clear()
        if (getSearchHistoryList().isNotEmpty()) {
            bury("ShowHistorySearch", null)
            items.add(SearchHistories(getSearchHistoryList(), currentMode))
        }

        // Rows are added in a fixed order: history, hot keywords, recommendations, then a 20 dp
        // spacer that is always appended.
        hotKeyWords.hotSearchKeyword.apply {
            if (isNotEmpty()) {
                items.add(SearchHotKeys(this!!))
            }
        }
        hotKeyWords.searchRecommendation.apply {
            if (this?.list.isNotEmpty()) {
                items.add(this!!)
            }
        }

        printSearchHistoryList()
        items.add(
            HolderItem(
                height = ScreenUtils.dp2px(20F)
            )
        )

        getAdapter().items = items
        getAdapter().notifyDataSetChanged()
    }

    private fun getAdapter(): MultiTypeAdapter {
        return adapterLazy.value
    }

    private fun getSearchHistoryList(): ArrayList<String> {
        return searchHistoryListLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no data call has created the adapter yet, it is created here, and later data calls
        // reuse the same instance.
        binding.rvSearchHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchHistory.adapter = getAdapter()
    }

    override fun bury(event: String?, key: String?, value: String?) {
        (requireActivity() as MallSearchActivity).bury(event, key, value)
    }
}
