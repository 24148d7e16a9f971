/*
 * Wraps the Kepler SDK. init starts asynchronous SDK setup with the fixed appKey and appSecret,
 * and start opens an SDK page in the given activity. A non-empty detail_url takes priority and is
 * opened as a link. Otherwise url picks the item-details, cart or order page by exact string
 * match. Every page call passes the same openAppAction and timeOut, and the SDK's checked
 * exceptions are caught inside start.
 */
package sellaro.example.com.apklib;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import java.util.logging.Handler;

import org.json.JSONException;

/**
 * 功能：封装京东 Kepler SDK 的初始化与页面跳转
 */
public class JdUtil {

    public static final String TAG = "JdUtil";

    //京东联盟id
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";
    public static final String  mhome  = "http://m.jd.com";
    /**
     * Shared timeout argument for every open call in start.
     */
    public static final int timeOut = 15;

    /**
     * 描述：初始化SDK
     */
    public static void init(Application application){

        // Returns before setup finishes, and the outcome arrives later through onSuccess or
        // onFailure, whose bodies are empty here.
        KeplerApiManager.asyncInitSdk(application,appKey,appSecret,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onFailure() {

                    }
                });
    }


    /**
     * 功能：启动京东页面
     * @param jdid
     *          若要进入详情页则为京东商品id，若要打开其他页面则该项省略
     */
    public static void start(final Activity activity,String url,String goodsID,final String jdid, final String detail_url, Handler handler) {

        // Only the link branch uses this instance, while the page branches each build a fresh
        // KeplerAttachParameter.
        KeplerAttachParameter keplerAttachParameter=new KeplerAttachParameter();
        OpenAppAction openAppAction = new OpenAppAction() {

            // Status values reported by the SDK are received here but not acted on.
            @Override
            public void onStatus(final int status) {
            }
        };


        try {
            // TextUtils.isEmpty treats null and "" alike, so either one falls through to the url
            // match; for example, a null detail_url with url "cart" opens the cart page.
            if(TextUtils.isEmpty(detail_url)){
                // TextUtils.equals is null-safe, so a null or unmatched url selects no branch and
                // nothing is opened.
                if(TextUtils.equals(url,"detail")){

                    //打开详情页
                    Log.d(TAG, "=jdId=>"+jdid);
                    // jdid is read only on this path, so it can be null when any other page is
                    // requested.
                    KeplerApiManager.getWebViewService().openItemDetailsPage(jdid,new KeplerAttachParameter(),activity, openAppAction, timeOut);

                }else  if(TextUtils.equals(url,"cart")){
                    //打开购物车页面
                    KeplerApiManager.getWebViewService().openCartPage(new KeplerAttachParameter(), activity,openAppAction, timeOut );

                }else  if(TextUtils.equals(url,"order")){
                    //打开订单页
                    KeplerApiManager.getWebViewService().openOrderListPage(new KeplerAttachParameter(), activity,openAppAction, timeOut );
                }else  if(TextUtils.equals(url,"shop")){
                    //店铺页暂不处理
                }

            }else{
                //通过链接跳转京东
                KeplerApiManager.getWebViewService().openJDUrlPage(detail_url.trim(), keplerAttachParameter,
                        activity, openAppAction, timeOut);
            }
        } catch (KeplerBufferOverflowException e) {
            // Both checked exceptions are only logged or printed, so start returns normally and
            // the caller gets no sign that opening failed.
            Log.d(TAG, "=KeplerBufferOverflowException=>"+e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
