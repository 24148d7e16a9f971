/*
 * Bundles one lesson's content: card starts as an empty ArrayList, while teach, music, video,
 * cartoon and speak stay null until assigned.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailInfo {
    public List<CardInfo> card = new ArrayList<>();
    public TeachInfo teach;
    public ChildMusicInfo music;
    public VideoInfo video;
    public CartoonItem cartoon;
    public SpeakInfo speak;
}
