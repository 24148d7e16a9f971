package com.cylebex.enlighten.bean;

public class ShareTextInfo {
    //零元卡的拉单标识,根据这个标识找到对应的文字分享内容   M--M 中心    C--C 中心
    //M只会被精英模式的M中心来的N方引用  ——   C只会被被精英模式的C中心来的N方引用 C只会被飞行模式来的N方引用
    public String target;
    //主标题
    public String mainTitle;
    //副标题
    public String subTitle;
    //这个表示的是中文的表示符，用于区分M中心 和 C 中心的中文行标识，用于M中心点亮时候的界面变化
    public String id;

    /**
     * There is no no-arg constructor, so callers must pass all four values. They are stored as
     * given, without checks.
     */
    public ShareTextInfo(String target, String mainTitle, String subTitle, String id) {
        this.target = target;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.id = id;
    }

}
