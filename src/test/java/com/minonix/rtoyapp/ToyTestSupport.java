package com.minonix.rtoyapp;

import static com.cylebex.enlighten.AppTestSupport.waitFor;

import com.cylebex.enlighten.AppTestSupport;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.bean.tts.BabyInfoRspData;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.account.LoginManager;
import com.minonix.sdk.bind.BindManager;

import org.robolectric.RuntimeEnvironment;

/** Toy-account steps the tests share: a phone registered with the toy cloud through the toy SDK. */
public final class ToyTestSupport {

    private ToyTestSupport() {
    }

    /** Registers phone with password "secret1" (code from the server's SMS) and signs it out. */
    public static void register(String phone) {
        AppTestSupport.server();
        AccountUtil.setLoginData(null);
        LoginManager sdk = new LoginManager(RuntimeEnvironment.getApplication());
        call(l -> sdk.sendValidCode(phone, "register", l));
        String code = AppTestSupport.server().store().lastSmsCode(phone);
        call(l -> sdk.register(phone, "secret1", code, "register", l));
    }

    /** Registers phone and keeps the login the toy cloud answers, as the login screen does. */
    public static void signIn(String phone) {
        register(phone);
        login(phone, "secret1");
    }

    /** Logs in through the toy SDK and keeps the answer; fails when the cloud refuses. */
    public static void login(String phone, String password) {
        Object[] data = new Object[1];
        call(l -> new LoginManager(RuntimeEnvironment.getApplication()).login(phone, password, new CommonResultListener<LoginData>() {
            @Override
            public void onResultSuccess(LoginData d) {
                data[0] = d;
                l.onSuccess(null);
            }

            @Override
            public void onResultFailed(int errorCode) {
                l.onError(errorCode, "");
            }
        }));
        AccountUtil.setLoginData((LoginData) data[0]);
        MasterStateManager.getInstance().init();
    }

    /** Adds a baby to the signed-in account through the toy SDK, as the baby page does; gives its id. */
    public static String addBaby(String name, String birthday) {
        AccountManager.BabyMessage baby = new AccountManager.BabyMessage();
        baby.nickName = name;
        baby.birthday = birthday;
        baby.gender = "girl";
        String[] id = new String[1];
        call(l -> new AccountManager(RuntimeEnvironment.getApplication()).addBabyInfo(baby, new CommonResultListener<BabyInfoRspData>() {
            @Override
            public void onResultSuccess(BabyInfoRspData d) {
                id[0] = d.getBabyId();
                l.onSuccess(null);
            }

            @Override
            public void onResultFailed(int errorCode) {
                l.onError(errorCode, "");
            }
        }));
        return id[0];
    }

    /** Binds a toy to the signed-in account through the toy SDK, as the toy's hotspot page does; it becomes the current toy. */
    public static MasterDetail bindToy() {
        MasterDetail[] toy = new MasterDetail[1];
        call(l -> new BindManager(RuntimeEnvironment.getApplication()).sendWifiToAp(AccountUtil.getUserId(), "home-wifi", "12345678", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                toy[0] = (MasterDetail) result.getModel("data");
                l.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                l.onError(errorCode, errorMsg);
            }
        }));
        AccountUtil.setMasterDetail(toy[0]);
        return toy[0];
    }

    private static void call(java.util.function.Consumer<ResultListener> request) {
        Object[] outcome = new Object[1];
        request.accept(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                outcome[0] = Boolean.TRUE;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                outcome[0] = errorCode + " " + errorMsg;
            }
        });
        waitFor("the toy cloud's answer", () -> outcome[0] != null);
        if (outcome[0] != Boolean.TRUE) throw new AssertionError("toy cloud refused: " + outcome[0]);
    }
}
