/*
 * Uploads a batch of stored events as one JSON array and deletes those rows locally if the upload
 * succeeds. The request is made blocking, so it runs on the caller's thread, which is the
 * scheduled upload thread. On failure the same batch is sent again recursively a limited number of
 * times. After that the rows stay in the database for the next scheduled run.
 */
package com.cylebex.enlighten.annotation;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.bean.BuryData;
import com.cylebex.enlighten.mvp.base.CommonObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户行为
 */
public class BuryDataUploadRequest {

    /**
     * Counts the retries of the current batch. It is reset on success and when the retries run
     * out.
     */
    public volatile int retryCount = 0;

    /**
     * 用户行为- 数据上报
     */
    public void doUbSynchronize(final List<BuryData> dataList) {
        JsonArray array = new JsonArray();
        JsonParser jsonParser = new JsonParser();
        for (BuryData data : dataList) {
            // Each stored string is parsed back into a JSON element, so the body is an array of
            // objects rather than an array of strings.
            array.add(jsonParser.parse(data.getJsonString()));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString());
        RetrofitUtils.getDefaultApi().ub(body).toBlocking().subscribe(new CommonObserver<BaseResponse<String>>() {
            @Override
            public void onFail(ApiException e) {
                if (dataList.size() <= 0) {
                    return;
                }
                try {
                    // Count 0 on the first failure becomes 1 and the batch is resent. A failure
                    // while the count is 3 resets it and stops, so a batch gets four attempts in
                    // all.
                    if (retryCount == 3) {
                        retryCount = 0;
                        return;
                    }
                    retryCount++;
                    doUbSynchronize(dataList);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                try {
                    retryCount = 0;
                    if (dataList.size() > 0) {
                        // Deletes exactly the uploaded entities in one transaction; rows inserted
                        // in the meantime stay.
                        MainApplication.getInstance().mInitor.getDaoSession().getBuryDataDao().deleteInTx(dataList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
