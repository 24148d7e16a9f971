/*
 * Builds preset customer-service cards keyed by a short type code. getCustomerServiceItem switches
 * on the code and passes that case's literal values to the private builder getCustomServiceItem,
 * which fills a fresh instance field by field. Each call returns a new object, but its
 * introductions list wraps one of the static arrays, so every card of a type shares that array.
 * The class is Serializable, so a card can be written out as one object graph.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CustomerServiceItem implements Serializable{

    public String gif;
    /**
     * Resource IDs from the generated R class; as plain ints they only mean something within the
     * same app build.
     */
    public int img;
    /**
     * Background color as a hex string such as "#ffac49", kept unparsed.
     */
    public String bgColor;
    public int detailImg;
    public int miniImg;
    public String title;
    public String subtitle;
    /**
     * Fixed-size list view over one of the static arrays below; add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> introductions;
    public String wxHint;
    public String miniWxAppPath;
    public String type;

    /**
     * One four-entry array per type code; the builder wraps these arrays without copying, so
     * changing an element through one card's introductions changes it for all cards of that type.
     */
    private static String[] meIntroductions = {"专家答疑解惑", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] rcIntroductions = {"个性化学习建议", "解答课程问题", "更快获取积分", "分享更多好书"};
    private static String[] cmIntroductions = {"课程学习指南", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] soIntroductions = {"专属课程服务", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] mgfIntroductions = {"专属课程服务", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] mrcIntroductions = {"百日听书活动咨询", "积分规则说明", "每周上新提醒", "学费兑换咨询"};

    /**
     * Returns a new card for "me", "rc", "cm", "so", "mgf" or "mrc", and null for any other code,
     * because no case matches and csi keeps its initial null. A null type throws
     * NullPointerException, since a switch on a String calls hashCode on it. For example, "cm"
     * yields the white gif, background "#ffa887" and cmIntroductions.
     */
    public static CustomerServiceItem getCustomerServiceItem(String type) {
        CustomerServiceItem csi = null;
        switch (type) {
            case("me"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_red.gif",
                        R.mipmap.customer_service_cylebex_red,
                        "#ffac49",
                        R.mipmap.customer_service_cylebex_me,
                        R.mipmap.customer_service_cylebex_mini_me,
                        "儿歌课学习小助手",
                        "为您提供：",
                        meIntroductions,
                        "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友",
                        type
                        );
                break;

            // rc and mrc share the "#fd8c8a" background and the rc detail and mini images; they
            // differ in gif, title, introductions and hint text.
            case("rc"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_white.gif",
                        R.mipmap.customer_service_cylebex_white,
                        "#fd8c8a",
                        R.mipmap.customer_service_cylebex_rc,
                        R.mipmap.customer_service_cylebex_mini_rc,
                        "读书会专属小金宝",
                        "为您提供：",
                        rcIntroductions,
                        "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友",
                        type
                );
                break;

            case("cm"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_white.gif",
                        R.mipmap.customer_service_cylebex_white,
                        "#ffa887",
                        R.mipmap.customer_service_cylebex_cm,
                        R.mipmap.customer_service_cylebex_mini_cm,
                        "古典乐助教小金宝",
                        "为您提供：",
                        cmIntroductions,
                        "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友",
                        type
                );
                break;

            case("so"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_red.gif",
                        R.mipmap.customer_service_cylebex_red,
                        "#e4e751",
                        R.mipmap.customer_service_cylebex_so,
                        R.mipmap.customer_service_cylebex_mini_so,
                        "磁力棒助教小金宝",
                        "为您提供：",
                        soIntroductions,
                        "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友",
                        type
                );
                break;

            case("mgf"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_red.gif",
                        R.mipmap.customer_service_cylebex_red,
                        "#ff9469",
                        R.mipmap.customer_service_cylebex_mgf,
                        R.mipmap.customer_service_cylebex_mini_rc,
                        "磁力片助教小金宝",
                        "为您提供：",
                        mgfIntroductions,
                        "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友",
                        type
                );
                break;
            case("mrc"):
                csi = getCustomServiceItem(
                        "asset:///customer_service_cylebex_red.gif",
                        R.mipmap.customer_service_cylebex_red,
                        "#fd8c8a",
                        R.mipmap.customer_service_cylebex_rc,
                        R.mipmap.customer_service_cylebex_mini_rc,
                        "读书会学习小助手",
                        "为您提供：",
                        mrcIntroductions,
                        "复制微信号，添加课程专属金宝\n或\n保存图片，发送到微信扫描二维码添加专属金宝",
                        type
                );
                break;
        }
        return csi;

    }

    /**
     * Multi-line debug dump with one field per line; miniImg and miniWxAppPath are not included.
     */
    @Override
    public String toString() {
        return "[CustomerServiceItem " +
                "\n=gif=>" + gif +
                "\n=img=>" + img +
                "\n=bgColor=>" + bgColor +
                "\n=detailImg=>" + detailImg +
                "\n=title=>" + title +
                "\n=subtitle=>" + subtitle +
                "\n=introductions=>" + introductions +
                "\n=wxHint=>" + wxHint +
                "\n=type=>" + type +
                "]";
    }

    /**
     * Copies its arguments into a new instance in declaration order; miniWxAppPath is not a
     * parameter, so it stays null on every card built here.
     */
    private static CustomerServiceItem getCustomServiceItem(
            String gif,
            int img,
            String bgColor,
            int detailImg,
            int miniImg,
            String title,
            String subtitle,
            String[] introductions,
            String wxHint,
            String type){
        CustomerServiceItem csm = new CustomerServiceItem();
        csm.gif = gif;
        csm.img = img;
        csm.bgColor = bgColor;
        csm.detailImg = detailImg;
        csm.miniImg = miniImg;
        csm.title = title;
        csm.subtitle = subtitle;
        // Arrays.asList returns a view backed by the passed array, not a copy; that list is itself
        // Serializable, so the card still serializes.
        csm.introductions = Arrays.asList(introductions);
        csm.wxHint = wxHint;
        csm.type = type;
        return csm;
    }

}
