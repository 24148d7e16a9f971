package com.cylebex.enlighten.bean

/**
 * Description: 商品信息返回实体
 */
data class ProductResp(
    val products: List<Product>?,
    val btnConfig: BtnConfig?
)
