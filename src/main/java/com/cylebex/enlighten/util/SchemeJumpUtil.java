package com.cylebex.enlighten.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.buyershow.BuyershowActivity;
import com.cylebex.enlighten.activity.buyershow.landscape.LandscapeVideoPlayActivity;
import com.cylebex.enlighten.activity.common.CustomerServiceActivity;
import com.cylebex.enlighten.activity.common.LandWebActivity;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;
import com.cylebex.enlighten.activity.content.game.VipCylebexGameActivity;
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity;
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity;
import com.cylebex.enlighten.activity.content.music.VipCylebexMusicActivity;
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.activity.content.story.VipCylebexStoryActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity;
import com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.magformer.MagformerActivity;
import com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.activity.courses.tio.PaywallActivity;
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexRhymeAnimationActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.NewMrcBookShelfActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.ReadingClubActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity;
import com.cylebex.enlighten.activity.courses.tio.music.TmMusicAlbumActivity;
import com.cylebex.enlighten.activity.mall.MallSearchActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.activity.me.login.MobileActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity;
import com.cylebex.enlighten.activity.me.setting.MessageSettingActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.UrlConfig;
import com.cylebex.enlighten.bean.CustomerServiceItem;
import com.cylebex.enlighten.view.imageviewer.ImageBrowseActivity;
import com.cylebex.enlighten.view.imageviewer.core.DraggableParamsInfo;
import com.cylebex.enlighten.view.imageviewer.extension.entities.DraggableImageInfo;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemeJumpUtil {
    public static final String TAG = "SchemeJumpUtil";

    /**
     * Throwing here, not just hiding the constructor, also stops an instance being made through
     * reflection.
     */
    private SchemeJumpUtil() {
        throw new UnsupportedOperationException("can not instantiate...");
    }

    public static void openAlbumScheme(Context context, String url) {
        Uri uri;
        String id = "";
        String type = "";
        String categoryId = "";
        int isShowAge = 1;
        // If any step in this block throws, the fields read before it keep their values and the
        // rest keep the defaults set above.
        try {
            uri = Uri.parse(url);
            id = uri.getQueryParameter("id");
            type = uri.getQueryParameter("type");
            categoryId = uri.getQueryParameter("categoryId");
            // The integer parse comes last, so a missing or non-numeric isShowAge only leaves the
            // value at 1 and does not lose id, type or categoryId; e.g.
            // "?type=parenting&categoryId=9" yields categoryId "9", isShowAge 1.
            isShowAge = Integer.parseInt(uri.getQueryParameter("isShowAge"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When type matches none of the branches below, this intent gets no target class but is
        // still passed to the launch helper at the end.
        Intent intent = new Intent();
        // Comparing from the literal side means a null type simply matches no branch instead of
        // throwing.
        if ("music".equalsIgnoreCase(type)) {
            intent.putExtra("extra_album_id", id);
            // An empty or absent id opens the favourites list; any id opens that album as a normal
            // one.
            intent.putExtra("extra_album_type", TextUtils.isEmpty(id) ? "album_type_favorite" : "album_type_normal");
            intent.setClass(context, NewMusicListActivity.class);
        } else if ("game".equalsIgnoreCase(type)) {
            intent.putExtra(VipGameDetailActivity.ALBUM_ID, id);
            intent.setClass(context, VipGameDetailActivity.class);
        } else if ("parenting".equalsIgnoreCase(type)) {
            // Parenting albums are keyed by categoryId, not id, and also carry the age-filter flag
            // read above.
            intent.putExtra("album_id", categoryId);
            intent.putExtra("album_show_age_filter", isShowAge);
            intent.setClass(context, VipParentingDetailActivity.class);
        } else if ("cartoon".equalsIgnoreCase(type)) {
            intent.putExtra("album_id", id);
            intent.setClass(context, AnimationDetailActivity.class);
        } else if ("story".equalsIgnoreCase(type)) {
            // Without an id the story hall itself opens; with one, the music list screen is reused
            // in story mode.
            if (TextUtils.isEmpty(id)) {
                intent.setClass(context, VipCylebexStoryActivity.class);
            } else {
                intent.putExtra("extra_album_id", id);
                intent.putExtra("extra_album_type", "album_type_story");
                intent.setClass(context, NewMusicListActivity.class);
            }
        } else if ("gameTips".equalsIgnoreCase(type)) {
            intent.putExtra(GameTipsActivity.ALBUM_ID, id);
            intent.setClass(context, GameTipsActivity.class);
        }

        IntentExtensionKt.startActivitySafely(intent, context);
    }

    //隐私协议和账号合并协议的h5页面
    public static boolean isPrivacyProtocolUrl(String url) {
        // Exact string match against the two protocol pages under the configured base URL, so a
        // copy of the link with a query or fragment, e.g. "...privacy-protocol.html?a=1", does not
        // count. TextUtils.equals also accepts a null url and returns false.
        return TextUtils.equals(url, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages-v2/privacy-protocol.html")
                || TextUtils.equals(url, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages-v2/merge-account-protocol.html");
    }

    /**
     * True when input starts with any prefix listed in UrlConfig.SCHEMPS; input must be non-null
     * whenever that list has entries, since startsWith is called on it.
     */
    public static boolean containsLinks(String input) {
        for (String scheme : UrlConfig.SCHEMPS) {
            if (input.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each short overload fills the unused slots with "" and false and forwards to the
     * ten-argument version. There, forceFlutterPage sits third and newTask ninth, so argument
     * order must be kept exactly when adding overloads.
     */
    public static void dealSchemeJump(Context context, String schemeUrl) {
        dealSchemeJump(context, schemeUrl, false, "", "", "", false, "", false, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, boolean newTask) {
        dealSchemeJump(context, schemeUrl, false, "", "", "", false, "", newTask, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, boolean setBackColor, String webviewBackColor) {
        dealSchemeJump(context, schemeUrl, false, "", "", "", setBackColor, webviewBackColor, false, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, String source) {
        dealSchemeJump(context, schemeUrl, false, source, "", "", false, "", false, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, String source, String title) {
        dealSchemeJump(context, schemeUrl, false, source, title, "", false, "", false, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, String source, String title, boolean newTask) {
        dealSchemeJump(context, schemeUrl, false, source, title, "", false, "", newTask, false);
    }

    public static void dealSchemeJump(Context context, String schemeUrl, String source, String title, String entry) {
        dealSchemeJump(context, schemeUrl, false, source, title, entry, false, "", false, false);
    }

    /**
     * forceFlutterPage and showScoreDetail are moved into their slots in the full signature, which
     * differ from their order here.
     */
    public static void dealSchemeJump(Context context, String schemeUrl, String source, String title, String entry, boolean forceFlutterPage, boolean showScoreDetail) {
        dealSchemeJump(context, schemeUrl, forceFlutterPage, source, title, entry, false, "", false, showScoreDetail);
    }

    /**
     * Entry point for routes coming from FlutterBoost: the photo browser page is built natively
     * from the arguments map; every other page name is rewritten as a query-string link and sent
     * through the string router.
     */
    public static void dealSchemeJump(Context context, FlutterBoostRouteOptions options) {
        String pageName = options.pageName();
        Map<String, Object> arguments = options.arguments();
        try {
            // The string comparison is called on the literal, so a null page name falls to the
            // else branch.
            if ("cylebex://photoBrowser".equals(pageName)) {
                ArrayList<DraggableImageInfo> images = new ArrayList<>();
                // The unchecked cast trusts the Flutter side to send a list of strings; a missing
                // "images" key makes the loop below throw, which the outer catch swallows, so
                // nothing opens.
                List<String> imagesUrl = (List<String>) arguments.get("images");

                // Unboxing casts need an Integer under "index"; a null or other numeric type
                // throws here and the browser is not opened.
                final int index = (int) arguments.get("index");
                final String ubVCName = (String) arguments.get("ubVCName");
                final String ubItemName = (String) arguments.get("ubItemName");
                // The title falls back to ubItemName when the key is absent, and again at
                // construction when it is present but empty.
                String browserTitle = arguments.containsKey("browserTitle") ? (String) arguments.get("browserTitle") : ubItemName;
                String productPrice = arguments.containsKey("productPrice") ? (String) arguments.get("productPrice") : "";
                String productId = arguments.containsKey("productId") ? (String) arguments.get("productId") : "";
                // One image entry per URL, all tagged "image", in the order the list was sent.
                for (String url : imagesUrl) {
                    images.add(new DraggableImageInfo("", url, "", new DraggableParamsInfo(), "image", 0L, true, false, 0
                            , TextUtils.isEmpty(browserTitle) ? ubItemName : browserTitle
                            , productPrice
                    ));
                }
                // "video" must be present; an empty string means an image-only gallery, while a
                // null value throws at isEmpty and ends in the catch.
                String videoUrl = (String) arguments.get("video");
                if (!videoUrl.isEmpty()) {
                    int position = (int) arguments.get("position");
                    boolean muted = (boolean) arguments.get("muted");

                    // With a video, the first image is replaced rather than pushed down, so the
                    // list length and the meaning of index stay the same: images [a, b, c] plus
                    // video v become [v, b, c]. An empty image list makes remove(0) throw and
                    // nothing opens.
                    images.remove(0);
                    images.add(0, new DraggableImageInfo(videoUrl, "", "", new DraggableParamsInfo(), "video", 0L, true, muted, position
                            , TextUtils.isEmpty(browserTitle) ? ubItemName : browserTitle
                            , productPrice
                    ));
                }
                ImageBrowseActivity.start(context, images, index, ubVCName, ubItemName, productPrice, productId);
            } else {
                StringBuilder sb = new StringBuilder(pageName);
                sb.append("?");
                for (Map.Entry<String, Object> entry : arguments.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
                // Re-enters through the (context, url, newTask) overload with newTask set to true.
                dealSchemeJump(context, sb.substring(0, sb.length() - 1), true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void dealSchemeJump(Context context, String schemeUrl, boolean forceFlutterPage, String source, String title, String entry, boolean setBackColor, String webviewBackColor, boolean newTask, boolean showScoreDetail) {
        // Empty or null links are ignored before trimming, so a link of only spaces passes this
        // check and then matches no branch.
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        // Trimming first lets links with stray leading spaces still match the prefix checks below.
        schemeUrl = schemeUrl.trim();
        Context finalContext = context;
        // With no context the application is used. Branches below that require an Activity then do
        // nothing, and the new-task flag becomes necessary for web pages.
        if (context == null) {
            finalContext = MainApplication.getInstance();
        }
        // Any link beginning with "http" takes this branch, which already includes every "https"
        // link.
        if (schemeUrl.startsWith("http") || schemeUrl.startsWith("https")) {
            // The substring "landscape=true" anywhere in the link, query or not, selects the
            // landscape web screen.
            Intent intent = new Intent(finalContext, schemeUrl.contains("landscape=true") ? LandWebActivity.class : X5WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", schemeUrl);
            intent.putExtra("source", source);
            intent.putExtra("entry", entry);
            intent.putExtra("set_webview_back_color", setBackColor);
            intent.putExtra("webview_back_color", webviewBackColor);
            intent.putExtra("show_score_detail", showScoreDetail);

            // setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK, which starting from a
            // non-Activity context needs. This path returns before the privacy-state check below
            // and always calls startActivity directly.
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finalContext.startActivity(intent);
                return;
            }

            // Protocol pages, and any page while the stored privacy state is 0, are started with a
            // direct startActivity; all other pages go through the extension helper.
            if (isPrivacyProtocolUrl(schemeUrl) || Preferences.getPrivacyProtocolState() == 0) {
                finalContext.startActivity(intent);
            } else {
                IntentExtensionKt.startActivitySafely(intent, finalContext);
            }
            return;
        }

        // Both query values are read raw and then percent-decoded. The deeplink is tried first,
        // and only an ActivityNotFoundException from it leads to opening the plain url instead.
        if (schemeUrl.startsWith("cylebex://go/douyin")) {
            // 通过deeplink打开抖音，失败则打开url
            String queries = Util.getValueByName(schemeUrl, "url");
            String mshareUrl = Util.getValueByName(schemeUrl, "deeplink");
            String dstUrl = Uri.decode(queries);
            mshareUrl = Uri.decode(mshareUrl);
            // Both outside launches here happen only from an Activity context; with any other
            // context this route does nothing.
            if (finalContext instanceof Activity) {
                try {
                    finalContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mshareUrl.trim()))
                            .addCategory(Intent.CATEGORY_BROWSABLE));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    finalContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dstUrl.trim()))
                            .addCategory(Intent.CATEGORY_BROWSABLE));
                }
            }
        } else if (schemeUrl.startsWith("cylebex://go/browser")) {
            // 用系统浏览器打开url
            String queries = Util.getValueByName(schemeUrl, "url");
            String dstUrl = Uri.decode(queries);
            // From a non-Activity context, or when no browser handles the intent, this route ends
            // with nothing opened.
            if (finalContext instanceof Activity) {
                try {
                    finalContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dstUrl.trim()))
                            .addCategory(Intent.CATEGORY_BROWSABLE));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (schemeUrl.startsWith("cylebex://go/mrcList")) {
            ReadingClubActivity.startActivity(finalContext);
        } else if (schemeUrl.startsWith("cylebex://mrc/bookDetail")) {
            // 书籍详情
            if (finalContext instanceof MobileActivity || finalContext instanceof WxAuthActivity) {
                return;
            }
            try {
                Uri uri = Uri.parse(schemeUrl);
                String bookId = uri.getQueryParameter("id");
                String from = uri.getQueryParameter("from");
                // The source tag defaults to "HomeTopBanner" when the link carries no from
                // parameter; a link without id opens nothing.
                if (TextUtils.isEmpty(from)) {
                    from = "HomeTopBanner";
                }
                if (bookId != null) {
                    MrcBookDetailActivity.start(finalContext, bookId, from, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (schemeUrl.startsWith("cylebex://home/mall")) {
            // 首页->线上商城
            HomeActivityNew.naviTo(MainApplication.getInstance(), "mall");
        } else if (schemeUrl.startsWith("cylebex://hall/list")) {
            // 专辑详情
            openAlbumScheme(finalContext, schemeUrl);
        } else if (schemeUrl.startsWith("cylebex://go/meListRenew")) {
            // 课程列表，强制续费
            Intent intent = new Intent(finalContext, CourseActivity.class);
            intent.putExtra("is_force_renew", true);
            IntentExtensionKt.startActivitySafely(intent, finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/meList")) {
            IntentExtensionKt.startActivitySafely(new Intent(finalContext, CourseActivity.class), finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/rcList")) {
            IntentExtensionKt.startActivitySafely(new Intent(finalContext, ReadListActivity.class), finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/cmList")) {
            IntentExtensionKt.startActivitySafely(new Intent(finalContext, ClassicalThemeListActivity.class), finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/myCourse")) {
            //我的课程列表
            MyCourseListActivity.openMyCourseListActivity(finalContext, "Home");
        } else if (schemeUrl.startsWith("cylebex://go/soList")) {
            StickoCourseListActivityNew.openStickoCourseListActivity(finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/pfcList")) {
            //跳转家长学院列表
            String categoryId = Util.getValueByName(schemeUrl, "id");
            // With a category id, the course list for that category opens. If the foreground
            // activity is the parent-college audio detail page, a click event is first recorded
            // with that page's own key and value lists. Without an id the parent college home
            // opens.
            if (!TextUtils.isEmpty(categoryId)) {
                Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
                if (currentActivity != null && currentActivity instanceof ParentCollegeCourseAudioDetailActivity) {
                    BuryDataManager.getInstance().eventUb("ParentClassDetail", "ClickCourse",
                            ((ParentCollegeCourseAudioDetailActivity) currentActivity).getPageKeyList(),
                            ((ParentCollegeCourseAudioDetailActivity) currentActivity).getPageValueList());
                }
                ParentCollegeCourseListActivity.open(finalContext, categoryId);
            } else {
                ParentCollegeActivity.openParentCollegeActivity(finalContext);
            }
        } else if (schemeUrl.startsWith("cylebex://go/mgfList")) {
            //跳转mgf列表页面
            Intent intent = new Intent(finalContext, MagformerActivity.class);
            // A direct startActivity is used here rather than the extension helper used by most
            // branches.
            finalContext.startActivity(intent);
        } else if (schemeUrl.startsWith("cylebex://go/pfcMainSaleList")) {
            //跳转家长学院主营列表
            ParentCollegeActivity.openParentCollegeActivity(finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/mgfActDetail")) {
            // Defaults stay as an empty id and level 1 when parsing fails. Because id is read
            // before level, "?id=7" with no level still yields activityId "7", level 1.
            String activityId = "";
            int level = 1;
            try {
                Uri uri = Uri.parse(schemeUrl);
                String id = uri.getQueryParameter("id");
                activityId = id;
                level = Integer.parseInt(uri.getQueryParameter("level"));
            } catch (Exception e) {
                // 参数缺失或格式错误时使用默认值
            }
            MgfClassDetailActivity.openMgfClassDetailActivity(finalContext, activityId, level);
        } else if (schemeUrl.startsWith("cylebex://go/buyerShowDetail")) {
            // 买友秀
            Uri uri = Uri.parse(schemeUrl);
            String artworkId = "";
            String from = "";
            String source2 = "";
            try {
                artworkId = uri.getQueryParameter("id");
                from = uri.getQueryParameter("from");
                source2 = uri.getQueryParameter("source");
                if (TextUtils.isEmpty(from)) {
                    from = "ScoreGoods";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            BuyershowActivity.start(finalContext, artworkId, !TextUtils.isEmpty(source2) ? source2 : from);
        } else if (schemeUrl.startsWith("cylebex://musicHall/index")) {
            //vip音乐馆
            VipCylebexMusicActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://gameHall/index")) {
            //vip游戏馆
            VipCylebexGameActivity.open(finalContext);
        } else if (schemeUrl.startsWith("cylebex://cartoonHall/index")) {
            //vip动画馆
            AnimationGalleryActivity.openAnimationGalleryActivity(finalContext);
        } else if (schemeUrl.startsWith("cylebex://mc/index")) {
            //儿歌馆
            CylebexRhymeAnimationActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://storyHall/index")) {
            //vip故事馆
            VipCylebexStoryActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://mrc/punchSuccess")) {
            // 阅读打卡成功
            String day = Util.getValueByName(schemeUrl, "dayCount");
            if (finalContext instanceof Activity) {
                MrcPunchSuccessActivity.start((Activity) finalContext, day);
            }
        } else if (schemeUrl.startsWith("cylebex://mrc/customerService")) {
            // 阅读客服
            if (finalContext instanceof Activity) {
                CustomerServiceActivity.start((Activity) finalContext, CustomerServiceItem.getCustomerServiceItem("mrc"), "MyNRead");
            }
        } else if (schemeUrl.startsWith("cylebex://pc/addSelasman")) {
            if (finalContext instanceof MobileActivity || finalContext instanceof WxAuthActivity) {
                return;
            }
        } else if (schemeUrl.startsWith("cylebex://pc/addCenterSelasman")) {
            if (finalContext instanceof MobileActivity || finalContext instanceof WxAuthActivity) {
                return;
            }
        } else if (schemeUrl.startsWith("cylebex://offlineCourse/index")) {
            // Ignored on the login screens; otherwise the query's type and date select the
            // lesson-table tab and day on the home screen, launched from the application instance.
            if (finalContext instanceof MobileActivity || finalContext instanceof WxAuthActivity) {
                return;
            }
            Uri uri = Uri.parse(schemeUrl);
            String tabType = "";
            String selectedDate = "";
            try {
                tabType = uri.getQueryParameter("type");
                selectedDate = uri.getQueryParameter("date");
            } catch (Exception e) {
                e.printStackTrace();
            }
            HomeActivityNew.naviToLessonTable(MainApplication.getInstance(), tabType, selectedDate, "");
        } else if (schemeUrl.startsWith("cylebex://mrc/bookThemesList")) {
            //书单列表
            String id = Util.getValueByName(schemeUrl, "id");
            // From an Activity only: without an id the subject book list opens, and with one that
            // book list's detail page opens.
            if (finalContext instanceof Activity) {
                if (TextUtils.isEmpty(id)) {
                    SubjectBookListActivity.startActivity(finalContext, "");
                } else {
                    MrcBookListDetailActivity.start(finalContext, id);
                }
            }
        } else if (schemeUrl.startsWith("cylebex://mrc/hotList")) {
            //热门书籍列表
            if (finalContext instanceof Activity) {
                MrcHotListActivity.start(finalContext, "");
            }
        } else if (schemeUrl.startsWith("cylebex://mrc/allBooks")) {
            //全部书籍列表
            String id = Util.getValueByName(schemeUrl, "id");
            // The start call takes parentId before id, the reverse of the order they are read in.
            String parentId = Util.getValueByName(schemeUrl, "parentId");
            if (finalContext instanceof Activity) {
                MrcAllBooksActivity.start(finalContext, parentId, id, "");
            }
        } else if (schemeUrl.startsWith("cylebex://mrc/myBookShelf")) {
            //我的书架
            if (finalContext instanceof Activity) {
                NewMrcBookShelfActivity.start(finalContext);
            }
        } else if (schemeUrl.startsWith("cylebex://home/tabs")) {
            // The type parameter is handed straight to the home screen as the tab to show.
            String type = Util.getValueByName(schemeUrl, "type");
            HomeActivityNew.naviTo(finalContext, type);
        } else if (schemeUrl.startsWith("cylebex://go/minigram")) {
            if (finalContext instanceof Activity) {
                String miniAppPath = Util.getValueByName(schemeUrl, "mpPath");
                // Decoding happens only when the path holds an escape beginning "%3", such as an
                // encoded "?" (%3F) or "=" (%3D). For example "pages/index%3Fid%3D1" becomes
                // "pages/index?id=1", while a path with only %2F escapes is passed on still
                // encoded. URLDecoder also turns "+" into a space.
                if (miniAppPath.contains("%3")) {
                    try {
                        miniAppPath = URLDecoder.decode(miniAppPath, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                String miniAppId = Util.getValueByName(schemeUrl, "mpId");
                KtxKt.launchMiniProgram((Activity) finalContext, miniAppPath, miniAppId);
            }
        } else if (schemeUrl.startsWith("cylebex://go/universalMinigram")) {
            // Same handling as the minigram route above: a conditional decode of mpPath, then a
            // launch with mpId, only from an Activity.
            if (finalContext instanceof Activity) {
                String miniAppPath = Util.getValueByName(schemeUrl, "mpPath");
                if (miniAppPath.contains("%3")) {
                    try {
                        miniAppPath = URLDecoder.decode(miniAppPath, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                String miniAppId = Util.getValueByName(schemeUrl, "mpId");
                KtxKt.launchMiniProgram((Activity) finalContext, miniAppPath, miniAppId);
            }
        } else if (schemeUrl.startsWith("cylebex://mine/pushSetting")) {
            //消息推送设置
            MessageSettingActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://pc/parentsClass")) { //家长课堂列表页
            ParentsClassActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://pc/trainingList")) { //培训课列表页
            CoreTrainingActivity.start(finalContext, null);
        } else if (schemeUrl.startsWith("cylebex://shop/detail")) { // 商城商品详情
            // FlutterBoost opens the page without the passed context; only the id parameter is
            // forwarded as an argument.
            Map<String, Object> map = new HashMap<>();
            map.put("id", Util.getValueByName(schemeUrl, "id"));
            FlutterBoostRouteOptions flutterBoostRouteOptions = new FlutterBoostRouteOptions.Builder()
                    .pageName("cylebex://shop/detail")
                    .arguments(map)
                    .build();
            FlutterBoost.instance().open(flutterBoostRouteOptions);
        } else if (schemeUrl.startsWith("cylebex://shop/coupon")) { // 商城优惠券
            // Opened with an empty arguments map; nothing from the link's query is passed on.
            HashMap<String, Object> map = new HashMap<>();
            FlutterBoostRouteOptions flutter = new FlutterBoostRouteOptions.Builder()
                    .pageName("cylebex://shop/coupon")
                    .arguments(map)
                    .build();
            FlutterBoost.instance().open(flutter);
        } else if (schemeUrl.startsWith("cylebex://shop/search")) { // 商城搜索页面
            MallSearchActivity.start(finalContext, "", null);
        } else if (schemeUrl.startsWith("cylebex://room/music")) { // 音乐页面
            Map<String, Object> map = new HashMap<>();
            map.put("type", Util.getValueByName(schemeUrl, "type"));
            // payShow is "0" when the stored preference says to hide paid views, otherwise "1".
            map.put("payShow", Preferences.getNeedHidePaidView() ? "0" : "1");
            FlutterBoostRouteOptions flutter = new FlutterBoostRouteOptions.Builder()
                    .pageName("cylebex://room/music")
                    .arguments(map)
                    .build();
            FlutterBoost.instance().open(flutter);
        } else if (schemeUrl.startsWith("cylebex://shop/cart")) { // 商品购物车
            HashMap<String, Object> map = new HashMap<>();
            // Opened with an empty arguments map; nothing from the link's query is passed on.
            FlutterBoostRouteOptions flutter = new FlutterBoostRouteOptions.Builder()
                    .arguments(map)
                    .pageName("cylebex://shop/cart")
                    .build();
            FlutterBoost.instance().open(flutter);
        } else if (schemeUrl.startsWith("cylebex://shop/favorite")) { // 商品收藏夹
            HashMap<String, Object> map = new HashMap<>();
            // Opened with an empty arguments map; nothing from the link's query is passed on.
            FlutterBoostRouteOptions flutter = new FlutterBoostRouteOptions.Builder()
                    .arguments(map)
                    .pageName("cylebex://shop/favorite")
                    .build();
            FlutterBoost.instance().open(flutter);
        } else if (schemeUrl.startsWith("cylebex://mine/exchange")) { // 兑换中心
            // Opened with an empty Bundle, so no query parameters from the link reach the exchange
            // center.
            ExchangeCenterActivity.openExchangeCenterActivity(finalContext, new Bundle());
        } else if (schemeUrl.startsWith("cylebex://go/landscapeVideo")) { // 横屏视频播放器
            String id = Util.getValueByName(schemeUrl, "id");
            String index = Util.getValueByName(schemeUrl, "index");
            // An empty or missing index becomes "0". A non-numeric value makes the parseInt below
            // throw NumberFormatException, which nothing here catches.
            if (TextUtils.isEmpty(index)) index = "0";
            String from = Util.getValueByName(schemeUrl, "from");
            String from2 = Util.getValueByName(schemeUrl, "type");
            String from3 = Util.getValueByName(schemeUrl, "lessonId");
            String from4 = Util.getValueByName(schemeUrl, "tioType");
            String from5 = Util.getValueByName(schemeUrl, "playId");
            String categoryId = Util.getValueByName(schemeUrl, "categoryId");
            // The positional arguments after index carry type, lessonId, tioType and playId in
            // that order, followed by categoryId.
            LandscapeVideoPlayActivity.start(finalContext, id, from, Integer.parseInt(index), from2, from3, from4, from5, categoryId);
        } else if (schemeUrl.startsWith("cylebex://paidArea/musicLibrary")) { // 跳转tio音乐列表
            TmMusicAlbumActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://paidArea/home")) { // 跳转付费区首页
            PaywallActivity.start(finalContext);
        } else if (schemeUrl.startsWith("cylebex://go/systemSettings")) { // 打开设备的位置设置
            AppUtils.getInstance().openGPS(finalContext);
        }
    }

    public static void goTaskDetail(Activity activity, String entry) {
        // Uses the five-argument overload, so "积分明细" becomes the title and entry is both appended
        // to the page hash and sent as the entry extra. The value is appended without encoding.
        // The fallback host differs from the other helpers, but once "api.base.url" is set all
        // helpers share one base.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://static-task.kids-edu.example/") + "static-task/index.html#/score/detail?entry=" + entry, "", "积分明细", entry);
    }

    public static void goToHomePushUrl(Context context, String url) {
        // Push URLs bypass this router and are handed to the home screen's own opener.
        HomeActivityNew.openPushUrl(context, url);
    }

    public static void goToServiceAgreement(Activity activity) {
        // Goes through the (url, source, title) overload, so the empty string is the source and
        // the Chinese text is the page title.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/user-protocol.html", "", "用户注册协议");
    }

    public static void goCrmContract(Activity activity) {
        // The stored login token is appended as a query value without encoding.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/contract/mini-app-contract.html?token=" + Preferences.getToken(), "", "合同");
    }

    public static void goPropertyPage(Context context) {
        // This is one of the two pages isPrivacyProtocolUrl matches, so it always launches with a
        // direct startActivity; no title is passed.
        dealSchemeJump(context, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages-v2/merge-account-protocol.html");
    }

    public static void goContract(Activity activity) {
        // The stored login token is appended as a query value without encoding.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/contract/contract.html?token=" + Preferences.getToken(), "", "合同");
    }

    public static void goScreencast(Activity activity) {
        // This uses the (url, source) overload, so the label travels as the source extra and the
        // page title is empty.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/screencast.html", "投屏助手");
    }

    public static void goToTask(Activity activity, String jumpUrl) {
        // Uses the seven-argument overload with forceFlutterPage and showScoreDetail both true;
        // jumpUrl is both the final path segment and the entry extra.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://static-task.kids-edu.example/") + "static-task/index.html#/task/" + jumpUrl, "", "", jumpUrl, true, true);
    }


    public static void goAboutUs(Activity activity) {
        // The app version is appended as a query parameter.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/contract/about.html?version=" + AppUtils.getInstance().getVersion(), "", "关于我们");
    }

    public static void goHelp(Activity activity) {
        // The app version is appended as a query parameter.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/contract/help.html?version=" + AppUtils.getInstance().getVersion(), "", "帮助中心");
    }

    public static void goGameExplanation(Activity activity) {
        // Like the screencast helper, the label here lands in the source slot, not the title.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/game-explanation-v4.html", "乐童游戏介绍");
    }

    public static void goGameDisclaimer(Activity activity) {
        // Like the screencast helper, the label here lands in the source slot, not the title.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/game-disclaimer.html", "特别安全提示");
    }

    public static void goCardIntro(Activity activity) {
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/card-video.html", "", "词卡理念");
    }

    public static void joinWxGroup(Activity activity) {
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages/join-group.html", "", "欢迎加入乐童早教");
    }

    public static void goSetAddress(Activity activity) {
        // The address page is a hash route, so everything after "#" stays client-side and is not
        // sent to the server.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/spa-pages/#/my-address", "", "我的收货地址");
    }

    public static void goToFingerPrintAgreement(Activity activity) {
        // This detail page is not one of the two URLs isPrivacyProtocolUrl checks, so its launch
        // depends on the stored privacy state like any other page.
        dealSchemeJump(activity, System.getProperty("api.base.url", "https://app.kids-edu.example/") + "static/app-pages-v2/privacy-protocol-detail.html", "", "隐私政策");
    }
}
