/*
 * Builds ready-made descriptors for customer-service entry cards, chosen by a short type code.
 * getCustomerServiceItem switches on the code and picks a gif asset path, mipmap resource ids, a
 * hex background colour, title and subtitle text, one of the static introduction arrays and a hint
 * text. It passes them to the private builder, which copies each value into a new instance. The
 * shorter builder overload forwards with -1 as the button drawable, so only "pc_consult" gets a
 * real drawable id. The factory never assigns qrcodeUrl, miniWxAppPath, wechatAccount or
 * avatarUrl, so they start out null.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CustomerServiceItem implements Serializable {
    /**
     * These arrays are static and shared by every item of a type; the builder wraps them with
     * Arrays.asList, so each item's introductions list is backed by the same array.
     */
    private static String[] meIntroductions = {"专家答疑解惑", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] rcIntroductions = {"个性化学习建议", "解答课程问题", "更快获取积分", "分享更多好书"};
    private static String[] cmIntroductions = {"课程学习指南", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] soIntroductions = {"专属课程服务", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] mgfIntroductions = {"专属课程服务", "个性化学习建议", "解答课程问题", "更快获取积分"};
    private static String[] mrcIntroductions = {"百日听书活动咨询", "积分规则说明", "每周上新提醒", "学费兑换咨询"};
    private static String[] pcIntroductions = {"课程及学习建议", "教具寄送说明", "育儿咨询", "专属福利活动", "贴心陪伴，共同成长"};
    private static String[] pcConsultIntroductions = {"", "", "", ""};

    public String title;
    public String gif;
    public int img;
    public String bgColor;
    public int detailImg;
    public int miniImg;
    public String subtitle;
    public List<String> introductions;
    public String wxHint;
    public String type;
    public String qrcodeUrl;
    public String miniWxAppPath; //小卡片的path
    /**
     * -1 means no custom button background; of the factory's types, only pc_consult overrides it.
     */
    public int bgBtnDrawable = -1;
    public String wechatAccount; //微信名
    public String avatarUrl; //头像url

    /**
     * Copies every argument into a new instance. It keeps no cache, so each call returns a
     * distinct object even for the same type.
     */
    private static CustomerServiceItem getCustomServiceItem(String gif, int img, String bgColor, int detailImg, int miniImg, String title, String subtitle, String[] introductions, String wxHint, String type, int bgBtnDrawable) {
        CustomerServiceItem moreCenterInfo = new CustomerServiceItem();
        moreCenterInfo.gif = gif;
        moreCenterInfo.img = img;
        moreCenterInfo.bgColor = bgColor;
        moreCenterInfo.detailImg = detailImg;
        moreCenterInfo.miniImg = miniImg;
        moreCenterInfo.title = title;
        moreCenterInfo.subtitle = subtitle;
        // Arrays.asList gives a fixed-size view over the shared static array. set() on one item's
        // list writes through to the array and shows up in every later item of that type; add() or
        // remove() throws UnsupportedOperationException.
        moreCenterInfo.introductions = Arrays.asList(introductions);
        moreCenterInfo.wxHint = wxHint;
        moreCenterInfo.type = type;
        moreCenterInfo.bgBtnDrawable = bgBtnDrawable;
        return moreCenterInfo;
    }

    /**
     * Same as the full builder, with bgBtnDrawable fixed at -1.
     */
    private static CustomerServiceItem getCustomServiceItem(String gif, int img, String bgColor, int detailImg, int miniImg, String title, String subtitle, String[] introductions, String wxHint, String type) {
        return getCustomServiceItem(gif, img, bgColor, detailImg, miniImg, title, subtitle, introductions, wxHint, type, -1);
    }

    /**
     * A null type throws NullPointerException, because a String switch hashes its argument.
     * Several codes reuse images. "mrc" takes the rc detail and mini images but has its own
     * introductions and hint. "pc", "mgf" and "pc_consult" use the rc mini image. The incoming
     * code is stored back into the item's type field.
     */
    public static CustomerServiceItem getCustomerServiceItem(String type) {
        switch (type) {
            case "me":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#ffac49", R.mipmap.customer_service_cylebex_me,
                        R.mipmap.customer_service_cylebex_mini_me, "儿歌课学习小助手",
                        "为您提供：", meIntroductions, "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友", type);
            case "rc":
                return getCustomServiceItem("asset:///customer_service_cylebex_white.gif", R.mipmap.customer_service_cylebex_white, "#fd8c8a", R.mipmap.customer_service_cylebex_rc,
                        R.mipmap.customer_service_cylebex_mini_rc, "读书会专属小金宝", "为您提供：", rcIntroductions, "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友", type);
            case "so":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#e4e751", R.mipmap.customer_service_cylebex_so,
                        R.mipmap.customer_service_cylebex_mini_so, "磁力棒助教小金宝", "为您提供：", soIntroductions, "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友", type);
            case "mrc":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#fd8c8a", R.mipmap.customer_service_cylebex_rc,
                        R.mipmap.customer_service_cylebex_mini_rc, "读书会学习小助手", "为您提供：", mrcIntroductions, "复制微信号，添加课程专属金宝\n或\n保存图片，发送到微信扫描二维码添加专属金宝", type);
            case "pc":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#ff8700", R.mipmap.customer_service_cylebex_pc,
                        R.mipmap.customer_service_cylebex_mini_rc, "核心课成长伙伴", "为您提供：", pcIntroductions, "复制微信号，添加课程专属金宝\n或\n保存图片，发送到微信扫描二维码添加专属金宝", type);
            case "cm":
                return getCustomServiceItem("asset:///customer_service_cylebex_white.gif", R.mipmap.customer_service_cylebex_white, "#ffa887", R.mipmap.customer_service_cylebex_cm,
                        R.mipmap.customer_service_cylebex_mini_cm, "古典乐助教小金宝", "为您提供：", cmIntroductions, "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友", type);
            case "mgf":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#ff9469", R.mipmap.customer_service_cylebex_mgf,
                        R.mipmap.customer_service_cylebex_mini_rc, "磁力片助教小金宝", "为您提供：", mgfIntroductions, "复制微信号，添加小金宝为好友\n或\n保存图片，发送到微信，扫码添加小金宝为好友", type);
            // The only case that uses the eleven-argument builder. It passes a dedicated button
            // drawable and a subtitle that differs from the shared "为您提供：".
            case "pc_consult":
                return getCustomServiceItem("asset:///customer_service_cylebex_red.gif", R.mipmap.customer_service_cylebex_red, "#e7382f", R.mipmap.customer_service_cylebex_pc,
                        R.mipmap.customer_service_cylebex_mini_rc, "添加早教顾问", "激活体验卡", pcConsultIntroductions, "复制微信号，添加课程专属金宝\n或\n保存图片，发送到微信扫描二维码添加专属金宝", type, R.drawable.btn_shape_e7382f_solid_22);
            // Unrecognised codes give null, so callers must null-check before use.
            default:
                return null;
        }
    }

    /**
     * Debug dump of the display fields. It leaves out miniImg, bgBtnDrawable, qrcodeUrl,
     * miniWxAppPath, wechatAccount and avatarUrl.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("[CustomerServiceItem");
        sb.append(" \n=gif=>").append(gif);
        sb.append("\n=img=>").append(img);
        sb.append("\n=bgColor=>").append(bgColor);
        sb.append("\n=detailImg=>").append(detailImg);
        sb.append("\n=title=>").append(title);
        sb.append("\n=subtitle=>").append(subtitle);
        sb.append("\n=introductions=>").append(introductions);
        sb.append("\n=wxHint=>").append(wxHint);
        sb.append("\n=type=>").append(type);
        sb.append(']');
        return sb.toString();
    }
}
