/*
 * Declares a Dagger component whose members-injection methods fill the @Inject fields and call the
 * @Inject methods of objects that Dagger does not construct. The parameter types include the
 * application, activities, fragments, dialogs, an adapter, utility classes, models and presenters,
 * and each type has its own overload. Dagger generates the implementing class at build time and
 * checks every overload then. The component lists no modules, so a dependency it supplies must
 * come from an @Inject constructor, or be the component itself. It carries no scope annotation, so
 * it cannot hold scoped bindings such as @Singleton, and it builds unscoped dependencies afresh
 * for each injection.
 */
package com.cylebex.enlighten.mvp.base;

import com.cylebex.enlighten.mvp.model.MainModel;
import com.cylebex.enlighten.mvp.presenter.MainPresenter;
import com.cylebex.enlighten.mvp.model.HistoryCourseModel;
import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.mvp.presenter.ShareInvitationHeadersPresenter;
import com.cylebex.enlighten.mvp.model.ShareInvitationHeadersModel;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoFragment;
import com.cylebex.enlighten.fragment.ShareInvitationFragment;
import com.google.zxinglibrary.android.CaptureActivity;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.SplashActivity;
import com.cylebex.enlighten.activity.common.CustomerServiceActivity;
import com.cylebex.enlighten.activity.common.X5WebViewActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity;
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity;
import com.cylebex.enlighten.activity.content.game.GameDetailActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassDetailActivity;
import com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity;
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity;
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.classical.CertificationShareActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeDetailActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.MusicDetailActivity;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicListActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicVideoListActivity;
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity;
import com.cylebex.enlighten.activity.courses.core.babyshow.PcBabyShowActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity;
import com.cylebex.enlighten.activity.courses.core.monthage.introduction.MonthAgeIntroActivity;
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity;
import com.cylebex.enlighten.activity.courses.core.parents.question.ParentQuestionActivity;
import com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity;
import com.cylebex.enlighten.activity.courses.lesson.LearnActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalCompilationActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalMusicActivity;
import com.cylebex.enlighten.activity.courses.lesson.LocalVideoActivity;
import com.cylebex.enlighten.activity.courses.lesson.PunchActivity;
import com.cylebex.enlighten.activity.courses.lesson.ShareActivity;
import com.cylebex.enlighten.activity.courses.lesson.VideoActivity;
import com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeMusicPlayActivity;
import com.cylebex.enlighten.activity.courses.read.PunchReadActivity;
import com.cylebex.enlighten.activity.courses.read.ReadDetailActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAuthorComingActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookShelfActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MyListenDataActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.me.baby.BabyInfoActivity;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.activity.me.login.MobileActivity;
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity;
import com.cylebex.enlighten.activity.me.login.WxAuthActivity;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity;
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity;
import com.cylebex.enlighten.activity.me.record.PublishActivity;
import com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity;
import com.cylebex.enlighten.activity.me.setting.FeedbackActivity;
import com.cylebex.enlighten.activity.me.setting.LogoutAccountActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityAuthenticationActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity;
import com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity;
import com.cylebex.enlighten.activity.schedule.mate.exchange.MateExchangeCourseListActivity;
import com.cylebex.enlighten.adapter.EditPhotoGridAdapter;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.CourseModeFragment;
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.TimetableModeFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseBuyerShowFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseFragment;
import com.cylebex.enlighten.fragment.courses.lesson.CourseNewFragment;
import com.cylebex.enlighten.fragment.courses.mgf.MagfBuildingGuideFragment;
import com.cylebex.enlighten.fragment.courses.reading.ReadingClubFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchHistoryFragment;
import com.cylebex.enlighten.fragment.courses.tio.mrc.search.SearchSuggestFragment;
import com.cylebex.enlighten.fragment.me.MeFragment;
import com.cylebex.enlighten.fragment.schedule.mate.MateCourseTimeTableFragment;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateHistoryCourseFragment;
import com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment;
import com.cylebex.enlighten.fragment.shop.ShopFragment;
import com.cylebex.enlighten.mvp.model.BabyModel;
import com.cylebex.enlighten.mvp.model.BookCategoryModel;
import com.cylebex.enlighten.mvp.model.BookModel;
import com.cylebex.enlighten.mvp.model.BookPunchModel;
import com.cylebex.enlighten.mvp.model.ClassicMusicCollectionModel;
import com.cylebex.enlighten.mvp.model.ClassicalMusicDetailNetModel;
import com.cylebex.enlighten.mvp.model.CmModel;
import com.cylebex.enlighten.mvp.model.CommunityQrcodeModel;
import com.cylebex.enlighten.mvp.model.CourseBuyerShowModel;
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
import com.cylebex.enlighten.mvp.model.MeSettingModel;
import com.cylebex.enlighten.mvp.model.MrcAuthorComingModel;
import com.cylebex.enlighten.mvp.model.MusicFavoriteModel;
import com.cylebex.enlighten.mvp.model.MyCourseListModel;
import com.cylebex.enlighten.mvp.model.OpenScreenAdModel;
import com.cylebex.enlighten.mvp.model.ParentClassDetailModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeAudioDetailModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeCourseListModel;
import com.cylebex.enlighten.mvp.model.ParentCollegeModel;
import com.cylebex.enlighten.mvp.model.PersonModel;
import com.cylebex.enlighten.mvp.model.PrivacyProtocolModel;
import com.cylebex.enlighten.mvp.model.RecordModel;
import com.cylebex.enlighten.mvp.model.ScoreBannerModel;
import com.cylebex.enlighten.mvp.model.SecurityAuthModel;
import com.cylebex.enlighten.mvp.model.SecurityDigitalPinModel;
import com.cylebex.enlighten.mvp.model.SecuritySMSCodeModel;
import com.cylebex.enlighten.mvp.model.SettingModel;
import com.cylebex.enlighten.mvp.model.StickoCourseModel;
import com.cylebex.enlighten.mvp.model.SubjectBookListModel;
import com.cylebex.enlighten.mvp.model.TimeCalibratorModel;
import com.cylebex.enlighten.mvp.model.TimeTableModel;
import com.cylebex.enlighten.mvp.model.UploadImageModel;
import com.cylebex.enlighten.mvp.model.VideoModel;
import com.cylebex.enlighten.mvp.model.VipAnimModel;
import com.cylebex.enlighten.mvp.model.VipCartoonDetailModel;
import com.cylebex.enlighten.mvp.model.VipParentingDetailModel;
import com.cylebex.enlighten.mvp.model.VipParentingModel;
import com.cylebex.enlighten.mvp.model.VipStoryDetailModel;
import com.cylebex.enlighten.mvp.model.X5WebViewModel;
import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter;
import com.cylebex.enlighten.mvp.presenter.BookPresenter;
import com.cylebex.enlighten.mvp.presenter.BookPunchPresenter;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.CmPresenter;
import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter;
import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;
import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter;
import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;
import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter;
import com.cylebex.enlighten.mvp.presenter.HotListPresenter;
import com.cylebex.enlighten.mvp.presenter.LessonPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.LogoutPresenter;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter;
import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter;
import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;
import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter;
import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;
import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter;
import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;
import com.cylebex.enlighten.mvp.presenter.VideoPresenter;
import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;
import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter;
import com.cylebex.enlighten.mvp.presenter.VipGamePresenter;
import com.cylebex.enlighten.mvp.model.VipGameModel;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.X5WebViewPresenter;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.Initor;
import com.cylebex.enlighten.util.TimeCalibrator;
import com.cylebex.enlighten.view.ParentageRelationshipDialog;
import com.cylebex.enlighten.view.UserPrivacyProtocolDialog;

import dagger.Component;
import com.cylebex.enlighten.activity.invite.parent.InviteParentSingleShareActivity;
import com.cylebex.enlighten.activity.invite.parent.InviteParentPresenter;
import com.cylebex.enlighten.activity.invite.parent.InviteParentModel;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoPresenter;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoModel;
import com.cylebex.enlighten.mvp.presenter.GetShareInvitationInfoPresenter;
import com.cylebex.enlighten.mvp.model.GetShareInvitationInfoModel;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerShareActivity;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerPresenter;
import com.cylebex.enlighten.activity.invite.newer.InviteNewerModel;
import com.cylebex.enlighten.activity.schedule.CalenderActivity;
import com.cylebex.enlighten.mvp.presenter.UbDataPresenter;
import com.cylebex.enlighten.mvp.model.UbDataModel;
import com.cylebex.enlighten.mvp.model.UnreadMsgCountModel;
import com.cylebex.enlighten.mvp.model.UbModel;
import com.cylebex.enlighten.mvp.model.GetAudioUrlModel;
import com.cylebex.enlighten.mvp.presenter.GetAudioUrlPresenter;
import com.cylebex.enlighten.activity.game.GameActivity;
import com.cylebex.enlighten.mvp.presenter.GamePresenter;
import com.cylebex.enlighten.mvp.model.GameModel;
import com.cylebex.enlighten.activity.mrc.MrcListenRecentlyActivity;
import com.cylebex.enlighten.activity.music.AlbumDetailActivity;
import com.cylebex.enlighten.activity.music.AlbumListActivity;
import com.cylebex.enlighten.activity.music.FreeMusicActivity;
import com.cylebex.enlighten.activity.music.MusicAlbumActivity;
import com.cylebex.enlighten.activity.music.MusicListActivity;
import com.cylebex.enlighten.activity.music.StoryAlbumActivity;
import com.cylebex.enlighten.activity.music.StoryListActivity;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.mvp.presenter.FreeMusicPresenter;
import com.cylebex.enlighten.mvp.presenter.MusicAlbumPresenter;
import com.cylebex.enlighten.mvp.presenter.StoryAlbumPresenter;
import com.cylebex.enlighten.mvp.model.MusicModel;
import com.cylebex.enlighten.mvp.model.FreeMusicModel;
import com.cylebex.enlighten.mvp.model.MusicAlbumModel;
import com.cylebex.enlighten.mvp.model.StoryAlbumModel;
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;
import com.cylebex.enlighten.mvp.model.VipMusicDetailModel;
import com.cylebex.enlighten.activity.vip.VipStoryGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipMusicGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipGameGalleryActivity;
import com.cylebex.enlighten.activity.vip.VipParentingGalleryActivity;

import com.minonix.rtoyapp.account.ui.activity.SelectJbbBabyActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.cylebex.enlighten.mvp.presenter.BindSnPresenter;
import com.cylebex.enlighten.mvp.model.BindSnModel;
import com.cylebex.enlighten.mvp.presenter.RobooCheckInfoPresenter;
import com.cylebex.enlighten.mvp.model.RobooCheckModel;

@Component
public interface BaseComponent {

    void inject(MainApplication mainApplication);

    /**
     * The framework creates activities through a no-argument constructor. Each activity listed
     * below therefore gets a members-injection method instead of constructor injection.
     */
    void inject(SplashActivity splashActivity);

    void inject(CaptureActivity captureActivity);

    /**
     * An injected dialog gets its own unscoped dependency instances, separate from any that the
     * hosting activity received through its own overload.
     */
    void inject(UserPrivacyProtocolDialog userPrivacyProtocolDialog);

    /**
     * Nothing is returned, and the dialog passed in is changed in place. Callers keep using the
     * same object after the call, now with its injected fields set.
     */
    void inject(ParentageRelationshipDialog parentageRelationshipDialog);

    void inject(Initor initor);

    /**
     * DurationReporter, DurationReporterModel and DurationReporterPresenter each have their own
     * overload. Injecting one does not inject another, unless Dagger itself constructs the other
     * as a dependency of the first.
     */
    void inject(DurationReporter durationReporter);

    void inject(TimeCalibrator timeCalibrator);

    void inject(AudioController audioController);

    /**
     * Java chooses an overload by the argument's static type at compile time. An activity passed
     * through a variable typed as a superclass that has its own overload would get only that
     * superclass's members filled.
     */
    void inject(X5WebViewActivity x5WebViewActivity);

    /**
     * The parameter uses a fully qualified name instead of an import. The overload is the same as
     * one written with an import.
     */
    void inject(com.cylebex.enlighten.activity.mall.MallActivity x);

    /**
     * Presenters built outside Dagger need this explicit call. The overload is picked by the
     * parameter type alone, so the short parameter name changes nothing.
     */
    void inject(com.cylebex.enlighten.mvp.presenter.YouzanPresenter x);

    void inject(com.cylebex.enlighten.mvp.model.YouzanModel x);

    void inject(CustomerServiceActivity customerServiceActivity);

    void inject(HotListModel hotListModel);

    void inject(BookModel readModel);

    /**
     * Injection runs synchronously on the calling thread. Unscoped bindings involve no
     * double-checked locking, so dependency constructors run on whichever thread invokes this
     * method.
     */
    void inject(LoginModel loginModel);

    void inject(WxAuthActivity wxAuthActivity);

    void inject(PhoneLoginActivity phoneLoginActivity);

    void inject(MobileActivity mobileActivity);

    void inject(HomeModel homeModel);

    /**
     * The framework can recreate fragments, and a recreated instance starts with null fields.
     * Injection has to run for every fragment instance, not once per screen.
     */
    void inject(CourseFragment courseFragment);

    void inject(CmModel cmModel);

    void inject(BookCategoryModel readPunchCategoryModel);

    void inject(VipAnimModel vipAnimModel);

    void inject(AnimationGalleryActivity animationGalleryActivity);

    void inject(FeedbackModel feedbackModel);

    void inject(FeedbackActivity feedbackActivity);

    /**
     * An adapter has no lifecycle callbacks of its own. Its fields are filled whenever the code
     * holding it calls this method, and they stay null before that.
     */
    void inject(EditPhotoGridAdapter editPhotoGridAdapter);

    void inject(ChangeMobileActivity changeMobileActivity);

    void inject(AnimationDetailActivity animationDetailActivity);

    void inject(LocalMediaModel localMediaModel);

    void inject(LocalVideoActivity localVideoActivity);

    /**
     * Fields typed Provider<T> or Lazy<T> are also satisfiable for any T this component can build.
     * Because nothing is scoped, each Provider.get() returns a new T, while a Lazy keeps the first
     * one it creates.
     */
    void inject(DynPermissionPresenter dynPermissionPresenter);

    void inject(VipCartoonDetailModel vipCartoonDetailModel);

    void inject(MeSettingModel meSettingModel);

    void inject(PersonModel personModel);

    void inject(UploadImageModel uploadImageModel);

    /**
     * BabyModel, BabyPresenter and the baby activities are injected separately. Each holds its own
     * instances of any shared unscoped dependency, so state kept in one is not seen by the others
     * through injection.
     */
    void inject(BabyModel babyModel);

    void inject(BabyInfoActivity babyInfoActivity);

    void inject(PersonInfoActivity personInfoActivity);

    void inject(AvatarCropActivity avatarCropActivity);

    void inject(MeFragment meFragment);

    void inject(LessonModel lessonModel);

    void inject(VipStoryDetailActivity vipStoryDetailActivity);

    void inject(VipParentingModel vipParentingModel);

    void inject(VipParentingDetailModel vipParentingModel);

    void inject(MarketModel marketModel);

    void inject(MyCourseListModel myCourseListModel);

    void inject(ExchangeModel exchangeModel);

    void inject(CreateBabyActivity createBabyActivity);

    void inject(ExchangeCenterActivity exchangeCenterActivity);

    /**
     * VideoModel, VideoPresenter and VideoActivity each have a distinct parameter type. Java
     * cannot confuse these overloads, even though Dagger treats them the same way.
     */
    void inject(VideoModel videoModel);

    void inject(MarketPresenter marketPresenter);

    void inject(ExchangePresenter exchangePresenter);

    void inject(VideoPresenter videoPresenter);

    void inject(VideoActivity videoActivity);

    void inject(CourseActivity courseActivity);

    void inject(CourseBuyerShowModel courseBuyerShowModel);

    void inject(MusicFavoriteModel musicFavoriteModel);

    void inject(MusicFavoritePresenter musicFavoritePresenter);

    void inject(CourseBuyerShowPresenter courseBuyerShowPresenter);

    /**
     * Members-injection methods may return the argument's type. All methods here return void, so
     * callers cannot chain a call onto the injected object.
     */
    void inject(MyCourseListActivity myCourseListActivity);

    void inject(VipStoryDetailPresenter vipStoryDetailPresenter);

    void inject(LogoutPresenter logoutPresenter);

    void inject(X5WebViewModel x5WebViewModel);

    void inject(X5WebViewPresenter x5WebViewPresenter);

    void inject(SettingModel settingModel);

    void inject(SubjectBookListModel subjectBookListModel);

    void inject(BabyPresenter babyPresenter);

    void inject(ParentClassDetailPresenter parentClassDetailPresenter);

    void inject(ListenRecentlyModel listenRecentlyModel);

    void inject(GetMrcBookShelfListModel getMrcBookShelfListModel);

    void inject(MeSettingPresenter meSettingPresenter);

    /**
     * Parameter names have no effect on binding or overload choice. Only the declared type decides
     * which class's members are injected.
     */
    void inject(PersonPresenter presenter);

    void inject(UploadImagePresenter presenter);

    void inject(HotListPresenter hotListPresenter);

    void inject(BookPresenter readPresenter);

    void inject(BookPunchPresenter readPunchPresenter);

    void inject(LoginPresenter presenter);

    void inject(CmPresenter cmPresenter);

    void inject(BookCategoryPresenter presenter);

    void inject(VipAnimPresenter presenter);

    void inject(FeedbackPresenter feedbackPresenter);

    void inject(LocalMediaPresenter localMediaPresenter);

    void inject(SettingPresenter settingPresenter);

    void inject(LessonPresenter lessonPresenter);

    /**
     * Removing an overload breaks compilation of every caller that passes this exact type. A
     * caller whose type has a superclass overload would instead silently fall back to that
     * superclass's narrower injection.
     */
    void inject(SettingActivity settingActivity);

    void inject(ListenRecentlyPresenter listenRecentlyPresenter);

    void inject(SubjectBookListPresenter subjectBookListPresenter);

    void inject(MrcAuthorComingModel mrcAuthorComingModel);

    void inject(MrcAuthorListPresenter mrcAuthorListPresenter);

    void inject(MrcAuthorComingActivity mrcAuthorComingActivity);

    /**
     * A newly added activity needs its own line here before it can call inject with its own type.
     * Otherwise the call does not compile, or it binds to a superclass overload if one exists.
     */
    void inject(LogoutAccountActivity logoutAccountActivity);

    void inject(GetMrcBookListDetailInfoModel getMrcBookListDetailInfoModel);

    void inject(OpenScreenAdModel openScreenAdModel);

    void inject(OpenScreenAdPresenter openScreenAdPresenter);

    void inject(PrivacyProtocolModel privacyProtocolModel);

    void inject(PrivacyProtocolPresenter privacyProtocolPresenter);

    void inject(ClassicalMusicDetailNetModel classicalMusicDetailNetModel);

    /**
     * Dagger validates this activity's injected members against the same binding set as every
     * other overload. There is no per-screen configuration in this component.
     */
    void inject(ClassicMusicListActivity classicMusicListActivity);

    void inject(ClassicMusicVideoListActivity classicMusicVideoListActivity);

    void inject(ClassicMusicCollectionModel classicMusicCollectionModel);

    void inject(ClassicMusicCollectionPresenter classicMusicCollectionPresenter);

    void inject(ClassicalMusicDetailPresenter classicalMusicDetailPresenter);

    void inject(MrcAllBooksActivity mrcAllBooksActivity);

    /**
     * The shelf-list presenter's dependencies are built when inject runs, not when the presenter
     * is first used. The cost of constructing them falls on the caller of this method.
     */
    void inject(GetMrcBookShelfListPresenter getMrcBookShelfListPresenter);

    void inject(MrcHotListActivity mrcHotListActivity);

    void inject(SubjectBookListActivity subjectBookListActivity);

    /**
     * The book-list detail activity and its model and presenter overloads are independent entry
     * points. Each can be injected without the others having been injected first.
     */
    void inject(MrcBookListDetailActivity mrcBookListDetailActivity);

    void inject(ScoreBannerModel scoreBannerModel);

    void inject(ScoreBannerPresenter scoreBannerPresenter);

    void inject(GreenTextModel greenTextModel);

    void inject(GreenTextPresenter greenTextPresenter);

    void inject(TimeTableModel timeTableModel);

    /**
     * Injecting the presenter does not inject TimeTableModel instances the presenter creates with
     * new. Those need their own call to the model overload.
     */
    void inject(TimeTablePresenter timeTablePresenter);

    void inject(SecurityDigitalPinPresenter securityDigitalPinPresenter);

    void inject(SecuritySMSCodePresenter securitySMSCodePresenter);

    void inject(SecurityAuthPresenter securityAuthPresenter);

    void inject(SecurityAuthModel securityAuthModel);

    void inject(SecurityDigitalPinModel securityDigitalPinModel);

    void inject(SecuritySMSCodeModel securitySMSCodeModel);

    /**
     * The framework creates security activities like other activities. The rule of calling inject
     * before reading injected fields applies equally here.
     */
    void inject(SecurityDigitalPinActivity securityDigitalPinActivity);

    void inject(SecuritySMSCodeActivity securitySMSCodeActivity);

    void inject(MgfOlLessonsActivity mgfOlLessonsActivity);

    void inject(GetMgfOlLessonsInfoModel getMgfOlLessonsInfoModel);

    void inject(GetMgfOlLessonsInfoPresenter getMgfOlLessonsInfoPresenter);

    void inject(MgfClassDetailActivity mgfClassDetailActivity);

    /**
     * A fragment's dependencies are separate from those of its hosting activity. This component
     * has no scoped bindings that could share one instance between them.
     */
    void inject(MagfBuildingGuideFragment magfBuildingGuideFragment);

    void inject(MagfBuildGuidePresenter magfBuildGuidePresenter);

    void inject(MagfBuildGuideModel magfBuildGuideModel);

    void inject(GetMrcBookListDetailInfoPresenter getMrcBookListDetailInfoPresenter);

    void inject(MrcBookShelfActivity mrcBookShelfActivity);

    void inject(ReadingClubFragment readingClubFragment);

    void inject(GetMrcLessonDetailModel getMrcLessonDetailModel);

    void inject(GetMrcLessonDetailPresenter getMrcLessonDetailPresenter);

    void inject(MrcBookDetailActivity readDetailActivity);

    void inject(LocalMusicActivity localMusicActivity);

    void inject(MrcPunchSuccessActivity mrcPunchSuccessActivity);

    void inject(GetMrcPunchInfoModel getMrcPunchInfoModel);

    void inject(GetMrcPunchInfoPresenter getMrcPunchInfoPresenter);

    void inject(AskForLeaveActivity askForLeaveActivity);

    void inject(MateCourseTimeTableFragment mateCourseTimeTableFragment);

    void inject(MateCourseOPActivity mateCourseOPActivity);

    void inject(TimeCalibratorModel timeCalibratorModel);

    /**
     * TimeCalibrator, TimeCalibratorModel and TimeCalibratorPresenter are injected independently.
     * Each call produces its own unscoped graph, so no calibration state is shared through
     * injection.
     */
    void inject(TimeCalibratorPresenter timeCalibratorPresenter);

    void inject(ParentCollegeCourseAudioDetailActivity parentCollegeCourseAudioDetailActivity);

    void inject(ParentCollegeCourseListActivity parentCollegeCourseListActivity);

    void inject(ParentCollegeMusicPlayActivity parentCollegeMusicPlayActivity);

    void inject(PcBabyShowActivity pcBabyShowActivity);

    void inject(ParentCollegeModel wechatModel);

    /**
     * The parameter name does not match the type, but binding uses only ParentCollegePresenter as
     * the type that receives injection.
     */
    void inject(ParentCollegePresenter wechatPresenter);

    void inject(BookShelfFragment bookShelfFragment);

    void inject(ParentCollegeCourseListModel parentCollegeCourseListModel);

    void inject(ParentCollegeCourseListPresenter parentCollegeCourseListPresenter);

    void inject(ParentCollegeAudioDetailModel parentCollegeAudioDetailModel);

    void inject(ParentCollegeAudioDetailPresenter parentCollegeAudioDetailPresenter);

    void inject(MateReserveCourseFragment mateReserveCourseFragment);

    /**
     * Each of the two mate-course fragments needs its own call. Injecting the hosting screen
     * leaves the fragment instances untouched.
     */
    void inject(MateHistoryCourseFragment mateHistoryCourseFragment);

    /**
     * Two different classes share the simple name HistoryCourseActivity, one under
     * activity.schedule and one under activity. Fully qualified parameters keep the two overloads
     * apart, and each fills only its own class's members.
     */
    void inject(com.cylebex.enlighten.activity.schedule.HistoryCourseActivity x);

    /**
     * This overload handles the HistoryCourseActivity in the activity package. Passing the
     * schedule variant selects the previous overload instead.
     */
    void inject(com.cylebex.enlighten.activity.HistoryCourseActivity x);

    void inject(com.cylebex.enlighten.fragment.ReserveTimeTableFragment x);

    /**
     * The fragment is named with its full package path. Overload selection still works only by
     * this exact type or its subtypes at the call site.
     */
    void inject(com.cylebex.enlighten.fragment.MainFragment x);

    void inject(MateExchangeCourseListActivity mateExchangeCourseListActivity);

    void inject(EarlyCoreNewActivity earlyCoreNewActivity);

    void inject(BookPunchModel bookPunchModel);

    void inject(MonthAgeListActivity monthAgeListActivity);

    void inject(EditPunchActivity editPunchActivity);

    /**
     * Month-age list fragments are recreated like other fragments. Every new instance must pass
     * through this call before its injected fields are read.
     */
    void inject(MonthAgeListFragment monthAgeListFragment);

    void inject(TimetableModeFragment timetableModeFragment);

    void inject(MyListenDataActivity myListenDataActivity);

    void inject(RecentListenFragment recentListenFragment);

    void inject(CourseModeFragment courseModeFragment);

    void inject(ParentClassMusicPlayActivity parentClassMusicPlayActivity);

    void inject(NewMusicPlayActivity newMusicPlayActivity);

    void inject(CommunityQrcodeModel communityQrcodeModel);

    void inject(CommunityQrcodePresenter communityQrcodePresenter);

    /**
     * CourseNewFragment and CourseFragment are separate parameter types. Injecting one never fills
     * the other's fields, even if both live on the same screen.
     */
    void inject(CourseNewFragment courseNewFragment);

    void inject(MonthAgeIntroActivity monthAgeIntroActivity);

    void inject(SearchHistoryFragment searchHistoryFragment);

    void inject(SearchSuggestFragment searchSuggestFragment);

    /**
     * The search activity and its two search fragments receive separate unscoped dependency
     * instances. Injection alone does not make them share data.
     */
    void inject(SearchBookActivity searchBookActivity);

    void inject(GetReadDetailInfoModel getReadDetailInfoModel);

    void inject(GetReadDetailInfoPresenter getReadDetailInfoPresenter);

    void inject(ReadDetailActivity readDetailActivity);

    void inject(DurationReporterModel durationReporterModel);

    /**
     * Injecting the presenter through this method and injecting the DurationReporter utility give
     * each its own dependency objects. Counters held inside such objects are not shared.
     */
    void inject(DurationReporterPresenter durationReporterPresenter);

    void inject(GetThemeInfosModel getThemeInfosModel);

    void inject(ParentsClassActivity parentsClassActivity);

    void inject(ParentQuestionActivity parentQuestionActivity);

    void inject(CoreTrainingActivity coreTrainingActivity);

    void inject(ClassicalThemeDetailActivity classicalThemeDetailActivity);

    void inject(ClassicalThemeListActivity classicalThemeListActivity);

    void inject(MasterSpeechActivity masterSpeechActivity);

    void inject(MusicDetailActivity musicDetailActivity);

    void inject(GetCertificateModel getCertificateModel);

    void inject(GetCertificatePresenter getCertificatePresenter);

    void inject(CertificationShareActivity certificationShareActivity);

    void inject(WelcomeClassicalActivity welcomeClassicalActivity);

    void inject(GetThemeInfosPresenter getThemeInfosPresenter);

    /**
     * The activity type carries a New suffix. This overload applies to that exact class, not to
     * any other course-list activity.
     */
    void inject(StickoCourseListActivityNew stickoCourseListActivity);

    void inject(StickoCoursePresenter stickoCoursePresenter);

    void inject(StickoCourseModel stickoCourseModel);

    void inject(ReadListActivity readListActivity);

    void inject(GameDetailActivity gameDetailActivity);

    void inject(ParentClassDetailActivity parentClassDetailActivity);

    void inject(VipParentingDetailActivity vipParentingDetailActivity);

    void inject(StoryMusicPlayActivity storyMusicPlayActivity);

    void inject(LearnActivity learnActivity);

    void inject(LocalCompilationActivity localCompilationActivity);

    void inject(PunchActivity punchActivity);

    void inject(ShareActivity shareActivity);

    void inject(ParentCollegeActivity parentCollegeActivity);

    void inject(PunchReadActivity punchReadActivity);

    void inject(StickoCourseActivationActivity stickoCourseActivationActivity);

    void inject(StickoCourseDetailActivity stickoCourseDetailActivity);

    /**
     * The class name is used as it stands. The overload matches only arguments whose static type
     * is ExchangeConfirmActiivty or a subtype of it.
     */
    void inject(ExchangeConfirmActiivty exchangeConfirmActivity);

    void inject(BabyRecordActivity babyRecordActivity);

    void inject(PublishActivity publishActivity);

    void inject(SecurityAuthenticationActivity securityAuthenticationActivity);

    void inject(CourseBuyerShowFragment courseBuyerShowFragment);

    void inject(ShopFragment shopFragment);

    void inject(GameDetailModel gameDetailModel);

    void inject(LocalCompilationModel localCompilationModel);

    void inject(LogoutModel logoutModel);

    void inject(ParentClassDetailModel parentClassDetailModel);

    void inject(RecordModel recordModel);

    void inject(VipStoryDetailModel vipStoryDetailModel);

    void inject(GameDetailPresenter gameDetailPresenter);

    void inject(LocalCompilationPresenter localCompilationPresenter);

    void inject(MyCourseListPresenter myCourseListPresenter);

    void inject(RecordPresenter recordPresenter);

    void inject(VipCartoonDetailPresenter vipCartoonDetailPresenter);

    void inject(VipParentingDetailPresenter vipParentingDetailPresenter);

    void inject(VipParentingPresenter vipParentingPresenter);

    void inject(VipGamePresenter vipGamePresenter);

    /**
     * VipGameModel and VipGamePresenter each need an explicit call when they are created outside
     * Dagger. A presenter built by Dagger as a dependency is injected automatically.
     */
    void inject(VipGameModel vipGameModel);

    void inject(InviteParentSingleShareActivity inviteParentSingleShareActivity);

    void inject(InviteParentPresenter inviteParentPresenter);

    void inject(InviteParentModel inviteParentModel);

    void inject(InviteStickoPresenter inviteStickoPresenter);

    void inject(InviteStickoModel inviteStickoModel);

    /**
     * The share-invitation presenter and model are separate entry points. Calling one leaves any
     * model instance the presenter created with new uninjected.
     */
    void inject(GetShareInvitationInfoPresenter getShareInvitationInfoPresenter);

    void inject(GetShareInvitationInfoModel getShareInvitationInfoModel);

    void inject(LoginActivity loginActivity);

    void inject(InviteNewerShareActivity inviteNewerShareActivity);

    void inject(InviteNewerPresenter inviteNewerPresenter);

    void inject(InviteNewerModel inviteNewerModel);

    /**
     * Calendar activity injection behaves like every other activity overload. Its fields receive
     * fresh unscoped instances on each call.
     */
    void inject(CalenderActivity calenderActivity);

    void inject(UbDataPresenter ubDataPresenter);

    void inject(UbDataModel ubDataModel);

    void inject(UnreadMsgCountModel unreadMsgCountModel);

    /**
     * The short parameter name x has no meaning to Dagger. Only the UbModel type decides what is
     * injected.
     */
    void inject(UbModel x);

    void inject(GetAudioUrlModel x);

    void inject(GetAudioUrlPresenter x);

    void inject(GameActivity x);

    void inject(GamePresenter x);

    /**
     * GameActivity, GamePresenter and GameModel each have an overload. Any of the three may be
     * injected on its own, in any order.
     */
    void inject(GameModel x);

    void inject(MrcListenRecentlyActivity x);

    void inject(AlbumDetailActivity x);

    void inject(AlbumListActivity x);

    void inject(FreeMusicActivity x);

    void inject(MusicAlbumActivity x);

    void inject(MusicListActivity x);

    void inject(StoryAlbumActivity x);

    /**
     * The music and story list and album activities each receive their own dependency objects.
     * Playback or list state is not shared across them through injection.
     */
    void inject(StoryListActivity x);

    void inject(MusicPresenter x);

    void inject(FreeMusicPresenter x);

    void inject(MusicAlbumPresenter x);

    void inject(StoryAlbumPresenter x);

    void inject(MusicModel x);

    void inject(FreeMusicModel x);

    void inject(MusicAlbumModel x);

    void inject(StoryAlbumModel x);

    void inject(VipMusicDetailActivity x);

    void inject(VipMusicDetailPresenter x);

    void inject(VipMusicDetailModel x);

    void inject(VipStoryGalleryActivity x);

    void inject(VipMusicGalleryActivity x);

    void inject(VipGameGalleryActivity x);

    void inject(VipParentingGalleryActivity x);

    void inject(SelectJbbBabyActivity selectJbbBabyActivity);

    /**
     * These two activities come from the com.minonix.rtoyapp package tree, outside the app's other
     * packages. They still draw on the same binding set as every other overload.
     */
    void inject(PreAddPuddingActivity preAddPuddingActivity);

    void inject(BindSnPresenter bindSnPresenter);

    void inject(BindSnModel bindSnModel);

    void inject(RobooCheckInfoPresenter robooCheckInfoPresenter);

    void inject(RobooCheckModel robooCheckModel);

    void inject(ShareInvitationActivity x);

    void inject(ShareInvitationHeadersPresenter x);

    /**
     * ShareInvitationHeadersModel is injected separately from ShareInvitationActivity. The
     * activity's call does not reach a model it creates itself.
     */
    void inject(ShareInvitationHeadersModel x);

    void inject(InviteParentFragment x);

    void inject(InviteStickoFragment x);

    /**
     * The two invitation fragments and ShareInvitationFragment are distinct types. Each must pass
     * itself to its own overload to have its members filled.
     */
    void inject(ShareInvitationFragment x);

    void inject(MainModel x);

    void inject(MainPresenter x);

    void inject(HistoryCourseModel x);

    void inject(HistoryCoursePresenter x);

    /**
     * Main2Model and MainModel are separate types with separate overloads. Injecting one leaves
     * the other's fields null.
     */
    void inject(com.cylebex.enlighten.mvp.model.Main2Model x);

    void inject(com.cylebex.enlighten.activity.vip.ContentVideoDetailActivity x);

    void inject(com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter x);

    /**
     * The content-video detail activity, presenter and model each get fresh unscoped dependencies.
     * Their three calls build three independent graphs.
     */
    void inject(com.cylebex.enlighten.mvp.model.ContentVideoDetailModel x);

    void inject(com.cylebex.enlighten.mvp.presenter.AlbumGameTipsPresenter x);

    void inject(com.cylebex.enlighten.mvp.model.AlbumGameTipsModel x);

    void inject(com.cylebex.enlighten.mvp.presenter.AlbumGameTipDetailPresenter x);

    void inject(com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel x);

    void inject(com.cylebex.enlighten.mvp.presenter.VipMusicPresenter x);

    void inject(com.cylebex.enlighten.mvp.model.VipMusicModel x);

    void inject(com.cylebex.enlighten.mvp.presenter.VipStoryPresenter x);

    void inject(com.cylebex.enlighten.mvp.model.VipStoryModel x);

    void inject(com.cylebex.enlighten.activity.HomeActivity x);

    void inject(com.cylebex.enlighten.fragment.TimeTableFragment x);

    void inject(com.cylebex.enlighten.fragment.CenterTimeTableFragment x);

    void inject(com.cylebex.enlighten.fragment.WebFragment x);

    /**
     * WebFragment and RecordFragment, like the time-table fragments, each need injection per
     * instance after any recreation.
     */
    void inject(com.cylebex.enlighten.fragment.RecordFragment x);

    void inject(com.cylebex.enlighten.activity.parentclass.ParentClassActivity x);

    void inject(com.cylebex.enlighten.mvp.presenter.ParentClassPresenter x);

    /**
     * This is the last members-injection method. A new injectable type would need an overload
     * here, plus bindings that Dagger can construct without modules.
     */
    void inject(com.cylebex.enlighten.mvp.model.ParentClassModel x);

}
