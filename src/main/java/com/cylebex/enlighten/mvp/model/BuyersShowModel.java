/*
 * Fetches a buyers-show detail, adds or removes a vote, and loads share-invitation info from the
 * default API. Detail responses pass through moveVideoToFront. Vote responses are rebuilt so that
 * their integer count becomes a display string from KtxKt.parseToCountStr. These map steps run
 * after RxUtils.io_main is composed. The class has no @Inject constructor, unlike the other models
 * here.
 */
package com.cylebex.enlighten.mvp.model;

import android.text.TextUtils;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.BuyershowInfo;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.mvp.contract.BuyersShowContract;
import com.cylebex.enlighten.util.KtxKt;

import rx.Observable;

public class BuyersShowModel implements BuyersShowContract.Model {
  @Override
  public Observable<BaseResponse<BuyershowInfo>> doGetShowDetail(String buyershowId) {
    return RetrofitUtils.getDefaultApi()
        .buyersShowDetail(buyershowId)
        .compose(RxUtils.io_main())
        .map(BuyersShowModel::moveVideoToFront);
  }

  @Override
  public Observable<BaseResponse<String>> doVote(String buyershowId) {
    return RetrofitUtils.getDefaultApi()
        .buyersShowVote(buyershowId)
        .compose(RxUtils.io_main())
        .map(BuyersShowModel::toVoteCountStrResponse);
  }

  @Override
  public Observable<BaseResponse<String>> doDeleteVote(String buyershowId) {
    return RetrofitUtils.getDefaultApi()
        .buyershowDeleteVote(buyershowId)
        .compose(RxUtils.io_main())
        .map(BuyersShowModel::toCountStrResponse);
  }

  @Override
  public Observable<BaseResponse<ShareInvitationInfo>> getInvitation() {
    // The invitation type is fixed to the string pc for every call.
    return RetrofitUtils.getDefaultApi().getShareInvatationInfoByType("pc")
      .compose(RxUtils.io_main());
  }

  /**
   * Reorders the resource list in place and returns the same response object. Only the first video
   * found is moved; a video already at index 0, or no video (index -1), leaves the order
   * unchanged. Example: types image, image, video, image give videoIndex 2, and the list becomes
   * video, image, image, image.
   */
  public static BaseResponse moveVideoToFront(BaseResponse response) {
    if (response.data == null || !KtxKt.isNotEmpty(((BuyershowInfo) response.data).resource)) {
      return response;
    }

    int i = 0, videoIndex = -1;
    for (; i < ((BuyershowInfo) response.data).resource.size(); i++) {
      if (TextUtils.equals("video", ((BuyershowInfo) response.data).resource.get(i).type)) {
        videoIndex = i;
        break;
      }
    }
    if (videoIndex > 0) {
      BuyershowInfo.Resource resource = ((BuyershowInfo) response.data).resource.remove(videoIndex);
      ((BuyershowInfo) response.data).resource.add(0, resource);
    }
    return response;
  }

  /**
   * Builds a new response with the same code and message and replaces data with the count string.
   * data must be an Integer, or the cast throws inside map and the Observable delivers an error.
   */
  public static BaseResponse toCountStrResponse(BaseResponse response) {
    BaseResponse baseResponse = new BaseResponse();
    baseResponse.code = response.code;
    baseResponse.message = response.message;
    baseResponse.data = KtxKt.parseToCountStr(Long.valueOf(((Integer) response.data).longValue()));
    return baseResponse;
  }

  public static BaseResponse toVoteCountStrResponse(BaseResponse response) {
    BaseResponse baseResponse = new BaseResponse();
    baseResponse.code = response.code;
    baseResponse.message = response.message;
    baseResponse.data = KtxKt.parseToCountStr(Long.valueOf(((Integer) response.data).longValue()));
    return baseResponse;
  }
}
