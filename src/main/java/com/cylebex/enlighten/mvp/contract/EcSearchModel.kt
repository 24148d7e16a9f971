/*
 * Implements the search model by forwarding each call to the matching default-API endpoint and
 * composing the result with RxUtils.io_main(), so the presenter only has to subscribe.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.bean.SearchHotKeyWordsData
import rx.Observable

class EcSearchModel : EcSearchContract.Model {

    /**
     * The name is sent as given, with no trimming or empty check here.
     */
    override fun searchKeyWords(name: String): Observable<BaseResponse<List<String>>> {
        return RetrofitUtils.getDefaultApi().searchKeyWords(name).compose(RxUtils.io_main())
    }

    override fun searchProduct(name: String): Observable<BaseResponse<List<Product>>> {
        return RetrofitUtils.getDefaultApi().searchProduct(name).compose(RxUtils.io_main())
    }

    /**
     * Reuses the cart's cartGuessYouLike endpoint rather than a search-specific one.
     */
    override fun guessYouLike(): Observable<BaseResponse<List<Product>>> {
        return RetrofitUtils.getDefaultApi().cartGuessYouLike().compose(RxUtils.io_main())
    }

    override fun searchHotKeyWords(): Observable<BaseResponse<SearchHotKeyWordsData>> {
        return RetrofitUtils.getDefaultApi().searchHotKeyWords().compose(RxUtils.io_main())
    }
}
