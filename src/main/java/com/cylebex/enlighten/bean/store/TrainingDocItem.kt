/*
 * Holds one training document entry; all four constructor values are required.
 */
package com.cylebex.enlighten.bean.store

data class TrainingDocItem(
        var trainingDocumentId: Int,
        var name: String?,
        var url: String?,
        var sort: Int
)
