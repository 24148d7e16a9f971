/*
 * Holds a user's profile as one Serializable value: account identifiers, per-feature online flags
 * kept as "Y" or "N" strings, tab switches, level and score numbers, a list of babies, and nested
 * card and score-zone records. The three nested static classes are also Serializable and hang off
 * the fields babies, vipCard and showScoreZone. Beyond storing fields, the only behaviour is
 * toString in each class, and PersonInfo.toString folds the nested toString results into its own
 * output.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfo implements Serializable {

    /**
     * Fixed stream version id. Objects written by Java serialization stay readable after fields
     * are added or removed as long as this number is unchanged. Changing it makes older streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -670594702476269549L;

    public String customerId; // 用户统一ID

    public String wxUnionid;

    public String name; // 人员姓名

    public String nickName; // 人员昵称

    public String mobile; // 人员手机号

    public String avatar; // 人员头像地址

    /**
     * A primitive int, so it reads 0 when never set; that cannot be told apart from a real score
     * of zero.
     */
    public int score; // 累计听读获得的积分数目

    /**
     * A String like the other OnLineType fields, so an unset flag is null rather than "N".
     * Comparing as "Y".equals(onLineType) still works in that case.
     */
    public String onLineType; // 该用户在web的online状态，是"Y"or"N"

    public String rcOnlineType;

    public String offLineType; // 该用户在web的offline状态，是"Y"or"N"

    public String soOnLineType; // 该用户音像课是否在线"Y"or"N"

    public String pfcOnLineType; // 该用户家长讲讲是否在线"Y"or"N"

    public String mgfOnLineType; // 该用户妈妈广播大厅是否在线"Y"or"N"

    public String mrcOnLineType; // 该用户妈妈广播大厅是否在线"Y"or"N"

    public String mcOnLineType; // 该用户妈妈课堂是否在线"Y"or"N"

    public String pcOnLineType; // 该用户亲子课堂是否在线"Y"or"N"

    /**
     * 职能：
     *  0：表示无PC币Tab（未上线前的状态），
     *  1：表示有PC讯在售，只显示PC币Tab，
     *  2: 表示有PC币在售，只显示PC币Tab,
     *  3：PC币和PC讯都上线，显示PC币Tab+PC讯Tab
     */
    public int pcTabShow;

    /**
     * The only instance field here with a starting value, so a new object reports group "A" rather
     * than null until something assigns another value.
     */
    public String abTest = "A"; // 默认

    public String wxNickName; // 人员微信昵称

    public String wxAvatar; // 人员微信头像

    public int level;

    public int cmLevel;

    public String email; // 人员邮箱

    public boolean showCenterTab; //是否展示"中心" Tab


    /**
     * Has no initializer, so it is null until assigned. Code that loops over it must treat null
     * apart from an empty list.
     */
    public List<BabyInfo> babies; // 宝宝信息列表


    public boolean meOldUser; // 是否是老用户

    public String meOrderId; // 补录资料时，传递给WEB的oId值,用于在WEB中做身份校验

    public boolean rcPunchEnd; // 判断教材学习打卡的时间是否结束

    public String centerTabUri; // OSS中心Tab跳转uri

    /**
     * 是否展示pfc tab,
     * 账号上有"家长讲讲听读卡"或者"家长讲讲PC币"时展示此Tab
     */
    public boolean isShowPfcTab;

    public String token;

    public String familyRelation; // 身份(0：爸爸 1：妈妈 2: 其他)

    /**
     * Like babies and showScoreZone, this nested record is null until assigned. String
     * concatenation in toString then prints it as the text null instead of throwing.
     */
    public VipCard vipCard;
    public String leadsBadge; // 对应家长讲讲的badge,有badge显示badge,没有badge显示听读卡
    public boolean hasPass; // 是否有二级密码

    public boolean isAcceptedPrivacy; // 是否同意隐私协议，同意为true
    public String apiSignKey;//接口加密用到的key
    public ShowScoreZone showScoreZone;
    public boolean isOutService; //是否外服人员



    public boolean  isExperienceCardEnd;//是否领取体验卡
    public String tioOnLineType; //对应 家长讲讲 #A科技主题
    public String tioExperienceDeadline;

    public String loginDate;//登录时间

    public String collectLeads; // 添加成功流程中"导购"traffic数据，1：是 0： 不是

    public boolean
            isRStaff; //是否是读写相关的服务人员  （包括：闺蜜（私域小程序上开了读写课程的闺蜜）/CRM服务端顾问）时候为true，否则为false

    public boolean isIns; //是否是闺蜜转化的(true:是 false:不是)
    public String offCRMType;


    /**
     * Builds one line by string concatenation. String fields are wrapped in single quotes, so a
     * null one prints as 'null'; numbers, booleans, abTest and nested objects print bare. It
     * includes _id and vipCardState, which are declared at the end of the class. tioOnLineType,
     * tioExperienceDeadline, loginDate, isRStaff, isIns and offCRMType are not printed.
     */
    @Override
    public String toString() {
        // babies prints through List.toString, which calls BabyInfo.toString on each element and
        // gives, for example, [BabyInfo{...}, BabyInfo{...}].
        return "PersonInfo{" +
                "customerId='" + customerId + '\'' +
                ", wxUnionid='" + wxUnionid + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", score=" + score +
                ", onLineType='" + onLineType + '\'' +
                ", rcOnlineType='" + rcOnlineType + '\'' +
                ", offLineType='" + offLineType + '\'' +
                ", soOnLineType='" + soOnLineType + '\'' +
                ", pfcOnLineType='" + pfcOnLineType + '\'' +
                ", mgfOnLineType='" + mgfOnLineType + '\'' +
                ", mrcOnLineType='" + mrcOnLineType + '\'' +
                ", mcOnLineType='" + mcOnLineType + '\'' +
                ", pcOnLineType='" + pcOnLineType + '\'' +
                ", pcTabShow=" + pcTabShow +
                ", abTest=" + abTest +
                ", wxNickName='" + wxNickName + '\'' +
                ", wxAvatar='" + wxAvatar + '\'' +
                ", level=" + level +
                ", cmLevel=" + cmLevel +
                ", email='" + email + '\'' +
                ", showCenterTab=" + showCenterTab +
                ", isShowPfcTab=" + isShowPfcTab +
                ", _id='" + _id + '\'' +
                ", familyRelation='" + familyRelation + '\'' +
                ", babies=" + babies +
                ", meOldUser=" + meOldUser +
                ", meOrderId='" + meOrderId + '\'' +
                ", rcPunchEnd=" + rcPunchEnd +
                ", centerTabUri='" + centerTabUri + '\'' +
                ", token='" + token + '\'' +
                ", vipCard=" + vipCard +
                ", leadsBadge='" + leadsBadge + '\'' +
                ", hasPass=" + hasPass +
                ", isAcceptedPrivacy=" + isAcceptedPrivacy +
                ", apiSignKey='" + apiSignKey + '\'' +
                ", showScoreZone=" + showScoreZone +
                ", isOutService=" + isOutService +
                ", isExperienceCardEnd=" + isExperienceCardEnd +
                ", collectLeads='" + collectLeads + '\'' +
                ", vipCardState='" + vipCardState + '\'' +
                '}';
    }

    /** 每个宝贝的个人信息 */
    public static class BabyInfo implements Serializable {

        private static final long serialVersionUID = 4397401514805656710L;

        public String avatar;// 宝宝头像
        public String sex; // 宝宝性别，男："M",女："W"
        public String nickName; // 宝宝英文昵称
        public String birthday; // 宝宝出生日期
        public String _id; // 15位数字ID
        public String name; // 宝宝真实姓名
        public String age; // 宝宝年龄
        public int monthAge; //宝宝详细年龄 需要上传
        /**
         * An int, so an unset value reads 0, which its comment maps to "already born" rather than
         * "about to be born".
         */
        public int willBorn; //用于宝宝即将出生标志 0:已经出生 1:即将出生
        //用于某些特定视频需要在学习卡上显示罗博设备的功能
        public List<String> robooSn = new ArrayList<>();

        /**
         * A new BabyInfo prints robooSn=[] because that list starts empty instead of null.
         */
        @Override
        public String toString() {
            return "BabyInfo{" +
                    "avatar='" + avatar + '\'' +
                    ", sex='" + sex + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", _id='" + _id + '\'' +
                    ", name='" + name + '\'' +
                    ", age='" + age + '\'' +
                    ", monthAge=" + monthAge +
                    ", willBorn=" + willBorn +
                    ", robooSn=" + robooSn +
                    '}';
        }
    }

    /**
     * Holds plain card fields with no logic. remainderDays, activeDays and deadline are whatever
     * was last assigned; nothing here computes them from activeTime.
     */
    public static class VipCard implements Serializable{
        private static final long serialVersionUID = 3132326151522260961L;

        public boolean hadVipCard;
        public boolean isForever;
        public String activeTime; // 激活时间
        public int remainderDays; // 剩余天数
        public int activeDays;  //账号自激活起到现在的天数
        public boolean isTeamYearCard; // 是否为2点钟小班年卡用户
        public boolean isYearCard; //	是否为 C 端开通的年卡用户
        public String deadline; //有年卡的用户到期时间
        public boolean subscribeTask; //是否还需要订阅，如果为true 就要订阅，false 不订阅

        @Override
        public String toString() {
            return "VipCard{" +
                    "hadVipCard=" + hadVipCard +
                    ", isForever=" + isForever +
                    ", activeTime='" + activeTime + '\'' +
                    ", remainderDays=" + remainderDays +
                    ", activeDays=" + activeDays +
                    ", isTeamYearCard=" + isTeamYearCard +
                    ", isYearCard=" + isYearCard +
                    ", deadline='" + deadline + '\'' +
                    ", subscribeTask=" + subscribeTask +
                    '}';
        }
    }

    /**
     * Wraps one list, sku, which has no initializer; an unset one prints as sku=null.
     */
    public static class ShowScoreZone implements Serializable {
        public List<String> sku;


        @Override
        public String toString() {
            return "ShowScoreZone{" +
                    "sku=" + sku +
                    '}';
        }
    }

    /**
     * Although it is declared after the nested classes, it is still an instance field of
     * PersonInfo, and toString prints it.
     */
    public String _id; // 基本信息中的ID，区别于customerId

    public String vipCardState; // 进入wap页时候使用
}
