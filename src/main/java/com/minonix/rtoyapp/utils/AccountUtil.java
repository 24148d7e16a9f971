/*
 * Keeps the account state as static fields for the whole process. Login data is loaded lazily
 * through SerialUtil, the current toy id is backed by a private SharedPreferences file, and a
 * per-toy baby info cache is held only in memory. The toy list lives inside the login data, so
 * each change to it is followed by SerialUtil.saveLoginData. getCurrentMaster, getCurrentUser and
 * isManager all go through getCurrentMasterId, which replaces a stale id before use.
 */
package com.minonix.rtoyapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.bean.InfoItem;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account of the toy module: login data, the bound toys (masters) and each toy's baby.
 */
public class AccountUtil {
    private static final String PREF = "rtoy_account";
    private static LoginData loginData;
    private static String currentMasterId;
    /**
     * Baby info keyed by toy id. Entries here take precedence over the toy's own babyinfo and are
     * not saved to disk.
     */
    private static final Map<String, BabyInfoData> babyInfos = new HashMap<>();

    private static SharedPreferences prefs() {
        return BaseApplication.mApp.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static LoginData getLoginData() {
        if (loginData == null) {
            loginData = SerialUtil.readLoginData();
        }
        // When nothing is stored, a fresh LoginData is returned, so callers never get null; that
        // empty object is not saved.
        if (loginData == null) {
            loginData = new LoginData();
        }
        return loginData;
    }

    public static void setLoginData(LoginData data) {
        // A null argument leaves the cached copy null, so the next getLoginData reloads from
        // SerialUtil.
        loginData = data;
        SerialUtil.saveLoginData(data);
    }

    public static boolean isLogin() {
        // A null or empty user id counts as signed out.
        return !TextUtils.isEmpty(getLoginData().getUserId());
    }

    public static String getUserId() {
        return getLoginData().getUserId();
    }

    /** The bound toys are those of the login answer (kept up to date by the toy list requests). */
    private static List<MasterDetail> masters() {
        if (getLoginData().getMasters() == null) {
            // An empty list is put into the login data so callers can add to it; it is saved only
            // with the next change.
            getLoginData().setMasters(new ArrayList<MasterDetail>());
        }
        return getLoginData().getMasters();
    }

    public static List<MasterDetail> getMasters() {
        return masters();
    }

    public static int getMasterCount() {
        return masters().size();
    }

    public static MasterDetail getMasterById(String masterId) {
        for (MasterDetail master : masters()) {
            // TextUtils.equals is null-safe, so a null id finds the first toy whose id is null, if
            // there is one.
            if (TextUtils.equals(master.getId(), masterId)) {
                return master;
            }
        }
        return null;
    }

    public static String getCurrentMasterId() {
        if (currentMasterId == null) {
            // Read from preferences once; after that the static field is used.
            currentMasterId = prefs().getString("current_master", null);
        }
        // A stored id that matches no bound toy is replaced by the first toy, in memory only: with
        // "A" stored and toys [B, C], B is returned and "A" stays in preferences. With no toys,
        // the stale id is returned as is and getCurrentMaster returns null.
        if (getMasterById(currentMasterId) == null && !masters().isEmpty()) {
            currentMasterId = masters().get(0).getId();
        }
        return currentMasterId;
    }

    public static MasterDetail getCurrentMaster() {
        return getMasterById(getCurrentMasterId());
    }

    /**
     * Replaces the toy with the same id (or adds it) and makes it the current one.
     */
    public static void setMasterDetail(MasterDetail masterDetail) {
        if (masterDetail == null) {
            return;
        }
        MasterDetail old = getMasterById(masterDetail.getId());
        if (old != null) {
            // Replaced at the same position, so the order of the list is kept.
            masters().set(masters().indexOf(old), masterDetail);
        } else {
            masters().add(masterDetail);
        }
        SerialUtil.saveLoginData(getLoginData());
        currentMasterId = masterDetail.getId();
        prefs().edit().putString("current_master", currentMasterId).apply();
        // A null baby info leaves any cached entry for this id in place.
        if (masterDetail.getBabyinfo() != null) {
            babyInfos.put(currentMasterId, masterDetail.getBabyinfo());
        }
    }

    /**
     * Drops an unbound toy; the first toy left (if any) becomes the current one.
     */
    public static void removeMaster(String masterId) {
        // Checked before removing, because afterwards getCurrentMasterId would already fall back
        // to another toy and the comparison would fail.
        boolean wasCurrent = TextUtils.equals(masterId, getCurrentMasterId());
        // An unknown id gives null here, and removing null from the list changes nothing.
        masters().remove(getMasterById(masterId));
        SerialUtil.saveLoginData(getLoginData());
        babyInfos.remove(masterId);
        if (wasCurrent) {
            currentMasterId = masters().isEmpty() ? null : masters().get(0).getId();
            // Storing null through SharedPreferences.Editor.putString works as removing the key.
            prefs().edit().putString("current_master", currentMasterId).apply();
        }
    }

    public static BabyInfoData getCurrentBabyInfoData() {
        return getCurrentBabyInfoData(getCurrentMasterId());
    }

    public static BabyInfoData getCurrentBabyInfoData(String masterId) {
        if (masterId == null) {
            return null;
        }
        BabyInfoData data = babyInfos.get(masterId);
        // On a cache miss, the toy's own babyinfo is returned but not cached.
        if (data == null) {
            MasterDetail master = getMasterById(masterId);
            if (master != null) {
                data = master.getBabyinfo();
            }
        }
        return data;
    }

    public static void setCurrentBabyInfoData(BabyInfoData data) {
        setCurrentBabyInfoData(getCurrentMasterId(), data);
    }

    public static void setCurrentBabyInfoData(String masterId, BabyInfoData data) {
        if (masterId == null) {
            return;
        }
        // Null clears the cache entry, and the toy's babyinfo is set to null as well.
        if (data == null) {
            babyInfos.remove(masterId);
        } else {
            babyInfos.put(masterId, data);
        }
        // The toy's copy is updated in memory only; the login data is not saved here.
        MasterDetail master = getMasterById(masterId);
        if (master != null) {
            master.setBabyinfo(data);
        }
    }

    /**
     * The current baby's age in months, 0 when no birthday is known.
     */
    public static int getMasterBabyAge() {
        BabyInfoData baby = getCurrentBabyInfoData();
        if (baby == null) {
            return 0;
        }
        return DateUtil.getMonthsSince(baby.getBirthday());
    }

    public static User getCurrentUser() {
        MasterDetail master = getCurrentMaster();
        if (master == null || master.getUsers() == null) {
            return null;
        }
        for (User user : master.getUsers()) {
            // Finds the current account's entry among the toy's users by matching the user id.
            if (TextUtils.equals(user.getUserId(), getUserId())) {
                return user;
            }
        }
        return null;
    }

    public static boolean isManager() {
        User user = getCurrentUser();
        return user != null && user.isManager();
    }

    public static int getUserNum() {
        MasterDetail master = getCurrentMaster();
        // Returns 0 when there is no current toy or its users list is null.
        return master == null || master.getUsers() == null ? 0 : master.getUsers().size();
    }

    public static List<InfoItem> getMasterInfo(String masterId) {
        List<InfoItem> items = new ArrayList<>();
        MasterDetail master = getMasterById(masterId);
        // An unknown id gives an empty list.
        if (master != null) {
            // under the keys the toy's info page shows
            items.add(new InfoItem("SN", master.getId()));
            items.add(new InfoItem("wifiName", master.getWifissid()));
        }
        return items;
    }
}
