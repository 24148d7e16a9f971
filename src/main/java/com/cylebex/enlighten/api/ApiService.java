/*
 * Declares the app's HTTP surface as one Retrofit interface, from which Retrofit generates the
 * client at runtime. Each method pairs an HTTP verb and relative path with annotated parameters.
 * Those parameters become path segments, query strings, form fields, multipart parts, headers or a
 * ready-made RequestBody, and each method returns an RxJava 1 Observable wrapping BaseResponse
 * with the payload type the converter should fill. No request leaves until the Observable is
 * subscribed, and each subscription issues its own call. The methods share no state; flows such as
 * a check followed by an action are separate calls whose order only their callers decide. A group
 * near the end takes the Authorization value as a parameter, while the rest carry no header
 * parameter of their own.
 */
package com.cylebex.enlighten.api;

import com.cylebex.enlighten.bean.AdmissionInfo;
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo;
import com.cylebex.enlighten.bean.AlbumGameTipsInfo;
import com.cylebex.enlighten.bean.AnimationListResp;
import com.cylebex.enlighten.bean.AttendenceDetail;
import com.cylebex.enlighten.bean.Author;
import com.cylebex.enlighten.bean.Book;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.BuyershowInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckNewVersionRespInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.CommonMedia;
import com.cylebex.enlighten.bean.CommunityQrcodeInfo;
import com.cylebex.enlighten.bean.ConfigInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.CourseRatingInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.DeprecatedBannerInfo;
import com.cylebex.enlighten.bean.EcHomeBean;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.bean.FamilyEduResp;
import com.cylebex.enlighten.bean.GameDetailInfo;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.GoodCategoryItemBean;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.HomeScoreBannerInfo;
import com.cylebex.enlighten.bean.HotSearchBean;
import com.cylebex.enlighten.bean.LessonDetailInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.LiveListBean;
import com.cylebex.enlighten.bean.LoginInfo;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.MateBookListBean;
import com.cylebex.enlighten.bean.MateBookListItemBean;
import com.cylebex.enlighten.bean.MateCenterBabyBean;
import com.cylebex.enlighten.bean.MateCenterConfigBean;
import com.cylebex.enlighten.bean.MateCourseInfo;
import com.cylebex.enlighten.bean.MateCourseIntroBean;
import com.cylebex.enlighten.bean.MateCourseIntroH5Bean;
import com.cylebex.enlighten.bean.MateCourseOpOkInfo;
import com.cylebex.enlighten.bean.MateExchangeCalendarBean;
import com.cylebex.enlighten.bean.MateLessonInfoBean;
import com.cylebex.enlighten.bean.MateLessonListBean;
import com.cylebex.enlighten.bean.MateReserveListItemBean;
import com.cylebex.enlighten.bean.MateReserveOrHistoryListBean;
import com.cylebex.enlighten.bean.MateTotalConsumeTimeBean;
import com.cylebex.enlighten.bean.MayLikeBean;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.bean.MgfOlLessonsInfo;
import com.cylebex.enlighten.bean.MonthAgeListBean;
import com.cylebex.enlighten.bean.MonthAgeTimetableBean;
import com.cylebex.enlighten.bean.MrcExperienceInfo;
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo;
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.cylebex.enlighten.bean.MusicListResp;
import com.cylebex.enlighten.bean.MyListenDataBean;
import com.cylebex.enlighten.bean.NotificationConfig;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.OpenScreenAdInfo;
import com.cylebex.enlighten.bean.OssTokenBean;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.bean.ParentsClassBean;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.PcPrivateBuyerShowAges;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.PictureBookBean;
import com.cylebex.enlighten.bean.Product;
import com.cylebex.enlighten.bean.ProductResp;
import com.cylebex.enlighten.bean.PunchClockInfo;
import com.cylebex.enlighten.bean.ReadPunchInfo;
import com.cylebex.enlighten.bean.ReadingClubHomeBean;
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean;
import com.cylebex.enlighten.bean.ReadingTimeData;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.bean.RedDotInfo;
import com.cylebex.enlighten.bean.RefreshTokenInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SearchHotKeyWordsData;
import com.cylebex.enlighten.bean.SearchResultBean;
import com.cylebex.enlighten.bean.SearchSuggestBean;
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.bean.SpecialCourseBean;
import com.cylebex.enlighten.bean.SpecialDevelopmentListBean;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.bean.StringConfigBean;
import com.cylebex.enlighten.bean.TimeStampInfo;
import com.cylebex.enlighten.bean.UnreadMsgCountInfo;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.bean.UserRightsInfo;
import com.cylebex.enlighten.bean.VersionInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.bean.VipAnimCategoryInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;
import com.cylebex.enlighten.bean.VipGameDetailInfo;
import com.cylebex.enlighten.bean.VipMusicDetailInfo;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.VipStoryDetailInfo;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.bean.crm.CrmBookListItemBean;
import com.cylebex.enlighten.bean.crm.CrmCalenderBean;
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean;
import com.cylebex.enlighten.bean.crm.CrmCenterConfigBean;
import com.cylebex.enlighten.bean.crm.CrmCourseIntroBean;
import com.cylebex.enlighten.bean.crm.CrmCourseIntroH5Bean;
import com.cylebex.enlighten.bean.crm.CrmCourseOpOkInfo;
import com.cylebex.enlighten.bean.crm.CrmInnerBean;
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean;
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean;
import com.cylebex.enlighten.bean.crm.CrmReserveOrHistoryListBean;
import com.cylebex.enlighten.bean.crm.CrmTakeOffCheckInfo;
import com.cylebex.enlighten.bean.crm.CrmTotalConsumeTimeBean;
import com.cylebex.enlighten.bean.crm.DeductBean;
import com.cylebex.enlighten.bean.earlycore.EarlyCoreHomeBean;
import com.cylebex.enlighten.bean.earlycore.FirstFitMonthValidData;
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp;
import com.cylebex.enlighten.bean.earlycore.PcModalData;
import com.cylebex.enlighten.bean.earlycore.PreparationMusicResp;
import com.cylebex.enlighten.bean.earlycore.TrainingCampList;
import com.cylebex.enlighten.bean.ec.EcOrderCountAccountInfo;
import com.cylebex.enlighten.bean.gallery.AlbumItem;
import com.cylebex.enlighten.bean.gallery.CategoryInfo;
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean;
import com.cylebex.enlighten.bean.gallery.MusicCategoryInfo;
import com.cylebex.enlighten.bean.invite.InviteNewerBean;
import com.cylebex.enlighten.bean.invite.InviteParentBean;
import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import com.cylebex.enlighten.bean.live.LiveRealCounter;
import com.cylebex.enlighten.bean.live.LiveRoomGood;
import com.cylebex.enlighten.bean.live.LiveRoomSigDetail;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.bean.mrc.BookListDetailInfo;
import com.cylebex.enlighten.bean.mrc.HotListInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo;
import com.cylebex.enlighten.bean.paywall.AnimListBean;
import com.cylebex.enlighten.bean.paywall.CylebexAnimDetailBean;
import com.cylebex.enlighten.bean.paywall.TioAlbumItem;
import com.cylebex.enlighten.bean.paywall.TioDetailInfo;
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem;
import com.cylebex.enlighten.bean.paywall.TioHome;
import com.cylebex.enlighten.bean.paywall.TioMusicAlbumHome;
import com.cylebex.enlighten.bean.store.Album;
import com.cylebex.enlighten.bean.store.FeedbackListInfo;
import com.cylebex.enlighten.bean.store.MusicInfo;
import com.cylebex.enlighten.bean.store.TeachingPlan;
import com.cylebex.enlighten.bean.store.TrainingDocItem;
import com.cylebex.enlighten.bean.vip.StoryGalleryInfo;
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo;
import com.cylebex.enlighten.mvp.model.TakeOffCheckInfo;
import com.cylebex.videoplayer.PlayerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation as a proxy, so the annotations are the only behaviour here.
 * The Retrofit instance that creates it needs an RxJava 1 call adapter and a converter for
 * BaseResponse and the payload types. Overloaded names such as getGameFilter, recordPlayCount and
 * getFavoriteMusic are told apart by their parameter lists, and each overload keeps its own path
 * and headers.
 */
public interface ApiService {

    // 获取验证码
    @POST("oapi/v1/sms/getSmsVerificationCode/{phone}")
    Observable<BaseResponse<String>> getPhoneCode(@Path("phone") String phone);

    // 验证短信验证码
    @POST("api/v1/crmClass/verifySmsCode")
    Observable<BaseResponse<String>> verifySmsCode(@Body RequestBody requestBody);

    /**
     * POST to the same path that getMrcLessonHistory reads with GET, so only the verb chooses
     * between reporting and reading. The raw BaseResponse leaves the payload untyped.
     */
    @POST("api/v1/mrc/lesson/history")
    Observable<BaseResponse> reportMrcLessonHistory(@Body RequestBody requestBody);

    /**
     * Read side of admission; doAdmission posts to the same path.
     */
    @GET("api/v1/crmClass/admissionInfo")
    Observable<BaseResponse<AdmissionInfo>> getAdmissionInfo();

    /**
     * POST with no body parameter, so Retrofit sends an empty request body and the call carries no
     * arguments at all.
     */
    @POST("api/v1/crmClass/admissionInfo")
    Observable<BaseResponse> doAdmission();

    @POST("api/v1/rc/views")
    Observable<BaseResponse<String>> views(@Body RequestBody requestBody);

    // 置顶绘本馆列表
    @GET("api/v2/rc/getRcSku")
    Observable<BaseResponse<BookDataInfo>> getBookList();

    // 绘本详情
    @GET("api/v2/rc/sku/books/{id}")
    Observable<BaseResponse<BookDetailInfo>> getBookDetailInfo(@Path("id") String rcBookId);

    // 绘本打卡
    @POST("api/v1/rc/sku/books/{bookId}/punch")
    Observable<BaseResponse<ReadPunchInfo>> bookPunch(@Path("bookId") String bookId);

    // 绘本头部广告位

    @POST("api/v2/banners")
    Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getBanners(@Body RequestBody requestBody);

    /**
     * Reads banners for one position from the query, whereas getBanners posts a body and gets
     * banners grouped by string key. A null position is left out of the URL. getCommonBanner uses
     * a v1 path and a btype key instead.
     */
    @GET("api/v2/common/banner")
    Observable<BaseResponse<List<DeprecatedBannerInfo>>> getDeprecatedCommonBanner(@Query("position") String position);

    // 绘本vip收藏

    @POST("api/v1/favorite")
    Observable<BaseResponse> addToFavorite(@Body RequestBody requestBody);

    // 绘本vip 取消收藏
    @HTTP(method = "DELETE", path = "api/v1/favorite", hasBody = true)
    Observable<BaseResponse> cancelFavorite(@Body RequestBody requestBody);

    /**
     * Bodiless POST: Retrofit sends an empty body, and the reply data is parsed as a String.
     */
    @POST("api/v1/mrc/task/enterPage")
    Observable<BaseResponse<String>> enterPage();

    /**
     * v3 task state for the reading club home; getReadingClubHomeList fetches the v2 home content
     * in a separate call.
     */
    @GET("api/v3/mrc/task/info")
    Observable<BaseResponse<ReadingClubHomeStateBean>> getReadingClubHomeTaskInfo();

    /**
     * Reports listening time to the v2 punch path and parses the reply as PunchResponseInfo.
     * reportAudioDurationWithoutCondition sends its report to a different path and gets
     * ReadingTimeData back.
     */
    @POST("api/v2/mrc/task/punch")
    Observable<BaseResponse<PunchResponseInfo>> reportAudioDuration(@Body RequestBody requestBody);

    /**
     * Posts the caller's body to the behaviour path. Nothing in the interface ties it to the punch
     * call above, so callers decide whether to send one report or both.
     */
    @POST("api/v1/behavior/recordReadingTime")
    Observable<BaseResponse<ReadingTimeData>> reportAudioDurationWithoutCondition(@Body RequestBody requestBody);

    // 获取二维码
    @GET("api/app/v1/common-community/qrcode")
    Observable<BaseResponse<CommunityQrcodeInfo>> getCommunityQrcode(@Query("namespace") String namespace);

    // 获取邀请信息
    @GET("api/v7/share/invitation/heads")
    Observable<BaseResponse<List<ShareInvitationHeaderInfo>>> getShareInvitationHeaders();

    // 绑定微信
    @PUT("api/v1/account/bindWechat")
    Observable<BaseResponse<LoginInfo>> bindWechat(@Body RequestBody requestBody);

    // 修改手机号
    @PUT("api/v1/account/mobile")
    Observable<BaseResponse<RefreshTokenInfo>> changeMobile(@Body RequestBody requestBody);

    // 登录
    @POST("oapi/v2/account/loginOrRegisterOrUpdate")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody requestBody);

    // 修改个人信息
    @PUT("api/v2/account/user")
    Observable<BaseResponse<String>> modifyPersonInfo(@Body RequestBody requestBody);

    // 个人信息
    @GET("api/v3/account/user")
    Observable<BaseResponse<PersonInfo>> getPersonInfo();

    // 修改头像
    @POST("api/v1/baby/updateAvatar/{babyId}")
    Observable<BaseResponse<String>> modifyAvatar(@Path("babyId") String babyId, @Body RequestBody requestBody);

    // 解绑微信号
    @PUT("api/v1/account/delWechat")
    Observable<BaseResponse<String>> unbindWechat(@Body RequestBody requestBody);

    // 上传设备token
    @POST("api/v1/device/update")
    Observable<BaseResponse<String>> saveJgToken(@Body RequestBody requestBody);

    // 获取OSS Token
    @GET("api/v1/oss/ali/token")
    Observable<BaseResponse<OssTokenBean>> getOSSToken();

    // 七牛上传token
    @GET("api/v1/qiniu/upload/getToken?type=user")
    Observable<BaseResponse<String>> getQiNiuToken();

    // 获取系统时间
    @GET("oapi/v2/timestamp")
    Observable<BaseResponse<TimeStampInfo>> getCurrentTimeInfo();

    // 账户注销
    @PUT("api/v1/account/cancellation")
    Observable<BaseResponse<String>> cancellation(@Body RequestBody requestBody);

    // 解除个人隐私协议
    @DELETE("api/v2/account/privacy")
    Observable<BaseResponse> cancelPrivacy();

    // 获取中心列表
    @GET("api/v1/account/centers")
    Observable<BaseResponse<List<CenterInfo>>> getCenterList();

    /**
     * Plain GET with no parameters; the guide entries are parsed straight from the response data
     * as a list.
     */
    @GET("api/v1/mgf/guides")
    Observable<BaseResponse<List<MagfBuildingGuideInfo>>> getMagfBuildingGuides();

    // 上报注销原因
    @PUT("api/v1/storage/data/prod/logoffReason")
    Observable<BaseResponse<String>> logoutReason(@Body RequestBody requestBody);

    /**
     * Bodiless POST whose reply is parsed as PersonInfo, the same payload type getPersonInfo
     * reads.
     */
    @POST("api/v1/account/autoShowPcTab")
    Observable<BaseResponse<PersonInfo>> autoShowPcTab();

    /**
     * The attendance id fills the path segment. Retrofit percent-encodes it, so a value containing
     * a slash stays one segment, and a null id throws before sending.
     */
    @GET("api/v1/rrp/getEvaluate/{attendanceId}")
    Observable<BaseResponse<CourseRatingInfo>> getCourseEvaluate(@Path("attendanceId") String attendanceId);

    /**
     * Companion of getCourseEvaluate: the evaluation goes out as a caller-built body rather than
     * being addressed by attendance id in the path.
     */
    @POST("api/v1/rrp/saveEvaluate")
    Observable<BaseResponse<String>> submitCourseEvaluate(@Body RequestBody requestBody);

    /**
     * Multipart upload with a single caller-built part. A null part is dropped, which leaves no
     * parts, and OkHttp refuses to build an empty multipart body.
     */
    @Multipart
    @POST("api/v1/rrp/uploadImg")
    Observable<BaseResponse<UploadImgResultInfo>> rrpUploadImg(@Part MultipartBody.Part fileBody);

    // 搜索历史
    @GET("api/v1/mrc/search/history")
    Observable<BaseResponse<List<String>>> getSearchHistoryList();

    /**
     * DELETE on the same path the history GET above reads; no entry id is passed, so it addresses
     * the whole list.
     */
    @DELETE("api/v1/mrc/search/history")
    Observable<BaseResponse<String>> deleteSearchHistoryList();

    /**
     * Hot searches come back as HotSearchBean items, not as plain strings like the history list.
     */
    @GET("api/v1/mrc/search/hot")
    Observable<BaseResponse<List<HotSearchBean>>> getSearchHotList();

    /**
     * Called with partial text. Retrofit percent-encodes the name, so spaces or non-ASCII
     * characters are sent encoded, and a null name leaves the query off entirely.
     */
    @GET("api/v1/mrc/suggest")
    Observable<BaseResponse<SearchSuggestBean>> getSearchSuggestList(@Query("name") String name);

    /**
     * Same query key as the suggest call, but a different path and the full SearchResultBean as
     * payload.
     */
    @GET("api/v1/mrc/search")
    Observable<BaseResponse<SearchResultBean>> getSearchResultList(@Query("name") String name);

    // 儿歌
    @GET("api/v1/albumCategories/music/home")
    Observable<BaseResponse<MusicCategoryInfo>> getMusicAlbumCategoriesHome();

    /**
     * Shares its URL and query with getVipMusicDetail below; only the type the converter fills
     * differs, here the gallery Album.
     */
    @GET("api/v3/album/detail/music")
    Observable<BaseResponse<com.cylebex.enlighten.bean.gallery.Album>> getMusicDetail(@Query("albumId") String albumId);

    /**
     * Same request as getMusicDetail; the reply is parsed into VipMusicDetailInfo instead.
     */
    @GET("api/v3/album/detail/music")
    Observable<BaseResponse<VipMusicDetailInfo>> getVipMusicDetail(@Query("albumId") String albumId);

    /**
     * Same endpoint and query as getGalleryVipBanner; this variant parses the list into the model
     * package's HomeVipGalleryBannerInfo.
     */
    @GET("api/v1/vip/banner")
    Observable<BaseResponse<List<com.cylebex.enlighten.model.HomeVipGalleryBannerInfo>>> getHomeVipBanner(@Query("position") String position);

    /**
     * Same request as getHomeVipBanner, with items parsed as the bean package's CommonBannerInfo.
     * getCommonBanner uses a different class of the same simple name from the model package.
     */
    @GET("api/v1/vip/banner")
    Observable<BaseResponse<List<com.cylebex.enlighten.bean.CommonBannerInfo>>> getGalleryVipBanner(@Query("position") String position);

    // 故事
    @GET("api/v1/albumCategories/storyContent")
    Observable<BaseResponse<StoryGalleryInfo>> getStoryGalleryHome();

    /**
     * Story counterpart of getMusicDetail: same gallery Album type, story path.
     */
    @GET("api/v3/album/detail/story")
    Observable<BaseResponse<com.cylebex.enlighten.bean.gallery.Album>> getStoryDetail(@Query("albumId") String albumId);

    /**
     * Same request as getStoryDetail, parsed as VipStoryDetailInfo.
     */
    @GET("api/v3/album/detail/story")
    Observable<BaseResponse<VipStoryDetailInfo>> getVipStoryDetail(@Query("albumId") String albumId);

    /**
     * Center home categories come back as a flat list, unlike the children home, which has its own
     * bean.
     */
    @GET("api/v1/albumCategories/center/home")
    Observable<BaseResponse<List<CategoryInfo>>> getCenterHomeInfo();

    @GET("api/v1/albumCategories/children/home")
    Observable<BaseResponse<ChildrenHomeBean>> getChildrenHomeInfo();

    /**
     * Newborn home returns MiniLevelResp items, the same element type getMiniLevelContents
     * returns.
     */
    @GET("api/v1/albumCategories/newborn/home")
    Observable<BaseResponse<List<MiniLevelResp>>> getNewBornHome();

    // 首页动漫
    @GET("api/v7/album/cartoon")
    Observable<BaseResponse<VipAnimCategoryInfo>> getHomeVipCartoon();

    /**
     * v1 detail path, while the cartoon home above uses v7. The album id travels as a query here,
     * not as a path segment.
     */
    @GET("api/v1/album/detail/cartoon")
    Observable<BaseResponse<VipCartoonDetailInfo>> getVipCartoonDetail(@Query("albumId") String albumId);

    // 首页游戏
    @GET("api/v3/album/list/game")
    Observable<BaseResponse<VipGameCategoryInfo>> getHomeVipGame();

    /**
     * The list types here come from the model package and are named in full because they are not
     * imported.
     */
    @GET("api/v3/album/list/story")
    Observable<BaseResponse<com.cylebex.enlighten.model.VipStoryCategoryInfo>> getHomeVipStory();

    @GET("api/v3/album/list/music")
    Observable<BaseResponse<com.cylebex.enlighten.model.VipMusicCategoryInfo>> getHomeVipMusic();


    /**
     * Paged call. current and pageSize are primitives, so both are always sent, while a null age
     * or albumId is dropped. getVipGameDetail(1, 20, "12", "a1") requests
     * api/v3/album/detail/game?current=1&pageSize=20&age=12&albumId=a1, with keys in parameter
     * order.
     */
    @GET("api/v3/album/detail/game")
    Observable<BaseResponse<VipGameDetailInfo>> getVipGameDetail(@Query("current") int current,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("age") String age,
                                                                 @Query("albumId") String albumId);


    // 首页电台
    @GET("api/v1/albumCategory/radio/list")
    Observable<BaseResponse<VipParentCategoryInfo>> getHomeVipRadio();

    /**
     * Parameter order differs from getVipGameDetail: pageSize and current come last, so positional
     * arguments must follow this declaration, not the game one. The query keys appear in this
     * order too.
     */
    @GET("api/v1/albumCategory/radio/detail")
    Observable<BaseResponse<VipParentingDetailInfo>> getVipParentingDetail(@Query("albumCategoryId") String albumCategoryId,
                                                                           @Query("age") String age,
                                                                           @Query("albumId") String albumId,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("current") int current);

    /**
     * Same parameter order and always-sent paging as getVipGameDetail, on the gameTips path.
     */
    @GET("api/v3/album/detail/gameTips")
    Observable<BaseResponse<AlbumGameTipsInfo>> getAlbumGameTipsInfo(@Query("current") int current,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("age") String age,
                                                                     @Query("albumId") String albumId);

    /**
     * The tip id and bkColour are both sent as given; a null value for either omits that key.
     */
    @GET("api/v1/gameTips/getInfo")
    Observable<BaseResponse<AlbumGameTipDetailInfo>> getAlbumGameTipDetailInfo(@Query("id") String id,
                                                                               @Query("bkColour") String bkColour);

    /**
     * The praise target is identified inside the caller's body, not in the URL, and the reply is
     * an untyped BaseResponse.
     */
    @POST("api/v1/gameTips/praise")
    Observable<BaseResponse> gameTipsPraise(@Body RequestBody requestBody);

    /**
     * Age filter for tips. Games and radio have their own filter paths returning the same
     * GameFilterItem type.
     */
    @GET("api/v1/gameTips/ageFilter")
    Observable<BaseResponse<List<GameFilterItem>>> getGameTipFilter();

    // 首页课程
    @GET("api/v3/home/my_all_course")
    Observable<BaseResponse<List<HomeLessonInfo.LessonInfo>>> getMyAllCourseList();

    /**
     * Same endpoint as getMyAllCourseList; only the parsed element type differs, here
     * SpecialCourseBean.
     */
    @GET("api/v3/home/my_all_course")
    Observable<BaseResponse<List<SpecialCourseBean>>> getSpecialCourse();

    /**
     * v6 lesson home parsed as MainCourseInfo; getHomeLessons reads a separate v1 path into
     * HomeLessonInfo.
     */
    @GET("api/v6/home/lesson")
    Observable<BaseResponse<MainCourseInfo>> getMainLesson();

    @GET("api/v4/home/info")
    Observable<BaseResponse<FamilyEduResp>> getFamilyEduPageData();

    @GET("api/v3/ec/home")
    Observable<BaseResponse<EcHomeBean>> getEcHomeInfo();

    @GET("api/v1/ec/mall-category/categories")
    Observable<BaseResponse<List<GoodCategoryItemBean>>> getGoodsCategories();

    /**
     * The category id is a primitive long and is always sent. getHomeCategoryProduct(5) requests
     * api/v2/ec/mall-category/product?mallCategoryId=5 and parses a ProductResp.
     */
    @GET("api/v2/ec/mall-category/product")
    Observable<BaseResponse<ProductResp>> getHomeCategoryProduct(@Query("mallCategoryId") long mallCategoryId);


    // 商品搜索
    // 搜索商品
    @GET("api/v1/ec/search/product")
    Observable<BaseResponse<List<Product>>> searchProduct(@Query("name") String name);

    // 搜索关键词
    @GET("api/v1/ec/search/keywords")
    Observable<BaseResponse<List<String>>> searchKeyWords(@Query("name") String name);

    // 热门关键词
    @GET("api/v1/ec/search/hot/keywords")
    Observable<BaseResponse<SearchHotKeyWordsData>> searchHotKeyWords();

    /**
     * Same request as getHomeCategoryProduct, but the data is parsed directly as a list of
     * Product.
     */
    @GET("api/v2/ec/mall-category/product")
    Observable<BaseResponse<List<Product>>> getMallCategoryProduct(@Query("mallCategoryId") long mallCategoryId);

    /**
     * Cart count parsed as a boxed Integer from the response data.
     */
    @GET("api/v1/ec/cart/count")
    Observable<BaseResponse<Integer>> getCartCount();

    /**
     * Data typed as Object, so the reply content is not mapped to any class.
     */
    @POST("api/v1/ec/cart")
    Observable<BaseResponse<Object>> addToEcCart(@Body RequestBody requestBody);

    /**
     * Recommendations for the cart page, returned as a flat Product list.
     */
    @GET("api/v1/ec/cart/guessYouLike")
    Observable<BaseResponse<List<Product>>> cartGuessYouLike();

    //预约
    @POST("api/v1/ec/subscribe")
    Observable<BaseResponse<String>> addCpsReserve(@Body RequestBody requestBody);

    /**
     * Lead info goes out as a caller-built body; the reply data is left as a generic Object.
     */
    @POST("api/v1/pc/crm/experienceCard")
    Observable<BaseResponse<Object>> submitLeadsInfo(@Body RequestBody requestBody);

    /**
     * Add and remove share one path. Both send the same kind of caller body and parse a String.
     */
    @POST("api/v1/commonFavorite/tio")
    Observable<BaseResponse<String>> addTioFavorite(@Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "api/v1/commonFavorite/tio", hasBody = true)
    Observable<BaseResponse<String>> delTioFavorite(@Body RequestBody requestBody);

    @GET("api/v1/tio/album/list")
    Observable<BaseResponse<TioMusicAlbumHome>> getTioMusicAlbumHomeInfo();

    /**
     * type and albumId are both queries, and either one left null is dropped from the URL.
     */
    @GET("api/v1/tio/album/detail")
    Observable<BaseResponse<TioAlbumItem>> getTioAlbumListInfo(@Query("albumId") String albumId,
                                                               @Query("type") String type);

    /**
     * Reads favourites from the path that addTioFavorite and delTioFavorite write to, filtered by
     * the type query.
     */
    @GET("api/v1/commonFavorite/tio")
    Observable<BaseResponse<List<TioFavoriteItem>>> getTioFavoriteList(@Query("type") String type);

    @GET("api/v1/tio/detail")
    Observable<BaseResponse<TioDetailInfo>> getTioDetail(@Query("type") String type);

    @GET("api/v2/tio/home")
    Observable<BaseResponse<TioHome>> getTioHomeInfo();

    /**
     * Play history goes out as a caller body on its own path, separate from reportPlayHistory and
     * uploadAlbumPlayRecord.
     */
    @POST("api/v1/tio/tm/play/history")
    Observable<BaseResponse<String>> reportTioPlayHistory(@Body RequestBody requestBody);

    /**
     * Bodiless POST: no arguments are sent and the request body is empty.
     */
    @POST("api/app/v1/meOrder/updateDeadlineByScore")
    Observable<BaseResponse<String>> renewMeCourseByScore();

    /**
     * GET and POST share the account configs path: this call reads MarketInfo, and
     * updateScorePayStatus writes through a body.
     */
    @GET("api/v1/account/configs")
    Observable<BaseResponse<MarketInfo>> getMarketInfo();

    @POST("api/v1/account/configs")
    Observable<BaseResponse<String>> updateScorePayStatus(@Body RequestBody requestBody);

    /**
     * The path has no api prefix, and the data is an untyped map, so callers must check each
     * value's type before casting.
     */
    @GET("app/setting")
    Observable<BaseResponse<Map<String, Object>>> getSettingForPaidProgram();

    //获取未读消息数
    @GET("api/v2/messages/unreadMessagesCount")
    Observable<BaseResponse<UnreadMsgCountInfo>> getUnreadMessagesCount();

    //乐档案
    @POST("api/v1/socialContact/create")
    Observable<BaseResponse<String>> createRecord(@Body RequestBody requestBody);

    /**
     * Listing uses POST, so whatever selects the records travels in the body rather than the URL.
     */
    @POST("api/v1/socialContact/getList")
    Observable<BaseResponse<Record>> getRecordList(@Body RequestBody requestBody);

    /**
     * Deletion is also a POST with a body, not a DELETE; the body names the record.
     */
    @POST("api/v1/socialContact/delete")
    Observable<BaseResponse<String>> deleteRecord(@Body RequestBody requestBody);

    //早教核心课
    @GET("api/v7/pc/home")
    Observable<BaseResponse<EarlyCoreHomeBean>> getPcHomeData();

    /**
     * age is a primitive int and is always present. getMonthAgeList(6) requests
     * api/v2/pc/info?age=6.
     */
    @GET("api/v2/pc/info")
    Observable<BaseResponse<MonthAgeListBean>> getMonthAgeList(@Query("age") int age);

    @GET("api/v1/pc/getPcModal")
    Observable<BaseResponse<PcModalData>> getPcModal();

    /**
     * Weekly timetable for the given age, with the same always-sent int age as getMonthAgeList.
     */
    @GET("api/v1/pc/weekInfo")
    Observable<BaseResponse<MonthAgeTimetableBean>> getMonthAgeTimetableList(@Query("age") int age);

    /**
     * age is always sent, while type is dropped when null.
     */
    @GET("api/v1/pc/introduction")
    Observable<BaseResponse<List<MultiBitrateVideoInfo>>> getMonthAgeIntroList(@Query("age") int age,
                                                                               @Query("type") String type);


    /**
     * Saves the month age through a body, whereas the month-age reads above take age per request
     * as a query.
     */
    @POST("api/v1/pc/monthAge")
    Observable<BaseResponse<String>> saveLastMonthAge(@Body RequestBody requestBody);

    @GET("api/v1/pc/trainingCamp")
    Observable<BaseResponse<TrainingCampList>> getPcTrainingCamps();

    /**
     * All three are String queries, so any of them may be null and is then left out of the URL.
     */
    @GET("api/v2/pc/music")
    Observable<BaseResponse<List<Content>>> getPcMusicList(@Query("type") String type,
                                                           @Query("age") String age,
                                                           @Query("themeId") String themeId);

    @GET("api/v1/pc/courseInfo")
    Observable<BaseResponse<SpecialDevelopmentListBean>> getSpecialDevelopmentList(@Query("id") String id);

    /**
     * scheduleDate goes out exactly as the caller formats it; no format is checked here.
     */
    @GET("api/v4/crmClass/queryClassReservasion")
    Observable<BaseResponse<List<ReserveCourseInfo>>> getReserveCourse(@Query("scheduleDate") String scheduleDate);

    /**
     * Center and date are both queries; unlike getReserveCourse, this is on the v2 path.
     */
    @GET("api/v2/crmClass/queryClassSchedule")
    Observable<BaseResponse<List<CourseInfo>>> getCenterCourse(@Query("centerId") String centerId,
                                                               @Query("scheduleDate") String scheduleDate);

    /**
     * Raw BaseResponse, so no payload is parsed. courseSignInNew posts the actual sign-in to a
     * separate v4 path.
     */
    @POST("api/v4/crmClass/signInCheck")
    Observable<BaseResponse> signInCheck(@Body RequestBody requestBody);

    @GET("api/v1/crmClass/queryActivtyConsume")
    Observable<BaseResponse<String>> getConsumeCourse();

    /**
     * Paging uses the key currentPage here, not current as elsewhere, and both ints are always
     * sent. getHistoryCourse(10, 2, "c1") asks for
     * api/v2/crmClass/queryHistoryCourses?pageSize=10&currentPage=2&centerId=c1.
     */
    @GET("api/v2/crmClass/queryHistoryCourses")
    Observable<BaseResponse<List<HistoryCourseInfo>>> getHistoryCourse(@Query("pageSize") int pageSize,
                                                                       @Query("currentPage") int currentPage,
                                                                       @Query("centerId") String centerId);

    /**
     * Sets the code through a body; verifyPinCode checks it on the separate verifyPass path.
     */
    @POST("api/v1/crmClass/createResetPass")
    Observable<BaseResponse<String>> setPinCode(@Body RequestBody requestBody);

    /**
     * Create uses POST with a body on the same path that deleteBaby targets.
     */
    @POST("api/v1/baby")
    Observable<BaseResponse<String>> createBaby(@Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "api/v1/baby", hasBody = true)
    Observable<BaseResponse<String>> deleteBaby(@Body RequestBody requestBody);

    /**
     * Parameterless GET; the data is parsed as FirstFitMonthValidData.
     */
    @GET("api/v1/baby/getFirstMonthValidBaby")
    Observable<BaseResponse<FirstFitMonthValidData>> getFirstFitMonthValidData();

    // 首页顶部配置
    @GET("api/v1/home/scoreBanner")
    Observable<BaseResponse<HomeScoreBannerInfo>> getHomeScoreBannerInfo();

    // 首页slogan
    @GET("oapi/v1/copywriting")
    Observable<BaseResponse<StringConfigBean>> getStringConfig();

    // 各种配置
    @GET("oapi/v1/config")
    Observable<BaseResponse<ConfigInfo>> getConfig();

    // 版本信息
    @GET("api/v1/version/getInfo")
    Observable<BaseResponse<VersionInfo>> getVersionInfo(@Query("channel") String channel);

    // 检查新版本
    @GET("api/v1/version/checkNewVersion")
    Observable<BaseResponse<CheckNewVersionRespInfo>> checkNewVersion(@Query("channel") String channel);

    @GET("api/v2/pc/info/parentsClass")
    Observable<BaseResponse<ParentsClassBean>> getParentsClassInfo();

    /**
     * Praise and question go to sibling paths under parentsClass, each with a caller body and a
     * String reply.
     */
    @POST("api/v1/pc/info/parentsClass/praise")
    Observable<BaseResponse<String>> parentClassPraise(@Body RequestBody requestBody);

    @POST("api/v1/pc/info/parentsClass/parentsQa")
    Observable<BaseResponse<String>> parentQA(@Body RequestBody requestBody);

    /**
     * accountId goes in the query, and a null value drops it from the URL.
     */
    @GET("api/v2/openScreenAd/info")
    Observable<BaseResponse<OpenScreenAdInfo>> getOpenScreenAdInfo(@Query("accountId") String accountId);

    // 更新mrc书架
    @POST("api/v1/mrc/bookshelf/operate")
    Observable<BaseResponse> operateMrcBookShelf(@Body RequestBody requestBody);

    // 查询签到状态
    @GET("api/v1/crmClass/checkSign")
    Observable<BaseResponse<CheckSignStateInfo>> checkSignState(@Query("attendanceId") String attendanceId, @Query("babyId") String babyId, @Query("babyNickName") String babyNickName, @Query("babyRealName") String babyRealName, @Query("centerId") String centerId, @Query("centerName") String centerName, @Query("courseCode") String courseCode, @Query("endTime") String endTime, @Query("startTime") String startTime, @Query("babyGender") String babyGender);

    // 查询订单支付状态
    @GET("api/v1/account/orderPayStateById")
    Observable<BaseResponse<SignPayStateInfo>> checkSignPayState(@Query("type") String type, @Query("oid") String oid);

    // 获取经典详情数据
    @GET("api/v2/cm/themes/{tid}/music/{mid}")
    Observable<BaseResponse<ClassicalMusicDetailModel>> getClassicalMusicDetail(@Path("tid") String category, @Path("mid") String id);

    // 获取新用户权益配置
    @GET("api/v3/home/account/newUser")
    Observable<BaseResponse<UserRightsInfo>> getNewUserRights();

    /**
     * Today's shows come back as GuessCommodity items, while the paged list below uses
     * GuessYouLikeInfo.
     */
    @GET("api/v1/show/today")
    Observable<BaseResponse<List<GuessCommodity>>> getHomeBuyershowToday();

    /**
     * The two ages and filterSelf are boxed Integers so that a caller can pass null to leave them
     * out. The Java name bigAge is sent as age. For example, ("t", 10, 1, null, 24, null) produces
     * ?theme=t&pageSize=10&current=1&pcAge=24.
     */
    @GET("api/v3/show/list")
    Observable<BaseResponse<GuessYouLikeInfo>> getUgcBuyershow(@Query("theme") String theme,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("current") int current,
                                                               @Query("age") Integer bigAge,
                                                               @Query("pcAge") Integer pcAge,
                                                               @Query("filterSelf") Integer filterSelf
    );


    /**
     * id fills the path and is percent-encoded. buyersShowVote and buyershowDeleteVote use the
     * same id on the vote path, with POST to add and DELETE to remove.
     */
    @GET("api/v1/show/detail/{id}")
    Observable<BaseResponse<BuyershowInfo>> buyersShowDetail(@Path("id") String id);

    //    点赞
    @POST("api/v1/show/vote/{id}")
    Observable<BaseResponse<Integer>> buyersShowVote(@Path("id") String id);

    //    取消点赞
    @DELETE("api/v1/show/vote/{id}")
    Observable<BaseResponse<Integer>> buyershowDeleteVote(@Path("id") String id);

    /**
     * Form-encoded PUT: id is sent as a form field with the application/x-www-form-urlencoded
     * type, and a null id is skipped.
     */
    @FormUrlEncoded
    @PUT("api/v1/show/ugc/delete")
    Observable<BaseResponse<String>> toDeleteBuyershow(@Field("id") String id);

    // 首页minilevel
    @GET("api/v2/pc/info/miniLevel")
    Observable<BaseResponse<List<MiniLevelResp>>> getMiniLevelContents();

    // 获取获取经典主题数据
    @GET("api/v1/cm/getThemeList")
    Observable<BaseResponse<ClassicalThemeModel>> getThemeList();

    /**
     * Music list parsed as PreparationMusicResp items.
     */
    @GET("api/v1/pc/musicClub")
    Observable<BaseResponse<List<PreparationMusicResp>>> getMiniLevelMusic();

    /**
     * age is a primitive int and always sent; the guide is parsed as a single CommonMedia.
     */
    @GET("api/v1/pc/readingGuide")
    Observable<BaseResponse<CommonMedia>> getCoreReadingGuide(@Query("age") int age);

    /**
     * Both paging ints are always sent. getMayLikeList(1, 20) requests
     * api/v1/mrc/mayLike?current=1&pageSize=20.
     */
    @GET("api/v1/mrc/mayLike")
    Observable<BaseResponse<MayLikeBean>> getMayLikeList(@Query("current") int current,
                                                         @Query("pageSize") int pageSize);

    @GET("api/v2/pc/cartoon")
    Observable<BaseResponse<AnimationListResp>> getCoreAnimationList();

    /**
     * Products and lessons both take productId as a path segment; the lessons call returns audio
     * detail instead of a course list.
     */
    @GET("api/v1/pfc/products/{productId}")
    Observable<BaseResponse<ParentCollegeCourseListInfo>> getParentCollegeCourseList(@Path("productId") String productId);

    @GET("api/v1/pfc/lessons/{productId}")
    Observable<BaseResponse<ParentCollegeAudioDetailInfo>> getParentCollegeMusicDetail(@Path("productId") String productId);

    /**
     * type is optional in the URL: a null value is dropped.
     */
    @GET("api/v1/pc/cartoon/music")
    Observable<BaseResponse<MusicListResp>> getMusicList(@Query("type") String type);

    // 课程打卡
    @POST("api/v2/lesson/punchTheClock")
    Observable<BaseResponse<PunchClockInfo>> punchTheClock();

    /**
     * Play history goes out as a caller-built body; the reply is a String.
     */
    @POST("api/v1/pc/playHistory")
    Observable<BaseResponse<String>> reportPlayHistory(@Body RequestBody requestBody);

    // 游戏
    @GET("api/v1/game/ageFilter")
    Observable<BaseResponse<List<GameFilterItem>>> getGameFilter();

    /**
     * Detail, praise, cancel-praise and read marks for games all use GET with the id sent as the
     * gameId query.
     */
    @GET("api/v2/game/getInfo")
    Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Query("gameId") String id);

    /**
     * A state change sent by GET: the query alone carries which game to unpraise.
     */
    @GET("api/v1/game/cancelPraise")
    Observable<BaseResponse<String>> cancelPraiseGame(@Query("gameId") String id);

    @GET("api/v1/game/addPraise")
    Observable<BaseResponse<String>> praiseGame(@Query("gameId") String id);

    /**
     * Marks a game as read by GET; the reply data is a String.
     */
    @GET("api/v1/game/isRead")
    Observable<BaseResponse<String>> readGame(@Query("gameId") String id);

    /**
     * lastViewAt is a primitive long and always sent; its unit is whatever the caller passes.
     */
    @GET("api/v1/lesson/newCartoonRedDot")
    Observable<BaseResponse<RedDotInfo>> getRedDotCartoon(@Query("lastViewAt") long lastViewAt);

    /**
     * The notice is parsed as OfflineCourseBanner.
     */
    @GET("api/v2/crmClass/checkNotice")
    Observable<BaseResponse<OfflineCourseBanner>> getClubNotice();

    @GET("api/v1/crmClass/checkMaintenance")
    Observable<BaseResponse<LessonSafeGuardInfo>> getLessonSafeguard();

    /**
     * Month filter for radio detail, parsed as GameFilterItem like the game and tips filters.
     */
    @GET("api/v1/radio/ageFilter")
    Observable<BaseResponse<List<GameFilterItem>>> getRadioDetailMonthFiler();

    /**
     * Java parameter id is sent under the key radioId.
     */
    @GET("api/v1/radio/getInfo")
    Observable<BaseResponse<ParentClassDetailInfo>> getParentClassDetail(@Query("radioId") String id);

    @GET("api/v1/mgf/familyCourses")
    Observable<BaseResponse<MgfCourseInfo>> getMagformerCourses();

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's own path.
     */
    @GET("/api/v1/offlineCourse/info")
    Observable<BaseResponse<List<MgfOlLessonsInfo>>> getMgfOlLessonsInfo(@Query("offlineCourseId") String offlineCourseId);

    /**
     * Java parameter id is sent under the key familyLessonId.
     */
    @GET("api/v1/mgf/familyCourses/detail")
    Observable<BaseResponse<MgfClassDetailInfo>> getMgfClassDetailInfo(@Query("familyLessonId") String id);

    /**
     * Radio praise, unpraise and play counting mirror the game calls: GET with radioId as the
     * query.
     */
    @GET("api/v1/radio/cancelPraise")
    Observable<BaseResponse<String>> cancelPraiseParentClass(@Query("radioId") String id);

    @GET("api/v1/radio/addPraise")
    Observable<BaseResponse<String>> praiseParentClass(@Query("radioId") String id);

    /**
     * Header-free variant. The overload at the end sends the same request with an explicit
     * Authorization value.
     */
    @GET("api/v1/radio/playClick")
    Observable<BaseResponse<String>> recordPlayCount(@Query("radioId") String id);

    /**
     * type picks which favourites come back, and a null type drops the query.
     */
    @GET("api/v1/favorite")
    Observable<BaseResponse<List<AlbumItem>>> getFavoriteList(@Query("type") String type);

    @GET("api/v1/so/getSkuList")
    Observable<BaseResponse<StickoCourseListInfo>> getStickoCourseList();

    /**
     * The sku id becomes a path segment; the list call above takes no parameters.
     */
    @GET("api/v2/so/skus/{id}")
    Observable<BaseResponse<StickoCourseDetailInfo>> getStickoCourseDetail(@Path("id") String id);

    @GET("api/v1/mrc/bookCategory")
    Observable<BaseResponse<List<BookCategoryItem>>> getBookCategories();

    @GET("api/v1/mrc/authorList")
    Observable<BaseResponse<List<Author>>> getMrcAuthorList();

    /**
     * Book list parsed as a List of Book, while bookshelf and history use MrcBookItem.
     */
    @GET("api/v1/mrc/bookList")
    Observable<BaseResponse<List<Book>>> getMrcBookList();

    /**
     * GET reads experience info, and POST on the same path is addExperienceList.
     */
    @GET("api/v1/mrc/experience")
    Observable<BaseResponse<MrcExperienceInfo>> getMrcExperienceInfo();

    /**
     * Adds through a caller body and parses the reply as MrcExperienceLessonInfo.
     */
    @POST("api/v1/mrc/experience")
    Observable<BaseResponse<MrcExperienceLessonInfo>> addExperienceList(@Body RequestBody requestBody);

    /**
     * id is a query here, while most detail calls in other modules put the id in the path.
     */
    @GET("api/v1/mrc/bookList/detail")
    Observable<BaseResponse<BookListDetailInfo>> getMrcBookListDetailInfo(@Query("id") String id);

    /**
     * GET side of the lesson history path that reportMrcLessonHistory posts to.
     */
    @GET("api/v1/mrc/lesson/history")
    Observable<BaseResponse<List<MrcBookItem>>> getMrcLessonHistory();

    @GET("api/v1/mrc/share/punch")
    Observable<BaseResponse<ShareInvitationInfo>> getMrcPunchInfo();

    @GET("api/v1/mrc/hotList")
    Observable<BaseResponse<HotListInfo>> getMrcHotList();

    @GET("api/v1/mrc/bookshelf")
    Observable<BaseResponse<List<MrcBookItem>>> getMrcBookShelfList();

    /**
     * A single lesson, parsed as one MrcBookItem, the same type the shelf and history lists hold.
     */
    @GET("api/v1/mrc/lesson/detail")
    Observable<BaseResponse<MrcBookItem>> getMrcLessonDetail(@Query("id") String id);

    @GET("api/v1/mrc/listen/info")
    Observable<BaseResponse<MyListenDataBean>> getListenData();

    @GET("api/v2/mrc/home")
    Observable<BaseResponse<ReadingClubHomeBean>> getReadingClubHomeList();

    /**
     * Mute flag for the lesson red dot, sent as a caller body.
     */
    @POST("api/v1/behavior/lesson/redDotMute")
    Observable<BaseResponse<String>> lessonRedDot(@Body RequestBody requestBody);

    /**
     * type becomes a path segment and the reply is ShareInvitationInfo. The so, meGiveVip and pfc
     * calls below use fixed segments on the same path with their own beans.
     */
    @GET("api/v1/share/invitationV3/{type}")
    Observable<BaseResponse<ShareInvitationInfo>> getShareInvatationInfoByType(@Path("type") String type);

    /**
     * Fixed segment so, parsed as InviteStickoBean rather than ShareInvitationInfo.
     */
    @GET("api/v1/share/invitationV3/so")
    Observable<BaseResponse<InviteStickoBean>> getShareInvitation();

    @GET("api/v1/share/invitationV3/meGiveVip")
    Observable<BaseResponse<InviteNewerBean>> getInviteNewer();

    @GET("api/v1/share/invitationV3/pfc")
    Observable<BaseResponse<InviteParentBean>> getShareParentCollege();

    /**
     * Order counts for the account, parsed as EcOrderCountAccountInfo.
     */
    @GET("api/v1/ec/order/count/account")
    Observable<BaseResponse<EcOrderCountAccountInfo>> getEcOrderCountAccount();

    // 专属服务
    @GET("api/v1/mate/getCenterBabyList")
    Observable<BaseResponse<List<MateCenterBabyBean>>> getCenterBabyList();

    /**
     * Mate calls spell the key attendenceId, while offCrm calls use attendanceId. Each string is
     * the name that goes on the wire.
     */
    @GET("api/v1/mate/findAttendanceExchangeNumList")
    Observable<BaseResponse<MateExchangeCalendarBean>> getMateFindAttendanceExchangeNumList(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("attendenceId") String attendenceId);

    /**
     * Four queries in declared order; null ones are omitted.
     */
    @GET("api/v1/mate/findAttendanceExchangeBookListByDate")
    Observable<BaseResponse<MateLessonListBean>> getMateFindAttendanceExchangeBookListByDate(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonDate") String lessonDate, @Query("attendenceId") String attendenceId);

    /**
     * Consumption totals for one baby and center, parsed as MateTotalConsumeTimeBean.
     */
    @GET("api/v1/mate/getActivityCostNum")
    Observable<BaseResponse<MateTotalConsumeTimeBean>> getTotalConsumeTime(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId);

    @GET("api/v1/mate/findAttendanceListByDate")
    Observable<BaseResponse<List<MateReserveListItemBean>>> getMateAttendanceListByDate(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("date") String date);

    /**
     * type is passed through as given, and pageNo and pageSize are always sent. Called with ("b",
     * "c", "t", 1, 20), it appends babyId=b&currentCenterId=c&type=t&pageNo=1&pageSize=20.
     */
    @GET("api/v1/mate/getAttendenceList")
    Observable<BaseResponse<List<MateReserveOrHistoryListBean>>> getReserveOrHistoryList(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("api/v1/mate/getAttendenceDetail")
    Observable<BaseResponse<AttendenceDetail>> getMateAttendenceDetail(@Query("currentCenterId") String currentCenterId, @Query("attendenceId") String attendenceId);

    /**
     * Form-encoded POST: the three fields go in the body, and null ones are skipped. The reply
     * data is left as Object.
     */
    @FormUrlEncoded
    @POST("api/v1/mate/cancelWaiting")
    Observable<BaseResponse<Object>> cancelWaiting(@Field("babyId") String babyId, @Field("currentCenterId") String currentCenterId, @Field("attendenceId") String attendenceId);

    @GET("api/v1/mate/centerConfig")
    Observable<BaseResponse<MateCenterConfigBean>> getMateCenterConfig(@Query("currentCenterId") String currentCenterId);

    /**
     * The date range is two strings formatted by the caller.
     */
    @GET("api/v1/mate/findBookedLessonList")
    Observable<BaseResponse<List<MateBookListItemBean>>> getMateBookedLessonList(@Query("currentCenterId") String currentCenterId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/v1/mate/findLessonListByDate")
    Observable<BaseResponse<MateLessonListBean>> getMateLessonListByDate(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonDate") String lessonDate);

    /**
     * Booking goes out as a caller body, and the reply is a MateCourseOpOkInfo, the same type
     * exchangeCourse returns.
     */
    @POST("api/v1/mate/bookCourse")
    Observable<BaseResponse<MateCourseOpOkInfo>> bookCourse(@Body RequestBody requestBody);

    /**
     * The two course-intro calls read sibling paths into different beans.
     */
    @GET("api/v1/mate/getCourseInstruction")
    Observable<BaseResponse<MateCourseIntroBean>> getCourseIntro();

    @GET("api/v1/mate/courseInstructionH5")
    Observable<BaseResponse<MateCourseIntroH5Bean>> getCourseIntroH5();

    /**
     * Four identifying queries, in declared order.
     */
    @GET("api/v1/mate/getLessonInfo")
    Observable<BaseResponse<MateLessonInfoBean>> getMateLessonInfo(@Query("currentCenterId") String currentCenterId, @Query("classScheduleId") String classScheduleId, @Query("lessonDate") String lessonDate, @Query("lessonId") String lessonId);

    /**
     * The exchange posts a body and returns MateCourseOpOkInfo like bookCourse.
     */
    @POST("api/v1/mate/exchangeCourse")
    Observable<BaseResponse<MateCourseOpOkInfo>> exchangeCourse(@Body RequestBody requestBody);

    /**
     * v2 path, parsed as a single MateBookListBean rather than a list.
     */
    @GET("api/v2/mate/findAttendanceAbleBookList")
    Observable<BaseResponse<MateBookListBean>> getMateLessonDateList(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId);

    /**
     * Six String queries; a null one is simply left out of the URL.
     */
    @GET("api/v1/mate/getBookCourseInfo")
    Observable<BaseResponse<MateCourseInfo>> getBookCourseInfo(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonId") String lessonId, @Query("classScheduleId") String classScheduleId, @Query("lessonDate") String lessonDate, @Query("bookType") String bookType);

    /**
     * Mirrors getBookCourseInfo, but takes attendenceId where that call takes bookType.
     */
    @GET("api/v1/mate/getExchangeCourseInfo")
    Observable<BaseResponse<MateCourseInfo>> getExchangeCourseInfo(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonId") String lessonId, @Query("classScheduleId") String classScheduleId, @Query("lessonDate") String lessonDate, @Query("attendenceId") String attendenceId);

    // 离线课
    @POST("api/v1/offCrm/checkinMachine/memberCode")
    Observable<BaseResponse<String>> getOffCrmMemberCode(@Body RequestBody requestBody);

    @GET("api/v1/offCrm/getCenterBabyList")
    Observable<BaseResponse<List<CrmCenterBabyBean>>> getCrmCenterBabyList();

    /**
     * The deduction list is filtered by center id only.
     */
    @GET("api/v1/offCrm/deductList")
    Observable<BaseResponse<List<DeductBean>>> getCrmDeductList(@Query("currentCenterId") String currentCenterId);

    @GET("api/v1/offCrm/findLessonListByDate")
    Observable<BaseResponse<List<CrmLessonListItemBean>>> getCrmLessonListByDate(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonDate") String lessonDate);

    /**
     * offCrm counterpart of getMateCenterConfig, parsed into the Crm bean.
     */
    @GET("api/v1/offCrm/centerConfig")
    Observable<BaseResponse<CrmCenterConfigBean>> getCrmCenterConfig(@Query("currentCenterId") String currentCenterId);

    @GET("api/v1/offCrm/getCourseInstruction")
    Observable<BaseResponse<CrmCourseIntroBean>> getCrmCourseIntro();

    @GET("api/v1/offCrm/courseInstructionH5")
    Observable<BaseResponse<CrmCourseIntroH5Bean>> getCrmCourseIntroH5();

    /**
     * Same date-range shape as the mate booked list, with Crm item beans.
     */
    @GET("api/v1/offCrm/findBookedLessonList")
    Observable<BaseResponse<List<CrmBookListItemBean>>> getCrmBookedLessonList(@Query("currentCenterId") String currentCenterId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Booking body goes out as built; the reply is CrmCourseOpOkInfo.
     */
    @POST("api/v1/offCrm/bookCourse")
    Observable<BaseResponse<CrmCourseOpOkInfo>> crmBookCourse(@Body RequestBody requestBody);

    /**
     * Queue and cancel-queue are separate POSTs under the lineUp path, each with a caller body.
     */
    @POST("api/v1/offCrm/book/lineUp")
    Observable<BaseResponse<String>> crmQueueCourse(@Body RequestBody requestBody);

    @POST("api/v1/offCrm/book/lineUp/cancel")
    Observable<BaseResponse<String>> crmCourseQueueCancel(@Body RequestBody requestBody);

    /**
     * Attendance for a date, parsed as CrmInnerBean items.
     */
    @GET("api/v1/offCrm/findAttendanceListByDate")
    Observable<BaseResponse<List<CrmInnerBean>>> getCrmAttendanceListByDate(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("date") String date);

    /**
     * Check step before take-off: it reads with query values. crmTakeOff then posts the action in
     * a body, and nothing here enforces that order.
     */
    @GET("api/v1/offCrm/takeOffCheck")
    Observable<BaseResponse<CrmTakeOffCheckInfo>> crmTakeOffCheck(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("attendanceId") String attendanceId);

    @POST("api/v1/offCrm/takeOff")
    Observable<BaseResponse<String>> crmTakeOff(@Body RequestBody requestBody);

    /**
     * Uses the same paging shape as the mate history list, always sending pageNo and pageSize.
     */
    @GET("api/v1/offCrm/getAttendanceList")
    Observable<BaseResponse<List<CrmReserveOrHistoryListBean>>> getCrmReserveOrHistoryList(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sign-in for offCrm posts a body and parses a String.
     */
    @POST("api/v1/offCrm/signIn")
    Observable<BaseResponse<String>> crmCourseSignIn(@Body RequestBody requestBody);

    /**
     * Query order here puts currentCenterId before babyId, unlike most offCrm calls, so positional
     * arguments must follow this declaration.
     */
    @GET("api/v1/offCrm/findAttendanceAbleBookList")
    Observable<BaseResponse<List<CrmCalenderBean>>> getCrmAttendanceBookList(@Query("currentCenterId") String currentCenterId, @Query("babyId") String babyId);

    /**
     * Three queries identify one lesson; the reply is a single CrmLessonListItemInnerBean.
     */
    @GET("api/v1/offCrm/getBookCourseInfo")
    Observable<BaseResponse<CrmLessonListItemInnerBean>> getCrmBookCourseInfo(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId, @Query("lessonId") String lessonId);

    /**
     * Declared as ArrayList rather than List, so the converter must produce that concrete class.
     */
    @GET("api/v2/offCrm/musicAlbumList")
    Observable<BaseResponse<ArrayList<MusicInfo>>> getCrmStoreMusicAlbumList();

    /**
     * Album here is the store package's Album, not the gallery one used by the music and story
     * detail calls.
     */
    @GET("api/v1/offCrm/musicList")
    Observable<BaseResponse<Album>> getCrmStoreMusicList(@Query("courseThemeId") String courseThemeId);

    @GET("api/v1/offCrm/teachingPlanList")
    Observable<BaseResponse<List<TeachingPlan>>> getCrmTeachingPlanList();

    /**
     * Both paging ints are always sent.
     */
    @GET("api/v1/offCrm/feedback/list")
    Observable<BaseResponse<FeedbackListInfo>> getStoreFeedbackList(@Query("current") int current, @Query("pageSize") int pageSize);

    @GET("api/v1/offCrm/trainingDocument")
    Observable<BaseResponse<List<TrainingDocItem>>> getTrainingDocuments();

    @GET("api/v1/offCrm/getActivityCostNum")
    Observable<BaseResponse<CrmTotalConsumeTimeBean>> getCrmTotalConsumeTime(@Query("babyId") String babyId, @Query("currentCenterId") String currentCenterId);

    /**
     * Verifies the code set by setPinCode, using a caller body.
     */
    @POST("api/v1/crmClass/verifyPass")
    Observable<BaseResponse<String>> verifyPinCode(@Body RequestBody requestBody);

    /**
     * Bodiless POST; the flag arrives as a boxed Boolean.
     */
    @POST("api/v1/crmClass/feedback/hasUnread")
    Observable<BaseResponse<Boolean>> queryHasUnreadFeedback();

    /**
     * Bodiless POST that sends an empty body.
     */
    @POST("api/v1/crmClass/feedback/readAll") Observable<BaseResponse<String>> feedbackReadAll();

    /**
     * Uses the model package's CommonBannerInfo, named in full, which is a different class from
     * the imported bean one.
     */
    @GET("api/v1/common/banner") Observable<BaseResponse<List<com.cylebex.enlighten.model.CommonBannerInfo>>> getCommonBanner(@Query("btype") String btype);

    @GET("api/v1/home/lessons") Observable<BaseResponse<HomeLessonInfo>> getHomeLessons();

    @GET("api/v1/home/quickEntry") Observable<BaseResponse<com.cylebex.enlighten.model.HomeQuickEntryInfo>> getHomeQuickEntry();

    @GET("api/v1/home/gallery") Observable<BaseResponse<com.cylebex.enlighten.bean.HomeGalleryInfo>> getHomeGalleryInfo();

    @GET("api/v1/home/mrc") Observable<BaseResponse<com.cylebex.enlighten.model.HomeReadingInfo>> getHomeMrcInfo();

    /**
     * albumId may be null and is then dropped; both paging ints are always sent.
     */
    @GET("api/v1/vip/videoAlbum/list") Observable<BaseResponse<com.cylebex.enlighten.model.VipVideoAlbumResp>> getVipVideoAlbumList(@Query("albumId") String albumId, @Query("pageSize") int pageSize, @Query("current") int current);

    /**
     * Only pageSize is sent, with no page index.
     */
    @GET("api/v1/toy/gallery") Observable<BaseResponse<com.cylebex.enlighten.view.ToyGalleryResp>> getToyGalleryDetail(@Query("pageSize") int pageSize);

    /**
     * The payload is the nested Buyershow type of ToyGalleryResp, from the view package.
     */
    @GET("api/v1/toy/buyershow") Observable<BaseResponse<com.cylebex.enlighten.view.ToyGalleryResp.Buyershow>> getToyBuyershow(@Query("tag") String tag, @Query("pageSize") int pageSize, @Query("current") int current);

    @GET("api/v1/home/vipLessonBg") Observable<BaseResponse<com.cylebex.enlighten.model.HomeVipLessonInfo>> getHomeVipLessonBg();

    @GET("api/v1/vip/card/receiveInfo") Observable<BaseResponse<com.cylebex.enlighten.model.VipCardReceiveInfo>> getVipCardReceiveInfo();

    /**
     * Raw BaseResponse, so no payload type is parsed from the reply.
     */
    @POST("api/v1/vip/card/receive") Observable<BaseResponse> receiveVip(@Body RequestBody requestBody);

    /**
     * Both dates go out as given strings; each DateExistInfo item corresponds to the range asked
     * for.
     */
    @GET("api/v2/crmClass/queryClassScheduleExist")
    Observable<BaseResponse<List<DateExistInfo>>> getDateExist(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * The pass query is a POST whose selector is in the body.
     */
    @POST("api/v2/crmClass/queryPassInfo")
    Observable<BaseResponse<PassInfo>> queryPassInfo(@Body RequestBody requestBody);

    /**
     * The take-off action returns a raw BaseResponse, while takeOffCheck posts its check body and
     * returns TakeOffCheckInfo from the mvp.model package.
     */
    @POST("api/v2/crmClass/takeOff")
    Observable<BaseResponse> takeOff(@Body RequestBody requestBody);

    @POST("api/v1/crmClass/takeOffCheck")
    Observable<BaseResponse<TakeOffCheckInfo>> takeOffCheck(@Body RequestBody requestBody);

    @POST("api/v1/help/sendmail")
    Observable<BaseResponse<String>> feedback(@Body RequestBody requestBody);

    /**
     * v4 sign-in path, distinct from the offCrm signIn used by crmCourseSignIn.
     */
    @POST("api/v4/crmClass/signIn")
    Observable<BaseResponse<String>> courseSignInNew(@Body RequestBody requestBody);

    @GET("api/v2/live/getLives")
    Observable<BaseResponse<List<LiveListBean>>> getLiveList();

    @POST("api/v1/live/reserve")
    Observable<BaseResponse<String>> reserveLive(@Body RequestBody requestBody);

    /**
     * streamName is the key for all live-room reads; a null value drops it from the query.
     */
    @GET("api/v2/live/getRoomSig")
    Observable<BaseResponse<LiveRoomSigDetail>> getRoomSig(@Query("streamName") String streamName);

    @GET("api/v1/live/hotCounter")
    Observable<BaseResponse<LiveRealCounter>> getLiveRealCounter(@Query("streamName") String streamName);

    /**
     * Star count uses the same LiveRealCounter type as the hot counter.
     */
    @GET("api/v1/live/starCounter")
    Observable<BaseResponse<LiveRealCounter>> getLiveStarCount(@Query("streamName") String streamName);

    @GET("api/v1/live/getLiveProducts")
    Observable<BaseResponse<List<LiveRoomGood>>> getLiveProducts(@Query("streamName") String streamName);

    /**
     * Increments by POST and returns a LiveRealCounter, the type getLiveStarCount reads.
     */
    @POST("api/v1/live/incrStarCounter")
    Observable<BaseResponse<LiveRealCounter>> updateLiveStarCount(@Body RequestBody requestBody);

    @POST("api/v1/commonContent/praise")
    Observable<BaseResponse<String>> doCommonContentPraise(@Body RequestBody requestBody);

    /**
     * id is a query; the detail is parsed as ContentVideoDetailInfo.
     */
    @GET("api/v1/commonContent/detail")
    Observable<BaseResponse<ContentVideoDetailInfo>> getCommonContentVideoDetail(@Query("id") String id);

    @POST("api/v1/commonContent/view")
    Observable<BaseResponse<String>> uploadViewCount(@Body RequestBody requestBody);

    /**
     * Like and unlike share a path. POST adds and DELETE removes, and neither sends a body
     * parameter.
     */
    @POST("api/v1/pfc/lessons/{lessonId}/like")
    Observable<BaseResponse<String>> uploadParentCollegeAudioDetailLike(@Path("lessonId") String lessonId);

    @DELETE("api/v1/pfc/lessons/{lessonId}/like")
    Observable<BaseResponse<String>> uploadParentCollegeAudioDetailCannelLike(@Path("lessonId") String lessonId);

    @GET("api/v2/pfc/banners")
    Observable<BaseResponse<List<ParentCollegeCourseInfo>>> getParentCollegeCourse();

    /**
     * Text goes out as a caller body, and the reply is a String.
     */
    @POST("api/v1/aliyun/greenText")
    Observable<BaseResponse<String>> greenText(@Body RequestBody requestBody);

    @POST("api/v1/show/ugc/upload")
    Observable<BaseResponse<String>> postBuyerShow(@Body RequestBody requestBody);

    /**
     * Same path as ubRecord near the end: both send a caller body and parse a String.
     */
    @POST("api/v1/ub/cylebex")
    Observable<BaseResponse<String>> ub(@Body RequestBody requestBody);

    @POST("api/v1/albumViewLog")
    Observable<BaseResponse<String>> uploadAlbumPlayRecord(@Body RequestBody requestBody);

    @GET("api/v1/lesson/share")
    Observable<BaseResponse<LessonShareInfo>> getLessonShare();

    @GET("api/v1/lesson/getTermList")
    Observable<BaseResponse<LessonMainInfo>> getLessons();

    /**
     * The lesson id fills the path and is percent-encoded.
     */
    @GET("api/v1/lesson/getLesson/{lessonId}")
    Observable<BaseResponse<LessonDetailInfo>> getLessonDetail(@Path("lessonId") String lessonId);

    /**
     * Bodiless POST that only records the guide being closed.
     */
    @POST("api/v1/behavior/books/guideClose")
    Observable<BaseResponse<String>> closeBookDetailGuide();

    @GET("api/v1/lesson/getAudioList")
    Observable<BaseResponse<List<ChildMusicInfo>>> getLocalMusicList();

    /**
     * getLocalVideoList and getLocalCartoonList both parse into VideoInfo lists from sibling
     * paths.
     */
    @GET("api/v1/lesson/getVideoList")
    Observable<BaseResponse<List<VideoInfo>>> getLocalVideoList();

    @GET("api/v1/lesson/getCartoonList")
    Observable<BaseResponse<List<VideoInfo>>> getLocalCartoonList();

    /**
     * Theme id as a path segment; getClassicalMusicDetail extends this same path with a music id.
     */
    @GET("api/v2/cm/themes/{id}/music")
    Observable<BaseResponse<CmThemeInfo>> getThemeInfosById(@Path("id") String id);

    /**
     * Update and read of push settings both use NotificationConfig, so the update reply matches
     * what getNotificationConfig returns.
     */
    @POST("api/v1/accountPushConfig/updateConfig")
    Observable<BaseResponse<NotificationConfig>> updateNotificationConfig(@Body RequestBody requestBody);

    @GET("api/v1/accountPushConfig/getConfig")
    Observable<BaseResponse<NotificationConfig>> getNotificationConfig();

    /**
     * The payload is a nested ShareInfo type inside ClassicalThemeModel.
     */
    @GET("api/v1/cm/getCertificateData")
    Observable<BaseResponse<ClassicalThemeModel.ClassicalThemeInfo.ShareInfo>> getCertificateData();

    /**
     * Bodiless PUT on the path that cancelPrivacy deletes; Retrofit sends an empty body.
     */
    @PUT("api/v2/account/privacy")
    Observable<BaseResponse<String>> uploadPrivacyProtocolAgree();

    @GET("api/v1/cm/albums")
    Observable<BaseResponse<ClassicMusicCollectionInfo>> doGetCollection(@Query("type") String type);

    /**
     * GET sends the code as a query, and POST on the same path redeems it with a body.
     */
    @GET("api/v2/redeemCode/app/exchange")
    Observable<BaseResponse<ExchangeGoodsInfo>> doQueryExchangeCode(@Query("code")String code);

    @POST("api/v2/redeemCode/app/exchange")
    Observable<BaseResponse<ExchangeResultInfo>> doExchangeCode(@Body RequestBody requestBody);

    @POST("api/v2/mrc/lesson/play")
    Observable<BaseResponse> mrcLessonPlay(@Body RequestBody requestBody);

    @GET("api/v1/pb/detail")
    Observable<BaseResponse<PictureBookBean>> getPictureBookDetail(@Query("productId") String productId);

    /**
     * The id query returns a list of PlayerModel from the video player package.
     */
    @GET("api/v1/commonMedia/info")
    Observable<BaseResponse<List<PlayerModel>>> getCommonMediaInfo(@Query("id") String id);

    @GET("api/v3/pc/ages")
    Observable<BaseResponse<PcPrivateBuyerShowAges>> getPrivateBuyershowAgeInfo();

    /**
     * The Java name courseId is sent as id; all three queries are dropped when null.
     */
    @GET("api/v1/pc/course/music")
    Observable<BaseResponse<List<Content>>> getPcCourseMusicList(@Query("id") String courseId,
                                                                 @Query("categoryId") String categoryId,
                                                                 @Query("cardId") String cardId);

    @POST("api/v1/albumCategories/newborn/play/history")
    Observable<BaseResponse> reportNewbornPlayHistory(@Body RequestBody requestBody);

    @POST("api/v2/live/liveChat")
    Observable<BaseResponse<String>> saveLiveChat(@Body RequestBody requestBody);

    /**
     * v1 timestamp path, while getCurrentTimeInfo reads v2 into the same TimeStampInfo type.
     */
    @GET("oapi/v1/timestamp")
    Observable<BaseResponse<TimeStampInfo>> getTimeStampCartoon();

    /**
     * v3 read of favourite music. The add below sends a body and the delete puts the music id in
     * the path.
     */
    @GET("api/v3/music/favorite")
    Observable<BaseResponse<List<AlbumItem>>> getFavoriteMusic();

    @POST("api/v2/music/favorite")
    Observable<BaseResponse<String>> addFavoriteMusic(@Body RequestBody requestBody);

    /**
     * musicId fills the path and is percent-encoded, and a null value throws before sending.
     */
    @DELETE("api/v2/music/favorite/{musicId}")
    Observable<BaseResponse<String>> deleteFavoriteMusic(@Path("musicId") String musicId);

    @GET("api/v2/mc/home")
    Observable<BaseResponse<AnimListBean>> getCylebexAnimationHome();

    /**
     * lessonId is a query; history for these lessons is posted by uploadCylebexAnimHistory.
     */
    @GET("api/v2/mc/detail")
    Observable<BaseResponse<CylebexAnimDetailBean>> getCylebexAnimationDetail(@Query("lessonId") String lessonId);

    @POST("api/v1/mc/playHistory")
    Observable<BaseResponse<String>> uploadCylebexAnimHistory(@Body RequestBody requestBody);

    /**
     * The absolute URL replaces the base URL, so this upload goes to that host regardless of the
     * Retrofit base. Each map entry becomes a part named by its key, followed by the file part. A
     * null map throws, and a null file part is skipped.
     */
    @POST("https://upload.qiniup.com")
    @Multipart
    Observable<BaseResponse<UploadImageUrl>> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part mFileBody);

    /**
     * Bodiless POST; no device fields are passed as arguments.
     */
    @POST("api/v1/adDevice")
    Observable<BaseResponse<String>> adDevice();

    /**
     * Binds a toy's serial number to a baby (toy module).
     */
    @POST("api/v1/roboo/bindSn")
    Observable<BaseResponse<String>> bindSn(@Body RequestBody requestBody);

    /**
     * The toy module's entry check: the page the add-toy screen shows.
     */
    @GET("api/v1/roboo/checkInfo")
    Observable<BaseResponse<com.cylebex.enlighten.model.RobooCheckInfo>> getRobooCheckInfo();

    // The older music and story album pages (activity/music): they pass the token themselves, in
    // the same Authorization header the interceptor sets.
    @GET("api/v1/music/list")
    Observable<BaseResponse<List<com.cylebex.enlighten.bean.MusicInfo>>> getAllMusicList(@Header("Authorization") String token);

    /**
     * token is sent verbatim as the Authorization value, so the caller supplies any scheme prefix.
     * A null token omits the header.
     */
    @GET("api/v1/album/list")
    Observable<BaseResponse<com.cylebex.enlighten.model.AlbumInfo>> getAlbumList(@Header("Authorization") String token);

    /**
     * The query key album_id is the wire name here, unlike albumId in the newer calls.
     */
    @GET("api/v1/album/music")
    Observable<BaseResponse<List<com.cylebex.enlighten.bean.MusicInfo>>> getAlbumDetail(@Header("Authorization") String token, @Query("album_id") String albumId);

    /**
     * Header plus album_id query; the detail is parsed as the model package's AlbumDetailInfo.
     */
    @GET("api/v1/album/detail")
    Observable<BaseResponse<com.cylebex.enlighten.model.AlbumDetailInfo>> getAlbumDetailList(@Header("Authorization") String token, @Query("album_id") String albumId);

    // The other version's mall screen (activity/mall/MallActivity): the shop's login for the account.
    @GET("api/v1/youzan/login")
    Observable<BaseResponse<com.cylebex.enlighten.model.YouzanLoginInfo>> getYouzanLoginInfo(@Header("Authorization") String token);

    /**
     * Header plus caller body; the reply reuses AlbumDetailInfo.
     */
    @POST("api/v1/album/free")
    Observable<BaseResponse<com.cylebex.enlighten.model.AlbumDetailInfo>> freeAlbum(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * Store detail uses the same header and album_id query shape as getAlbumDetailList.
     */
    @GET("api/v1/store/detail")
    Observable<BaseResponse<com.cylebex.enlighten.model.StoreDetailInfo>> getStoreDetailList(@Header("Authorization") String token, @Query("album_id") String albumId);

    @POST("api/v1/store/free")
    Observable<BaseResponse<com.cylebex.enlighten.model.StoreDetailInfo>> freeStore(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * Header-only GET whose free music list is parsed as FreeMusicInfo.
     */
    @GET("api/v1/music/free")
    Observable<BaseResponse<com.cylebex.enlighten.model.FreeMusicInfo>> getFreeMusicList(@Header("Authorization") String token);

    /**
     * Overload of getFavoriteMusic with a v1 path and an explicit token, versus the v3 header-free
     * one.
     */
    @GET("api/v1/music/favorite")
    Observable<BaseResponse<List<com.cylebex.enlighten.bean.MusicInfo>>> getFavoriteMusic(@Header("Authorization") String token);

    /**
     * Music and story album lists share the header-only shape and differ in path and model type.
     */
    @GET("api/v1/album/list/music")
    Observable<BaseResponse<List<com.cylebex.enlighten.model.MusicAlbumInfo>>> getAlbumListMusic(@Header("Authorization") String token);

    @GET("api/v1/album/list/story")
    Observable<BaseResponse<List<com.cylebex.enlighten.model.StoryAlbumInfo>>> getAlbumListStory(@Header("Authorization") String token);

    // The older games page (activity/game), which passes the token itself.
    @GET("api/v1/game/ageFilter")
    Observable<BaseResponse<List<GameFilterItem>>> getGameFilter(@Header("Authorization") String token);

    /**
     * Both ints are always sent, while a null type or job is dropped. getGameList(t, 1, 20, "a",
     * "b") requests api/v1/game/list?current=1&pageSize=20&type=a&job=b with t as the
     * Authorization value.
     */
    @GET("api/v1/game/list")
    Observable<BaseResponse<com.cylebex.enlighten.bean.GameInfo>> getGameList(@Header("Authorization") String token, @Query("current") int current,
                                                                              @Query("pageSize") int pageSize, @Query("type") String type, @Query("job") String job);

    // Share report of the older UbModel (the behaviour report that ub sends too), and the lesson
    // audio address of GetAudioUrlModel.
    @POST("api/v1/ub/cylebex")
    Observable<BaseResponse<String>> ubRecord(@Body RequestBody requestBody);

    /**
     * The header comes after the query parameter in this method. Retrofit ignores that ordering,
     * but callers must pass lessonId first.
     */
    @GET("api/v1/lesson/audioUrl")
    Observable<BaseResponse<String>> getLessonAudioUrl(@Query("lessonId") String lessonId, @Header("Authorization") String token);

    // The older parent-class list (activity/parentclass/ParentClassActivity): a page of lessons of
    // one class type ("" for all) with the types as labels; the token goes in the usual header.
    @GET("api/v1/radio/list")
    Observable<BaseResponse<com.cylebex.enlighten.model.ParentClassItem>> getParentClass(@Header("Authorization") String token, @Query("current") int page, @Query("pageSize") int pageSize, @Query("classType") String classType);

    /**
     * Same path and query as the header-free recordPlayCount. A null token leaves the header off,
     * and the request then matches the other overload's.
     */
    @GET("api/v1/radio/playClick")
    Observable<BaseResponse<String>> recordPlayCount(@Header("Authorization") String token, @Query("radioId") String id);
}
