package com.cylebex.enlighten.bean

/**
 * 搜索结果标题
 */
data class SearchResultTitleBean(
        val title: String = "",
        val titleType: Int = 0,
        var bookData: List<BookBean> = mutableListOf(),//书目集合
        var bookListData: List<BookListBean> = mutableListOf()//书单集合
)
