/*
 * Drives a book search screen made of a text field, three fragments stacked in one container and
 * an injected presenter whose results come back through the contract callbacks below. Typing asks
 * the presenter for suggestions and shows the suggestion fragment. When updateSearchWord has set
 * the field's tag to TYPE_SEARCH, typing runs a full word search instead, and clearing the field
 * returns to the history fragment. Callbacks switch between three sibling areas (failure panel,
 * searching panel, fragment container) and pass data into the matching fragment. eventParamsMap is
 * shared tracking state that updateScreenParams changes and each tracked click sends.
 */
package com.cylebex.enlighten.activity.search

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.fragment.search.SearchHistoryFragment
import com.cylebex.enlighten.fragment.search.SearchResultFragment
import com.cylebex.enlighten.fragment.search.SearchSuggestFragment
import com.cylebex.enlighten.util.KeyboardUtils

import java.util.regex.Pattern

import javax.inject.Inject

/**
 * 搜索界面
 */
class SearchBookActivity : BaseActivity(), SearchBookContract.View {

    /**
     * TYPE_SEARCH is a marker stored in etSearch.tag, which onTextChanged compares against.
     * SPEC_PATTERN is one character class, so any single listed punctuation mark, full-width
     * symbol, space, newline or tab matches it.
     */
    companion object {
        const val TYPE_SEARCH = "type_search"
        // 定义正则表达式
        const val SPEC_PATTERN = "[`～~!@#\$%^&*+=|{}':;',\\[\\].<>/?~！@#￥%……&*——+|{}【】‘；：”“'。，、？ \n\t]"
    }

    /**
     * Assigned by the inject call in onCreate, which must run before attachView and before any
     * request is made.
     */
    @Inject
    lateinit var mPresenter: SearchBookPresenter

    /**
     * Each is assigned in initFragments, either to the instance the fragment manager restored
     * under its tag or to a new one.
     */
    private lateinit var searchHistoryFragment: SearchHistoryFragment
    private lateinit var searchSuggestFragment: SearchSuggestFragment
    private lateinit var searchResultFragment: SearchResultFragment

    @BindView(R.id.cl_net_fail)
    lateinit var clNetFail: ConstraintLayout

    @BindView(R.id.cl_searching)
    lateinit var clSearching: ConstraintLayout

    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    @BindView(R.id.fl_search_content)
    lateinit var flSearchContent: FrameLayout

    @BindView(R.id.itv_clear_text)
    lateinit var itvClearText: IconFontTextView

    @BindView(R.id.tv_net_hint)
    lateinit var tvNetHint: TextView

    /**
     * Holds the latest hot-search list. It is replaced wholesale on each success and handed to the
     * result fragment on every word search, and stays empty until the first success.
     */
    private val hotSearchList = ArrayList<HotSearchBean>()

    /**
     * Starts as Loading=Succeed, Status=Before. updateScreenParams overwrites entries, so each
     * later event carries the most recent status.
     */
    val eventParamsMap = ArrayMap<String, Any>().apply {
        put("Loading", "Succeed")
        put("Status", "Before")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_book)
        // Must run before initFragments and initListeners, which both use bound views such as
        // etSearch.
        ButterKnife.bind(this)

        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initFragments()
        initListeners()
        // Both results go to the history fragment, which is the one shown first.
        loadInitialData()
    }

    /**
     * 初始化Fragments
     */
    private fun initFragments() {
        setEditTextInhibit()
        // The safe cast turns a missing or mismatched tag lookup into null, so a new instance is
        // created only when nothing was restored.
        searchHistoryFragment = supportFragmentManager.findFragmentByTag("search_history") as? SearchHistoryFragment ?: SearchHistoryFragment()
        searchSuggestFragment = supportFragmentManager.findFragmentByTag("search_suggest") as? SearchSuggestFragment ?: SearchSuggestFragment()
        searchResultFragment = supportFragmentManager.findFragmentByTag("search_result") as? SearchResultFragment ?: SearchResultFragment()
        // All three fragments share one container and are added only once; after recreation the
        // restored instances are reused. Afterwards they are only switched with show and hide, so
        // exactly one is visible.
        if (!searchHistoryFragment.isAdded) supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_search_content, searchHistoryFragment, "search_history")
                .add(R.id.fl_search_content, searchSuggestFragment, "search_suggest")
                .add(R.id.fl_search_content, searchResultFragment, "search_result")
                .show(searchHistoryFragment)
                .hide(searchSuggestFragment)
                .hide(searchResultFragment)
                .commit()
    }

    /**
     * 初始化监听事件
     */
    private fun initListeners() {
        // 输入框监听事件
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText in onClearText and updateSearchWord also fires this callback
                // synchronously, so those paths end up here too.
                if (s != null) {
                    if (!TextUtils.isEmpty(s)) {
                        itvClearText.visibility = View.VISIBLE
                        // The tag is Any?, so a null tag simply compares unequal. The tag is reset
                        // right away so only this one change runs a word search.
                        if (TYPE_SEARCH == etSearch.tag) {
                            // 调用了搜索联想文字，直接进入搜索
                            addRequest(mPresenter.doGetWordSearch(s.trim().toString()))
                            KeyboardUtils.hideKeyboard(etSearch)
                            etSearch.tag = ""
                        } else {
                            // commitAllowingStateLoss keeps a text change that arrives after state
                            // is saved from throwing; the switch may then be lost on restore.
                            supportFragmentManager
                                    .beginTransaction()
                                    .show(searchSuggestFragment)
                                    .hide(searchHistoryFragment)
                                    .hide(searchResultFragment)
                                    .commitAllowingStateLoss()
                            // Sends one suggestion request per text change, using the trimmed
                            // text, so "  ab " is sent as "ab".
                            addRequest(mPresenter.doGetSuggestSearch(s.trim().toString()))
                        }
                    } else {
                        // Empty text hides the clear icon and brings the history fragment back.
                        itvClearText.visibility = View.GONE
                        supportFragmentManager
                                .beginTransaction()
                                .show(searchHistoryFragment)
                                .hide(searchSuggestFragment)
                                .hide(searchResultFragment)
                                .commitAllowingStateLoss()
                    }
                }
            }
        })
        // 输入框确定键监听事件
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                etSearch.editableText?.let {
                    // Status becomes "After" before the empty check, so even an empty submit
                    // changes what later events report.
                    updateScreenParams("", "After")
                    val searchWord = it.trim().toString()
                    if (TextUtils.isEmpty(searchWord)) {
                        // Returning true for an empty word consumes the action, so no request is
                        // sent and the keyboard stays open.
                        return@setOnEditorActionListener true
                    }
                    addRequest(mPresenter.doGetWordSearch(searchWord))
                    KeyboardUtils.hideKeyboard(etSearch)
                }
            }
            // Other action ids, and submits that ran a search, return false and fall through to
            // default handling.
            false
        }
        // 输入框点击事件
        etSearch.setOnClickListener {
            // Setting Status to "In" first makes the following click event carry it.
            updateScreenParams("", "In")
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearch", eventParamsMap)
        }
        // 联网失败重试事件
        clNetFail.setOnClickListener {
            // Retries with the field's current text as it is, not trimmed, or with "" if the text
            // is null.
            addRequest(mPresenter.doGetWordSearch(etSearch.text?.toString() ?: ""))
            BuryDataManager.getInstance().eventUb(pageName, "ClickReload", eventParamsMap)
        }
    }

    /**
     * 限制EditText输入表情和特殊字符
     */
    fun setEditTextInhibit() {
        // Returning "" drops the whole inserted chunk if any character is a surrogate or
        // OTHER_SYMBOL, while null keeps the input unchanged. For example, pasting "ab😀" inserts
        // nothing, because the emoji is stored as a surrogate pair.
        val filterEmoji = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Also drops the whole inserted source if any character matches, so pasting "a b" inserts
        // nothing because of the space. The pattern is compiled again on every edit.
        val filterSpecial = InputFilter { source, _, _, _, _, _ ->
            if (Pattern.compile(SPEC_PATTERN).matcher(source).find()) "" else null
        }
        // Filters run in array order, and each one gets the previous filter's output.
        etSearch.filters = arrayOf(filterEmoji, filterSpecial)
    }

    /**
     * 取消事件
     */
    @OnClick(2131298620)
    fun onCancel() {
        // The event is sent before finish while the page name and map are still current.
        BuryDataManager.getInstance().eventUb(pageName, "ClickCancelSearch", eventParamsMap)
        finish()
    }

    /**
     * 清空输入框
     */
    @OnClick(2131297059)
    fun onClearText() {
        // Triggers onTextChanged with empty text, which hides this icon and shows history.
        etSearch.setText("")
    }

    private fun loadInitialData() {
        addRequest(mPresenter.doGetHistorySearch())
        addRequest(mPresenter.doGetHotSearch())
    }

    override fun getHistorySearchSuccess(list: List<String>) {
        searchHistoryFragment.getHistorySearchSuccess(list)
    }

    override fun getHistorySearchFail() {
        searchHistoryFragment.getHistorySearchFail()
    }

    override fun getHotSearchSuccess(list: List<HotSearchBean>) {
        hotSearchList.clear()
        hotSearchList.addAll(list)
        searchHistoryFragment.getHotSearchSuccess(list)
    }

    override fun getHotSearchFail() {
        searchHistoryFragment.getHotSearchFail()
    }

    /**
     * Does not switch fragments; the text watcher already showed the suggestion fragment when the
     * request was made.
     */
    override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {
        clNetFail.visibility = View.GONE
        clSearching.visibility = View.GONE
        flSearchContent.visibility = View.VISIBLE
        searchSuggestFragment.getSuggestSearchSuccess(searchWord, suggestBean)
    }

    override fun getSuggestSearchFail() {
        searchSuggestFragment.getSuggestSearchFail()
    }

    /**
     * The three areas are kept mutually exclusive here, as in showSearching and the failure
     * callback.
     */
    override fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean) {
        clNetFail.visibility = View.GONE
        clSearching.visibility = View.GONE
        flSearchContent.visibility = View.VISIBLE
        supportFragmentManager
                .beginTransaction()
                .show(searchResultFragment)
                .hide(searchSuggestFragment)
                .hide(searchHistoryFragment)
                .commitAllowingStateLoss()
        searchResultFragment.refreshSearchData(searchWord, searchResultBean, hotSearchList)
    }

    override fun getWordSuggestSearchFail(errorMsg: ApiException) {
        // Error code 103 selects the first hint text and any other code selects the second.
        if (errorMsg.code == 103) tvNetHint.text = "服务器开小差了" else tvNetHint.text = "网络竟然崩溃了"
        clNetFail.visibility = View.VISIBLE
        flSearchContent.visibility = View.GONE
        clSearching.visibility = View.GONE
    }

    override fun deleteHistorySearchSuccess() {
        searchHistoryFragment.getHistorySearchFail()
    }

    /**
     * Shows only the searching panel; a success or failure callback later replaces it.
     */
    override fun showSearching() {
        clNetFail.visibility = View.GONE
        flSearchContent.visibility = View.GONE
        clSearching.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter stops reporting to this view as it is
        // torn down.
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * 更新搜索单词
     *
     * @param text 搜索单词
     */
    fun updateSearchWord(text: String) {
        // Setting the tag before setText makes the synchronous watcher run a word search instead
        // of a suggestion request.
        etSearch.tag = TYPE_SEARCH
        var newSearchWord = text
        val p = Pattern.compile(SPEC_PATTERN)
        val m = p.matcher(newSearchWord)
        // Strips every matching character, so "Harry Potter" becomes "HarryPotter" before it
        // reaches the filters.
        newSearchWord = m.replaceAll("")
        etSearch.setText(newSearchWord)
        etSearch.tag = ""
        // Places the cursor after the last character of the new text.
        etSearch.setSelection(etSearch.text.length)
    }

    /**
     * 更新搜索参数
     *
     * @param loading 加载状态
     * @param status 搜索状态
     */
    override fun updateScreenParams(loading: String, status: String) {
        // An empty argument leaves that entry unchanged, so callers pass "" to update only one
        // key, as the editor action does with Status.
        if (!TextUtils.isEmpty(loading)) eventParamsMap["Loading"] = loading
        if (!TextUtils.isEmpty(status)) eventParamsMap["Status"] = status
    }

    /**
     * 添加历史搜索记录
     *
     * @param text 搜索记录
     */
    fun updateHistorySearch(text: String) {
        // Goes through the presenter like every other request, via addRequest.
        addRequest(mPresenter.doUpdateHistory(text))
    }

    /**
     * 清空历史搜索
     */
    fun clearHistory() {
        // deleteHistorySearchSuccess is the callback that follows.
        addRequest(mPresenter.doDeleteHistorySearch())
    }

    /**
     * 点击输入框以外的区域，自动隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the start of a touch is checked, so moves and releases pass straight through.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (it is EditText) {
                    val location = intArrayOf(0, 0)
                    it.getLocationInWindow(location)
                    // Compares the touch point against the field's bounds in window coordinates,
                    // with strict inequalities so touches on the edge count as outside. For
                    // example, a 600x80 field at (40,100) hides the keyboard for a touch at
                    // (700,120).
                    if (!(ev.x > location[0] && ev.x < location[0] + it.width && ev.y > location[1] && ev.y < location[1] + it.getHeight()))
                        KeyboardUtils.hideKeyboard(it)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun getPageName(): String {
        // Reported as pageName with every tracking event sent from this screen.
        return "NRSearch"
    }

}
