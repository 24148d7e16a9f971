package com.cylebex.enlighten.bean

/**
 * 书目和书单
 */
data class SearchResultBean(
        var bookData: List<BookBean> = emptyList(),
        var bookListData: List<BookListBean> = emptyList()
)
