/*
 * Wires presenters and their models into activities, fragments, dialogs and helper objects.
 * DaggerBaseComponent hands out a BaseComponentImpl, and each inject(...) overload on it sets a
 * target's fields through the static methods of that target's _MembersInjector class. Nothing is
 * cached. Every provideXxxPresenter call runs the presenter's _Factory.newInstance(), passes the
 * result to the matching injectXxxPresenter (which sets a brand-new model), and returns it, so no
 * two targets, and no two inject calls on one target, ever share a presenter or model. Some
 * overloads skip that chain and build a presenter with its constructor, and every overload whose
 * argument is a model type has an empty body. Nothing here runs by itself, so a target's fields
 * are only set once its inject overload has been called.
 */
package com.cylebex.enlighten.mvp.base;

import com.cylebex.enlighten.mvp.model.MainModel;
import com.cylebex.enlighten.mvp.presenter.MainPresenter;
import com.cylebex.enlighten.mvp.model.HistoryCourseModel;
import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;
import com.cylebex.enlighten.mvp.presenter.MainPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter_MembersInjector;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.mvp.presenter.ShareInvitationHeadersPresenter;
import com.cylebex.enlighten.mvp.model.ShareInvitationHeadersModel;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoFragment;
import com.cylebex.enlighten.fragment.ShareInvitationFragment;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ShareInvitationHeadersPresenter_MembersInjector;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment_MembersInjector;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoFragment_MembersInjector;
import com.cylebex.enlighten.fragment.ShareInvitationFragment_MembersInjector;
import com.google.zxinglibrary.android.CaptureActivity;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.SplashActivity;
import com.cylebex.enlighten.activity.SplashActivity_MembersInjector;
import com.cylebex.enlighten.activity.common.CustomerServiceActivity;
import com.cylebex.enlighten.activity.common.CustomerServiceActivity_MembersInjector;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.common.X5WebViewActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity_MembersInjector;
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity;
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.CertificationShareActivity;
import com.cylebex.enlighten.activity.courses.classical.CertificationShareActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeDetailActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.MusicDetailActivity;
import com.cylebex.enlighten.activity.courses.classical.MusicDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicListActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicVideoListActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicVideoListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity;
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.babyshow.PcBabyShowActivity;
import com.cylebex.enlighten.activity.courses.core.babyshow.PcBabyShowActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.introduction.MonthAgeIntroActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.introduction.MonthAgeIntroActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity;
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.parents.question.ParentQuestionActivity;
import com.cylebex.enlighten.activity.courses.core.parents.question.ParentQuestionActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity;
import com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity;
import com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.LocalCompilationActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalCompilationActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.LocalMusicActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalMusicActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.LocalVideoActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalVideoActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.lesson.PunchActivity;
import com.cylebex.enlighten.activity.courses.lesson.ShareActivity;
import com.cylebex.enlighten.activity.courses.lesson.VideoActivity;
import com.cylebex.enlighten.activity.courses.lesson.VideoActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity;
import com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeMusicPlayActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.read.PunchReadActivity;
import com.cylebex.enlighten.activity.courses.read.ReadDetailActivity;
import com.cylebex.enlighten.activity.courses.read.ReadDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAuthorComingActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAuthorComingActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookShelfActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookShelfActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.MyListenDataActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MyListenDataActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity_MembersInjector;
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.me.AvatarCropActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.baby.BabyInfoActivity;
import com.cylebex.enlighten.activity.me.baby.BabyInfoActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty_MembersInjector;
import com.cylebex.enlighten.activity.me.login.MobileActivity;
import com.cylebex.enlighten.activity.me.login.MobileActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity;
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.record.PublishActivity;
import com.cylebex.enlighten.activity.me.record.PublishActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity;
import com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.FeedbackActivity;
import com.cylebex.enlighten.activity.me.setting.FeedbackActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.LogoutAccountActivity;
import com.cylebex.enlighten.activity.me.setting.LogoutAccountActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.security.SecurityAuthenticationActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityAuthenticationActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity_MembersInjector;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity_MembersInjector;
import com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity;
import com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity_MembersInjector;
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity;
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity_MembersInjector;
import com.cylebex.enlighten.activity.schedule.mate.exchange.MateExchangeCourseListActivity;
import com.cylebex.enlighten.activity.schedule.mate.exchange.MateExchangeCourseListActivity_MembersInjector;
import com.cylebex.enlighten.adapter.EditPhotoGridAdapter;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.AudioController_MembersInjector;
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment;
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.CourseModeFragment;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.CourseModeFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.TimetableModeFragment;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.TimetableModeFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.lesson.CourseBuyerShowFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseBuyerShowFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.lesson.CourseFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.lesson.CourseNewFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseNewFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.mgf.MagfBuildingGuideFragment;
import com.cylebex.enlighten.fragment.courses.mgf.MagfBuildingGuideFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment;
import com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment_MembersInjector;
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchHistoryFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchSuggestFragment;
import com.cylebex.enlighten.fragment.me.MeFragment;
import com.cylebex.enlighten.fragment.me.MeFragment_MembersInjector;
import com.cylebex.enlighten.fragment.schedule.mate.MateCourseTimeTableFragment;
import com.cylebex.enlighten.fragment.schedule.mate.MateCourseTimeTableFragment_MembersInjector;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateHistoryCourseFragment;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateHistoryCourseFragment_MembersInjector;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment_MembersInjector;
import com.cylebex.enlighten.fragment.shop.ShopFragment;
import com.cylebex.enlighten.fragment.shop.ShopFragment_MembersInjector;
import com.cylebex.enlighten.mvp.model.AskForLeaveModel;
import com.cylebex.enlighten.mvp.model.BabyModel;
import com.cylebex.enlighten.mvp.model.BookCategoryModel;
import com.cylebex.enlighten.mvp.model.BookModel;
import com.cylebex.enlighten.mvp.model.BookPunchModel;
import com.cylebex.enlighten.mvp.model.ClassicMusicCollectionModel;
import com.cylebex.enlighten.mvp.model.ClassicalMusicDetailNetModel;
import com.cylebex.enlighten.mvp.model.CmModel;
import com.cylebex.enlighten.mvp.model.CommonBannerModel;
import com.cylebex.enlighten.mvp.model.CommunityQrcodeModel;
import com.cylebex.enlighten.mvp.model.CourseBuyerShowModel;
import com.cylebex.enlighten.mvp.model.CourseModeModel;
import com.cylebex.enlighten.mvp.model.DurationReporterModel;
import com.cylebex.enlighten.mvp.model.ExchangeModel;
import com.cylebex.enlighten.mvp.model.FeedbackModel;
import com.cylebex.enlighten.mvp.model.GameDetailModel;
import com.cylebex.enlighten.mvp.model.GetCertificateModel;
import com.cylebex.enlighten.mvp.model.GetMgfOlLessonsInfoModel;
import com.cylebex.enlighten.mvp.model.GetMrcBookListDetailInfoModel;
import com.cylebex.enlighten.mvp.model.GetMrcBookShelfListModel;
import com.cylebex.enlighten.mvp.model.GetMrcLessonDetailModel;
import com.cylebex.enlighten.mvp.model.GetMrcPunchInfoModel;
import com.cylebex.enlighten.mvp.model.GetReadDetailInfoModel;
import com.cylebex.enlighten.mvp.model.GetThemeInfosModel;
import com.cylebex.enlighten.mvp.model.GreenTextModel;
import com.cylebex.enlighten.mvp.model.HomeModel;
import com.cylebex.enlighten.mvp.model.HotListModel;
import com.cylebex.enlighten.mvp.model.LessonModel;
import com.cylebex.enlighten.mvp.model.ListenRecentlyModel;
import com.cylebex.enlighten.mvp.model.LocalCompilationModel;
import com.cylebex.enlighten.mvp.model.LocalMediaModel;
import com.cylebex.enlighten.mvp.model.LoginModel;
import com.cylebex.enlighten.mvp.model.LogoutModel;
import com.cylebex.enlighten.mvp.model.MagfBuildGuideModel;
import com.cylebex.enlighten.mvp.model.MarketModel;
import com.cylebex.enlighten.mvp.model.MateCourseOpModel;
import com.cylebex.enlighten.mvp.model.MateCourseTimeTableModel;
import com.cylebex.enlighten.mvp.model.MateExchangeCourseListModel;
import com.cylebex.enlighten.mvp.model.MateReserveAndHistoryModel;
import com.cylebex.enlighten.mvp.model.MeSettingModel;
import com.cylebex.enlighten.mvp.model.MonthAgeIntroModel;
import com.cylebex.enlighten.mvp.model.MrcAuthorComingModel;
import com.cylebex.enlighten.mvp.model.MusicFavoriteModel;
import com.cylebex.enlighten.mvp.model.MyCourseListModel;
import com.cylebex.enlighten.mvp.model.MyListenDataModel;
import com.cylebex.enlighten.mvp.model.OpenScreenAdModel;
import com.cylebex.enlighten.mvp.model.ParentClassDetailModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeAudioDetailModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeCourseListModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeModel;
import com.cylebex.enlighten.mvp.model.ParentQuestionModel;
import com.cylebex.enlighten.mvp.model.PcBabyShowModel;
import com.cylebex.enlighten.mvp.model.PcHomeModel;
import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel;
import com.cylebex.enlighten.mvp.model.PersonModel;
import com.cylebex.enlighten.mvp.model.PrivacyProtocolModel;
import com.cylebex.enlighten.mvp.model.ReadingClubHomeModel;
import com.cylebex.enlighten.mvp.model.RecordModel;
import com.cylebex.enlighten.mvp.model.ScoreBannerModel;
import com.cylebex.enlighten.mvp.model.SearchBookModel;
import com.cylebex.enlighten.mvp.model.SecurityAuthModel;
import com.cylebex.enlighten.mvp.model.SecurityDigitalPinModel;
import com.cylebex.enlighten.mvp.model.SecuritySMSCodeModel;
import com.cylebex.enlighten.mvp.model.SettingModel;
import com.cylebex.enlighten.mvp.model.StickoCourseModel;
import com.cylebex.enlighten.mvp.model.SubjectBookListModel;
import com.cylebex.enlighten.mvp.model.TimeCalibratorModel;
import com.cylebex.enlighten.mvp.model.TimeTableModel;
import com.cylebex.enlighten.mvp.model.TimetableModeModel;
import com.cylebex.enlighten.mvp.model.UploadImageModel;
import com.cylebex.enlighten.mvp.model.VideoModel;
import com.cylebex.enlighten.mvp.model.VipAnimModel;
import com.cylebex.enlighten.mvp.model.VipCartoonDetailModel;
import com.cylebex.enlighten.mvp.model.VipParentingDetailModel;
import com.cylebex.enlighten.mvp.model.VipParentingModel;
import com.cylebex.enlighten.mvp.model.VipStoryDetailModel;
import com.cylebex.enlighten.mvp.model.X5WebViewModel;
import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter;
import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter;
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.BookPresenter;
import com.cylebex.enlighten.mvp.presenter.BookPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.BookPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.CmPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.CmPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter;
import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.CoreTrainingPresenter;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.CourseModePresenter;
import com.cylebex.enlighten.mvp.presenter.CourseModePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.CourseModePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter;
import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter;
import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter;
import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.HotListPresenter;
import com.cylebex.enlighten.mvp.presenter.HotListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.HotListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.LogoutPresenter;
import com.cylebex.enlighten.mvp.presenter.LogoutPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.LogoutPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter;
import com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter;
import com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter;
import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter;
import com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter;
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter;
import com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter;
import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ParentsClassPresenter;
import com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter;
import com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.PcHomePresenter;
import com.cylebex.enlighten.mvp.presenter.PcHomePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.PcHomePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter;
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SearchBookPresenter;
import com.cylebex.enlighten.mvp.presenter.SearchBookPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SearchBookPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter;
import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter;
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter;
import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.TimetableModePresenter;
import com.cylebex.enlighten.mvp.presenter.TimetableModePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.TimetableModePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter;
import com.cylebex.enlighten.mvp.presenter.VipGamePresenter;
import com.cylebex.enlighten.mvp.presenter.VipGamePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.VipGameModel;
import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter_Factory;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter_MembersInjector;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.DurationReporter_MembersInjector;
import com.cylebex.enlighten.util.Initor;
import com.cylebex.enlighten.util.Initor_MembersInjector;
import com.cylebex.enlighten.util.TimeCalibrator;
import com.cylebex.enlighten.util.TimeCalibrator_MembersInjector;
import com.cylebex.enlighten.view.ParentageRelationshipDialog;
import com.cylebex.enlighten.view.ParentageRelationshipDialog_MembersInjector;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog_MembersInjector;

import dagger.internal.DaggerGenerated;
import com.minonix.rtoyapp.account.ui.activity.SelectJbbBabyActivity;
import com.minonix.rtoyapp.account.ui.activity.SelectJbbBabyActivity_MembersInjector;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.BindSnPresenter;
import com.cylebex.enlighten.mvp.presenter.BindSnPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.BindSnModel;
import com.cylebex.enlighten.mvp.presenter.RobooCheckInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.RobooCheckInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.RobooCheckModel;
import com.cylebex.enlighten.activity.invite.parent.InviteParentSingleShareActivity;
import com.cylebex.enlighten.activity.invite.parent.InviteParentSingleShareActivity_MembersInjector;
import com.cylebex.enlighten.activity.invite.parent.InviteParentPresenter;
import com.cylebex.enlighten.activity.invite.parent.InviteParentPresenter_MembersInjector;
import com.cylebex.enlighten.activity.invite.parent.InviteParentModel;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoPresenter;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoPresenter_MembersInjector;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoModel;
import com.cylebex.enlighten.mvp.presenter.GetShareInvitationInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetShareInvitationInfoPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.GetShareInvitationInfoModel;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.mvp.presenter.UbDataPresenter;
import com.cylebex.enlighten.mvp.presenter.UbDataPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.UbDataModel;
import com.cylebex.enlighten.mvp.model.UnreadMsgCountModel;
import com.cylebex.enlighten.mvp.model.UbModel;
import com.cylebex.enlighten.mvp.model.GetAudioUrlModel;
import com.cylebex.enlighten.mvp.presenter.GetAudioUrlPresenter;
import com.cylebex.enlighten.mvp.presenter.GetAudioUrlPresenter_MembersInjector;
import com.cylebex.enlighten.activity.game.GameActivity;
import com.cylebex.enlighten.activity.game.GameActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.GamePresenter;
import com.cylebex.enlighten.mvp.presenter.GamePresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.GameModel;
import com.cylebex.enlighten.activity.mrc.MrcListenRecentlyActivity;
import com.cylebex.enlighten.activity.mrc.MrcListenRecentlyActivity_MembersInjector;
import com.cylebex.enlighten.activity.music.AlbumDetailActivity;
import com.cylebex.enlighten.activity.music.AlbumDetailActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.activity.music.AlbumListActivity;
import com.cylebex.enlighten.activity.music.AlbumListActivity_MembersInjector;
import com.cylebex.enlighten.activity.music.FreeMusicActivity;
import com.cylebex.enlighten.activity.music.FreeMusicActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.FreeMusicPresenter;
import com.cylebex.enlighten.activity.music.MusicAlbumActivity;
import com.cylebex.enlighten.activity.music.MusicAlbumActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MusicAlbumPresenter;
import com.cylebex.enlighten.activity.music.MusicListActivity;
import com.cylebex.enlighten.activity.music.MusicListActivity_MembersInjector;
import com.cylebex.enlighten.activity.music.StoryAlbumActivity;
import com.cylebex.enlighten.activity.music.StoryAlbumActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.StoryAlbumPresenter;
import com.cylebex.enlighten.activity.music.StoryListActivity;
import com.cylebex.enlighten.activity.music.StoryListActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.MusicModel;
import com.cylebex.enlighten.mvp.presenter.FreeMusicPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.FreeMusicModel;
import com.cylebex.enlighten.mvp.presenter.MusicAlbumPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.MusicAlbumModel;
import com.cylebex.enlighten.mvp.presenter.StoryAlbumPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.StoryAlbumModel;
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity;
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity_MembersInjector;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter_MembersInjector;
import com.cylebex.enlighten.mvp.model.VipMusicDetailModel;
import com.cylebex.enlighten.activity.vip.VipStoryGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipStoryGalleryActivity_MembersInjector;
import com.cylebex.enlighten.activity.vip.VipMusicGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipMusicGalleryActivity_MembersInjector;
import com.cylebex.enlighten.activity.vip.VipGameGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipGameGalleryActivity_MembersInjector;
import com.cylebex.enlighten.activity.vip.VipParentingGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipParentingGalleryActivity_MembersInjector;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.activity.login.LoginActivity_MembersInjector;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerShareActivity;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerShareActivity_MembersInjector;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerPresenter;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerPresenter_MembersInjector;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerModel;
import com.cylebex.enlighten.activity.schedule.CalenderActivity;
import com.cylebex.enlighten.activity.schedule.CalenderActivity_MembersInjector;

/**
 * Holds only static entry points and cannot be instantiated. builder() and create() both end in
 * Builder.build(), which returns a new BaseComponentImpl.
 */
@DaggerGenerated
public final class DaggerBaseComponent {
  private DaggerBaseComponent() {}

  /**
   * Returns a Builder that accepts no settings, so builder().build() gives the same kind of
   * component as create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for callers that need no configuration. Each call yields a separate component, but
   * the component caches nothing, so separate components hand out objects built the same way.
   */
  public static BaseComponent create() {
    return new Builder().build();
  }

  /**
   * Offers no module or dependency setters. Everything the component builds comes from no-argument
   * factories or constructors, so there is nothing to supply before build().
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Returns a new component on every call; calling build() twice on one Builder gives two
     * independent components.
     */
    public BaseComponent build() {
      return new BaseComponentImpl();
    }
  }

  /**
   * Does all the injection work. Public inject overloads are what callers use. The injectXxx
   * helpers set a target's fields and return that same target so providers can chain them. The
   * provideXxxPresenter helpers create one ready presenter per call and keep no reference to it
   * afterwards.
   */
  public static final class BaseComponentImpl implements BaseComponent {
    /**
     * Refers to this same object for the component's whole life; it is the only field the
     * component has.
     */
    public final BaseComponentImpl baseComponentImpl = this;

    /**
     * Private so that Builder.build() is the only way to create the component.
     */
    private BaseComponentImpl() {}

    /**
     * Gives Initor three presenters, each from its provider. Every provider call makes a new
     * presenter and a new model for it, so one call here builds six objects: the three presenters
     * plus a LocalMediaModel, a BookCategoryModel and a PcPlayHistoryReportModel. The same Initor
     * is returned so the call can be chained.
     */
    public final Initor injectInitor(Initor instance) {
      Initor_MembersInjector.injectLocalMediaPresenter(instance, provideLocalMediaPresenter());
      Initor_MembersInjector.injectBookCategoryPresenter(
          instance, provideBookCategoryPresenter());
      // The presenter and its model are spelled differently (Histroy and History), so search for
      // both spellings when following this path through the class.
      Initor_MembersInjector.injectPcPlayHistroyReportPresenter(
          instance, providePcPlayHistroyReportPresenter());
      return instance;
    }

    /**
     * Sets seven presenter fields, each from its provider, so one call builds seven presenters
     * plus seven models, fourteen objects in all. None of them is shared with activities that take
     * the same presenter types, such as ReadDetailActivity or MrcBookDetailActivity; those get
     * their own instances.
     */
    public final AudioController injectAudioController(AudioController instance) {
      // The field behind injectPresenter holds a GetReadDetailInfoPresenter, but the setter name
      // does not say which type, so check the provider argument before changing the field.
      AudioController_MembersInjector.injectPresenter(instance, provideGetReadDetailInfoPresenter());
      AudioController_MembersInjector.injectParentCollegeCourseListPresenter(
          instance, provideParentCollegeCourseListPresenter());
      AudioController_MembersInjector.injectVipStoryDetailPresenter(
          instance, provideVipStoryDetailPresenter());
      AudioController_MembersInjector.injectListenRecentlyPresenter(
          instance, provideListenRecentlyPresenter());
      AudioController_MembersInjector.injectVipParentingDetailPresenter(
          instance, provideVipParentingDetailPresenter());
      // The setter name drops the Get prefix, but the value is a GetMrcLessonDetailPresenter from
      // provideGetMrcLessonDetailPresenter, which pairs it with a new GetMrcLessonDetailModel.
      AudioController_MembersInjector.injectMrcLessonDetailPresenter(
          instance, provideGetMrcLessonDetailPresenter());
      AudioController_MembersInjector.injectPcPlayHistroyReportPresenter(
          instance, providePcPlayHistroyReportPresenter());
      return instance;
    }

    /**
     * Sets three presenters, each with its own new model: an upload presenter, a person presenter
     * and a baby presenter, six objects in total.
     */
    public final AvatarCropActivity injectAvatarCropActivity(AvatarCropActivity instance) {
      AvatarCropActivity_MembersInjector.injectUploadImagePresenter(
          instance, provideUploadImagePresenter());
      // providePersonPresenter feeds nine targets in this class: this activity, X5WebViewActivity,
      // PublishActivity, MeFragment, SplashActivity, ParentageRelationshipDialog,
      // PersonInfoActivity, CreateBabyActivity and HomeActivity. Each call still returns a
      // distinct presenter with a distinct PersonModel, so none of those targets sees another's
      // presenter state.
      AvatarCropActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      AvatarCropActivity_MembersInjector.injectBabyPresenter(instance, provideBabyPresenter());
      return instance;
    }

    /**
     * LoginPresenter comes through its provider and so carries a LoginModel. HomePresenter is
     * built with its constructor and this method sets nothing further on it. inject(LoginActivity)
     * fills the same two kinds of field in the same way.
     */
    public final WxAuthActivity injectWxAuthActivity(WxAuthActivity instance) {
      WxAuthActivity_MembersInjector.injectLoginPresenter(instance, provideLoginPresenter());
      WxAuthActivity_MembersInjector.injectHomePresenter(instance, new HomePresenter());
      return instance;
    }

    /**
     * The person and X5WebView presenters arrive through providers with new models. The
     * DynPermissionPresenter is made with its constructor, and inject(DynPermissionPresenter) has
     * an empty body, so either way this component sets nothing on it.
     */
    public final X5WebViewActivity injectX5WebViewActivity(X5WebViewActivity instance) {
      X5WebViewActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      // injectMPresenter fills the activity's main presenter field with an X5WebViewPresenter
      // carrying a new X5WebViewModel.
      X5WebViewActivity_MembersInjector.injectMPresenter(instance, provideX5WebViewPresenter());
      X5WebViewActivity_MembersInjector.injectDynPermissionPresenter(
          instance, new DynPermissionPresenter());
      return instance;
    }

    /**
     * Sets a login presenter and a setting presenter, each with its own model. MobileActivity also
     * takes a SettingPresenter, but from a separate provider call, so the two screens never hold
     * the same one.
     */
    public final ChangeMobileActivity injectChangeMobileActivity(ChangeMobileActivity instance) {
      ChangeMobileActivity_MembersInjector.injectLoginPresenter(instance, provideLoginPresenter());
      ChangeMobileActivity_MembersInjector.injectSettingPresenter(
          instance, provideSettingPresenter());
      return instance;
    }

    /**
     * Sets upload, record and person presenters, each with its own model. The record presenter
     * comes from providePRecordPresenter, whose name carries an extra P; BabyRecordActivity and
     * RecordFragment call the same provider and get separate instances.
     */
    public final PublishActivity injectPublishActivity(PublishActivity instance) {
      PublishActivity_MembersInjector.injectUploadImagePresenter(
          instance, provideUploadImagePresenter());
      PublishActivity_MembersInjector.injectRecordPresenter(instance, providePRecordPresenter());
      PublishActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      return instance;
    }

    /**
     * Puts the read-detail presenter into the generic presenter field and a BookPunchPresenter
     * beside it. AudioController gets its own GetReadDetailInfoPresenter, so anything held by this
     * screen's presenter is not visible to the controller.
     */
    public final ReadDetailActivity injectReadDetailActivity(ReadDetailActivity instance) {
      ReadDetailActivity_MembersInjector.injectPresenter(
          instance, provideGetReadDetailInfoPresenter());
      ReadDetailActivity_MembersInjector.injectBookPunchPresenter(
          instance, provideBookPunchPresenter());
      return instance;
    }

    /**
     * The CmPresenter and the GetCertificatePresenter each get one new model. The certificate
     * presenter goes into the generically named presenter field, as it does in
     * WelcomeClassicalActivity, CertificationShareActivity and MasterSpeechActivity.
     */
    public final ClassicalThemeListActivity injectClassicalThemeListActivity(
        ClassicalThemeListActivity instance) {
      ClassicalThemeListActivity_MembersInjector.injectCmPresenter(
          instance, provideCmPresenter());
      ClassicalThemeListActivity_MembersInjector.injectPresenter(
          instance, provideGetCertificatePresenter());
      return instance;
    }

    /**
     * Both presenters are built with their constructors rather than through providers, so this
     * method does nothing to either one beyond placing it in the activity.
     */
    public final CoreTrainingActivity injectCoreTrainingActivity(CoreTrainingActivity instance) {
      CoreTrainingActivity_MembersInjector.injectDynPermissionPresenter(
          instance, new DynPermissionPresenter());
      CoreTrainingActivity_MembersInjector.injectPresenter(
          instance, new CoreTrainingPresenter());
      return instance;
    }

    /**
     * Sets four presenters from their providers: person, exchange, score banner and course list.
     * Each comes with a new model, so one call builds eight objects, all owned by this fragment
     * alone.
     */
    public final MeFragment injectMeFragment(MeFragment instance) {
      MeFragment_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      MeFragment_MembersInjector.injectExchangePresenter(instance, provideExchangePresenter());
      MeFragment_MembersInjector.injectScoreBannerPresenter(
          instance, provideScoreBannerPresenter());
      MeFragment_MembersInjector.injectMyCourseListPresenter(
          instance, provideMyCourseListPresenter());
      return instance;
    }

    /**
     * The PcHomePresenter arrives through its provider with a new PcHomeModel. The
     * DynPermissionPresenter is built directly, as it also is for X5WebViewActivity,
     * CoreTrainingActivity, ShopFragment, WebFragment and HomeActivity.
     */
    public final EarlyCoreNewActivity injectEarlyCoreNewActivity(EarlyCoreNewActivity instance) {
      EarlyCoreNewActivity_MembersInjector.injectPresenter(instance, providePcHomePresenter());
      EarlyCoreNewActivity_MembersInjector.injectDynPermissionPresenter(
          instance, new DynPermissionPresenter());
      return instance;
    }

    /**
     * Public entry for the music play screen. It forwards to the typed helper, which sets a
     * MusicFavoritePresenter made by provideMusicFavoritePresenter; the helper's return value is
     * dropped because this method returns nothing.
     */
    @Override
    public void inject(NewMusicPlayActivity activity) {
      injectNewMusicPlayActivity(activity);
    }

    /**
     * Puts the lesson-detail presenter into the generic presenter field and a
     * ListenRecentlyPresenter beside it. Each is new and has its own model.
     */
    public final MrcBookDetailActivity injectMrcBookDetailActivity(MrcBookDetailActivity instance) {
      MrcBookDetailActivity_MembersInjector.injectPresenter(
          instance, provideGetMrcLessonDetailPresenter());
      MrcBookDetailActivity_MembersInjector.injectListenRecentlyPresenter(
          instance, provideListenRecentlyPresenter());
      return instance;
    }

    /**
     * Sets a person presenter and the open-screen ad presenter, four objects in all counting their
     * models. Both fields are set before this returns, so the splash screen can use either right
     * after calling inject.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      SplashActivity_MembersInjector.injectMOpenScreenAdPresenter(
          instance, provideOpenScreenAdPresenter());
      return instance;
    }

    /**
     * Sets a sticko course presenter and an exchange presenter, each new with its own model.
     * StickoCourseDetailActivity and StickoCourseActivationActivity get separate sticko presenters
     * of the same kind.
     */
    public final StickoCourseListActivityNew injectStickoCourseListActivityNew(
        StickoCourseListActivityNew instance) {
      StickoCourseListActivityNew_MembersInjector.injectStickoCoursePresenter(
          instance, provideStickoCoursePresenter());
      StickoCourseListActivityNew_MembersInjector.injectExchangePresenter(
          instance, provideExchangePresenter());
      return instance;
    }

    /**
     * The other injectXxxPresenter helpers set one model each; this one sets two: a lessons-info
     * model and a CommonBannerModel, both new on every call. Calling it again on the same
     * presenter replaces both models.
     */
    public final GetMgfOlLessonsInfoPresenter injectGetMgfOlLessonsInfoPresenter(
        GetMgfOlLessonsInfoPresenter instance) {
      GetMgfOlLessonsInfoPresenter_MembersInjector.injectModel(
          instance, new GetMgfOlLessonsInfoModel());
      // This is the only place in the class that creates a CommonBannerModel.
      GetMgfOlLessonsInfoPresenter_MembersInjector.injectCommonBannerModel(
          instance, new CommonBannerModel());
      return instance;
    }

    /**
     * Sets a ParentClassDetailPresenter, and puts a VipParentingDetailPresenter into the generic
     * presenter field. Each is new and comes with its own model.
     */
    public final ParentClassDetailActivity injectParentClassDetailActivity(
        ParentClassDetailActivity instance) {
      ParentClassDetailActivity_MembersInjector.injectParentClassDetailPresenter(
          instance, provideParentClassDetailPresenter());
      ParentClassDetailActivity_MembersInjector.injectPresenter(
          instance, provideVipParentingDetailPresenter());
      return instance;
    }

    /**
     * Gives a MusicFavoritePresenter built by the caller a new MusicFavoriteModel. This is the
     * same step provideMusicFavoritePresenter applies to a factory-made one, so calling it on a
     * presenter that already has a model replaces that model.
     */
    @Override
    public void inject(MusicFavoritePresenter presenter) {
      injectMusicFavoritePresenter(presenter);
    }

    @Override
    public void inject(AvatarCropActivity activity) {
      injectAvatarCropActivity(activity);
    }

    @Override
    public void inject(UploadImagePresenter presenter) {
      injectUploadImagePresenter(presenter);
    }

    /**
     * Forwards to the helper that sets one PersonPresenter, four objects counting nothing else:
     * the activity gets a single presenter with a single PersonModel, two new objects per call.
     */
    @Override
    public void inject(PersonInfoActivity activity) {
      injectPersonInfoActivity(activity);
    }

    @Override
    public void inject(PersonPresenter presenter) {
      injectPersonPresenter(presenter);
    }

    @Override
    public void inject(BabyInfoActivity activity) {
      injectBabyInfoActivity(activity);
    }

    @Override
    public void inject(BabyPresenter presenter) {
      injectBabyPresenter(presenter);
    }

    /**
     * Sets a TimeTableModel through injectTimeTablePresenter. The four targets here that hold a
     * TimeTablePresenter (ReserveTimeTableFragment, CalenderActivity, TimeTableFragment and
     * CenterTimeTableFragment) build it with its constructor, and those instances do not pass
     * through this overload.
     */
    @Override
    public void inject(TimeTablePresenter presenter) {
      injectTimeTablePresenter(presenter);
    }

    /**
     * Entry for MeFragment. Each call builds eight new objects and replaces the fragment's four
     * presenter fields, so presenters from an earlier call are simply no longer referenced by the
     * fragment.
     */
    @Override
    public void inject(MeFragment fragment) {
      injectMeFragment(fragment);
    }

    @Override
    public void inject(PublishActivity activity) {
      injectPublishActivity(activity);
    }

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    @Override
    public void inject(FeedbackPresenter presenter) {
      injectFeedbackPresenter(presenter);
    }

    @Override
    public void inject(RecordPresenter presenter) {
      injectRecordPresenter(presenter);
    }

    /**
     * Replaces the presenter's model with a new LoginModel. provideLoginPresenter already runs
     * this helper, so a presenter from that provider needs no second call.
     */
    @Override
    public void inject(LoginPresenter presenter) {
      injectLoginPresenter(presenter);
    }

    @Override
    public void inject(WxAuthActivity activity) {
      injectWxAuthActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(CreateBabyActivity activity) {
      injectCreateBabyActivity(activity);
    }

    /**
     * Sets a new LessonModel on a caller-built LessonPresenter; provideLessonPresenter applies the
     * same helper for LearnActivity, CourseFragment and CourseNewFragment.
     */
    @Override
    public void inject(LessonPresenter presenter) {
      injectLessonPresenter(presenter);
    }

    @Override
    public void inject(LearnActivity activity) {
      injectLearnActivity(activity);
    }

    @Override
    public void inject(ChangeMobileActivity activity) {
      injectChangeMobileActivity(activity);
    }

    @Override
    public void inject(SettingPresenter presenter) {
      injectSettingPresenter(presenter);
    }

    @Override
    public void inject(MobileActivity activity) {
      injectMobileActivity(activity);
    }

    @Override
    public void inject(ReadingClubFragment fragment) {
      injectReadingClubFragment(fragment);
    }

    @Override
    public void inject(ParentClassDetailPresenter presenter) {
      injectParentClassDetailPresenter(presenter);
    }

    @Override
    public void inject(ParentClassDetailActivity activity) {
      injectParentClassDetailActivity(activity);
    }

    @Override
    public void inject(ParentClassMusicPlayActivity activity) {
      injectParentClassMusicPlayActivity(activity);
    }

    @Override
    public void inject(GameDetailPresenter presenter) {
      injectGameDetailPresenter(presenter);
    }

    @Override
    public void inject(GameDetailActivity activity) {
      injectGameDetailActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    @Override
    public void inject(VideoPresenter presenter) {
      injectVideoPresenter(presenter);
    }

    @Override
    public void inject(LocalMusicActivity activity) {
      injectLocalMusicActivity(activity);
    }

    @Override
    public void inject(LocalVideoActivity activity) {
      injectLocalVideoActivity(activity);
    }

    /**
     * Sets a new LocalMediaModel. The provider that serves Initor, LocalMusicActivity and
     * LocalVideoActivity applies the same helper to each presenter it makes.
     */
    @Override
    public void inject(LocalMediaPresenter presenter) {
      injectLocalMediaPresenter(presenter);
    }

    @Override
    public void inject(EditPunchActivity activity) {
      injectEditPunchActivity(activity);
    }

    @Override
    public void inject(GreenTextPresenter presenter) {
      injectGreenTextPresenter(presenter);
    }

    @Override
    public void inject(BookPresenter presenter) {
      injectBookPresenter(presenter);
    }

    @Override
    public void inject(ReadListActivity activity) {
      injectReadListActivity(activity);
    }

    @Override
    public void inject(GetReadDetailInfoPresenter presenter) {
      injectGetReadDetailInfoPresenter(presenter);
    }

    @Override
    public void inject(ReadDetailActivity activity) {
      injectReadDetailActivity(activity);
    }

    @Override
    public void inject(BookPunchPresenter presenter) {
      injectBookPunchPresenter(presenter);
    }

    /**
     * Entry for the audio controller. The helper builds fourteen objects per call, so calling this
     * more than once replaces all seven presenters with new ones.
     */
    @Override
    public void inject(AudioController controller) {
      injectAudioController(controller);
    }

    @Override
    public void inject(X5WebViewActivity activity) {
      injectX5WebViewActivity(activity);
    }

    /**
     * MallActivity's presenter is built with its constructor. The overload below can give such a
     * presenter a model, but this method does not call it.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.mall.MallActivity x) {
      com.cylebex.enlighten.activity.mall.MallActivity_MembersInjector.injectPresenter(x, new com.cylebex.enlighten.mvp.presenter.YouzanPresenter());
    }

    /**
     * Sets a new model on the mall presenter. Only a caller that invokes this overload gets that
     * model attached; the MallActivity path above does not.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.YouzanPresenter x) {
      com.cylebex.enlighten.mvp.presenter.YouzanPresenter_MembersInjector.injectMModel(x, new com.cylebex.enlighten.mvp.model.YouzanModel());
    }

    /**
     * Models take no fields from this component, so this and every other overload with a model
     * argument do nothing.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.model.YouzanModel x) {
    }

    @Override
    public void inject(ExchangePresenter presenter) {
      injectExchangePresenter(presenter);
    }

    @Override
    public void inject(ExchangeCenterActivity activity) {
      injectExchangeCenterActivity(activity);
    }

    @Override
    public void inject(ExchangeConfirmActiivty actiivty) {
      injectExchangeConfirmActiivty(actiivty);
    }

    @Override
    public void inject(ClassicMusicCollectionPresenter presenter) {
      injectClassicMusicCollectionPresenter(presenter);
    }

    @Override
    public void inject(ClassicMusicListActivity activity) {
      injectClassicMusicListActivity(activity);
    }

    @Override
    public void inject(ClassicMusicVideoListActivity activity) {
      injectClassicMusicVideoListActivity(activity);
    }

    /**
     * Entry for Initor; forwards to the helper that sets its three presenters, six new objects per
     * call.
     */
    @Override
    public void inject(Initor initor) {
      injectInitor(initor);
    }

    @Override
    public void inject(CmPresenter presenter) {
      injectCmPresenter(presenter);
    }

    @Override
    public void inject(ClassicalThemeListActivity activity) {
      injectClassicalThemeListActivity(activity);
    }

    @Override
    public void inject(ClassicalMusicDetailPresenter presenter) {
      injectClassicalMusicDetailPresenter(presenter);
    }

    @Override
    public void inject(MusicDetailActivity activity) {
      injectMusicDetailActivity(activity);
    }

    @Override
    public void inject(GetCertificatePresenter presenter) {
      injectGetCertificatePresenter(presenter);
    }

    @Override
    public void inject(MasterSpeechActivity activity) {
      injectMasterSpeechActivity(activity);
    }

    @Override
    public void inject(WelcomeClassicalActivity activity) {
      injectWelcomeClassicalActivity(activity);
    }

    @Override
    public void inject(CertificationShareActivity activity) {
      injectCertificationShareActivity(activity);
    }

    @Override
    public void inject(GetThemeInfosPresenter presenter) {
      injectGetThemeInfosPresenter(presenter);
    }

    @Override
    public void inject(ClassicalThemeDetailActivity activity) {
      injectClassicalThemeDetailActivity(activity);
    }

    /**
     * Dialogs are injected the same way as screens; this one gets only a person presenter with its
     * own model.
     */
    @Override
    public void inject(ParentageRelationshipDialog dialog) {
      injectParentageRelationshipDialog(dialog);
    }

    @Override
    public void inject(MarketPresenter presenter) {
      injectMarketPresenter(presenter);
    }

    @Override
    public void inject(OpenScreenAdPresenter presenter) {
      injectOpenScreenAdPresenter(presenter);
    }

    @Override
    public void inject(PrivacyProtocolPresenter presenter) {
      injectPrivacyProtocolPresenter(presenter);
    }

    /**
     * Gets a PrivacyProtocolPresenter with its own model; HomeActivity takes a separate one from
     * the same provider.
     */
    @Override
    public void inject(UserPrivacyProtocolDialog dialog) {
      injectUserPrivacyProtocolDialog(dialog);
    }

    @Override
    public void inject(StickoCoursePresenter presenter) {
      injectStickoCoursePresenter(presenter);
    }

    @Override
    public void inject(StickoCourseDetailActivity activity) {
      injectStickoCourseDetailActivity(activity);
    }

    @Override
    public void inject(StickoCourseActivationActivity activity) {
      injectStickoCourseActivationActivity(activity);
    }

    @Override
    public void inject(CommunityQrcodePresenter presenter) {
      injectCommunityQrcodePresenter(presenter);
    }

    @Override
    public void inject(CustomerServiceActivity activity) {
      injectCustomerServiceActivity(activity);
    }

    @Override
    public void inject(VipAnimPresenter presenter) {
      injectVipAnimPresenter(presenter);
    }

    @Override
    public void inject(AnimationGalleryActivity activity) {
      injectAnimationGalleryActivity(activity);
    }

    /**
     * Sets a new VipParentingModel. VipParentingGalleryActivity builds its VipParentingPresenter
     * with the constructor, so that instance does not pass through here.
     */
    @Override
    public void inject(VipParentingPresenter presenter) {
      injectVipParentingPresenter(presenter);
    }

    /**
     * Sets the model inline instead of through a helper, and this class has no provider for
     * VipGamePresenter. VipGameGalleryActivity makes its VipGamePresenter with the constructor and
     * does not pass it through here.
     */
    @Override
    public void inject(VipGamePresenter presenter) {
      VipGamePresenter_MembersInjector.injectMModel(presenter, new VipGameModel());
    }

    /**
     * Empty, like every model overload; the VipGameModel set in the overload above is created with
     * new and never routed here.
     */
    @Override
    public void inject(VipGameModel model) {
    }

    @Override
    public void inject(VipStoryDetailActivity activity) {
      injectVipStoryDetailActivity(activity);
    }

    @Override
    public void inject(VipStoryDetailPresenter presenter) {
      injectVipStoryDetailPresenter(presenter);
    }

    @Override
    public void inject(StoryMusicPlayActivity activity) {
      injectStoryMusicPlayActivity(activity);
    }

    @Override
    public void inject(VipParentingDetailPresenter presenter) {
      injectVipParentingDetailPresenter(presenter);
    }

    @Override
    public void inject(VipParentingDetailActivity activity) {
      injectVipParentingDetailActivity(activity);
    }

    @Override
    public void inject(VipCartoonDetailPresenter presenter) {
      injectVipCartoonDetailPresenter(presenter);
    }

    @Override
    public void inject(AnimationDetailActivity activity) {
      injectAnimationDetailActivity(activity);
    }

    @Override
    public void inject(MyCourseListActivity activity) {
      injectMyCourseListActivity(activity);
    }

    @Override
    public void inject(MyCourseListPresenter presenter) {
      injectMyCourseListPresenter(presenter);
    }

    @Override
    public void inject(ParentCollegeCourseListActivity activity) {
      injectParentCollegeCourseListActivity(activity);
    }

    @Override
    public void inject(ParentCollegeCourseListPresenter presenter) {
      injectParentCollegeCourseListPresenter(presenter);
    }

    @Override
    public void inject(LogoutAccountActivity activity) {
      injectLogoutAccountActivity(activity);
    }

    @Override
    public void inject(LogoutPresenter presenter) {
      injectLogoutPresenter(presenter);
    }

    @Override
    public void inject(ParentCollegeCourseAudioDetailActivity activity) {
      injectParentCollegeCourseAudioDetailActivity(activity);
    }

    @Override
    public void inject(ParentCollegeAudioDetailPresenter presenter) {
      injectParentCollegeAudioDetailPresenter(presenter);
    }

    @Override
    public void inject(ParentCollegeActivity activity) {
      injectParentCollegeActivity(activity);
    }

    @Override
    public void inject(ParentCollegePresenter presenter) {
      injectParentCollegePresenter(presenter);
    }

    @Override
    public void inject(ScoreBannerPresenter presenter) {
      injectScoreBannerPresenter(presenter);
    }

    @Override
    public void inject(SecuritySMSCodeActivity activity) {
      injectSecuritySMSCodeActivity(activity);
    }

    @Override
    public void inject(SecuritySMSCodePresenter presenter) {
      injectSecuritySMSCodePresenter(presenter);
    }

    @Override
    public void inject(SecurityDigitalPinActivity activity) {
      injectSecurityDigitalPinActivity(activity);
    }

    @Override
    public void inject(SecurityDigitalPinPresenter presenter) {
      injectSecurityDigitalPinPresenter(presenter);
    }

    @Override
    public void inject(SecurityAuthenticationActivity activity) {
      injectSecurityAuthenticationActivity(activity);
    }

    @Override
    public void inject(SecurityAuthPresenter presenter) {
      injectSecurityAuthPresenter(presenter);
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    @Override
    public void inject(MeSettingPresenter presenter) {
      injectMeSettingPresenter(presenter);
    }

    @Override
    public void inject(ParentCollegeMusicPlayActivity activity) {
      injectParentCollegeMusicPlayActivity(activity);
    }

    @Override
    public void inject(BabyRecordActivity activity) {
      injectBabyRecordActivity(activity);
    }

    @Override
    public void inject(LocalCompilationActivity activity) {
      injectLocalCompilationActivity(activity);
    }

    @Override
    public void inject(LocalCompilationPresenter presenter) {
      injectLocalCompilationPresenter(presenter);
    }

    @Override
    public void inject(StickoCourseListActivityNew activity) {
      injectStickoCourseListActivityNew(activity);
    }

    @Override
    public void inject(X5WebViewPresenter presenter) {
      injectX5WebViewPresenter(presenter);
    }

    @Override
    public void inject(CourseFragment fragment) {
      injectCourseFragment(fragment);
    }

    @Override
    public void inject(CourseNewFragment fragment) {
      injectCourseNewFragment(fragment);
    }

    @Override
    public void inject(CourseBuyerShowPresenter presenter) {
      injectCourseBuyerShowPresenter(presenter);
    }

    @Override
    public void inject(CourseBuyerShowFragment fragment) {
      injectCourseBuyerShowFragment(fragment);
    }

    @Override
    public void inject(ShopFragment fragment) {
      injectShopFragment(fragment);
    }

    @Override
    public void inject(MagfBuildGuidePresenter presenter) {
      injectMagfBuildGuidePresenter(presenter);
    }

    @Override
    public void inject(MagfBuildingGuideFragment fragment) {
      injectMagfBuildingGuideFragment(fragment);
    }

    @Override
    public void inject(GetMgfOlLessonsInfoPresenter presenter) {
      injectGetMgfOlLessonsInfoPresenter(presenter);
    }

    @Override
    public void inject(MgfOlLessonsActivity activity) {
      injectMgfOlLessonsActivity(activity);
    }

    @Override
    public void inject(MgfClassDetailActivity activity) {
      injectMgfClassDetailActivity(activity);
    }

    @Override
    public void inject(TimeCalibratorPresenter presenter) {
      injectTimeCalibratorPresenter(presenter);
    }

    @Override
    public void inject(DurationReporterPresenter presenter) {
      injectDurationReporterPresenter(presenter);
    }

    @Override
    public void inject(TimeCalibrator calibrator) {
      injectTimeCalibrator(calibrator);
    }

    @Override
    public void inject(DurationReporter reporter) {
      injectDurationReporter(reporter);
    }

    @Override
    public void inject(HotListPresenter presenter) {
      injectHotListPresenter(presenter);
    }

    @Override
    public void inject(MrcHotListActivity activity) {
      injectMrcHotListActivity(activity);
    }

    @Override
    public void inject(GetMrcLessonDetailPresenter presenter) {
      injectGetMrcLessonDetailPresenter(presenter);
    }

    @Override
    public void inject(MrcBookDetailActivity activity) {
      injectMrcBookDetailActivity(activity);
    }

    @Override
    public void inject(ListenRecentlyPresenter presenter) {
      injectListenRecentlyPresenter(presenter);
    }

    @Override
    public void inject(GetMrcBookListDetailInfoPresenter presenter) {
      injectGetMrcBookListDetailInfoPresenter(presenter);
    }

    @Override
    public void inject(MrcBookListDetailActivity activity) {
      injectMrcBookListDetailActivity(activity);
    }

    @Override
    public void inject(GetMrcBookShelfListPresenter presenter) {
      injectGetMrcBookShelfListPresenter(presenter);
    }

    @Override
    public void inject(MrcBookShelfActivity activity) {
      injectMrcBookShelfActivity(activity);
    }

    @Override
    public void inject(BookCategoryPresenter presenter) {
      injectBookCategoryPresenter(presenter);
    }

    @Override
    public void inject(SubjectBookListPresenter presenter) {
      injectSubjectBookListPresenter(presenter);
    }

    @Override
    public void inject(SubjectBookListActivity activity) {
      injectSubjectBookListActivity(activity);
    }

    @Override
    public void inject(MrcAuthorListPresenter presenter) {
      injectMrcAuthorListPresenter(presenter);
    }

    @Override
    public void inject(MrcAuthorComingActivity activity) {
      injectMrcAuthorComingActivity(activity);
    }

    @Override
    public void inject(GetMrcPunchInfoPresenter presenter) {
      injectGetMrcPunchInfoPresenter(presenter);
    }

    @Override
    public void inject(MrcPunchSuccessActivity activity) {
      injectMrcPunchSuccessActivity(activity);
    }

    @Override
    public void inject(RecentListenFragment fragment) {
      injectRecentListenFragment(fragment);
    }

    @Override
    public void inject(BookShelfFragment fragment) {
      injectBookShelfFragment(fragment);
    }

    @Override
    public void inject(SearchBookActivity activity) {
      injectSearchBookActivity(activity);
    }

    @Override
    public void inject(AskForLeaveActivity activity) {
      injectAskForLeaveActivity(activity);
    }

    @Override
    public void inject(MonthAgeListFragment fragment) {
      injectMonthAgeListFragment(fragment);
    }

    @Override
    public void inject(MonthAgeIntroActivity activity) {
      injectMonthAgeIntroActivity(activity);
    }

    @Override
    public void inject(MateCourseTimeTableFragment fragment) {
      injectMateCourseTimeTableFragment(fragment);
    }

    @Override
    public void inject(MateCourseOPActivity activity) {
      injectMateCourseOPActivity(activity);
    }

    @Override
    public void inject(MateExchangeCourseListActivity activity) {
      injectMateExchangeCourseListActivity(activity);
    }

    @Override
    public void inject(MateHistoryCourseFragment fragment) {
      injectMateHistoryCourseFragment(fragment);
    }

    /**
     * The HistoryCourseActivity in the schedule package gets a HistoryCoursePresenter built with
     * its constructor. inject(HistoryCoursePresenter) further down is the step that gives such a
     * presenter a HistoryCourseModel, and it is not called here.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.schedule.HistoryCourseActivity x) {
      com.cylebex.enlighten.activity.schedule.HistoryCourseActivity_MembersInjector.injectHistoryCoursePresenter(x, new HistoryCoursePresenter());
    }

    /**
     * This HistoryCourseActivity, in the activity package, is a different class with its own
     * injector. Java picks between the two overloads by the argument's full type, so both must
     * stay if both classes are kept.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.HistoryCourseActivity x) {
      com.cylebex.enlighten.activity.HistoryCourseActivity_MembersInjector.injectHistoryCoursePresenter(x, new HistoryCoursePresenter());
    }

    /**
     * The fragment's TimeTablePresenter is built with its constructor, not through
     * injectTimeTablePresenter, so this method gives it no TimeTableModel.
     */
    @Override
    public void inject(com.cylebex.enlighten.fragment.ReserveTimeTableFragment x) {
      com.cylebex.enlighten.fragment.ReserveTimeTableFragment_MembersInjector.injectTimeTablePresenter(x, new TimeTablePresenter());
    }

    /**
     * Both presenters are built with constructors. The certificate presenter here does not come
     * from provideGetCertificatePresenter, so unlike the four classical screens this fragment's
     * instance has nothing set on it by this method.
     */
    @Override
    public void inject(com.cylebex.enlighten.fragment.MainFragment x) {
      com.cylebex.enlighten.fragment.MainFragment_MembersInjector.injectMainPresenter(x, new MainPresenter());
      com.cylebex.enlighten.fragment.MainFragment_MembersInjector.injectCertificatePresenter(x, new GetCertificatePresenter());
    }

    @Override
    public void inject(MateReserveCourseFragment fragment) {
      injectMateReserveCourseFragment(fragment);
    }

    @Override
    public void inject(MyListenDataActivity activity) {
      injectMyListenDataActivity(activity);
    }

    @Override
    public void inject(ParentsClassActivity activity) {
      injectParentsClassActivity(activity);
    }

    @Override
    public void inject(ParentQuestionActivity activity) {
      injectParentQuestionActivity(activity);
    }

    @Override
    public void inject(CoreTrainingActivity activity) {
      injectCoreTrainingActivity(activity);
    }

    @Override
    public void inject(CourseModeFragment fragment) {
      injectCourseModeFragment(fragment);
    }

    @Override
    public void inject(TimetableModeFragment fragment) {
      injectTimetableModeFragment(fragment);
    }

    @Override
    public void inject(EarlyCoreNewActivity activity) {
      injectEarlyCoreNewActivity(activity);
    }

    @Override
    public void inject(PcBabyShowActivity activity) {
      injectPcBabyShowActivity(activity);
    }

    /**
     * Puts a VipAnimPresenter from provideVipAnimPresenter into the activity. It comes with a new
     * VipAnimModel, two objects per call.
     */
    public final AnimationGalleryActivity injectAnimationGalleryActivity(
        AnimationGalleryActivity instance) {
      AnimationGalleryActivity_MembersInjector.injectMVipAnimPresenter(
          instance, provideVipAnimPresenter());
      return instance;
    }

    /**
     * Sets a new ParentCollegeAudioDetailModel. Reached through the public overload and through
     * provideParentCollegeAudioDetailPresenter, whose only user is
     * ParentCollegeCourseAudioDetailActivity.
     */
    public final ParentCollegeAudioDetailPresenter injectParentCollegeAudioDetailPresenter(
        ParentCollegeAudioDetailPresenter instance) {
      ParentCollegeAudioDetailPresenter_MembersInjector.injectMModel(
          instance, new ParentCollegeAudioDetailModel());
      return instance;
    }

    /**
     * Sets a new VideoModel. Both the public inject(VideoPresenter) and provideVideoPresenter go
     * through here, so a presenter from either path has its model set the same way.
     */
    public final VideoPresenter injectVideoPresenter(VideoPresenter instance) {
      VideoPresenter_MembersInjector.injectMModel(instance, new VideoModel());
      return instance;
    }

    /**
     * Creates the presenter through its factory, then hands it to injectUploadImagePresenter,
     * which sets a new UploadImageModel and returns the same object. AvatarCropActivity and
     * PublishActivity each call this and so get separate presenters.
     */
    public final UploadImagePresenter provideUploadImagePresenter() {
      return injectUploadImagePresenter(UploadImagePresenter_Factory.newInstance());
    }

    /**
     * Sets the activity's presenter field from provideAskForLeavePresenter, the provider's only
     * user in this class.
     */
    public final AskForLeaveActivity injectAskForLeaveActivity(AskForLeaveActivity instance) {
      AskForLeaveActivity_MembersInjector.injectPresenter(instance, provideAskForLeavePresenter());
      return instance;
    }

    /**
     * The LessonPresenter comes from provideLessonPresenter; CourseFragment and CourseNewFragment
     * call the same provider and get their own instances.
     */
    public final LearnActivity injectLearnActivity(LearnActivity instance) {
      LearnActivity_MembersInjector.injectLessonPresenter(instance, provideLessonPresenter());
      return instance;
    }

    public final ParentCollegeCourseAudioDetailActivity injectParentCollegeCourseAudioDetailActivity(
        ParentCollegeCourseAudioDetailActivity instance) {
      ParentCollegeCourseAudioDetailActivity_MembersInjector.injectParentCollegeAudioDetailPresenter(
          instance, provideParentCollegeAudioDetailPresenter());
      return instance;
    }

    /**
     * Sets a new VipAnimModel. Used both by provideVipAnimPresenter for AnimationGalleryActivity
     * and by the public overload for presenters built elsewhere.
     */
    public final VipAnimPresenter injectVipAnimPresenter(VipAnimPresenter instance) {
      VipAnimPresenter_MembersInjector.injectMModel(instance, new VipAnimModel());
      return instance;
    }

    /**
     * VideoActivity is the only caller of this provider, and each call returns a fresh presenter
     * with a fresh VideoModel.
     */
    public final VideoPresenter provideVideoPresenter() {
      return injectVideoPresenter(VideoPresenter_Factory.newInstance());
    }

    /**
     * The setter here is injectModel, not injectMModel. The presenter injectors in this class use
     * either name, so match the one on the presenter's own injector when adding or renaming a
     * model field.
     */
    public final AskForLeavePresenter injectAskForLeavePresenter(AskForLeavePresenter instance) {
      AskForLeavePresenter_MembersInjector.injectModel(instance, new AskForLeaveModel());
      return instance;
    }

    /**
     * Sets a new LessonModel and returns the same presenter so provideLessonPresenter can chain
     * it.
     */
    public final LessonPresenter injectLessonPresenter(LessonPresenter instance) {
      LessonPresenter_MembersInjector.injectMModel(instance, new LessonModel());
      return instance;
    }

    /**
     * Sets the course-list presenter; ParentCollegeMusicPlayActivity and AudioController call the
     * same provider and get separate instances.
     */
    public final ParentCollegeCourseListActivity injectParentCollegeCourseListActivity(
        ParentCollegeCourseListActivity instance) {
      ParentCollegeCourseListActivity_MembersInjector.injectMParentCollegeCourseListPresenter(
          instance, provideParentCollegeCourseListPresenter());
      return instance;
    }

    /**
     * Sets a new VipCartoonDetailModel through the injectModel setter, not injectMModel.
     */
    public final VipCartoonDetailPresenter injectVipCartoonDetailPresenter(
        VipCartoonDetailPresenter instance) {
      VipCartoonDetailPresenter_MembersInjector.injectModel(instance, new VipCartoonDetailModel());
      return instance;
    }

    public final VipAnimPresenter provideVipAnimPresenter() {
      return injectVipAnimPresenter(VipAnimPresenter_Factory.newInstance());
    }

    /**
     * Sets a new ListenRecentlyModel through injectModel. The provider that chains this helper
     * serves four targets: AudioController, MrcBookDetailActivity, RecentListenFragment and
     * MrcListenRecentlyActivity.
     */
    public final ListenRecentlyPresenter injectListenRecentlyPresenter(
        ListenRecentlyPresenter instance) {
      ListenRecentlyPresenter_MembersInjector.injectModel(instance, new ListenRecentlyModel());
      return instance;
    }

    /**
     * Sets a new ParentCollegeCourseListModel. Three targets get a presenter prepared by this
     * helper, each with its own model.
     */
    public final ParentCollegeCourseListPresenter injectParentCollegeCourseListPresenter(
        ParentCollegeCourseListPresenter instance) {
      ParentCollegeCourseListPresenter_MembersInjector.injectMModel(
          instance, new ParentCollegeCourseListModel());
      return instance;
    }

    /**
     * Sets the detail presenter for this screen from provideVipParentingDetailPresenter, a new
     * presenter and model on each call.
     */
    public final VipParentingDetailActivity injectVipParentingDetailActivity(
        VipParentingDetailActivity instance) {
      VipParentingDetailActivity_MembersInjector.injectMVipParentingDetailPresenter(
          instance, provideVipParentingDetailPresenter());
      return instance;
    }

    /**
     * AnimationDetailActivity is the only caller; the presenter gets a VipCartoonDetailModel
     * before it is returned.
     */
    public final VipCartoonDetailPresenter provideVipCartoonDetailPresenter() {
      return injectVipCartoonDetailPresenter(VipCartoonDetailPresenter_Factory.newInstance());
    }

    /**
     * Sets the activity's presenter field from provideLocalCompilationPresenter, two new objects
     * per call.
     */
    public final LocalCompilationActivity injectLocalCompilationActivity(
        LocalCompilationActivity instance) {
      LocalCompilationActivity_MembersInjector.injectMPresenter(
          instance, provideLocalCompilationPresenter());
      return instance;
    }

    public final ParentCollegeMusicPlayActivity injectParentCollegeMusicPlayActivity(
        ParentCollegeMusicPlayActivity instance) {
      ParentCollegeMusicPlayActivity_MembersInjector.injectMParentCollegeCourseListPresenter(
          instance, provideParentCollegeCourseListPresenter());
      return instance;
    }

    /**
     * Sets a new VipParentingDetailModel. Reached from the public overload and from the provider
     * below.
     */
    public final VipParentingDetailPresenter injectVipParentingDetailPresenter(
        VipParentingDetailPresenter instance) {
      VipParentingDetailPresenter_MembersInjector.injectMModel(
          instance, new VipParentingDetailModel());
      return instance;
    }

    /**
     * Serves four targets: AudioController, ParentClassDetailActivity, VipParentingDetailActivity
     * and ParentClassMusicPlayActivity. Each gets a distinct presenter and model, so playback
     * state in one screen's presenter is not seen by the others.
     */
    public final VipParentingDetailPresenter provideVipParentingDetailPresenter() {
      return injectVipParentingDetailPresenter(VipParentingDetailPresenter_Factory.newInstance());
    }

    public final BabyInfoActivity injectBabyInfoActivity(BabyInfoActivity instance) {
      BabyInfoActivity_MembersInjector.injectBabyPresenter(instance, provideBabyPresenter());
      return instance;
    }

    public final LocalCompilationPresenter injectLocalCompilationPresenter(
        LocalCompilationPresenter instance) {
      LocalCompilationPresenter_MembersInjector.injectMModel(
          instance, new LocalCompilationModel());
      return instance;
    }

    public final ParentCollegePresenter injectParentCollegePresenter(
        ParentCollegePresenter instance) {
      ParentCollegePresenter_MembersInjector.injectMModel(instance, new ParentCollegeModel());
      return instance;
    }

    public final VipParentingPresenter injectVipParentingPresenter(VipParentingPresenter instance) {
      VipParentingPresenter_MembersInjector.injectMModel(instance, new VipParentingModel());
      return instance;
    }

    /**
     * Serves AudioController, VipStoryDetailActivity and StoryMusicPlayActivity, each with its own
     * presenter and VipStoryDetailModel.
     */
    public final VipStoryDetailPresenter provideVipStoryDetailPresenter() {
      return injectVipStoryDetailPresenter(VipStoryDetailPresenter_Factory.newInstance());
    }

    /**
     * Sets a new BabyModel. provideBabyPresenter chains this helper for AvatarCropActivity and
     * BabyInfoActivity.
     */
    public final BabyPresenter injectBabyPresenter(BabyPresenter instance) {
      BabyPresenter_MembersInjector.injectMModel(instance, new BabyModel());
      return instance;
    }

    /**
     * Sets a new LocalMediaModel and returns the same presenter, so provideLocalMediaPresenter can
     * return the prepared object directly.
     */
    public final LocalMediaPresenter injectLocalMediaPresenter(LocalMediaPresenter instance) {
      LocalMediaPresenter_MembersInjector.injectMModel(instance, new LocalMediaModel());
      return instance;
    }

    public final ParentQuestionActivity injectParentQuestionActivity(
        ParentQuestionActivity instance) {
      ParentQuestionActivity_MembersInjector.injectPresenter(
          instance, provideParentQuestionPresenter());
      return instance;
    }

    public final VipStoryDetailActivity injectVipStoryDetailActivity(
        VipStoryDetailActivity instance) {
      VipStoryDetailActivity_MembersInjector.injectMVipStoryDetailPresenter(
          instance, provideVipStoryDetailPresenter());
      return instance;
    }

    /**
     * X5WebViewActivity is this provider's only caller; the presenter comes back with a new
     * X5WebViewModel.
     */
    public final X5WebViewPresenter provideX5WebViewPresenter() {
      return injectX5WebViewPresenter(X5WebViewPresenter_Factory.newInstance());
    }

    /**
     * Sets the record presenter from providePRecordPresenter, the same provider that
     * PublishActivity and RecordFragment use.
     */
    public final BabyRecordActivity injectBabyRecordActivity(BabyRecordActivity instance) {
      BabyRecordActivity_MembersInjector.injectRecordPresenter(instance, providePRecordPresenter());
      return instance;
    }

    /**
     * The LocalMediaPresenter set here is a different instance from the ones LocalVideoActivity
     * and Initor get, though all three come from the same provider.
     */
    public final LocalMusicActivity injectLocalMusicActivity(LocalMusicActivity instance) {
      LocalMusicActivity_MembersInjector.injectLocalMediaPresenter(
          instance, provideLocalMediaPresenter());
      return instance;
    }

    public final ParentQuestionPresenter injectParentQuestionPresenter(
        ParentQuestionPresenter instance) {
      ParentQuestionPresenter_MembersInjector.injectMModel(instance, new ParentQuestionModel());
      return instance;
    }

    /**
     * Sets a new VipStoryDetailModel; three targets get presenters prepared by this helper.
     */
    public final VipStoryDetailPresenter injectVipStoryDetailPresenter(
        VipStoryDetailPresenter instance) {
      VipStoryDetailPresenter_MembersInjector.injectMModel(instance, new VipStoryDetailModel());
      return instance;
    }

    /**
     * Sets a new BookCategoryModel through injectModel. Initor is the only target that gets a
     * presenter prepared this way through the provider.
     */
    public final BookCategoryPresenter injectBookCategoryPresenter(BookCategoryPresenter instance) {
      BookCategoryPresenter_MembersInjector.injectModel(instance, new BookCategoryModel());
      return instance;
    }

    public final LocalVideoActivity injectLocalVideoActivity(LocalVideoActivity instance) {
      LocalVideoActivity_MembersInjector.injectLocalMediaPresenter(
          instance, provideLocalMediaPresenter());
      return instance;
    }

    /**
     * Sets the dialog's single presenter field; the dialog gets its own PersonPresenter and
     * PersonModel.
     */
    public final ParentageRelationshipDialog injectParentageRelationshipDialog(
        ParentageRelationshipDialog instance) {
      ParentageRelationshipDialog_MembersInjector.injectPersonPresenter(
          instance, providePersonPresenter());
      return instance;
    }

    /**
     * Puts a GetCertificatePresenter into the generic presenter field. Each of the four classical
     * screens that call this provider gets a distinct presenter.
     */
    public final WelcomeClassicalActivity injectWelcomeClassicalActivity(
        WelcomeClassicalActivity instance) {
      WelcomeClassicalActivity_MembersInjector.injectPresenter(
          instance, provideGetCertificatePresenter());
      return instance;
    }

    public final BookPresenter injectBookPresenter(BookPresenter instance) {
      BookPresenter_MembersInjector.injectMModel(instance, new BookModel());
      return instance;
    }

    /**
     * Sets a new LoginModel. provideLoginPresenter chains this helper for WxAuthActivity,
     * ChangeMobileActivity and LoginActivity.
     */
    public final LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectMModel(instance, new LoginModel());
      return instance;
    }

    /**
     * ParentsClassPresenter is built with its constructor, so this method sets nothing on it
     * beyond placing it in the activity.
     */
    public final ParentsClassActivity injectParentsClassActivity(ParentsClassActivity instance) {
      ParentsClassActivity_MembersInjector.injectPresenter(instance, new ParentsClassPresenter());
      return instance;
    }

    /**
     * Sets a new BookPunchModel through injectModel; ReadDetailActivity is the only target that
     * gets a presenter from the provider that chains this helper.
     */
    public final BookPunchPresenter injectBookPunchPresenter(BookPunchPresenter instance) {
      BookPunchPresenter_MembersInjector.injectModel(instance, new BookPunchModel());
      return instance;
    }

    public final LogoutAccountActivity injectLogoutAccountActivity(LogoutAccountActivity instance) {
      LogoutAccountActivity_MembersInjector.injectMPresenter(instance, provideLogoutPresenter());
      return instance;
    }

    /**
     * Sets the activity's presenter from providePcBabyShowPresenter, two new objects per call.
     */
    public final PcBabyShowActivity injectPcBabyShowActivity(PcBabyShowActivity instance) {
      PcBabyShowActivity_MembersInjector.injectPresenter(instance, providePcBabyShowPresenter());
      return instance;
    }

    /**
     * BookShelfFragment and MrcBookShelfActivity both use provideGetMrcBookShelfListPresenter, but
     * each gets its own presenter and model.
     */
    public final BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
      BookShelfFragment_MembersInjector.injectPresenter(
          instance, provideGetMrcBookShelfListPresenter());
      return instance;
    }

    public final LogoutPresenter injectLogoutPresenter(LogoutPresenter instance) {
      LogoutPresenter_MembersInjector.injectMModel(instance, new LogoutModel());
      return instance;
    }

    public final PcBabyShowPresenter injectPcBabyShowPresenter(PcBabyShowPresenter instance) {
      PcBabyShowPresenter_MembersInjector.injectMModel(instance, new PcBabyShowModel());
      return instance;
    }

    /**
     * Sets a new X5WebViewModel and returns the same presenter so provideX5WebViewPresenter can
     * return it directly.
     */
    public final X5WebViewPresenter injectX5WebViewPresenter(X5WebViewPresenter instance) {
      X5WebViewPresenter_MembersInjector.injectMModel(instance, new X5WebViewModel());
      return instance;
    }

    public final CertificationShareActivity injectCertificationShareActivity(
        CertificationShareActivity instance) {
      CertificationShareActivity_MembersInjector.injectPresenter(
          instance, provideGetCertificatePresenter());
      return instance;
    }

    /**
     * Sets a new MagfBuildGuideModel. Both MagfBuildingGuideFragment and MgfClassDetailActivity
     * get presenters prepared here through the provider.
     */
    public final MagfBuildGuidePresenter injectMagfBuildGuidePresenter(
        MagfBuildGuidePresenter instance) {
      MagfBuildGuidePresenter_MembersInjector.injectMModel(instance, new MagfBuildGuideModel());
      return instance;
    }

    public final PcHomePresenter injectPcHomePresenter(PcHomePresenter instance) {
      PcHomePresenter_MembersInjector.injectMModel(instance, new PcHomeModel());
      return instance;
    }

    /**
     * Creates a LessonPresenter through its factory and sets its model. It serves three targets,
     * and each call returns a separate pair.
     */
    public final LessonPresenter provideLessonPresenter() {
      return injectLessonPresenter(LessonPresenter_Factory.newInstance());
    }

    public final MagfBuildingGuideFragment injectMagfBuildingGuideFragment(
        MagfBuildingGuideFragment instance) {
      MagfBuildingGuideFragment_MembersInjector.injectMagfBuildGuidePresenter(
          instance, provideMagfBuildGuidePresenter());
      return instance;
    }

    /**
     * Sets a new PcPlayHistoryReportModel through injectModel. Initor and AudioController each get
     * a presenter prepared this way.
     */
    public final PcPlayHistroyReportPresenter injectPcPlayHistroyReportPresenter(
        PcPlayHistroyReportPresenter instance) {
      PcPlayHistroyReportPresenter_MembersInjector.injectModel(
          instance, new PcPlayHistoryReportModel());
      return instance;
    }

    /**
     * Serves four targets. Since each call returns a new presenter, two screens showing recent
     * listening data hold separate presenters and separate models.
     */
    public final ListenRecentlyPresenter provideListenRecentlyPresenter() {
      return injectListenRecentlyPresenter(ListenRecentlyPresenter_Factory.newInstance());
    }

    public final ClassicMusicCollectionPresenter injectClassicMusicCollectionPresenter(
        ClassicMusicCollectionPresenter instance) {
      ClassicMusicCollectionPresenter_MembersInjector.injectMModel(
          instance, new ClassicMusicCollectionModel());
      return instance;
    }

    public final MarketPresenter injectMarketPresenter(MarketPresenter instance) {
      MarketPresenter_MembersInjector.injectMModel(instance, new MarketModel());
      return instance;
    }

    /**
     * Sets only the person presenter, a new presenter and PersonModel per call.
     */
    public final PersonInfoActivity injectPersonInfoActivity(PersonInfoActivity instance) {
      PersonInfoActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      return instance;
    }

    public final LocalCompilationPresenter provideLocalCompilationPresenter() {
      return injectLocalCompilationPresenter(LocalCompilationPresenter_Factory.newInstance());
    }

    public final ClassicMusicListActivity injectClassicMusicListActivity(
        ClassicMusicListActivity instance) {
      ClassicMusicListActivity_MembersInjector.injectClassicMusicCollectionPresenter(
          instance, provideClassicMusicCollectionPresenter());
      return instance;
    }

    public final MasterSpeechActivity injectMasterSpeechActivity(MasterSpeechActivity instance) {
      MasterSpeechActivity_MembersInjector.injectPresenter(
          instance, provideGetCertificatePresenter());
      return instance;
    }

    /**
     * Sets a new PersonModel and returns the same presenter. providePersonPresenter chains this
     * helper for all nine of its targets.
     */
    public final PersonPresenter injectPersonPresenter(PersonPresenter instance) {
      PersonPresenter_MembersInjector.injectMModel(instance, new PersonModel());
      return instance;
    }

    /**
     * Serves Initor, LocalMusicActivity and LocalVideoActivity, each with its own presenter and
     * LocalMediaModel.
     */
    public final LocalMediaPresenter provideLocalMediaPresenter() {
      return injectLocalMediaPresenter(LocalMediaPresenter_Factory.newInstance());
    }

    public final ClassicMusicVideoListActivity injectClassicMusicVideoListActivity(
        ClassicMusicVideoListActivity instance) {
      ClassicMusicVideoListActivity_MembersInjector.injectClassicMusicCollectionPresenter(
          instance, provideClassicMusicCollectionPresenter());
      return instance;
    }

    /**
     * Sets the activity's presenter from provideMateCourseOpPresenter, whose model setter is
     * injectModel.
     */
    public final MateCourseOPActivity injectMateCourseOPActivity(MateCourseOPActivity instance) {
      MateCourseOPActivity_MembersInjector.injectPresenter(instance, provideMateCourseOpPresenter());
      return instance;
    }

    public final PrivacyProtocolPresenter injectPrivacyProtocolPresenter(
        PrivacyProtocolPresenter instance) {
      PrivacyProtocolPresenter_MembersInjector.injectMModel(instance, new PrivacyProtocolModel());
      return instance;
    }

    /**
     * Creates a LoginPresenter through its factory and prepares it with a new LoginModel;
     * WxAuthActivity, ChangeMobileActivity and LoginActivity each get their own.
     */
    public final LoginPresenter provideLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    /**
     * The model set here is a ClassicalMusicDetailNetModel, whose name differs from the
     * presenter's, so search for both names when tracing this presenter's model.
     */
    public final ClassicalMusicDetailPresenter injectClassicalMusicDetailPresenter(
        ClassicalMusicDetailPresenter instance) {
      ClassicalMusicDetailPresenter_MembersInjector.injectMModel(
          instance, new ClassicalMusicDetailNetModel());
      return instance;
    }

    public final MateCourseOpPresenter injectMateCourseOpPresenter(MateCourseOpPresenter instance) {
      MateCourseOpPresenter_MembersInjector.injectModel(instance, new MateCourseOpModel());
      return instance;
    }

    public final LogoutPresenter provideLogoutPresenter() {
      return injectLogoutPresenter(LogoutPresenter_Factory.newInstance());
    }

    /**
     * Sets the presenter field from provideGetThemeInfosPresenter, the provider's only user in
     * this class.
     */
    public final ClassicalThemeDetailActivity injectClassicalThemeDetailActivity(
        ClassicalThemeDetailActivity instance) {
      ClassicalThemeDetailActivity_MembersInjector.injectPresenter(
          instance, provideGetThemeInfosPresenter());
      return instance;
    }

    public final MateCourseTimeTableFragment injectMateCourseTimeTableFragment(
        MateCourseTimeTableFragment instance) {
      MateCourseTimeTableFragment_MembersInjector.injectMPresenter(
          instance, provideMateCourseTimeTablePresenter());
      return instance;
    }

    /**
     * Serves MagfBuildingGuideFragment and MgfClassDetailActivity; each call returns a new
     * presenter with a new model.
     */
    public final MagfBuildGuidePresenter provideMagfBuildGuidePresenter() {
      return injectMagfBuildGuidePresenter(MagfBuildGuidePresenter_Factory.newInstance());
    }

    public final MateCourseTimeTablePresenter injectMateCourseTimeTablePresenter(
        MateCourseTimeTablePresenter instance) {
      MateCourseTimeTablePresenter_MembersInjector.injectMModel(
          instance, new MateCourseTimeTableModel());
      return instance;
    }

    /**
     * Sets the book presenter from provideBookPresenter, a new presenter and BookModel per call.
     */
    public final ReadListActivity injectReadListActivity(ReadListActivity instance) {
      ReadListActivity_MembersInjector.injectBookPresenter(instance, provideBookPresenter());
      return instance;
    }

    public final MateCourseOpPresenter provideMateCourseOpPresenter() {
      return injectMateCourseOpPresenter(MateCourseOpPresenter_Factory.newInstance());
    }

    public final CmPresenter injectCmPresenter(CmPresenter instance) {
      CmPresenter_MembersInjector.injectMModel(instance, new CmModel());
      return instance;
    }

    public final MateExchangeCourseListActivity injectMateExchangeCourseListActivity(
        MateExchangeCourseListActivity instance) {
      MateExchangeCourseListActivity_MembersInjector.injectMPresenter(
          instance, provideMateExchangeCourseListPresenter());
      return instance;
    }

    /**
     * The homePresenter field gets a ReadingClubHomePresenter, not a HomePresenter, so check the
     * provider argument rather than the setter name when changing the field.
     */
    public final ReadingClubFragment injectReadingClubFragment(ReadingClubFragment instance) {
      ReadingClubFragment_MembersInjector.injectHomePresenter(
          instance, provideReadingClubHomePresenter());
      return instance;
    }

    public final MateCourseTimeTablePresenter provideMateCourseTimeTablePresenter() {
      return injectMateCourseTimeTablePresenter(
          MateCourseTimeTablePresenter_Factory.newInstance());
    }

    public final CommunityQrcodePresenter injectCommunityQrcodePresenter(
        CommunityQrcodePresenter instance) {
      CommunityQrcodePresenter_MembersInjector.injectModel(instance, new CommunityQrcodeModel());
      return instance;
    }

    public final MateExchangeCourseListPresenter injectMateExchangeCourseListPresenter(
        MateExchangeCourseListPresenter instance) {
      MateExchangeCourseListPresenter_MembersInjector.injectModel(
          instance, new MateExchangeCourseListModel());
      return instance;
    }

    public final ReadingClubHomePresenter injectReadingClubHomePresenter(
        ReadingClubHomePresenter instance) {
      ReadingClubHomePresenter_MembersInjector.injectMModel(instance, new ReadingClubHomeModel());
      return instance;
    }

    public final MateExchangeCourseListPresenter provideMateExchangeCourseListPresenter() {
      return injectMateExchangeCourseListPresenter(
          MateExchangeCourseListPresenter_Factory.newInstance());
    }

    /**
     * MateHistoryCourseFragment and MateReserveCourseFragment both get a
     * MateReserveAndHistoryPresenter from the same provider, but as separate instances with
     * separate models.
     */
    public final MateHistoryCourseFragment injectMateHistoryCourseFragment(
        MateHistoryCourseFragment instance) {
      MateHistoryCourseFragment_MembersInjector.injectMPresenter(
          instance, provideMateReserveAndHistoryPresenter());
      return instance;
    }

    public final RecentListenFragment injectRecentListenFragment(RecentListenFragment instance) {
      RecentListenFragment_MembersInjector.injectPresenter(
          instance, provideListenRecentlyPresenter());
      return instance;
    }

    /**
     * Creates the presenter through its factory and sets a new MateReserveAndHistoryModel. It
     * serves two fragments, each getting its own.
     */
    public final MateReserveAndHistoryPresenter provideMateReserveAndHistoryPresenter() {
      return injectMateReserveAndHistoryPresenter(
          MateReserveAndHistoryPresenter_Factory.newInstance());
    }

    public final CourseBuyerShowFragment injectCourseBuyerShowFragment(
        CourseBuyerShowFragment instance) {
      CourseBuyerShowFragment_MembersInjector.injectPresenter(
          instance, provideCourseBuyerShowPresenter());
      return instance;
    }

    public final MateReserveAndHistoryPresenter injectMateReserveAndHistoryPresenter(
        MateReserveAndHistoryPresenter instance) {
      MateReserveAndHistoryPresenter_MembersInjector.injectMModel(
          instance, new MateReserveAndHistoryModel());
      return instance;
    }

    public final RecordPresenter injectRecordPresenter(RecordPresenter instance) {
      RecordPresenter_MembersInjector.injectMModel(instance, new RecordModel());
      return instance;
    }

    /**
     * SettingActivity is this provider's only caller; it is a different presenter type from the
     * SettingPresenter used by MobileActivity and ChangeMobileActivity.
     */
    public final MeSettingPresenter provideMeSettingPresenter() {
      return injectMeSettingPresenter(MeSettingPresenter_Factory.newInstance());
    }

    public final CourseBuyerShowPresenter injectCourseBuyerShowPresenter(
        CourseBuyerShowPresenter instance) {
      CourseBuyerShowPresenter_MembersInjector.injectMModel(instance, new CourseBuyerShowModel());
      return instance;
    }

    public final MateReserveCourseFragment injectMateReserveCourseFragment(
        MateReserveCourseFragment instance) {
      MateReserveCourseFragment_MembersInjector.injectMPresenter(
          instance, provideMateReserveAndHistoryPresenter());
      return instance;
    }

    public final ScoreBannerPresenter injectScoreBannerPresenter(ScoreBannerPresenter instance) {
      ScoreBannerPresenter_MembersInjector.injectModel(instance, new ScoreBannerModel());
      return instance;
    }

    /**
     * MonthAgeIntroActivity is this provider's only caller; each call returns a new presenter with
     * a new MonthAgeIntroModel.
     */
    public final MonthAgeIntroPresenter provideMonthAgeIntroPresenter() {
      return injectMonthAgeIntroPresenter(MonthAgeIntroPresenter_Factory.newInstance());
    }

    public final CourseFragment injectCourseFragment(CourseFragment instance) {
      CourseFragment_MembersInjector.injectLessonPresenter(instance, provideLessonPresenter());
      return instance;
    }

    public final SearchBookActivity injectSearchBookActivity(SearchBookActivity instance) {
      SearchBookActivity_MembersInjector.injectMPresenter(instance, provideSearchBookPresenter());
      return instance;
    }

    public final MrcAuthorListPresenter provideMrcAuthorListPresenter() {
      return injectMrcAuthorListPresenter(MrcAuthorListPresenter_Factory.newInstance());
    }

    public final AskForLeavePresenter provideAskForLeavePresenter() {
      return injectAskForLeavePresenter(AskForLeavePresenter_Factory.newInstance());
    }

    /**
     * CourseModeFragment and MonthAgeListFragment both take a CourseModePresenter from
     * provideCourseModePresenter, each a separate instance.
     */
    public final CourseModeFragment injectCourseModeFragment(CourseModeFragment instance) {
      CourseModeFragment_MembersInjector.injectMPresenter(instance, provideCourseModePresenter());
      return instance;
    }

    public final MeSettingPresenter injectMeSettingPresenter(MeSettingPresenter instance) {
      MeSettingPresenter_MembersInjector.injectMModel(instance, new MeSettingModel());
      return instance;
    }

    public final SearchBookPresenter injectSearchBookPresenter(SearchBookPresenter instance) {
      SearchBookPresenter_MembersInjector.injectMModel(instance, new SearchBookModel());
      return instance;
    }

    public final MusicFavoritePresenter provideMusicFavoritePresenter() {
      return injectMusicFavoritePresenter(MusicFavoritePresenter_Factory.newInstance());
    }

    public final BabyPresenter provideBabyPresenter() {
      return injectBabyPresenter(BabyPresenter_Factory.newInstance());
    }

    /**
     * Sets a new CourseModeModel and returns the same presenter so provideCourseModePresenter can
     * chain it.
     */
    public final CourseModePresenter injectCourseModePresenter(CourseModePresenter instance) {
      CourseModePresenter_MembersInjector.injectMModel(instance, new CourseModeModel());
      return instance;
    }

    public final MgfClassDetailActivity injectMgfClassDetailActivity(
        MgfClassDetailActivity instance) {
      MgfClassDetailActivity_MembersInjector.injectMagfBuildGuidePresenter(
          instance, provideMagfBuildGuidePresenter());
      return instance;
    }

    public final SecurityAuthPresenter injectSecurityAuthPresenter(SecurityAuthPresenter instance) {
      SecurityAuthPresenter_MembersInjector.injectMModel(instance, new SecurityAuthModel());
      return instance;
    }

    public final MyCourseListPresenter provideMyCourseListPresenter() {
      return injectMyCourseListPresenter(MyCourseListPresenter_Factory.newInstance());
    }

    public final BookCategoryPresenter provideBookCategoryPresenter() {
      return injectBookCategoryPresenter(BookCategoryPresenter_Factory.newInstance());
    }

    public final CourseNewFragment injectCourseNewFragment(CourseNewFragment instance) {
      CourseNewFragment_MembersInjector.injectLessonPresenter(instance, provideLessonPresenter());
      return instance;
    }

    public final MgfOlLessonsActivity injectMgfOlLessonsActivity(MgfOlLessonsActivity instance) {
      MgfOlLessonsActivity_MembersInjector.injectPresenter(
          instance, provideGetMgfOlLessonsInfoPresenter());
      return instance;
    }

    public final SecurityAuthenticationActivity injectSecurityAuthenticationActivity(
        SecurityAuthenticationActivity instance) {
      SecurityAuthenticationActivity_MembersInjector.injectMPresenter(
          instance, provideSecurityAuthPresenter());
      return instance;
    }

    public final MyListenDataPresenter provideMyListenDataPresenter() {
      return injectMyListenDataPresenter(MyListenDataPresenter_Factory.newInstance());
    }

    public final BookPresenter provideBookPresenter() {
      return injectBookPresenter(BookPresenter_Factory.newInstance());
    }

    /**
     * Sets only a person presenter; the other baby screens here take a BabyPresenter instead.
     */
    public final CreateBabyActivity injectCreateBabyActivity(CreateBabyActivity instance) {
      CreateBabyActivity_MembersInjector.injectPersonPresenter(instance, providePersonPresenter());
      return instance;
    }

    /**
     * Sets a setting presenter prepared with a new SettingModel; ChangeMobileActivity gets a
     * separate one from the same provider.
     */
    public final MobileActivity injectMobileActivity(MobileActivity instance) {
      MobileActivity_MembersInjector.injectSettingPresenter(instance, provideSettingPresenter());
      return instance;
    }

    public final SecurityDigitalPinActivity injectSecurityDigitalPinActivity(
        SecurityDigitalPinActivity instance) {
      SecurityDigitalPinActivity_MembersInjector.injectMPresenter(
          instance, provideSecurityDigitalPinPresenter());
      return instance;
    }

    public final OpenScreenAdPresenter provideOpenScreenAdPresenter() {
      return injectOpenScreenAdPresenter(OpenScreenAdPresenter_Factory.newInstance());
    }

    public final BookPunchPresenter provideBookPunchPresenter() {
      return injectBookPunchPresenter(BookPunchPresenter_Factory.newInstance());
    }

    public final CustomerServiceActivity injectCustomerServiceActivity(
        CustomerServiceActivity instance) {
      CustomerServiceActivity_MembersInjector.injectPresenter(
          instance, provideCommunityQrcodePresenter());
      return instance;
    }

    public final MonthAgeIntroActivity injectMonthAgeIntroActivity(MonthAgeIntroActivity instance) {
      MonthAgeIntroActivity_MembersInjector.injectPresenter(
          instance, provideMonthAgeIntroPresenter());
      return instance;
    }

    public final SecurityDigitalPinPresenter injectSecurityDigitalPinPresenter(
        SecurityDigitalPinPresenter instance) {
      SecurityDigitalPinPresenter_MembersInjector.injectMModel(
          instance, new SecurityDigitalPinModel());
      return instance;
    }

    public final ParentClassDetailPresenter provideParentClassDetailPresenter() {
      return injectParentClassDetailPresenter(ParentClassDetailPresenter_Factory.newInstance());
    }

    public final ClassicMusicCollectionPresenter provideClassicMusicCollectionPresenter() {
      return injectClassicMusicCollectionPresenter(
          ClassicMusicCollectionPresenter_Factory.newInstance());
    }

    /**
     * Sets the reporter's presenter from provideDurationReporterPresenter. DurationReporter is the
     * only target of that provider, and each call replaces the presenter with a new one.
     */
    public final DurationReporter injectDurationReporter(DurationReporter instance) {
      DurationReporter_MembersInjector.injectPresenter(
          instance, provideDurationReporterPresenter());
      return instance;
    }

    public final MonthAgeIntroPresenter injectMonthAgeIntroPresenter(
        MonthAgeIntroPresenter instance) {
      MonthAgeIntroPresenter_MembersInjector.injectMModel(instance, new MonthAgeIntroModel());
      return instance;
    }

    public final SecuritySMSCodeActivity injectSecuritySMSCodeActivity(
        SecuritySMSCodeActivity instance) {
      SecuritySMSCodeActivity_MembersInjector.injectMPresenter(
          instance, provideSecuritySMSCodePresenter());
      return instance;
    }

    public final ParentCollegeAudioDetailPresenter provideParentCollegeAudioDetailPresenter() {
      return injectParentCollegeAudioDetailPresenter(
          ParentCollegeAudioDetailPresenter_Factory.newInstance());
    }

    public final ClassicalMusicDetailPresenter provideClassicalMusicDetailPresenter() {
      return injectClassicalMusicDetailPresenter(
          ClassicalMusicDetailPresenter_Factory.newInstance());
    }

    /**
     * Sets a new DurationReporterModel through injectModel.
     */
    public final DurationReporterPresenter injectDurationReporterPresenter(
        DurationReporterPresenter instance) {
      DurationReporterPresenter_MembersInjector.injectModel(instance, new DurationReporterModel());
      return instance;
    }

    /**
     * The fragment's presenter is a CourseModePresenter, the same type CourseModeFragment takes,
     * but a separate instance.
     */
    public final MonthAgeListFragment injectMonthAgeListFragment(MonthAgeListFragment instance) {
      MonthAgeListFragment_MembersInjector.injectMPresenter(instance, provideCourseModePresenter());
      return instance;
    }

    public final SecuritySMSCodePresenter injectSecuritySMSCodePresenter(
        SecuritySMSCodePresenter instance) {
      SecuritySMSCodePresenter_MembersInjector.injectMModel(instance, new SecuritySMSCodeModel());
      return instance;
    }

    public final ParentCollegeCourseListPresenter provideParentCollegeCourseListPresenter() {
      return injectParentCollegeCourseListPresenter(
          ParentCollegeCourseListPresenter_Factory.newInstance());
    }

    public final CmPresenter provideCmPresenter() {
      return injectCmPresenter(CmPresenter_Factory.newInstance());
    }

    public final MrcAuthorComingActivity injectMrcAuthorComingActivity(
        MrcAuthorComingActivity instance) {
      MrcAuthorComingActivity_MembersInjector.injectPresenter(
          instance, provideMrcAuthorListPresenter());
      return instance;
    }

    /**
     * Sets the activity's mPresenter field to a MeSettingPresenter, not a SettingPresenter, so
     * check this type when editing the activity.
     */
    public final SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMPresenter(instance, provideMeSettingPresenter());
      return instance;
    }

    public final ParentCollegePresenter provideParentCollegePresenter() {
      return injectParentCollegePresenter(ParentCollegePresenter_Factory.newInstance());
    }

    public final CommunityQrcodePresenter provideCommunityQrcodePresenter() {
      return injectCommunityQrcodePresenter(CommunityQrcodePresenter_Factory.newInstance());
    }

    /**
     * Sets the green-text presenter from provideGreenTextPresenter, the provider's only user in
     * this class.
     */
    public final EditPunchActivity injectEditPunchActivity(EditPunchActivity instance) {
      EditPunchActivity_MembersInjector.injectGreenTextPresenter(
          instance, provideGreenTextPresenter());
      return instance;
    }

    /**
     * The model set here is an MrcAuthorComingModel, named after the screen rather than after this
     * presenter; MrcAuthorComingActivity is the only target that gets a presenter prepared by this
     * helper through its provider.
     */
    public final MrcAuthorListPresenter injectMrcAuthorListPresenter(
        MrcAuthorListPresenter instance) {
      MrcAuthorListPresenter_MembersInjector.injectModel(instance, new MrcAuthorComingModel());
      return instance;
    }

    public final SettingPresenter injectSettingPresenter(SettingPresenter instance) {
      SettingPresenter_MembersInjector.injectMModel(instance, new SettingModel());
      return instance;
    }

    public final ParentQuestionPresenter provideParentQuestionPresenter() {
      return injectParentQuestionPresenter(ParentQuestionPresenter_Factory.newInstance());
    }

    /**
     * The targets in this group of overloads take no fields from this component. Calling inject on
     * them is allowed and changes nothing.
     */
    @Override
    public void inject(CaptureActivity activity) {
    }

    /**
     * The application class gets no fields from this component, so calling inject on it has no
     * effect.
     */
    @Override
    public void inject(MainApplication application) {
    }

    @Override
    public void inject(MonthAgeListActivity activity) {
    }

    @Override
    public void inject(CourseActivity activity) {
    }

    @Override
    public void inject(PunchActivity activity) {
    }

    @Override
    public void inject(ShareActivity activity) {
    }

    @Override
    public void inject(PunchReadActivity activity) {
    }

    @Override
    public void inject(MrcAllBooksActivity activity) {
    }

    @Override
    public void inject(PhoneLoginActivity activity) {
    }

    /**
     * Adapters can be passed to the component, but this one receives nothing.
     */
    @Override
    public void inject(EditPhotoGridAdapter adapter) {
    }

    @Override
    public void inject(SearchHistoryFragment fragment) {
    }

    @Override
    public void inject(SearchSuggestFragment fragment) {
    }

    /**
     * Empty. BabyModel instances come from new BabyModel() inside injectBabyPresenter, and that
     * path does not call this overload either.
     */
    @Override
    public void inject(BabyModel model) {
    }

    @Override
    public void inject(BookCategoryModel model) {
    }

    @Override
    public void inject(BookModel model) {
    }

    @Override
    public void inject(BookPunchModel model) {
    }

    @Override
    public void inject(ClassicMusicCollectionModel model) {
    }

    @Override
    public void inject(ClassicalMusicDetailNetModel model) {
    }

    /**
     * Empty. The CmModel that injectCmPresenter creates is set on the presenter directly and never
     * passed through here.
     */
    @Override
    public void inject(CmModel model) {
    }

    @Override
    public void inject(CommunityQrcodeModel model) {
    }

    @Override
    public void inject(CourseBuyerShowModel model) {
    }

    @Override
    public void inject(DurationReporterModel model) {
    }

    /**
     * Empty. injectExchangePresenter creates each ExchangeModel with new, so the four targets of
     * provideExchangePresenter each end up with their own model.
     */
    @Override
    public void inject(ExchangeModel model) {
    }

    @Override
    public void inject(FeedbackModel model) {
    }

    @Override
    public void inject(GameDetailModel model) {
    }

    @Override
    public void inject(GetCertificateModel model) {
    }

    @Override
    public void inject(GetMgfOlLessonsInfoModel model) {
    }

    @Override
    public void inject(GetMrcBookListDetailInfoModel model) {
    }

    @Override
    public void inject(GetMrcBookShelfListModel model) {
    }

    @Override
    public void inject(GetMrcLessonDetailModel model) {
    }

    @Override
    public void inject(GetMrcPunchInfoModel model) {
    }

    @Override
    public void inject(GetReadDetailInfoModel model) {
    }

    @Override
    public void inject(GetThemeInfosModel model) {
    }

    @Override
    public void inject(GreenTextModel model) {
    }

    @Override
    public void inject(HomeModel model) {
    }

    @Override
    public void inject(HotListModel model) {
    }

    /**
     * Empty. A LessonModel reaches its presenter only through injectLessonPresenter.
     */
    @Override
    public void inject(LessonModel model) {
    }

    @Override
    public void inject(ListenRecentlyModel model) {
    }

    @Override
    public void inject(LocalCompilationModel model) {
    }

    @Override
    public void inject(LocalMediaModel model) {
    }

    /**
     * Empty. Every LoginModel in this class is created inside injectLoginPresenter.
     */
    @Override
    public void inject(LoginModel model) {
    }

    @Override
    public void inject(LogoutModel model) {
    }

    @Override
    public void inject(MagfBuildGuideModel model) {
    }

    @Override
    public void inject(MarketModel model) {
    }

    @Override
    public void inject(MeSettingModel model) {
    }

    @Override
    public void inject(MrcAuthorComingModel model) {
    }

    @Override
    public void inject(MusicFavoriteModel model) {
    }

    @Override
    public void inject(MyCourseListModel model) {
    }

    @Override
    public void inject(OpenScreenAdModel model) {
    }

    @Override
    public void inject(ParentClassDetailModel model) {
    }

    @Override
    public void inject(ParentCollegeAudioDetailModel model) {
    }

    @Override
    public void inject(ParentCollegeCourseListModel model) {
    }

    @Override
    public void inject(ParentCollegeModel model) {
    }

    /**
     * Empty. The nine PersonPresenter paths each create their own PersonModel inside
     * injectPersonPresenter.
     */
    @Override
    public void inject(PersonModel model) {
    }

    @Override
    public void inject(PrivacyProtocolModel model) {
    }

    @Override
    public void inject(RecordModel model) {
    }

    @Override
    public void inject(ScoreBannerModel model) {
    }

    @Override
    public void inject(SecurityAuthModel model) {
    }

    @Override
    public void inject(SecurityDigitalPinModel model) {
    }

    @Override
    public void inject(SecuritySMSCodeModel model) {
    }

    @Override
    public void inject(SettingModel model) {
    }

    @Override
    public void inject(StickoCourseModel model) {
    }

    @Override
    public void inject(SubjectBookListModel model) {
    }

    /**
     * Empty. A TimeCalibratorModel reaches its presenter only through
     * injectTimeCalibratorPresenter.
     */
    @Override
    public void inject(TimeCalibratorModel model) {
    }

    @Override
    public void inject(TimeTableModel model) {
    }

    @Override
    public void inject(UploadImageModel model) {
    }

    @Override
    public void inject(VideoModel model) {
    }

    @Override
    public void inject(VipAnimModel model) {
    }

    @Override
    public void inject(VipCartoonDetailModel model) {
    }

    @Override
    public void inject(VipParentingDetailModel model) {
    }

    @Override
    public void inject(VipParentingModel model) {
    }

    @Override
    public void inject(VipStoryDetailModel model) {
    }

    @Override
    public void inject(X5WebViewModel model) {
    }

    /**
     * Empty. The six targets that hold a DynPermissionPresenter all build it with its constructor,
     * so nothing in this class sets fields on one.
     */
    @Override
    public void inject(DynPermissionPresenter presenter) {
    }

    /**
     * CourseBuyerShowFragment is this provider's only caller; the presenter comes back with a new
     * CourseBuyerShowModel.
     */
    public final CourseBuyerShowPresenter provideCourseBuyerShowPresenter() {
      return injectCourseBuyerShowPresenter(CourseBuyerShowPresenter_Factory.newInstance());
    }

    public final ExchangeCenterActivity injectExchangeCenterActivity(
        ExchangeCenterActivity instance) {
      ExchangeCenterActivity_MembersInjector.injectExchangePresenter(
          instance, provideExchangePresenter());
      return instance;
    }

    /**
     * The fragment's only field from this component is a DynPermissionPresenter built with its
     * constructor.
     */
    public final ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectDynPermissionPresenter(
          instance, new DynPermissionPresenter());
      return instance;
    }

    /**
     * PcBabyShowActivity is this provider's only caller; each call returns a new presenter and
     * PcBabyShowModel.
     */
    public final PcBabyShowPresenter providePcBabyShowPresenter() {
      return injectPcBabyShowPresenter(PcBabyShowPresenter_Factory.newInstance());
    }

    public final CourseModePresenter provideCourseModePresenter() {
      return injectCourseModePresenter(CourseModePresenter_Factory.newInstance());
    }

    /**
     * Sets an exchange presenter; the type name ExchangeConfirmActiivty is spelled with a double i
     * and must be used as it stands.
     */
    public final ExchangeConfirmActiivty injectExchangeConfirmActiivty(
        ExchangeConfirmActiivty instance) {
      ExchangeConfirmActiivty_MembersInjector.injectExchangePresenter(
          instance, provideExchangePresenter());
      return instance;
    }

    public final MrcBookListDetailActivity injectMrcBookListDetailActivity(
        MrcBookListDetailActivity instance) {
      MrcBookListDetailActivity_MembersInjector.injectPresenter(
          instance, provideGetMrcBookListDetailInfoPresenter());
      return instance;
    }

    /**
     * EarlyCoreNewActivity is this provider's only caller.
     */
    public final PcHomePresenter providePcHomePresenter() {
      return injectPcHomePresenter(PcHomePresenter_Factory.newInstance());
    }

    /**
     * Creates the presenter through its factory and sets a new DurationReporterModel;
     * DurationReporter is its only user.
     */
    public final DurationReporterPresenter provideDurationReporterPresenter() {
      return injectDurationReporterPresenter(DurationReporterPresenter_Factory.newInstance());
    }

    public final ExchangePresenter injectExchangePresenter(ExchangePresenter instance) {
      ExchangePresenter_MembersInjector.injectMModel(instance, new ExchangeModel());
      return instance;
    }

    public final MrcBookShelfActivity injectMrcBookShelfActivity(MrcBookShelfActivity instance) {
      MrcBookShelfActivity_MembersInjector.injectPresenter(
          instance, provideGetMrcBookShelfListPresenter());
      return instance;
    }

    public final StickoCourseActivationActivity injectStickoCourseActivationActivity(
        StickoCourseActivationActivity instance) {
      StickoCourseActivationActivity_MembersInjector.injectStickoCoursePresenter(
          instance, provideStickoCoursePresenter());
      return instance;
    }

    /**
     * Serves Initor and AudioController, each getting its own presenter and
     * PcPlayHistoryReportModel.
     */
    public final PcPlayHistroyReportPresenter providePcPlayHistroyReportPresenter() {
      return injectPcPlayHistroyReportPresenter(PcPlayHistroyReportPresenter_Factory.newInstance());
    }

    /**
     * Serves MeFragment, StickoCourseListActivityNew, ExchangeCenterActivity and
     * ExchangeConfirmActiivty. Each call returns a distinct presenter, so exchange data fetched in
     * one screen is held only by that screen's presenter.
     */
    public final ExchangePresenter provideExchangePresenter() {
      return injectExchangePresenter(ExchangePresenter_Factory.newInstance());
    }

    public final FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectFeedbackPresenter(
          instance, provideFeedbackPresenter());
      return instance;
    }

    public final MrcHotListActivity injectMrcHotListActivity(MrcHotListActivity instance) {
      MrcHotListActivity_MembersInjector.injectPresenter(instance, provideHotListPresenter());
      return instance;
    }

    public final StickoCourseDetailActivity injectStickoCourseDetailActivity(
        StickoCourseDetailActivity instance) {
      StickoCourseDetailActivity_MembersInjector.injectStickoCoursePresenter(
          instance, provideStickoCoursePresenter());
      return instance;
    }

    /**
     * Creates a PersonPresenter through its factory and runs injectPersonPresenter on it. It is
     * called from nine injection paths, and each call builds two new objects.
     */
    public final PersonPresenter providePersonPresenter() {
      return injectPersonPresenter(PersonPresenter_Factory.newInstance());
    }

    public final FeedbackPresenter provideFeedbackPresenter() {
      return injectFeedbackPresenter(FeedbackPresenter_Factory.newInstance());
    }

    public final FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
      FeedbackPresenter_MembersInjector.injectMModel(instance, new FeedbackModel());
      return instance;
    }

    public final MrcPunchSuccessActivity injectMrcPunchSuccessActivity(
        MrcPunchSuccessActivity instance) {
      MrcPunchSuccessActivity_MembersInjector.injectPresenter(
          instance, provideGetMrcPunchInfoPresenter());
      return instance;
    }

    /**
     * Serves UserPrivacyProtocolDialog and HomeActivity, each with its own presenter and
     * PrivacyProtocolModel.
     */
    public final PrivacyProtocolPresenter providePrivacyProtocolPresenter() {
      return injectPrivacyProtocolPresenter(PrivacyProtocolPresenter_Factory.newInstance());
    }

    public final GameDetailPresenter provideGameDetailPresenter() {
      return injectGameDetailPresenter(GameDetailPresenter_Factory.newInstance());
    }

    public final GameDetailActivity injectGameDetailActivity(GameDetailActivity instance) {
      GameDetailActivity_MembersInjector.injectGameDetailPresenter(
          instance, provideGameDetailPresenter());
      return instance;
    }

    public final MusicDetailActivity injectMusicDetailActivity(MusicDetailActivity instance) {
      MusicDetailActivity_MembersInjector.injectClassicalMusicDetailPresenter(
          instance, provideClassicalMusicDetailPresenter());
      return instance;
    }

    public final StickoCoursePresenter injectStickoCoursePresenter(StickoCoursePresenter instance) {
      StickoCoursePresenter_MembersInjector.injectMModel(instance, new StickoCourseModel());
      return instance;
    }

    public final ReadingClubHomePresenter provideReadingClubHomePresenter() {
      return injectReadingClubHomePresenter(ReadingClubHomePresenter_Factory.newInstance());
    }

    /**
     * Serves ClassicalThemeListActivity, WelcomeClassicalActivity, CertificationShareActivity and
     * MasterSpeechActivity. MainFragment builds its GetCertificatePresenter with the constructor
     * instead.
     */
    public final GetCertificatePresenter provideGetCertificatePresenter() {
      return injectGetCertificatePresenter(GetCertificatePresenter_Factory.newInstance());
    }

    public final GameDetailPresenter injectGameDetailPresenter(GameDetailPresenter instance) {
      GameDetailPresenter_MembersInjector.injectMModel(instance, new GameDetailModel());
      return instance;
    }

    public final MusicFavoritePresenter injectMusicFavoritePresenter(
        MusicFavoritePresenter instance) {
      MusicFavoritePresenter_MembersInjector.injectMModel(instance, new MusicFavoriteModel());
      return instance;
    }

    public final StoryMusicPlayActivity injectStoryMusicPlayActivity(
        StoryMusicPlayActivity instance) {
      StoryMusicPlayActivity_MembersInjector.injectMVipStoryDetailPresenter(
          instance, provideVipStoryDetailPresenter());
      return instance;
    }

    /**
     * Returns a RecordPresenter despite the extra P in the name; PublishActivity,
     * BabyRecordActivity and RecordFragment each get their own from here.
     */
    public final RecordPresenter providePRecordPresenter() {
      return injectRecordPresenter(RecordPresenter_Factory.newInstance());
    }

    /**
     * Creates the lessons-info presenter and sets both of its models, so each call builds three
     * objects; MgfOlLessonsActivity is its only caller.
     */
    public final GetMgfOlLessonsInfoPresenter provideGetMgfOlLessonsInfoPresenter() {
      return injectGetMgfOlLessonsInfoPresenter(GetMgfOlLessonsInfoPresenter_Factory.newInstance());
    }

    /**
     * Sets a new GetCertificateModel through injectModel; four screens get presenters prepared by
     * this helper via the provider.
     */
    public final GetCertificatePresenter injectGetCertificatePresenter(
        GetCertificatePresenter instance) {
      GetCertificatePresenter_MembersInjector.injectModel(instance, new GetCertificateModel());
      return instance;
    }

    public final MyCourseListActivity injectMyCourseListActivity(MyCourseListActivity instance) {
      MyCourseListActivity_MembersInjector.injectMPresenter(instance, provideMyCourseListPresenter());
      return instance;
    }

    public final SubjectBookListActivity injectSubjectBookListActivity(
        SubjectBookListActivity instance) {
      SubjectBookListActivity_MembersInjector.injectMPresenter(
          instance, provideSubjectBookListPresenter());
      return instance;
    }

    public final ScoreBannerPresenter provideScoreBannerPresenter() {
      return injectScoreBannerPresenter(ScoreBannerPresenter_Factory.newInstance());
    }

    public final GetMrcBookListDetailInfoPresenter provideGetMrcBookListDetailInfoPresenter() {
      return injectGetMrcBookListDetailInfoPresenter(
          GetMrcBookListDetailInfoPresenter_Factory.newInstance());
    }

    /**
     * Sets a new MyCourseListModel. MeFragment and MyCourseListActivity each get a presenter
     * prepared here, as separate instances.
     */
    public final MyCourseListPresenter injectMyCourseListPresenter(MyCourseListPresenter instance) {
      MyCourseListPresenter_MembersInjector.injectMModel(instance, new MyCourseListModel());
      return instance;
    }

    public final SubjectBookListPresenter injectSubjectBookListPresenter(
        SubjectBookListPresenter instance) {
      SubjectBookListPresenter_MembersInjector.injectMModel(instance, new SubjectBookListModel());
      return instance;
    }

    public final SearchBookPresenter provideSearchBookPresenter() {
      return injectSearchBookPresenter(SearchBookPresenter_Factory.newInstance());
    }

    public final GetMrcBookShelfListPresenter provideGetMrcBookShelfListPresenter() {
      return injectGetMrcBookShelfListPresenter(GetMrcBookShelfListPresenter_Factory.newInstance());
    }

    public final GetMrcBookListDetailInfoPresenter injectGetMrcBookListDetailInfoPresenter(
        GetMrcBookListDetailInfoPresenter instance) {
      GetMrcBookListDetailInfoPresenter_MembersInjector.injectModel(
          instance, new GetMrcBookListDetailInfoModel());
      return instance;
    }

    public final MyListenDataActivity injectMyListenDataActivity(MyListenDataActivity instance) {
      MyListenDataActivity_MembersInjector.injectPresenter(instance, provideMyListenDataPresenter());
      return instance;
    }

    /**
     * Sets the calibrator's presenter from provideTimeCalibratorPresenter, the only target of that
     * provider. Calling it again replaces the presenter with a new one that has a new model.
     */
    public final TimeCalibrator injectTimeCalibrator(TimeCalibrator instance) {
      TimeCalibrator_MembersInjector.injectPresenter(instance, provideTimeCalibratorPresenter());
      return instance;
    }

    public final SecurityAuthPresenter provideSecurityAuthPresenter() {
      return injectSecurityAuthPresenter(SecurityAuthPresenter_Factory.newInstance());
    }

    public final GetMrcLessonDetailPresenter provideGetMrcLessonDetailPresenter() {
      return injectGetMrcLessonDetailPresenter(GetMrcLessonDetailPresenter_Factory.newInstance());
    }

    public final GetMrcBookShelfListPresenter injectGetMrcBookShelfListPresenter(
        GetMrcBookShelfListPresenter instance) {
      GetMrcBookShelfListPresenter_MembersInjector.injectModel(
          instance, new GetMrcBookShelfListModel());
      return instance;
    }

    public final MyListenDataPresenter injectMyListenDataPresenter(MyListenDataPresenter instance) {
      MyListenDataPresenter_MembersInjector.injectModel(instance, new MyListenDataModel());
      return instance;
    }

    public final TimeCalibratorPresenter injectTimeCalibratorPresenter(
        TimeCalibratorPresenter instance) {
      TimeCalibratorPresenter_MembersInjector.injectModel(instance, new TimeCalibratorModel());
      return instance;
    }

    public final SecurityDigitalPinPresenter provideSecurityDigitalPinPresenter() {
      return injectSecurityDigitalPinPresenter(SecurityDigitalPinPresenter_Factory.newInstance());
    }

    public final GetMrcPunchInfoPresenter provideGetMrcPunchInfoPresenter() {
      return injectGetMrcPunchInfoPresenter(GetMrcPunchInfoPresenter_Factory.newInstance());
    }

    public final GetMrcLessonDetailPresenter injectGetMrcLessonDetailPresenter(
        GetMrcLessonDetailPresenter instance) {
      GetMrcLessonDetailPresenter_MembersInjector.injectModel(
          instance, new GetMrcLessonDetailModel());
      return instance;
    }

    /**
     * Sets the favourite presenter from provideMusicFavoritePresenter; the screen gets a new
     * presenter and MusicFavoriteModel on each call.
     */
    public final NewMusicPlayActivity injectNewMusicPlayActivity(NewMusicPlayActivity instance) {
      NewMusicPlayActivity_MembersInjector.injectMusicFavoritePresenter(
          instance, provideMusicFavoritePresenter());
      return instance;
    }

    /**
     * Sets a new TimeTableModel. Only the public inject(TimeTablePresenter) reaches this helper,
     * since the class has no provider for TimeTablePresenter.
     */
    public final TimeTablePresenter injectTimeTablePresenter(TimeTablePresenter instance) {
      TimeTablePresenter_MembersInjector.injectMModel(instance, new TimeTableModel());
      return instance;
    }

    public final SecuritySMSCodePresenter provideSecuritySMSCodePresenter() {
      return injectSecuritySMSCodePresenter(SecuritySMSCodePresenter_Factory.newInstance());
    }

    public final GetReadDetailInfoPresenter provideGetReadDetailInfoPresenter() {
      return injectGetReadDetailInfoPresenter(GetReadDetailInfoPresenter_Factory.newInstance());
    }

    public final GetMrcPunchInfoPresenter injectGetMrcPunchInfoPresenter(
        GetMrcPunchInfoPresenter instance) {
      GetMrcPunchInfoPresenter_MembersInjector.injectModel(instance, new GetMrcPunchInfoModel());
      return instance;
    }

    /**
     * Sets a new OpenScreenAdModel; SplashActivity is the only target that gets a presenter
     * prepared here.
     */
    public final OpenScreenAdPresenter injectOpenScreenAdPresenter(OpenScreenAdPresenter instance) {
      OpenScreenAdPresenter_MembersInjector.injectMModel(instance, new OpenScreenAdModel());
      return instance;
    }

    /**
     * Sets the fragment's presenter from provideTimetableModePresenter; TimetableModePresenter is
     * a different type from TimeTablePresenter despite the similar name.
     */
    public final TimetableModeFragment injectTimetableModeFragment(TimetableModeFragment instance) {
      TimetableModeFragment_MembersInjector.injectMPresenter(
          instance, provideTimetableModePresenter());
      return instance;
    }

    public final SettingPresenter provideSettingPresenter() {
      return injectSettingPresenter(SettingPresenter_Factory.newInstance());
    }

    public final GetThemeInfosPresenter provideGetThemeInfosPresenter() {
      return injectGetThemeInfosPresenter(GetThemeInfosPresenter_Factory.newInstance());
    }

    public final GetReadDetailInfoPresenter injectGetReadDetailInfoPresenter(
        GetReadDetailInfoPresenter instance) {
      GetReadDetailInfoPresenter_MembersInjector.injectModel(
          instance, new GetReadDetailInfoModel());
      return instance;
    }

    public final TimetableModePresenter injectTimetableModePresenter(
        TimetableModePresenter instance) {
      TimetableModePresenter_MembersInjector.injectMModel(instance, new TimetableModeModel());
      return instance;
    }

    /**
     * Serves three sticko screens, each with its own presenter and StickoCourseModel.
     */
    public final StickoCoursePresenter provideStickoCoursePresenter() {
      return injectStickoCoursePresenter(StickoCoursePresenter_Factory.newInstance());
    }

    public final GreenTextPresenter provideGreenTextPresenter() {
      return injectGreenTextPresenter(GreenTextPresenter_Factory.newInstance());
    }

    public final GetThemeInfosPresenter injectGetThemeInfosPresenter(
        GetThemeInfosPresenter instance) {
      GetThemeInfosPresenter_MembersInjector.injectModel(instance, new GetThemeInfosModel());
      return instance;
    }

    public final ParentClassDetailPresenter injectParentClassDetailPresenter(
        ParentClassDetailPresenter instance) {
      ParentClassDetailPresenter_MembersInjector.injectMModel(
          instance, new ParentClassDetailModel());
      return instance;
    }

    /**
     * Sets a new UploadImageModel. AvatarCropActivity and PublishActivity get presenters prepared
     * here through the provider.
     */
    public final UploadImagePresenter injectUploadImagePresenter(UploadImagePresenter instance) {
      UploadImagePresenter_MembersInjector.injectMModel(instance, new UploadImageModel());
      return instance;
    }

    public final SubjectBookListPresenter provideSubjectBookListPresenter() {
      return injectSubjectBookListPresenter(SubjectBookListPresenter_Factory.newInstance());
    }

    public final HotListPresenter provideHotListPresenter() {
      return injectHotListPresenter(HotListPresenter_Factory.newInstance());
    }

    public final GreenTextPresenter injectGreenTextPresenter(GreenTextPresenter instance) {
      GreenTextPresenter_MembersInjector.injectMModel(instance, new GreenTextModel());
      return instance;
    }

    public final ParentClassMusicPlayActivity injectParentClassMusicPlayActivity(
        ParentClassMusicPlayActivity instance) {
      ParentClassMusicPlayActivity_MembersInjector.injectMVipParentingDetailPresenter(
          instance, provideVipParentingDetailPresenter());
      return instance;
    }

    /**
     * Sets the dialog's privacy presenter, a new presenter and PrivacyProtocolModel per call.
     */
    public final UserPrivacyProtocolDialog injectUserPrivacyProtocolDialog(
        UserPrivacyProtocolDialog instance) {
      UserPrivacyProtocolDialog_MembersInjector.injectPrivacyProtocolPresenter(
          instance, providePrivacyProtocolPresenter());
      return instance;
    }

    public final TimeCalibratorPresenter provideTimeCalibratorPresenter() {
      return injectTimeCalibratorPresenter(TimeCalibratorPresenter_Factory.newInstance());
    }

    /**
     * Puts a VipCartoonDetailPresenter into the generic presenter field, two new objects per call.
     */
    public final AnimationDetailActivity injectAnimationDetailActivity(
        AnimationDetailActivity instance) {
      AnimationDetailActivity_MembersInjector.injectPresenter(
          instance, provideVipCartoonDetailPresenter());
      return instance;
    }

    /**
     * Sets a new HotListModel through injectModel; MrcHotListActivity is the only target that gets
     * a presenter prepared here via the provider.
     */
    public final HotListPresenter injectHotListPresenter(HotListPresenter instance) {
      HotListPresenter_MembersInjector.injectModel(instance, new HotListModel());
      return instance;
    }

    public final ParentCollegeActivity injectParentCollegeActivity(ParentCollegeActivity instance) {
      ParentCollegeActivity_MembersInjector.injectMPresenter(
          instance, provideParentCollegePresenter());
      return instance;
    }

    /**
     * Sets the video presenter from provideVideoPresenter, the only caller of that provider.
     */
    public final VideoActivity injectVideoActivity(VideoActivity instance) {
      VideoActivity_MembersInjector.injectVideoPresenter(instance, provideVideoPresenter());
      return instance;
    }

    public final TimetableModePresenter provideTimetableModePresenter() {
      return injectTimetableModePresenter(TimetableModePresenter_Factory.newInstance());
    }

    /**
     * The presenter is built with its constructor. inject(InviteParentPresenter) below is the step
     * that gives such a presenter an InviteParentModel, and it is not called here.
     */
    @Override
    public void inject(InviteParentSingleShareActivity activity) {
      InviteParentSingleShareActivity_MembersInjector.injectMPresenter(activity, new InviteParentPresenter());
    }

    /**
     * Sets a new InviteParentModel on a presenter the caller passes in. Neither
     * InviteParentSingleShareActivity nor InviteParentFragment routes its constructor-made
     * presenter through this overload.
     */
    @Override
    public void inject(InviteParentPresenter presenter) {
      InviteParentPresenter_MembersInjector.injectMModel(presenter, new InviteParentModel());
    }

    @Override
    public void inject(InviteParentModel model) {
    }

    /**
     * Sets a new InviteStickoModel. InviteStickoFragment builds its presenter with the constructor
     * and does not call this.
     */
    @Override
    public void inject(InviteStickoPresenter presenter) {
      InviteStickoPresenter_MembersInjector.injectMModel(presenter, new InviteStickoModel());
    }

    @Override
    public void inject(InviteStickoModel model) {
    }

    /**
     * Sets a new GetShareInvitationInfoModel through injectModel. ShareInvitationFragment builds
     * its GetShareInvitationInfoPresenter with the constructor and does not pass it through here.
     */
    @Override
    public void inject(GetShareInvitationInfoPresenter presenter) {
      GetShareInvitationInfoPresenter_MembersInjector.injectModel(presenter, new GetShareInvitationInfoModel());
    }

    @Override
    public void inject(GetShareInvitationInfoModel model) {
    }

    /**
     * The login presenter comes from its provider with a LoginModel; the HomePresenter is built
     * with its constructor, matching WxAuthActivity.
     */
    @Override
    public void inject(LoginActivity activity) {
      LoginActivity_MembersInjector.injectLoginPresenter(activity, provideLoginPresenter());
      LoginActivity_MembersInjector.injectHomePresenter(activity, new HomePresenter());
    }

    /**
     * The InviteNewerPresenter is built with its constructor; the overload below sets its model
     * when called separately.
     */
    @Override
    public void inject(InviteNewerShareActivity activity) {
      InviteNewerShareActivity_MembersInjector.injectMPresenter(activity, new InviteNewerPresenter());
    }

    @Override
    public void inject(InviteNewerPresenter presenter) {
      InviteNewerPresenter_MembersInjector.injectMModel(presenter, new InviteNewerModel());
    }

    @Override
    public void inject(InviteNewerModel model) {
    }

    /**
     * The TimeTablePresenter is built with its constructor and not passed through
     * injectTimeTablePresenter here.
     */
    @Override
    public void inject(CalenderActivity activity) {
      CalenderActivity_MembersInjector.injectTimeTablePresenter(activity, new TimeTablePresenter());
    }

    /**
     * Sets a new UbDataModel. No target in this class takes a UbDataPresenter, so only a caller
     * holding one reaches this overload.
     */
    @Override
    public void inject(UbDataPresenter presenter) {
      UbDataPresenter_MembersInjector.injectMModel(presenter, new UbDataModel());
    }

    @Override
    public void inject(UbDataModel model) {
    }

    @Override
    public void inject(UnreadMsgCountModel model) {
    }

    @Override
    public void inject(UbModel x) {
    }

    @Override
    public void inject(GetAudioUrlModel x) {
    }

    /**
     * Sets a new GetAudioUrlModel through injectModel on a presenter the caller supplies.
     */
    @Override
    public void inject(GetAudioUrlPresenter x) {
      GetAudioUrlPresenter_MembersInjector.injectModel(x, new GetAudioUrlModel());
    }

    /**
     * GameActivity's presenter is built with its constructor; the inject(GamePresenter) overload
     * below, which sets a GameModel, is not called from here.
     */
    @Override
    public void inject(GameActivity x) {
      GameActivity_MembersInjector.injectGamePresenter(x, new GamePresenter());
    }

    @Override
    public void inject(GamePresenter x) {
      GamePresenter_MembersInjector.injectMModel(x, new GameModel());
    }

    @Override
    public void inject(GameModel x) {
    }

    /**
     * Unlike the other music and story screens nearby, this activity's presenter comes through a
     * provider, so it arrives with a ListenRecentlyModel already set.
     */
    @Override
    public void inject(MrcListenRecentlyActivity x) {
      MrcListenRecentlyActivity_MembersInjector.injectPresenter(x, provideListenRecentlyPresenter());
    }

    /**
     * AlbumDetailActivity, AlbumListActivity, MusicListActivity and StoryListActivity each build a
     * MusicPresenter with its constructor; inject(MusicPresenter) is what sets its MusicModel, and
     * those paths do not call it.
     */
    @Override
    public void inject(AlbumDetailActivity x) {
      AlbumDetailActivity_MembersInjector.injectMusicPresenter(x, new MusicPresenter());
    }

    @Override
    public void inject(AlbumListActivity x) {
      AlbumListActivity_MembersInjector.injectMusicPresenter(x, new MusicPresenter());
    }

    @Override
    public void inject(FreeMusicActivity x) {
      FreeMusicActivity_MembersInjector.injectMusicPresenter(x, new FreeMusicPresenter());
    }

    @Override
    public void inject(MusicAlbumActivity x) {
      MusicAlbumActivity_MembersInjector.injectPresenter(x, new MusicAlbumPresenter());
    }

    /**
     * Sets two presenters, both built with constructors. StoryListActivity receives the same pair
     * of types in the same way.
     */
    @Override
    public void inject(MusicListActivity x) {
      MusicListActivity_MembersInjector.injectMusicPresenter(x, new MusicPresenter());
      MusicListActivity_MembersInjector.injectUbPresenter(x, new UbPresenter());
    }

    @Override
    public void inject(StoryAlbumActivity x) {
      StoryAlbumActivity_MembersInjector.injectPresenter(x, new StoryAlbumPresenter());
    }

    @Override
    public void inject(StoryListActivity x) {
      StoryListActivity_MembersInjector.injectMusicPresenter(x, new MusicPresenter());
      StoryListActivity_MembersInjector.injectUbPresenter(x, new UbPresenter());
    }

    /**
     * Sets a new MusicModel on a caller-supplied presenter.
     */
    @Override
    public void inject(MusicPresenter x) {
      MusicPresenter_MembersInjector.injectMModel(x, new MusicModel());
    }

    @Override
    public void inject(FreeMusicPresenter x) {
      FreeMusicPresenter_MembersInjector.injectMModel(x, new FreeMusicModel());
    }

    /**
     * Sets a new MusicAlbumModel through injectModel, not injectMModel.
     */
    @Override
    public void inject(MusicAlbumPresenter x) {
      MusicAlbumPresenter_MembersInjector.injectModel(x, new MusicAlbumModel());
    }

    @Override
    public void inject(StoryAlbumPresenter x) {
      StoryAlbumPresenter_MembersInjector.injectModel(x, new StoryAlbumModel());
    }

    @Override
    public void inject(MusicModel x) {
    }

    @Override
    public void inject(FreeMusicModel x) {
    }

    @Override
    public void inject(MusicAlbumModel x) {
    }

    @Override
    public void inject(StoryAlbumModel x) {
    }

    /**
     * The detail presenter is built with its constructor; the overload below sets its
     * VipMusicDetailModel when called separately.
     */
    @Override
    public void inject(VipMusicDetailActivity x) {
      VipMusicDetailActivity_MembersInjector.injectMVipMusicDetailPresenter(x, new VipMusicDetailPresenter());
    }

    @Override
    public void inject(VipMusicDetailPresenter x) {
      VipMusicDetailPresenter_MembersInjector.injectMModel(x, new VipMusicDetailModel());
    }

    @Override
    public void inject(VipMusicDetailModel x) {
    }

    /**
     * The presenter built here comes from the mvp.contract package, a different class from the
     * mvp.presenter VipStoryPresenter handled by the inject overload further down, so that
     * overload's model step does not apply to it.
     */
    @Override
    public void inject(VipStoryGalleryActivity x) {
      VipStoryGalleryActivity_MembersInjector.injectMVipStoryPresenter(x, new com.cylebex.enlighten.mvp.contract.VipStoryPresenter());
    }

    /**
     * As with the story gallery, this VipMusicPresenter is the mvp.contract class, not the
     * mvp.presenter one whose overload sets a VipMusicModel.
     */
    @Override
    public void inject(VipMusicGalleryActivity x) {
      VipMusicGalleryActivity_MembersInjector.injectMVipMusicPresenter(x, new com.cylebex.enlighten.mvp.contract.VipMusicPresenter());
    }

    /**
     * Builds a VipGamePresenter with its constructor; inject(VipGamePresenter) above is the
     * overload that sets its VipGameModel.
     */
    @Override
    public void inject(VipGameGalleryActivity x) {
      VipGameGalleryActivity_MembersInjector.injectMVipGamePresenter(x, new VipGamePresenter());
    }

    @Override
    public void inject(VipParentingGalleryActivity x) {
      VipParentingGalleryActivity_MembersInjector.injectMVipParentingPresenter(x, new VipParentingPresenter());
    }
  
    /**
     * The BindSnPresenter is built with its constructor; inject(BindSnPresenter) below sets its
     * BindSnModel when called separately.
     */
    @Override
    public void inject(SelectJbbBabyActivity activity) {
      SelectJbbBabyActivity_MembersInjector.injectBindSnPresenter(activity, new BindSnPresenter());
    }

    /**
     * The bind-package activity gets a check-info presenter built with its constructor; the
     * overload further down sets that presenter's model.
     */
    @Override
    public void inject(PreAddPuddingActivity activity) {
      PreAddPuddingActivity_MembersInjector.injectPresenter(activity, new RobooCheckInfoPresenter());
    }

    /**
     * Sets a new BindSnModel on a caller-supplied presenter.
     */
    @Override
    public void inject(BindSnPresenter presenter) {
      BindSnPresenter_MembersInjector.injectMModel(presenter, new BindSnModel());
    }

    @Override
    public void inject(BindSnModel model) {
    }

    /**
     * Sets the check-info presenter's model through injectModel, a new model on each call.
     */
    @Override
    public void inject(RobooCheckInfoPresenter presenter) {
      RobooCheckInfoPresenter_MembersInjector.injectModel(presenter, new RobooCheckModel());
    }

    @Override
    public void inject(RobooCheckModel model) {
    }
  

    /**
     * The ShareInvitationHeadersPresenter is built with its constructor;
     * inject(ShareInvitationHeadersPresenter) sets its model separately.
     */
    @Override
    public void inject(ShareInvitationActivity x) {
      ShareInvitationActivity_MembersInjector.injectPresenter(x, new ShareInvitationHeadersPresenter());
    }

    /**
     * Sets a new ShareInvitationHeadersModel through injectModel.
     */
    @Override
    public void inject(ShareInvitationHeadersPresenter x) {
      ShareInvitationHeadersPresenter_MembersInjector.injectModel(x, new ShareInvitationHeadersModel());
    }

    @Override
    public void inject(ShareInvitationHeadersModel x) {
    }

    /**
     * InviteParentFragment, like InviteParentSingleShareActivity, builds its own
     * InviteParentPresenter with the constructor.
     */
    @Override
    public void inject(InviteParentFragment x) {
      InviteParentFragment_MembersInjector.injectMPresenter(x, new InviteParentPresenter());
    }

    @Override
    public void inject(InviteStickoFragment x) {
      InviteStickoFragment_MembersInjector.injectMPresenter(x, new InviteStickoPresenter());
    }

    /**
     * Sets two presenters, both built with constructors; the UbPresenter type also appears in
     * MusicListActivity and StoryListActivity, each with its own instance.
     */
    @Override
    public void inject(ShareInvitationFragment x) {
      ShareInvitationFragment_MembersInjector.injectUbPresenter(x, new UbPresenter());
      ShareInvitationFragment_MembersInjector.injectPresenter(x, new GetShareInvitationInfoPresenter());
    }
  

    @Override
    public void inject(MainModel x) {
    }

    /**
     * Sets a new MainModel. MainFragment builds its MainPresenter with the constructor and does
     * not route it through here.
     */
    @Override
    public void inject(MainPresenter x) {
      MainPresenter_MembersInjector.injectMModel(x, new MainModel());
    }

    @Override
    public void inject(HistoryCourseModel x) {
    }

    /**
     * Sets a new HistoryCourseModel. Both HistoryCourseActivity overloads build presenters with
     * the constructor and do not call this.
     */
    @Override
    public void inject(HistoryCoursePresenter x) {
      HistoryCoursePresenter_MembersInjector.injectMModel(x, new HistoryCourseModel());
    }

    /**
     * Empty. The Main2Model that ContentVideoDetailPresenter receives is created with new inside
     * that presenter's overload, not passed through here.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.model.Main2Model x) {
    }

    /**
     * The ContentVideoDetailPresenter is built with its constructor; the overload below sets its
     * two models when called separately.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.vip.ContentVideoDetailActivity x) {
      com.cylebex.enlighten.activity.vip.ContentVideoDetailActivity_MembersInjector.injectPresenter(x, new com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter());
    }

    /**
     * Sets two new models, a ContentVideoDetailModel and a Main2Model. This is the only place in
     * the class that creates a Main2Model.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter x) {
      com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter_MembersInjector.injectModel(x, new com.cylebex.enlighten.mvp.model.ContentVideoDetailModel());
      com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter_MembersInjector.injectMain2Model(x, new com.cylebex.enlighten.mvp.model.Main2Model());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.ContentVideoDetailModel x) {
    }

    /**
     * Sets a new AlbumGameTipsModel through injectModel.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.AlbumGameTipsPresenter x) {
      com.cylebex.enlighten.mvp.presenter.AlbumGameTipsPresenter_MembersInjector.injectModel(x, new com.cylebex.enlighten.mvp.model.AlbumGameTipsModel());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.AlbumGameTipsModel x) {
    }

    /**
     * Sets a new AlbumGameTipDetailModel through injectModel.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.AlbumGameTipDetailPresenter x) {
      com.cylebex.enlighten.mvp.presenter.AlbumGameTipDetailPresenter_MembersInjector.injectModel(x, new com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel x) {
    }

    /**
     * Sets a new VipMusicModel on the mvp.presenter VipMusicPresenter, the class that
     * VipMusicGalleryActivity does not use.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.VipMusicPresenter x) {
      com.cylebex.enlighten.mvp.presenter.VipMusicPresenter_MembersInjector.injectMModel(x, new com.cylebex.enlighten.mvp.model.VipMusicModel());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.VipMusicModel x) {
    }

    /**
     * Sets a new VipStoryModel on the mvp.presenter VipStoryPresenter; the gallery activity holds
     * the mvp.contract class of the same simple name.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.VipStoryPresenter x) {
      com.cylebex.enlighten.mvp.presenter.VipStoryPresenter_MembersInjector.injectMModel(x, new com.cylebex.enlighten.mvp.model.VipStoryModel());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.VipStoryModel x) {
    }

    /**
     * Sets four presenters. The person and privacy presenters come through providers with their
     * own models, while HomePresenter and DynPermissionPresenter are built with constructors, so
     * one call builds six objects.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.HomeActivity x) {
      com.cylebex.enlighten.activity.HomeActivity_MembersInjector.injectHomePresenter(x, new HomePresenter());
      com.cylebex.enlighten.activity.HomeActivity_MembersInjector.injectPersonPresenter(x, providePersonPresenter());
      com.cylebex.enlighten.activity.HomeActivity_MembersInjector.injectDynPermissionPresenter(x, new DynPermissionPresenter());
      com.cylebex.enlighten.activity.HomeActivity_MembersInjector.injectPrivacyProtocolPresenter(x, providePrivacyProtocolPresenter());
    }

    /**
     * The TimeTablePresenter is built with its constructor, as in CenterTimeTableFragment,
     * CalenderActivity and ReserveTimeTableFragment.
     */
    @Override
    public void inject(com.cylebex.enlighten.fragment.TimeTableFragment x) {
      com.cylebex.enlighten.fragment.TimeTableFragment_MembersInjector.injectTimeTablePresenter(x, new TimeTablePresenter());
    }

    @Override
    public void inject(com.cylebex.enlighten.fragment.CenterTimeTableFragment x) {
      com.cylebex.enlighten.fragment.CenterTimeTableFragment_MembersInjector.injectTimeTablePresenter(x, new TimeTablePresenter());
    }

    @Override
    public void inject(com.cylebex.enlighten.fragment.WebFragment x) {
      com.cylebex.enlighten.fragment.WebFragment_MembersInjector.injectDynPermissionPresenter(x, new DynPermissionPresenter());
    }

    /**
     * The record presenter comes from providePRecordPresenter with a new RecordModel, a separate
     * instance from PublishActivity's and BabyRecordActivity's.
     */
    @Override
    public void inject(com.cylebex.enlighten.fragment.RecordFragment x) {
      com.cylebex.enlighten.fragment.RecordFragment_MembersInjector.injectRecordPresenter(x, providePRecordPresenter());
    }

    /**
     * ParentClassPresenter is built with its constructor; inject(ParentClassPresenter) below sets
     * its ParentClassModel when called separately.
     */
    @Override
    public void inject(com.cylebex.enlighten.activity.parentclass.ParentClassActivity x) {
      com.cylebex.enlighten.activity.parentclass.ParentClassActivity_MembersInjector.injectParentClassPresenter(x, new com.cylebex.enlighten.mvp.presenter.ParentClassPresenter());
    }

    /**
     * Sets a new ParentClassModel on a caller-supplied ParentClassPresenter.
     */
    @Override
    public void inject(com.cylebex.enlighten.mvp.presenter.ParentClassPresenter x) {
      com.cylebex.enlighten.mvp.presenter.ParentClassPresenter_MembersInjector.injectMModel(x, new com.cylebex.enlighten.mvp.model.ParentClassModel());
    }

    @Override
    public void inject(com.cylebex.enlighten.mvp.model.ParentClassModel x) {
    }
  }
}
