/*
 * Models a classical music theme with its titles, tag, covers and a list of items; each item holds
 * share details and its videos. Only Video and ShareInfo implement Serializable; the outer class
 * and Item do not, so a whole theme cannot be Java-serialized as it stands.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 古典音乐主题信息
 */
public class CmThemeInfo {
  public String title;
  public String subtitle;
  public String tag;
  public String cover;
  public String symbol;
  public String tabCover;
  /**
   * Unlike Item.videos, this list has no initializer and stays null until assigned.
   */
  public List<Item> list;

  public static class Video implements Serializable {
    private static final long serialVersionUID = -763544510650566854L;
    public String contentUrl;
    public String size;
    public String name;
    public String cover;
    public String duration;
    public String url;
    public String _id;
  }

  public static class ShareInfo implements Serializable {
    public String shareTopTitle;
    public String shareTag;
    public String artist;
    public String index;
    public String shareTitle;
    public String shareSubtitle;
    public String shareContent;
    public String shareBottomContent;
    public String shareBottomSubContent;
    public String qrcode;//二维码地址
    public String shareBgCover;//背景cover
  }

  public static class Item {
    public String title;
    public String backgroundColor;
    public String subtitle;
    public String type;
    public String cover;
    public String bgCover;
    public String _id;
    public ShareInfo share;
    public List<Video> videos = new ArrayList<>();

  }
}
