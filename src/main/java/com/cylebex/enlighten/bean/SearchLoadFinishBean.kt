package com.cylebex.enlighten.bean

/**
 * Search 搜索关键字搜索内容返回后的通知
 */
class SearchLoadFinishBean
