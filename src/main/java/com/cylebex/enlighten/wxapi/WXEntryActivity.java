/*
 * Receives the WeChat SDK's callbacks and relays their results over EventBus. When the activity is
 * created or receives a new intent, it hands that intent to the IWXAPI's handleIntent with itself
 * as the handler, then finishes with no transition animation. handleIntent dispatches to onReq or
 * onResp. onResp posts a MessageEvent with the authorization code after a successful login grant,
 * or a bare MessageEvent after a successful share.
 */
package com.cylebex.enlighten.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylebex.enlighten.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // api is only assigned in onCreate, so this relies on onCreate having run first; result
        // intents then go through the same dispatch as launch intents.
        api.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // The activity closes as soon as the intent is handed off, and the zero-zero transition
        // removes its enter and exit animations.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one the
        // activity was launched with.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
        }
        // Login responses are forwarded only on ERR_OK; denied or cancelled authorizations post
        // nothing.
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {  //BaseResp.ErrCode.ERR_OK = 0(用户同意)  ERR_AUTH_DENIED = -4（用户拒绝授权）
                finish();
                EventBus.getDefault().post(new MessageEvent(6, ((SendAuth.Resp) baseResp).code));
            }
        } else {
            // Share responses likewise post an event only on success; any other response type is
            // ignored.
            if ((baseResp instanceof SendMessageToWX.Resp) && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageEvent(7));
            }
        }
    }

}
