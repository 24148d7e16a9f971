/*
 * One page of a paged reply, with its page counters and a nullable list of rows.
 */
package com.cylebex.enlighten.bean.mate

data class PageResult<T>(
        var pageNo: Int,
        var pageSize: Int,
        var totalNo: Int,
        var totalSize: Int,
        var list: List<T>?
)
