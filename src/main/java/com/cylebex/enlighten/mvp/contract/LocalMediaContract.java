/*
 * Declares the local media contract. It loads local cartoons, videos and music through the Model,
 * each as a BaseResponse-wrapped list, and delivers video lists and music lists to the View.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * 本地媒体契约类
 */
public interface LocalMediaContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Both the cartoon and video requests yield List<VideoInfo> from the Model, while the View
         * has the single getLocalVideoSuccess callback. The callback signature alone does not show
         * which request a given list answers.
         */
        Subscription getLocalCartoonList();

        Subscription getLocalVideoInfo();

        /**
         * Maps to the Model's doGetLocalMusicList, and the list of ChildMusicInfo reaches the View
         * through getLocalMusicSuccess.
         */
        Subscription getLocalMusicInfo();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<VideoInfo>>> doGetLocalCartoonList();

        Observable<BaseResponse<List<VideoInfo>>> doGetLocalVideoList();

        Observable<BaseResponse<List<ChildMusicInfo>>> doGetLocalMusicList();
    }

    interface View extends BaseView {
        void getLocalVideoSuccess(List<VideoInfo> videoList);

        void getLocalMusicSuccess(List<ChildMusicInfo> musicList);
    }
}
