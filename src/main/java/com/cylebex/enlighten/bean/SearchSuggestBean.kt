package com.cylebex.enlighten.bean

/**
 * 搜索建议集合
 */
data class SearchSuggestBean(
        var bookData: List<SearchBookBean> = emptyList(),//书目Bean集合
        var bookListData: List<SearchBookBean> = emptyList()//书单Bean集合
)
