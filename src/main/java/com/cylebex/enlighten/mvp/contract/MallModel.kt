/*
 * Implements MallContract.Model by calling the default ApiService from RetrofitUtils and applying
 * RxUtils.io_main() to each call's Observable. The service is fetched again on every call rather
 * than held in a field. The two cart and reserve writes build a small ArrayMap and convert it with
 * toRequestBody. The category and cart-count reads pass their argument directly, or pass nothing.
 */
package com.cylebex.enlighten.mvp.contract

import android.util.ArrayMap
import com.cylebex.enlighten.api.ApiService
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class MallModel : MallContract.Model {
    override fun addReserve(id: Int): Observable<BaseResponse<String>> {
        val defaultApi: ApiService = RetrofitUtils.getDefaultApi()
        val map = ArrayMap<String, Any>()
        // The key differs from the parameter name, so the server receives the id as
        // promotion2ProductId.
        map["promotion2ProductId"] = id
        return defaultApi.addCpsReserve(map.toRequestBody())
                .compose(RxUtils.io_main())
    }

    override fun addToEcCart(id: Int): Observable<BaseResponse<Any>> {
        val defaultApi: ApiService = RetrofitUtils.getDefaultApi()
        val map = ArrayMap<String, Any>()
        map["productId"] = id
        // The quantity is fixed at 1, so each call asks to add one unit; adding three units takes
        // three calls.
        map["quantity"] = 1
        return defaultApi.addToEcCart(map.toRequestBody())
                .compose(RxUtils.io_main())
    }

    /**
     * The Long id is passed straight to the API method with no request body.
     */
    override fun getMallCategoryProduct(mallCategoryId: Long): Observable<BaseResponse<List<Product>>> = RetrofitUtils.getDefaultApi().getMallCategoryProduct(mallCategoryId).compose(RxUtils.io_main())

    override fun getCartCount(): Observable<BaseResponse<Int>> = RetrofitUtils.getDefaultApi().getCartCount().compose(RxUtils.io_main())
}
