package com.minonix.rtoyapp.tts.ui.activity;


public class QuestionAddActivity {
}
