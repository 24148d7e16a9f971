/*
 * Supplies the baby-selection screen with its list and keeps a device's cached baby profile in
 * step with babies reported for it. The instance methods talk to the view: getJbbBaby hands over a
 * fixed list, and addOrUpdateBabyInfo sends a profile to AccountManager.addBabyInfo and relays the
 * server's reply. The static path runs updateBabyInfossIfNeed, then saveBabyInfo, which on server
 * success calls updateBabyInfo to rewrite the cached profile. It then refreshes the master detail
 * with a homepage config chosen by getAgeByBirthday and relaunches the home page. Cached account
 * state is read and written through AccountUtil.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.account.ui.view.SelectJbbBabyView;
import com.minonix.rtoyapp.bean.tts.BabyInfoRspData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.jinbaobei.JbbBaby;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.DateUtil;
import com.minonix.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectJbbBabyPresenterImpl extends BasePresenter<SelectJbbBabyView> implements SelectJbbBabyPresenter {
    /**
     * Built from the constructor's Context and used only by addOrUpdateBabyInfo; the static
     * methods build their own AccountManager.
     */
    private final AccountManager accountManager;
    @Override
    public void getJbbBaby() {
        // Four fixed entries are built on every call, each with a name, a flag of 1 or 0, and the
        // same birthday and location strings.
        ArrayList<JbbBaby> segments = new ArrayList<>();
        segments.add(new JbbBaby("小命",1,"1982-03-21","示例大厦"));
        segments.add(new JbbBaby("小王是滴是滴所多是滴是滴稍等是滴是滴稍等所多但是是",0,"1982-03-21","示例大厦"));
        segments.add(new JbbBaby("小前",0,"1982-03-21","示例大厦"));
        segments.add(new JbbBaby("第三方是的v而非倍倍VR把v",1,"1982-03-21","示例大厦"));

        // The list goes out with a success flag of true; with no view attached it is dropped.
        if(getActivityView() !=  null) {
            getActivityView().getJbbBaby(true,segments);
        }

    }

    public SelectJbbBabyPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
    }

    /**
     * babyId and imgPath are copied into the message only when non-empty; nickname, birthday and
     * sex are copied as given. On success the view gets the id, nickname, birthday and sex from
     * the server reply, not the arguments.
     */
    public void  addOrUpdateBabyInfo(String babyId, final String nickname, final String babyBirthdayStr,
                                        final String sex, String imgPath) {
        AccountManager.BabyMessage message = new AccountManager.BabyMessage();
        if (!TextUtils.isEmpty(babyId)) {
            message.babyID = babyId;
        }
        message.nickName = nickname;
        message.birthday = babyBirthdayStr;
        message.gender = sex;
        if (!TextUtils.isEmpty(imgPath)) {
            message.imgPath = imgPath;
        }

        accountManager.addBabyInfo(message, new CommonResultListener<BabyInfoRspData>() {
            @Override
            public void onResultSuccess(BabyInfoRspData babyRspData) {
                handleBabyInfoSuccess(babyRspData);
            }

            private void handleBabyInfoSuccess(BabyInfoRspData babyInfoRspData) {
                if(getActivityView() != null) {
                    getActivityView().modifyBabyInfoSuccess(babyInfoRspData.getBabyId(),babyInfoRspData.getNickname(),babyInfoRspData.getBirthday(),babyInfoRspData.getSex());
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if(getActivityView() != null) {
                    getActivityView().addBabyInfoError();
                }
            }
        });
    }

    /**
     * 如果新获取的宝宝信息与之前存在的宝宝信息不同（不比较id）则更新宝宝信息
     */
    public static boolean updateBabyInfossIfNeed(Context context, List<JbbBaby> babyListFromJBB, String sn) {
        // Returns false without side effects for a null or empty list, an empty sn, or no cached
        // profile for sn. True only means an edit request was started, not that it succeeded.
        if (babyListFromJBB == null || babyListFromJBB.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(sn)) {
            return false;
        }

        BabyInfoData oldBabyInfoData = AccountUtil.getCurrentBabyInfoData(sn);
        if (oldBabyInfoData == null) {
            return false;
        }
        // Babies are checked in list order and the loop stops at the first that needs saving. The
        // device match is a substring test, so a baby whose sn contains the given sn counts.
        for (JbbBaby baby : babyListFromJBB) {
            if(baby.getSn() == null) {
               //没有设备号，跳过
            } else if (!baby.getSn().contains(sn)) {
                //不是该设备的宝宝
            } else if (oldBabyInfoData.isInfoSameWithoutId(baby)) {
                //如果相同那么不用更新
            } else {
                // The cached profile's id is kept; name, birthday, avatar and gender come from the
                // reported baby, with isBoy mapped to "boy" or "girl".
                saveBabyInfo(context, oldBabyInfoData.getBabyId(),
                        baby.getBabyname(), baby.getBirthday(), baby.isBoy() ? "boy" : "girl", baby.getAvatar());
                return true;
            }
        }
        return false;
    }

    /**
     * 修改宝宝信息
     * @param nickName 昵称
     * @param imgPath  头像
     */
    private static void saveBabyInfo(final Context context, String babyID,
                                     final String nickName, final String babyBirthdayStr,
                                     final String gender,  String imgPath) {

        // Without an id there is nothing to edit, so the call is dropped silently.
        if (TextUtils.isEmpty(babyID)) {
            return;
        }

        final AccountManager.BabyMessage message = new AccountManager.BabyMessage();
        message.babyID = babyID;
        message.nickName = nickName;
        message.birthday = babyBirthdayStr;
        message.gender = gender;
        if (!TextUtils.isEmpty(imgPath)) {
            message.imgPath = imgPath;
        }

        AccountManager accountManager = new AccountManager(context);
        accountManager.editBabyInfo(message, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object o) {
               Log.d("SelectJbbBabyPresenter","addBabyInfoSuccess babyBirthdayStr:"+babyBirthdayStr);
               // Rewrites the cached profile first, so the getCurrentBabyInfoData() call below
               // returns the edited values; the avatar path is not part of that cached update.
               updateBabyInfo(message.babyID, nickName, babyBirthdayStr, gender);

               int age = getAgeByBirthday(babyBirthdayStr);

               // Assumes a current master exists, since its setters are called without a null
               // check.
               final MasterDetail masterDetail = AccountUtil.getCurrentMaster();
               masterDetail.setBabyinfo(AccountUtil.getCurrentBabyInfoData());
               masterDetail.setHomepageConfigFileNameByAge(age);
               AccountUtil.setMasterDetail(masterDetail);
               HomePageActivity.launchBabyInfoChanged(context,true);

            }

            @Override
            public void onResultFailed(int errorCode) {
            // Failure is only logged; cached data and the UI stay unchanged.
            Log.d("SelectJbbBabyPresenter","editBabyInfo onResultFailed errorCode "+errorCode);
            }
        });
    }

    /**
     * Loads the cached profile for the current master id, or starts an empty one. It then
     * overwrites id, master id, nickname, birthday, sex and an age from DateUtil.getBabyAge, and
     * stores the profile back under that master id; other fields of an existing profile are left
     * as they were.
     */
    public static void updateBabyInfo(String babyId, String nickname,
                                      String birthday, String sex) {
        String mcid = AccountUtil.getCurrentMasterId();
        BabyInfoData data = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
        if (data == null) {
            data = new BabyInfoData();
        }
        data.setBabyId(babyId);
        data.setMcid(mcid);
        data.setNickname(nickname);
        data.setBirthday(birthday);
        data.setSex(sex);
        data.setAge(DateUtil.getBabyAge(birthday));
        AccountUtil.setCurrentBabyInfoData(mcid, data);
    }

    /**
     * Returns completed years plus one, or 0 for any birthday isBirthdayInFuture accepts as
     * future. Non-numeric parts throw NumberFormatException. Example, born four years ago in month
     * 5 on day 10: in month 3, 4 - 1 = 3 is returned as 4; on month 5 day 10 one is still
     * subtracted, so 4; from day 11 the result is 5.
     */
    public static int getAgeByBirthday(String birthdayStr) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(new Date());
        int nowYear = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to compare with the 1-based month in the
        // string.
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);
        if (isBirthdayInFuture(birthdayStr)) {
            return 0;
        }

        String[] splitStr = birthdayStr.split("-");
        int birthYear = Integer.parseInt(splitStr[0]);
        int birthMonth = Integer.parseInt(splitStr[1]);
        int birthDay = Integer.parseInt(splitStr[2]);

        int age = nowYear - birthYear;
        if (nowMonth <= birthMonth) {
            if (nowMonth == birthMonth) {
                if (nowDay <= birthDay) {
                    age = age - 1;
                }
            } else {
                age = age - 1;
            }
        }
        return age + 1;
    }

    /**
     * Compares year, then month, then day against today; a birthday equal to today is not in the
     * future. A string that does not split on '-' into exactly three parts falls through to true,
     * so getAgeByBirthday returns 0 for it.
     */
    private static boolean isBirthdayInFuture(String birthdayStr) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(new Date());
        int nowYear = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);
        String[] splitStr = birthdayStr.split("-");

        if (splitStr.length == 3) {
            if (Integer.parseInt(splitStr[0]) < nowYear) {
                return false;
            } else if (Integer.parseInt(splitStr[0]) > nowYear) {
                return true;
            } else if (Integer.parseInt(splitStr[0]) == nowYear) {
                if (Integer.parseInt(splitStr[1]) < nowMonth) {
                    return false;
                } else if (Integer.parseInt(splitStr[1]) > nowMonth) {
                    return true;
                } else if (Integer.parseInt(splitStr[1]) == nowMonth) {
                    if (Integer.parseInt(splitStr[2]) <= nowDay) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
        return true;
    }


}
