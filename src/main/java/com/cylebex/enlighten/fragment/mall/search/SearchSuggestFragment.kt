/*
 * Shows search-suggestion keywords as a vertical list. The adapter and item binder are created
 * lazily on first access and don't touch the view binding, so the host can call
 * getSearchKeyWordsSuccess or getSuggestItemBinder whether or not the view exists yet. A single
 * binder instance serves every row, so the search word set on it applies to all of them. Each new
 * result replaces the whole list and redraws it.
 */
package com.cylebex.enlighten.fragment.mall.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.databinding.FragmentMallSearchSuggestBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.mall.search.SearchSuggestItemBinder

/**
 * 搜索联想词界面
 *
 */
class SearchSuggestFragment : BaseFragment() {

  private lateinit var binding: FragmentMallSearchSuggestBinding

  /**
   * Built once, using the page name, which is empty here.
   */
  private val itemBinderLazy = lazy { SearchSuggestItemBinder(getPageName()) }

  fun getSuggestItemBinder():SearchSuggestItemBinder {
    return itemBinderLazy.value
  }

  /**
   * Registers only String rows, all handled by the shared binder; the adapter starts with an empty
   * list.
   */
  private val adapterLazy = lazy { MultiTypeAdapter().apply {
    register(String::class.java,getSuggestItemBinder())
    items = ArrayList<Any>()
  } }

  fun getAdapter():MultiTypeAdapter {
    return adapterLazy.value
  }

  override fun shouldBury(): Boolean {
    return false
  }

  override fun getPageName(): String {
    return ""
  }

  override fun getContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentMallSearchSuggestBinding.inflate(inflater,container,false)
    return binding.root
  }

  /**
   * Sets the key on the binder before swapping the items, so rows bound during the following
   * refresh use the new key.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun getSearchKeyWordsSuccess(key:String,keyWords:List<String>){
    getSuggestItemBinder().searchWord = key
    getAdapter().items = keyWords
    getAdapter().notifyDataSetChanged()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  /**
   * Runs from onViewCreated because binding is set only in getContentView.
   */
  fun initView() {
    binding.rvSearchSuggest.layoutManager = LinearLayoutManager(context)
    binding.rvSearchSuggest.adapter = getAdapter()
  }

}
