/*
 * Gathers one lesson's parts; card starts as an empty list, while every other part stays null
 * until assigned.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailInfo {
    public CartoonItem cartoon;
    public List<CardInfo> card = new ArrayList<>();
    public SpeakInfo speak;
    public TeachInfo teach;
    public ChildMusicInfo music;
    public VideoInfo video;
}
