/*
 * Runs the mall product search screen: one text field drives three fragments stacked in a single
 * container (history, suggestions, results), and each transaction shows exactly one of them and
 * hides the other two. Typing non-empty text shows suggestions and asks the presenter for
 * keywords, clearing the field returns to history, and submitting (IME action, search button, or
 * searchProduct through the field's tag) records the term in history and requests products.
 * Presenter callbacks from EcSearchContract.View feed data into the fragments and switch the
 * screen to results. The editFocused flag and the etSearch tag are state shared by the text
 * watcher, the back button and the fragment-facing methods. The fragments must be added in
 * onCreate before any later show/hide transaction runs.
 */
package com.cylebex.enlighten.activity.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyWordsData
import com.cylebex.enlighten.databinding.ActivityMallSearchBinding
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.fragment.mall.search.SearchHistoryFragment
import com.cylebex.enlighten.fragment.mall.search.SearchResultFragment
import com.cylebex.enlighten.fragment.mall.search.SearchSuggestFragment
import com.cylebex.enlighten.mvp.contract.EcSearchContract
import com.cylebex.enlighten.mvp.contract.EcSearchPresenter
import com.cylebex.enlighten.util.KeyboardUtils
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import java.util.regex.Pattern

/**
 * 搜索
 *
 */

class MallSearchActivity : BaseActivity(), EcSearchContract.View, OnMallOperateListener {

    override fun getPageName() : String = "MallSearch"

    companion object {
        const val TYPE_SEARCH = "type_search"
        const val SPEC_PATTERN = "[`\uFF5E~!@#\$%^&*+=|{}':;',\\[\\].<>/?~！@#￥%……&*——+|{}【】‘；：”“'。，、？ \n\t]"//特殊字符

        /**
         * extraKey : 默认搜索词
         * extraDetailPriceUnit : 商品详情价格前缀
         */
        @JvmStatic
        fun start(context: Context, extraKey: String?, extraDetailPriceUnit: String?) {
            // The extras are read lazily by key and extraUnit; a null extraKey gives an empty hint
            // and turns off the default-term search in submitSearch.
            val intent = Intent(context, MallSearchActivity::class.java)
            intent.putExtra("extra_key", extraKey)
            intent.putExtra("extra_detail_price_unit", extraDetailPriceUnit)
            intent.startActivitySafely(context)
        }
    }

    /**
     * Empty when the extra is missing; used both as the hint and as the term searched when the
     * user submits blank input.
     */
    val key: String by lazy { intent.getStringExtra("extra_key") ?: "" }

    /**
     * Written into linePriceStr of every product in both the guess-you-like and the search
     * results; the literal is the fallback when no extra is passed.
     */
    private val extraUnit by lazy { intent.getStringExtra("extra_detail_price_unit") ?: "活动价" }

    /**
     * Created and attached to this view on first access, which happens in onCreate through
     * searchHotKeyWords.
     */
    private val presenter: EcSearchPresenter by lazy { EcSearchPresenter().apply { this.attachView(this@MallSearchActivity) } }

    /**
     * Looked up by the same tags that onCreate uses when adding, so after recreation these resolve
     * to the restored fragments instead of new, detached ones.
     */
    private val searchHistoryFragment: SearchHistoryFragment by lazy { supportFragmentManager.findFragmentByTag("search_history") as? SearchHistoryFragment ?: SearchHistoryFragment() }
    private val searchResultFragment: SearchResultFragment by lazy { supportFragmentManager.findFragmentByTag("search_result") as? SearchResultFragment ?: SearchResultFragment() }
    private val searchSuggestFragment: SearchSuggestFragment by lazy { supportFragmentManager.findFragmentByTag("search_suggest") as? SearchSuggestFragment ?: SearchSuggestFragment() }

    /**
     * Set true only by requestEditFocus and cleared when the field becomes empty; the back button
     * uses it to choose between returning to results and finishing.
     */
    private var editFocused = false

    private lateinit var binding: ActivityMallSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMallSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarLightMode(this)

        initInputFilter(binding = binding)
        binding.etSearch.hint = key
        initListener(binding = binding)
        // All three fragments share one container and are added here on first creation; after
        // recreation the restored instances are reused. Later transactions only
        // toggle show/hide and assume they are still added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_search_content, searchHistoryFragment, "search_history")
                .add(R.id.fl_search_content, searchSuggestFragment, "search_suggest")
                .add(R.id.fl_search_content, searchResultFragment, "search_result")
                .show(searchHistoryFragment)
                .hide(searchSuggestFragment)
                .hide(searchResultFragment)
                .commit() //显示历史记录
        }

        //页面状态
        loadPageParam("Status", "Before")
        // Both requests start on every onCreate, including after recreation.
        presenter.searchHotKeyWords()
        presenter.guessYouLike()
    }


    override fun getSearchHotKeyWordsSuccess(hotKeyWords: SearchHotKeyWordsData) {
        loadPageParam("Loading", "Succeed")
        // If the history fragment is not currently added, the hot keywords are dropped.
        if (searchHistoryFragment.isAdded) {
            searchHistoryFragment.getSearchHotKeyWordsSuccess(hotKeyWords)
        }
    }

    override fun getSearchHotKeyFailed() {
        if (searchHistoryFragment.isAdded) searchHistoryFragment.getSearchHotKeyFailed()
    }

    override fun getSearchKeyWordsSuccess(key: String, keyWords: List<String>) {
        loadPageParam("Loading", "Succeed")
        searchSuggestFragment.getSearchKeyWordsSuccess(key, keyWords)
    }

    override fun getGuessYouLikeDataSuccess(products: List<Product>?) {
        // map is used only for its side effect: each product is changed in place. A null list is
        // skipped and passed on as null.
        products?.map {
            it.linePriceStr = extraUnit
        }
        searchResultFragment.getGuessYouLikeSuccess(products)
    }

    override fun getSearchProductsSuccess(keyWords: String, products: List<Product>?) {
        binding.clSearching.visibility = View.GONE
        loadPageParam("Loading", "Succeed")
        loadPageParam("Status", "After")

        products?.map {
            it.linePriceStr = extraUnit
        }

        // Analytics records NoContent for a null or empty list and ShowContent otherwise.
        bury("ClickSearch", "AfterStatus", if (products.isNullOrEmpty()) "NoContent" else "ShowContent")

        // Hides the search bar overlay and brings results to the front; commitAllowingStateLoss
        // lets a response that arrives after state is saved switch fragments without throwing.
        binding.clSearch.visibility = View.GONE
        binding.flSearchContent.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .show(searchResultFragment)
            .hide(searchSuggestFragment)
            .hide(searchHistoryFragment)
            .commitAllowingStateLoss()
        searchResultFragment.getSearchProductsSuccess(keyWords, products)
    }

    /**
     * Mirrors the success path but always reports NoContent and passes the key on, so the result
     * fragment can offer a reload.
     */
    override fun getSearchProductsFailed(key: String) {
        binding.clSearching.visibility = View.GONE
        loadPageParam("Loading", "Failed")
        loadPageParam("Status", "After")
        bury("ClickSearch", "AfterStatus", "NoContent")
        binding.clSearch.visibility = View.GONE
        binding.flSearchContent.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .show(searchResultFragment)
            .hide(searchSuggestFragment)
            .hide(searchHistoryFragment)
            .commitAllowingStateLoss()

        searchResultFragment.getSearchProductsFailed(key)
    }

    override fun onCategoryItemClick(product: Product) {
        super.onCategoryItemClick(product)
        // The detail page is opened through the app scheme, with the product id as the query
        // parameter.
        SchemeJumpUtil.dealSchemeJump(this, "cylebex://shop/detail?id=${product.productId}")
    }

    /**
     * 重新加载
     */
    fun reloadProduct(key: String) {
        // A blank key only logs the click; otherwise it goes the same way as a submitted search,
        // so the term is added to history again.
        bury("ClickReload", null)
        if (!TextUtils.isEmpty(key)) {
            doSearch(key)
        }
    }

    /**
     * 搜索词请求聚焦
     */
    fun requestEditFocus(key: String) {
        // Must be set before setText: for an empty key the watcher resets it to false and shows
        // history, and the transaction below then switches to suggestions anyway. For a non-empty
        // key the watcher already shows suggestions and sends a keyword request, which the end of
        // this method repeats.
        editFocused = true
        binding.clSearch.visibility = View.VISIBLE
        loadPageParam("Status", "Before")
        binding.etSearch.setText(key)
        binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
        binding.etSearch.requestFocus()
        KeyboardUtils.showKeyboard(binding.etSearch)
        supportFragmentManager.beginTransaction()
            .show(searchSuggestFragment)
            .hide(searchHistoryFragment)
            .hide(searchResultFragment)
            .commitAllowingStateLoss()//显示联想词
        addRequest(presenter.searchKeyWords(binding.etSearch.editableText.trim().toString()))
    }

    /**
     * 搜索
     */
    fun searchProduct(key: String) {
        // The tag marks the next text change as a submitted search. setText fires onTextChanged at
        // once, which sees the tag, runs doSearch, hides the keyboard and clears the tag. An empty
        // key takes the watcher's empty branch, which leaves the tag set until the next non-empty
        // change.
        binding.etSearch.tag = TYPE_SEARCH
        binding.etSearch.setText(key)
        binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
    }

    private fun initListener(binding : ActivityMallSearchBinding) {
        binding.iftBack.setOnClickListener {
            bury("ClickBack", null)
            //返回时，如果搜索联想词界面显示， 输入框内有内容，则返回到搜索结果界面，否则返回上次界面
            if (searchSuggestFragment.isVisible && editFocused) {
                binding.clSearch.visibility = View.GONE
                binding.flSearchContent.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .show(searchResultFragment)
                    .hide(searchHistoryFragment)
                    .hide(searchSuggestFragment)
                    .commitAllowingStateLoss()
            } else {
                finish()
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (null == s) return

                binding.flSearchContent.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(s)) {
                    binding.itvClearText.visibility = View.VISIBLE
                    // Resetting the tag to "" afterwards makes later typing show suggestions again
                    // instead of searching on every keystroke.
                    if (TYPE_SEARCH == binding.etSearch.tag) {
                        doSearch(s.trim().toString())
                        KeyboardUtils.hideKeyboard(binding.etSearch)
                        binding.etSearch.tag = ""
                    } else {
                        //有内容并且不是点击搜索，显示搜索联想词
                        loadPageParam("Status", "In")
                        supportFragmentManager.beginTransaction()
                            .show(searchSuggestFragment)
                            .hide(searchHistoryFragment)
                            .hide(searchResultFragment)
                            .commitAllowingStateLoss()
                        addRequest(presenter.searchKeyWords(s.trim().toString()))
                    }
                } else {
                    // Clearing the field ends edit mode, so a back press right afterwards finishes
                    // the activity.
                    editFocused = false
                    //无内容，显示历史记录
                    loadPageParam("Status", "Before")
                    binding.itvClearText.visibility = View.GONE
                    supportFragmentManager.beginTransaction()
                        .show(searchHistoryFragment)
                        .hide(searchSuggestFragment)
                        .hide(searchResultFragment)
                        .commitAllowingStateLoss()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The listener returns submitSearch's result: true consumes the action and false lets the
        // default IME handling go on. Example: blank input returns true and non-empty input
        // returns false.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_GO -> {
                    submitSearch(binding)
                }
                else -> {
                    false
                }
            }
        }

        binding.tvSearch.setOnClickListener {
            submitSearch(binding)
        }

        binding.etSearch.setOnClickListener {
        }

        binding.itvClearText.setOnClickListener {
            binding.etSearch.setText("")
            bury("ClickDeleteMiddle", null)
        }
    }

    /**
     * Blank trimmed text falls back to the default key through searchProduct, e.g. "  " with key
     * "phone" fills in "phone" and searches it through the watcher. If the default key is empty
     * too, nothing happens.
     */
    private fun submitSearch(binding: ActivityMallSearchBinding): Boolean {
        val text = binding.etSearch.editableText

        return if (text != null) {
            if (TextUtils.isEmpty(text.trim())) {
                //搜索默认文字
                if (!TextUtils.isEmpty(key)) {
                    searchProduct(key)
                }
                true
            } else {
                doSearch(text.trim().toString())
                KeyboardUtils.hideKeyboard(binding.etSearch)
                false
            }
        } else {
            false
        }
    }

    private fun doSearch(keyWord: String) {
        // History is recorded before the request, whatever the request's result.
        searchHistoryFragment.addSearchHistory(keyWord)
        addRequest(presenter.searchProduct(keyWord))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On ACTION_DOWN outside the focused EditText's bounds, the keyboard is hidden. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                //获取可变换区域的左上角位置和右下角的位置坐标
                if (ev.x > location[0] && ev.x < location[0] + view.width &&
                    ev.y > location[1] && ev.y < location[1] + view.height) {

                } else {
                    KeyboardUtils.hideKeyboard(currentFocus)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Presenter-wide error: logs the failed load and shows the message, leaving the visible
     * fragment as it is.
     */
    override fun showError(message: String?, code: Int) {
        loadPageParam("Loading", "Failed")
        ToastUtils.showErrorShortMessage(message)
    }

    private fun filterEmoji(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The class matches any code point above U+FFFF, such as most emoji. Characters in the
        // basic plane pass.
        val p = Pattern.compile("[^\\u0000-\\uFFFF]")
        val m = p.matcher(source.toString())
        if (m.find()) {
            // Returning "" rejects the whole inserted chunk, e.g. pasting "ab" followed by such an
            // emoji inserts nothing; null keeps the input unchanged.
            return ""
        }
        return null
    }

    private fun initInputFilter(binding: ActivityMallSearchBinding) {
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
            filterEmoji(source, start, end, dest, dstart, dend)
        }
        // Assigning a new array replaces any filters set earlier on the field, so this is its only
        // filter.
        binding.etSearch.filters = arrayOf(emojiFilter)
    }

}
