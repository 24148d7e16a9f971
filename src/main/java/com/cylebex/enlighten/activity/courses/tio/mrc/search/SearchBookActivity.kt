/*
 * Runs a book search screen: an EditText with input filters, three fragments stacked in one
 * container, and a presenter that sends requests and answers through SearchBookContract.View.
 * Typing non-empty text shows the suggest fragment and asks for suggestions, and clearing the text
 * shows the history fragment. An IME search action, or a word set through updateSearchWord, runs a
 * word search that switches to the result fragment. Presenter callbacks toggle three sibling
 * layouts (searching, network failure, content) and pass data to the matching fragment. Click and
 * search events are reported with one shared, mutable parameter map.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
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
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchHistoryFragment
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchResultFragment
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchSuggestFragment
import com.cylebex.enlighten.mvp.contract.SearchBookContract
import com.cylebex.enlighten.mvp.presenter.SearchBookPresenter
import com.cylebex.enlighten.util.KeyboardUtils
import java.util.regex.Pattern
import javax.inject.Inject

class SearchBookActivity : BaseActivity(), SearchBookContract.View {
    companion object {
        /**
         * Marker placed in etSearch.tag so the text watcher can tell a word set by code from typed
         * text.
         */
        const val TYPE_SEARCH = "type_search"
        /**
         * A single character class, so a match on any one character, including space, newline and
         * tab, makes filterSpecialChars reject input and makes updateSearchWord strip that
         * character.
         */
        const val SPEC_PATTERN = "[`～~!@#$%^&*+=|{}':;',\\[\\].<>/?~！@#￥%……&*——+|{}【】‘；：”“'。，、？ \n\t]"
    }

    @BindView(R.id.cl_net_fail)
    lateinit var clNetFail: ConstraintLayout
    @BindView(R.id.tv_net_hint)
    lateinit var tvNetHint: TextView
    @BindView(R.id.cl_searching)
    lateinit var clSearching: ConstraintLayout
    @BindView(R.id.et_search)
    lateinit var etSearch: EditText
    @BindView(R.id.itv_clear_text)
    lateinit var itvClearText: IconFontTextView
    @BindView(R.id.fl_search_content)
    lateinit var flSearchContent: FrameLayout

    /**
     * Assigned in initView, either restored by tag or newly created; presenter callbacks and the
     * text watcher read them, so they must be set before any request or text change.
     */
    lateinit var historyFragment: SearchHistoryFragment
    lateinit var resultFragment: SearchResultFragment
    lateinit var suggestFragment: SearchSuggestFragment

    @Inject
    lateinit var mPresenter: SearchBookPresenter
    /**
     * Latest hot-search list, kept so that each word-search result can be handed it.
     */
    private val hotSearchList = ArrayList<HotSearchBean>()

    /**
     * Tracking parameters shared by every event; handlers change it in place, so an event carries
     * whatever Loading and Status were set last.
     */
    private val eventParams = ArrayMap<String, Any>().apply {
        put("Loading", "Succeed")
        put("Status", "Before")
    }

    override fun getPageName(): String = "NRSearch"

    /**
     * Empty arguments keep the current value, so a caller can change one key alone; onSearchClick
     * passes "" and "In" to set only Status.
     */
    override fun updateScreenParams(loading: String, status: String) {
        if (!TextUtils.isEmpty(loading)) {
            eventParams.put("Loading", loading)
        }
        if (!TextUtils.isEmpty(status)) {
            eventParams.put("Status", status)
        }
    }

    val eventParamsMap: ArrayMap<String, Any>
        get() = eventParams

    @OnClick(R.id.itv_clear_text)
    fun onClearText() {
        etSearch.setText("")
    }

    @OnClick(R.id.tv_cancel)
    fun onCancel() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickCancelSearch", eventParamsMap)
        finish()
    }

    fun onSearchClick(view: View) {
        updateScreenParams("", "In")
        BuryDataManager.getInstance().eventUb(pageName, "ClickSearch", eventParamsMap)
    }

    /**
     * Repeats the word search with the current box text, or an empty string if the text is null;
     * clNetFail uses this as its click handler.
     */
    fun onReloadClick(view: View) {
        addRequest(mPresenter.doGetWordSearch(etSearch.text?.toString() ?: ""))
        BuryDataManager.getInstance().eventUb(pageName, "ClickReload", eventParamsMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_book)
        // Views are bound before injection and attachView, and initView runs before initListeners
        // and initData because the watcher and the presenter callbacks use the lateinit fragments.
        ButterKnife.bind(this)

        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initView()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    // Rejects input containing characters outside the Basic Multilingual Plane (e.g. emoji)
    private fun filterEmoji(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Returning "" drops the whole inserted chunk, not only the offending character, and null
        // keeps it as typed; pasting "ab" followed by an emoji inserts nothing. The pattern is
        // compiled on each call.
        val pattern = Pattern.compile("[^\\u0000-\\uFFFF]")
        val matcher = pattern.matcher(source.toString())
        if (matcher.find()) {
            return ""
        }
        return null
    }

    // Rejects input containing any of the characters in SPEC_PATTERN
    private fun filterSpecialChars(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The same all-or-nothing rule applies here: typing "a" passes, but pasting "a b" is
        // rejected as a whole because of the space.
        val pattern = Pattern.compile(SPEC_PATTERN)
        val matcher = pattern.matcher(source.toString())
        if (matcher.find()) {
            return ""
        }
        return null
    }

    /**
     * Only the search, go and done actions are handled. For a blank or whitespace-only word,
     * Status is still set to After and true is returned with no request. Otherwise the trimmed
     * word is searched, the keyboard is hidden and false is returned.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE) {
            etSearch.editableText?.let {
                updateScreenParams("", "After")
                val searchWord = it.trim().toString()
                if (TextUtils.isEmpty(searchWord)) {
                    return true
                }
                addRequest(mPresenter.doGetWordSearch(searchWord))
                KeyboardUtils.hideKeyboard(etSearch)
                return false
            }
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {// 获得当前得到焦点的View
            val v = currentFocus
            if (v is EditText) {
                // Window position of the focused EditText, used for a bounds test against the
                // press. With the box at left 40, top 100, width 600 and height 80, a press at x
                // 700 falls outside and hides the keyboard.
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                val isInEt = ev.x > left && ev.x < right && ev.y > top && ev.y < bottom
                if (!isInEt) {
                    KeyboardUtils.hideKeyboard(v)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(ev)
    }

    override fun getHistorySearchFail() {
        historyFragment.getHistorySearchFail()
    }

    override fun getHistorySearchSuccess(list: List<String>) {
        historyFragment.getHistorySearchSuccess(list)
    }

    override fun getHotSearchFail() {
        historyFragment.getHotSearchFail()
    }

    override fun getHotSearchSuccess(list: List<HotSearchBean>) {
        // Replaces the cached list rather than appending to it, and does so before the history
        // fragment shows the list.
        hotSearchList.clear()
        hotSearchList.addAll(list)
        historyFragment.getHotSearchSuccess(list)
    }

    override fun getSuggestSearchFail() {
        suggestFragment.getSuggestSearchFail()
    }

    override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {
        // Each handler shows exactly one of the three sibling layouts; showSearching and
        // getWordSuggestSearchFail do the same for the other two.
        clNetFail.visibility = View.GONE
        clSearching.visibility = View.GONE
        flSearchContent.visibility = View.VISIBLE
        suggestFragment.getSuggestSearchSuccess(searchWord, suggestBean)
    }

    override fun getWordSearchSuccess(searchWord: String, searchResultBean: SearchResultBean) {
        clNetFail.visibility = View.GONE
        clSearching.visibility = View.GONE
        flSearchContent.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the switch run even when the callback arrives after the
        // activity state has been saved.
        supportFragmentManager.beginTransaction()
                .show(resultFragment)
                .hide(suggestFragment)
                .hide(historyFragment)
                .commitAllowingStateLoss()
        // Passes the hot list cached by getHotSearchSuccess, which is empty if hot search has not
        // yet succeeded.
        resultFragment.refreshSearchData(searchWord, searchResultBean, hotSearchList)
    }

    override fun getWordSuggestSearchFail(errorMsg: ApiException) {
        // Error code 103 selects one hint text and any other code selects the other; the failure
        // layout then replaces the content, and tapping it calls onReloadClick.
        if (errorMsg.code == 103) {
            tvNetHint.setText("服务器开小差了")
        } else {
            tvNetHint.setText("网络竟然崩溃了")
        }
        clNetFail.visibility = View.VISIBLE
        flSearchContent.visibility = View.GONE
        clSearching.visibility = View.GONE

    }

    fun initData() {
        // History and hot lists load once at creation, and their callbacks fill the history
        // fragment.
        addRequest(mPresenter.doGetHistorySearch())
        addRequest(mPresenter.doGetHotSearch())
    }

    fun initView() {
        setEditTextInhibit()

        // These tags must match the ones used when adding below, or after recreation isAdded is
        // false and a second set of fragments is added.
        historyFragment = supportFragmentManager.findFragmentByTag("search_history") as? SearchHistoryFragment ?: SearchHistoryFragment()
        suggestFragment = supportFragmentManager.findFragmentByTag("search_suggest") as? SearchSuggestFragment ?: SearchSuggestFragment()
        resultFragment = supportFragmentManager.findFragmentByTag("search_result") as? SearchResultFragment ?: SearchResultFragment()
        // All three fragments share one container and are added once; after recreation the
        // restored instances are reused. Later changes only show or hide them, so each keeps its
        // state.
        if (!historyFragment.isAdded) supportFragmentManager.beginTransaction()
                .add(R.id.fl_search_content, historyFragment, "search_history")
                .add(R.id.fl_search_content, suggestFragment, "search_suggest")
                .add(R.id.fl_search_content, resultFragment, "search_result")
                .show(historyFragment)
                .hide(suggestFragment)
                .hide(resultFragment)
                .commit()
    }

    fun initListeners() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(strings: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(strings: CharSequence?, start: Int, i1: Int, i2: Int) {
                strings?.let {
                    // Non-empty text shows the clear icon and then either searches directly or
                    // shows suggestions; empty text hides the icon and returns to history.
                    if (!TextUtils.isEmpty(strings)) {
                        itvClearText.visibility = View.VISIBLE
                        // A word set via updateSearchWord searches directly instead of showing suggestions
                        if (TYPE_SEARCH == etSearch.tag) {
                            addRequest(mPresenter.doGetWordSearch(strings.trim().toString()))
                            KeyboardUtils.hideKeyboard(etSearch)
                            // Clears the marker so that the next change, even the same text typed
                            // again, goes to suggestions.
                            etSearch.tag = ""
                        } else {
                            supportFragmentManager.beginTransaction()
                                    .show(suggestFragment)
                                    .hide(historyFragment)
                                    .hide(resultFragment)
                                    .commitAllowingStateLoss()
                            addRequest(mPresenter.doGetSuggestSearch(strings.trim().toString()))
                        }
                    } else {
                        itvClearText.visibility = View.GONE
                        supportFragmentManager.beginTransaction()
                                .show(historyFragment)
                                .hide(suggestFragment)
                                .hide(resultFragment)
                                .commitAllowingStateLoss()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        etSearch.setOnEditorActionListener { view, actionId, event -> handleEditorAction(view, actionId, event) }

        // A tap in the box reports a search click and sets Status to In.
        etSearch.setOnClickListener {
            onSearchClick(it)
        }
        clNetFail.setOnClickListener {
            onReloadClick(it)
        }
    }

    fun setEditTextInhibit() {
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend -> filterEmoji(source, start, end, dest, dstart, dend) }
        val specialCharFilter = InputFilter { source, start, end, dest, dstart, dend -> filterSpecialChars(source, start, end, dest, dstart, dend) }

        // Replaces the field's existing filter array, so any filter set from the layout is
        // dropped; input must pass both filters.
        etSearch.filters = arrayOf(emojiFilter, specialCharFilter)
    }

    /**
     * Called through the view contract while a request runs; it hides the content and failure
     * layouts.
     */
    override fun showSearching() {
        clNetFail.visibility = View.GONE
        flSearchContent.visibility = View.GONE
        clSearching.visibility = View.VISIBLE
    }

    fun updateHistorySearch(text: String) {
        // Asks the presenter to record text in the search history.
        addRequest(mPresenter.doUpdateHistory(text))
    }

    fun updateSearchWord(text: String) {
        // The tag is set before setText so the watcher, which setText triggers, runs a word search
        // instead of suggestions.
        etSearch.tag = TYPE_SEARCH
        val patternStr = Pattern.compile(SPEC_PATTERN)
        // Special characters are stripped first because the input filter would otherwise reject
        // the whole word, so "a.b c" becomes "abc". If nothing remains, the watcher takes the
        // empty branch and shows history.
        var result = patternStr.matcher(text).replaceAll("")
        etSearch.setText(result)
        // Reset again for the case where setText never reached the search branch, such as an empty
        // result; the cursor then moves to the end of the word.
        etSearch.tag = ""
        etSearch.setSelection(etSearch.text.length)
    }

    fun clearHistory() {
        // Asks the presenter to delete the stored search history.
        addRequest(mPresenter.doDeleteHistorySearch())
    }

    override fun deleteHistorySearchFail() {
        super.deleteHistorySearchFail()

    }

    override fun deleteHistorySearchSuccess() {
        historyFragment.getHistorySearchFail()
    }
}
