package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;

/**
 * A lesson's teaching song: its audio (musicIntro), its teaching page (url) and where it is cached.
 * Identity is the name alone, so a record built from a name finds the full one in a list.
 */
public class TeachInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    public String name;
    public String zhName;
    public String themeName;
    public String tag;
    public String musicCover;
    public String musicIntro;
    public String url;
    public String md5;
    public String musicPath;
    public String durationStr;

    public TeachInfo(String name) {
        this.name = name;
    }

    /**
     * The reverse of MusicConvertUtils.convert(TeachInfo): key and title are the name, loadUrl the
     * teaching page.
     */
    public TeachInfo(GlobalMusicInfo info) {
        this.musicIntro = info.musicUrl;
        this.musicCover = info.cover;
        this.name = info.mainTitle;
        this.zhName = info.subTitle;
        this.tag = info.tag;
        this.url = info.loadUrl;
        this.durationStr = info.durationStr;
    }

    public TeachInfo(Long id, String name, String zhName, String themeName, String tag, String musicCover, String musicIntro, String url, String md5, String musicPath, String durationStr) {
        this.id = id;
        this.name = name;
        this.zhName = zhName;
        this.themeName = themeName;
        this.tag = tag;
        this.musicCover = musicCover;
        this.musicIntro = musicIntro;
        this.url = url;
        this.md5 = md5;
        this.musicPath = musicPath;
        this.durationStr = durationStr;
    }

    public TeachInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeachInfo)) {
            return false;
        }
        TeachInfo that = (TeachInfo) o;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
