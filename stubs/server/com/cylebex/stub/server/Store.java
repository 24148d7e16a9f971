package com.cylebex.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the app writes, kept in memory for one server instance: accounts by mobile, SMS codes,
 * sign-in tokens, person info, babies, favourites and play history. ApiServer runs handlers one at
 * a time under this object's lock, so the plain collections here need no locking of their own.
 */
public class Store {

    /** How long a sent SMS code stays valid. */
    static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    public static final class Baby {
        public final String id;
        public String nickName;
        public String name;
        public String sex;
        public String birthday;
        public String avatar;
        public int willBorn;
        public final List<String> robooSn = new ArrayList<>();

        Baby(String id) {
            this.id = id;
        }
    }

    public static final class Account {
        public final String id;
        public final String customerId;
        public final long createdAt;
        public String mobile;
        public String nickName;
        public String name;
        public String avatar;
        public String familyRelation;
        public String email;
        public String wxOpenId;
        public String pushToken;
        public boolean acceptedPrivacy;
        public boolean adDeviceRecorded;
        /** The paid-area switch app/setting answers this account (payShow); null follows the content file. */
        public Boolean payShow;
        /** The last day (yyyy-MM-dd) of the account's free trial of the paid area; null: never had one. Nothing is bought here. */
        public String tioTrialEnds;
        /** The offline-class centre near the account (an id of content "centres"), shown in the 门店 tab; null: the content's ("shop"). */
        public String nearCentre;
        /** Centre staff flags person info answers (isRStaff, isIns): staff see the centres' teaching resources, ins staff their class files too. */
        public boolean rStaff, ins;
        public final List<Baby> babies = new ArrayList<>();
        /** Offline-class centres the account's babies are enrolled at: centre id to baby ids. */
        public final Map<String, Set<String>> crmCentres = new HashMap<>();
        final Map<String, Set<String>> marks = new HashMap<>();
        final Map<String, List<JsonObject>> history = new HashMap<>();

        Account(String id, String customerId, long createdAt) {
            this.id = id;
            this.customerId = customerId;
            this.createdAt = createdAt;
        }

        public Baby baby(String babyId) {
            for (Baby b : babies) {
                if (b.id.equals(babyId)) return b;
            }
            return null;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> stepTokens = new HashMap<>();
    /** Redeem codes, by code in capitals: none unless a test registers one. */
    private final Map<String, JsonObject> redeemCodes = new HashMap<>();

    /**
     * Registers a redeem code (a test's own call): it grants product ("me", "so", "pfc",
     * "classicalMusicLevel1"...) with the content course courseId (and the sticko set setId for
     * "so") until endDate (yyyy-MM-dd).
     */
    public synchronized JsonObject addRedeemCode(String code, String product, String courseId, String setId, String endDate) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code.toUpperCase(Locale.ROOT));
        o.addProperty("product", product);
        o.addProperty("courseId", courseId);
        o.addProperty("setId", setId);
        o.addProperty("termId", "term-" + courseId);
        o.addProperty("content", "全部课时");
        o.addProperty("endDate", endDate);
        redeemCodes.put(code.toUpperCase(Locale.ROOT), o);
        return o;
    }

    synchronized JsonObject redeemCode(String code) {
        return redeemCodes.get(code);
    }

    /** Files sent to the upload host, by key; served back at the address the upload answered. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private long nextCustomerId = 10000001L;
    private long nextBabyId = 100000000000001L;
    private int events;

    // ---- SMS codes ----

    /** Makes a new 4-digit code for the mobile (the login screen takes 4 digits), replacing any earlier one. */
    public synchronized String sendSmsCode(String mobile) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        return code;
    }

    public synchronized String lastSmsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** True when code is the mobile's live code; a matching code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || code == null || System.currentTimeMillis() > sms.expiresAt) return false;
        if (!sms.code.equals(code.trim())) return false;
        smsCodes.remove(mobile);
        return true;
    }

    // ---- accounts and tokens ----

    public Account accountByMobile(String mobile) {
        return accountsByMobile.get(mobile);
    }

    public Account accountByWx(String wxOpenId) {
        if (wxOpenId == null) return null;
        for (Account a : accountsById.values()) {
            if (wxOpenId.equals(a.wxOpenId)) return a;
        }
        return null;
    }

    public Account createAccount(String mobile) {
        Account account = new Account(hex(12), String.valueOf(nextCustomerId++), System.currentTimeMillis());
        account.mobile = mobile;
        accountsById.put(account.id, account);
        if (mobile != null) accountsByMobile.put(mobile, account);
        return account;
    }

    public void changeMobile(Account account, String mobile) {
        if (account.mobile != null) accountsByMobile.remove(account.mobile);
        account.mobile = mobile;
        accountsByMobile.put(mobile, account);
    }

    /** Cancels the account: its mobile is freed and its tokens stop working. */
    public void deleteAccount(Account account) {
        if (account.mobile != null) accountsByMobile.remove(account.mobile);
        accountsById.remove(account.id);
        tokens.values().removeIf(account.id::equals);
    }

    public String issueToken(Account account) {
        String token = hex(16);
        tokens.put(token, account.id);
        return token;
    }

    public synchronized Account accountByToken(String token) {
        if (token == null) return null;
        String id = tokens.get(token);
        return id == null ? null : accountsById.get(id);
    }

    /** A one-time token that carries a WeChat identity to the step that binds a mobile. */
    public String stepTokenFor(String wxOpenId) {
        String step = hex(16);
        stepTokens.put(step, wxOpenId);
        return step;
    }

    public String useStepToken(String stepToken) {
        return stepToken == null ? null : stepTokens.remove(stepToken);
    }

    // ---- babies ----

    public Baby addBaby(Account account) {
        Baby baby = new Baby(String.valueOf(nextBabyId++));
        account.babies.add(baby);
        return baby;
    }

    // ---- favourites and history ----

    /** The account's favourite ids of one kind ("music", ...), in the order they were added. */
    public Set<String> favourites(Account account, String kind) {
        return marks(account, "favourite:" + kind);
    }

    /** A named set of ids the account has marked (favourites, read messages...), in order. */
    public synchronized Set<String> marks(Account account, String kind) {
        return account.marks.computeIfAbsent(kind, k -> new LinkedHashSet<>());
    }

    /** How many accounts hold id in their marked set of that kind (praises of a video...). */
    public int countMarks(String kind, String id) {
        int n = 0;
        for (Account a : accountsById.values()) if (a.marks.containsKey(kind) && a.marks.get(kind).contains(id)) n++;
        return n;
    }

    /** Adds a play record of one kind, newest first; an earlier record of the same item goes. */
    public void addHistory(Account account, String kind, String itemKey, JsonObject record) {
        List<JsonObject> list = history(account, kind);
        list.removeIf(r -> r.has("key") && r.get("key").getAsString().equals(itemKey));
        record.addProperty("key", itemKey);
        record.addProperty("at", System.currentTimeMillis());
        list.add(0, record);
        while (list.size() > 200) list.remove(list.size() - 1);
    }

    public synchronized List<JsonObject> history(Account account, String kind) {
        return account.history.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    // ---- analytics ----

    public void countEvents(int n) {
        events += n;
    }

    public int events() {
        return events;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }
}
