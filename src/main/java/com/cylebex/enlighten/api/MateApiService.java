/*
 * Declares the Retrofit endpoints for the member-code, contract-center and gate-record requests.
 * Each one posts a request body built by the caller to a path from MateUrlConfig. Each returns an
 * RxJava Observable of BaseResponse wrapping the decoded payload.
 */
package com.cylebex.enlighten.api;

import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.bean.mate.MateGateRecordItem;
import com.cylebex.enlighten.bean.mate.MateMemberCode;
import com.cylebex.enlighten.bean.mate.PageResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MateApiService {
    /**
     * Gate records come back wrapped in a PageResult of items, not in a plain List like the
     * contract center.
     */
    @POST(MateUrlConfig.GATE_RECORD)
    Observable<BaseResponse<PageResult<MateGateRecordItem>>> getGateRecords(@Body RequestBody requestBody);

    @POST(MateUrlConfig.CONTRACT_CENTER)
    Observable<BaseResponse<List<MateCenterBabyBean>>> getMateContractCenter(@Body RequestBody requestBody);

    @POST(MateUrlConfig.MEMBER_CODE)
    Observable<BaseResponse<MateMemberCode>> getMemberCode(@Body RequestBody requestBody);
}
