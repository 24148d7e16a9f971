/*
 * Declares the MVP contract for a reading-club home screen: the Model fetches a
 * ReadingClubHomeStateBean, the home list and a paged may-like list, and the Presenter exposes one
 * call for each, returning Subscriptions. The View splits into state handling (user type, poster
 * prompts, banner, state bar, reminders, guide) and list handling, with separate callbacks for a
 * refresh, a successful or failed load-more, and the end of a refresh.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Banner;
import com.cylebex.enlighten.bean.MayLikeBean;
import com.cylebex.enlighten.bean.ReadingClubHomeBean;
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;

public interface ReadingClubHomeContract {

    interface View extends BaseView {
        void dealUserType(@NotNull ReadingClubHomeStateBean bean);

        void shouldShowNotActivePoster(String status);

        void shouldPopPunchPoster();

        void updateBanner(List<Banner> homeBannerList);

        void setBuryData(ReadingClubHomeStateBean bean);

        /**
         * Both list callbacks take List<Object>, so the items handed over can be of mixed types.
         */
        void refreshHomeListData(List<Object> objectList);

        void loadMoreHomeListDataSuccess(List<Object> objectList);

        void finishRefresh();

        void loadMoreHomeListDataFail();

        void initStateBar(ReadingClubHomeStateBean bean);

        void refreshRemindView(boolean showLessonRemind, boolean showActionRemind);

        void showGuide();
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<ReadingClubHomeStateBean>> getStateInfo();

        Observable<BaseResponse<ReadingClubHomeBean>> getHomeList();

        /**
         * Pages by a start index and an item count rather than by a page number.
         */
        Observable<BaseResponse<MayLikeBean>> getMayLikeList(int startIndex, int count);
    }

    interface Presenter extends BasePresenter<View> {
        Subscription doGetStateInfo();

        /**
         * The boolean says whether the state info is to be fetched along with the home list.
         */
        Subscription doGetHomeList(boolean shouldGetStateInfo);

        Subscription doGetMayLikeList(int startIndex, int count);
    }
}
