/*
 * Shows mall search results in a two-column staggered grid and lets the user re-sort them by
 * overall, price or sales. The hosting search activity pushes data in: getGuessYouLikeSuccess
 * stores recommendations, then getSearchProductsSuccess or getSearchProductsFailed rebuild the
 * adapter's rows and reset the header. The received result list is kept in searchResults, and each
 * sort button rebuilds the rows from it. Sort clicks read searchResults with !!, so they rely on a
 * non-empty result having arrived, which is the only case where the sort bar is made visible.
 * Event tracking and the edit-focus request are forwarded to the host, cast to MallSearchActivity.
 */
package com.cylebex.enlighten.fragment.mall.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.NetFail
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchNothingData
import com.cylebex.enlighten.databinding.FragmentMallSearchResultBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.itemview.HolderViewBinder
import com.cylebex.enlighten.itemview.buyershow.BuyershowItemDecoration
import com.cylebex.enlighten.itemview.buyershow.NoMoreData
import com.cylebex.enlighten.itemview.mall.GoodItemViewBinder
import com.cylebex.enlighten.itemview.mall.search.NoMoreDataLayoutBinder
import com.cylebex.enlighten.itemview.mall.search.SearchNetFailedLayoutBinder
import com.cylebex.enlighten.itemview.mall.search.SearchNothingLayoutBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.sortWithHigher
import com.cylebex.enlighten.util.sortWithLower
import com.cylebex.enlighten.util.sortWithSales
import com.cylebex.enlighten.view.SortView.SortStyle

/**
 * 商城搜索结果
 *
 */
class SearchResultFragment : BaseFragment(), OnMallOperateListener {

  /**
   * Maps each row type to its view binder: empty-result notice, product card, end-of-list footer,
   * spacer and network-failure row. The product binder receives this fragment as its
   * OnMallOperateListener.
   */
  val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter().apply {
    register(SearchNothingData::class.java, SearchNothingLayoutBinder())
    register(Product::class.java, GoodItemViewBinder(this@SearchResultFragment))
    register(NoMoreData::class.java, NoMoreDataLayoutBinder())
    register(HolderItem::class.java, HolderViewBinder())
    register(NetFail::class.java, SearchNetFailedLayoutBinder())
  } }

  private lateinit var binding: FragmentMallSearchResultBinding

  /**
   * Latest results in the order received; sort handlers read from it, and the overall button shows
   * it exactly as stored.
   */
  private var searchResults:List<Product>? = null

  /**
   * Read only when a search comes back empty, so recommendations must arrive before that result
   * for them to be shown.
   */
  private var guessYouLikeProducts: List<Product>? = null

  override fun getPageName(): String {
    return ""
  }

  override fun shouldBury(): Boolean {
    return false
  }

  override fun bury(event: String?, params: Map<String, Any>?) {
    (requireActivity() as MallSearchActivity).bury(event, params)
  }

  override fun bury(event: String?, key: String?, value: String?) {
    (requireActivity() as MallSearchActivity).bury(event, key, value)
  }

  /**
   * Runs the listener's default handling, logs the click, then opens the product detail page
   * through a scheme URL built from the product id.
   */
  override fun onCategoryItemClick(product: Product) {
    super.onCategoryItemClick(product)
    bury("ClickItemFeedsAfter", null)
    SchemeJumpUtil.dealSchemeJump(requireContext(),"cylebex://shop/detail?id=${product.productId}")
  }

  override fun getContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentMallSearchResultBinding.inflate(inflater,container,false)
    return binding.root
  }

  /**
   * Stores the results even when null or empty, and shows the sort bar only for a non-empty list.
   * Empty or null gives a "nothing found" row flagged with whether recommendations exist, followed
   * by those recommendations and a 20dp spacer. Non-empty gives the products plus a footer, e.g. 3
   * products become 4 rows.
   */
  fun getSearchProductsSuccess(searchKey:String,products:List<Product>?){
    searchResults = products
    updateSearchHeader(!products.isNullOrEmpty(),searchKey)
    if(products.isNullOrEmpty()){
      val result = arrayListOf<Any>()
      result.add(SearchNothingData(!guessYouLikeProducts.isNullOrEmpty()))
      guessYouLikeProducts?.takeIf { it.isNotEmpty() }?.let {
        result.addAll(it)
        result.add(HolderItem(height = ScreenUtils.dp2px(20f)))
      }
      adapter.items = result
    }else {
      adapter.items = appendNoMoreData(products)
    }
    adapter.notifyDataSetChanged()
  }

  fun getGuessYouLikeSuccess(products: List<Product>?){
    guessYouLikeProducts = products
  }

  /**
   * Hides the sort bar and replaces every row with a single failure row carrying the search key;
   * searchResults keeps its previous value.
   */
  fun getSearchProductsFailed(searchKey:String){
    updateSearchHeader(showSort = false,searchKey)
    adapter.items = arrayListOf<Any>().apply {
      add(NetFail(searchKey))
    }
    adapter.notifyDataSetChanged()
  }

  /**
   * Builds a new list rather than adding to the caller's, and the footer always ends up last.
   */
  private fun appendNoMoreData(products:List<Product>):List<Any> {
    return arrayListOf<Any>().apply {
      addAll(products)
      add(NoMoreData())
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  fun initView() {
    binding.rvSearchResult.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    binding.rvSearchResult.addItemDecoration(BuyershowItemDecoration())
    binding.rvSearchResult.adapter = adapter
    binding.sortSummary.setOnClickListener {
      bury("ClickComprehensiveAfter", null)
      // Overall and sales ignore taps while already selected (style not SORT_DEFAULT). Price has
      // no such guard: every tap runs selectSortView, and then a SORT_UP style picks ascending
      // price order while any other style picks descending.
      if(binding.sortSummary.sortStyle != SortStyle.SORT_DEFAULT){
        return@setOnClickListener
      }
      selectSortView(binding,it)
      // Overall order is searchResults exactly as received.
      adapter.items = appendNoMoreData(searchResults!!)
      adapter.notifyDataSetChanged()
    }
    binding.sortPrice.setOnClickListener {
      bury("ClickPriceAfter", null)
      selectSortView(binding,it)
      if(binding.sortPrice.sortStyle == SortStyle.SORT_UP){
        adapter.items = appendNoMoreData(searchResults!!.sortWithLower())
      }else{
        adapter.items = appendNoMoreData(searchResults!!.sortWithHigher())
      }
      adapter.notifyDataSetChanged()
    }
    binding.sortSales.setOnClickListener {
      bury("ClickSaleAfter", null)
      if(binding.sortSales.sortStyle != SortStyle.SORT_DEFAULT){
        return@setOnClickListener
      }
      selectSortView(binding,it)
      adapter.items = appendNoMoreData(searchResults!!.sortWithSales())
      adapter.notifyDataSetChanged()
    }
    // Back closes the whole activity, not just this fragment.
    binding.iftBack.setOnClickListener {
      bury("ClickBack", null)
      requireActivity().finish()
    }
    // Hands the query currently shown back to the activity's requestEditFocus.
    binding.tvSearch.setOnClickListener {
      (requireActivity() as MallSearchActivity).requestEditFocus(binding.tvSearch.text.toString())
    }
  }

  /**
   * Selects the tapped view and resets the other two, so only one of the three is selected
   * afterwards.
   */
  private fun selectSortView(binding: FragmentMallSearchResultBinding, view: View) {
    arrayListOf(binding.sortSummary,binding.sortPrice,binding.sortSales).forEach {
      if(it == view){
        it.sortSelect()
      }else {
        it.sortDefault()
      }
    }
  }

  /**
   * Writes the key into the search box; the toolbar is 32dp high with the sort bar and 44dp
   * without it. When the bar is shown, overall is reset to selected, which matches the unsorted
   * rows the callers set.
   */
  private fun updateSearchHeader(showSort:Boolean,searchKey:String){
    binding.tvSearch.setText(searchKey)
    val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
    params.height = if(showSort){ ScreenUtils.dp2px(32f) } else { ScreenUtils.dp2px(44f) }
    binding.clSort.visibility = if(showSort){ View.VISIBLE }else{ View.GONE }
    if(binding.clSort.visibility == View.VISIBLE) {
      binding.sortSummary.sortSelect()
      binding.sortSales.sortDefault()
      binding.sortPrice.sortDefault()
    }
  }

}
