/*
 * Shows the babies held by AutoLogin in a vertical list and, when a row is tapped, asks
 * SelectJbbBabyPresenterImpl to add that baby's name, birthday, sex and avatar to the current
 * account. The tapped baby's id is remembered in selectedBabyId. When the presenter reports
 * success through modifyBabyInfoSuccess, the local baby info and cached MasterDetail are refreshed
 * and the home page is relaunched. If an id was remembered, BindSnPresenter is then asked to bind
 * it to the current master. The list presenter comes from attachPresenter and must exist before a
 * row is clicked; the bind presenter is injected and attached in onCreate.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.mvp.contract.BindSnContract;
import com.cylebex.enlighten.mvp.presenter.BindSnPresenter;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.account.presenter.SelectJbbBabyPresenterImpl;
import com.minonix.rtoyapp.account.ui.JbbBabyAdapter;
import com.minonix.rtoyapp.account.ui.view.SelectJbbBabyView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.minonix.rtoyapp.jinbaobei.JbbBaby;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.List;

import javax.inject.Inject;

public class SelectJbbBabyActivity extends PlusBaseActivity implements View.OnClickListener,
        BindSnContract.View, SelectJbbBabyView {
    private SelectJbbBabyPresenterImpl presenter;
    private RecyclerView recycleView;
    @Inject
    BindSnPresenter bindSnPresenter;
    /**
     * Stays null until a row is clicked; a null or empty value skips the bind step after a
     * successful save.
     */
    private String selectedBabyId = null;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SelectJbbBabyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_jbb_baby;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new JbbBabyAdapter.DividerDecoration(this));
        recycleView.setAdapter(new JbbBabyAdapter(this, AutoLogin.getInstance().getBabies(), this));
        recycleView.setHasFixedSize(true);
        // Injection runs after the adapter is set, so bindSnPresenter is null until this line and
        // nothing before it may use it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        bindSnPresenter.attachView(this);
    }

    @Override
    protected void attachPresenter() {
        presenter = new SelectJbbBabyPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public void getJbbBaby(boolean success, List<JbbBaby> jbbBabies) {

    }

    @Override
    public void modifyBabyInfoSuccess(String tmpBabyId, String babyName, String babyBirthdayStr, String babySex) {
        Toaster.show(R.string.baby_info_add_success);
        Log.d("SelectJbbBabyActivity", "addBabyInfoSuccess babyBirthdayStr:" + babyBirthdayStr);
        // 更新本地用户信息
        SelectJbbBabyPresenterImpl.updateBabyInfo(tmpBabyId,babyName,babyBirthdayStr, babySex);
        // The age computed from the birthday string selects which home page configuration the
        // cached MasterDetail uses.
        int ageByBirthday = SelectJbbBabyPresenterImpl.getAgeByBirthday(babyBirthdayStr);
        // 更新缓存的MasterDetail
        MasterDetail masterDetail = AccountUtil.getCurrentMaster();
        // Reloads the baby info from AccountUtil, which updateBabyInfo has just changed, before
        // the master is saved back.
        masterDetail.setBabyinfo(AccountUtil.getCurrentBabyInfoData());
        masterDetail.setHomepageConfigFileNameByAge(ageByBirthday);
        AccountUtil.setMasterDetail(masterDetail);
        HomePageActivity.launchBabyInfoChanged(this,true);
        if(!TextUtils.isEmpty(selectedBabyId)){
            bindSnPresenter.bindSn(selectedBabyId, AccountUtil.getCurrentMasterId(),"create");
        }
    }

    @Override
    public void addBabyInfoError() {
        Toaster.show(R.string.baby_info_add_failed);
    }


    @Override
    public void onClick(View v) {
        // Rows carry their JbbBaby in the view tag; a click on a view without a tag is ignored.
        JbbBaby jbbBaby = (JbbBaby) v.getTag();
        if (jbbBaby == null) {
            return;
        }
        selectedBabyId = jbbBaby.getBabyid();
        // The first argument is passed as null, and sex is mapped from isBoy to the string "boy"
        // or "girl".
        presenter.addOrUpdateBabyInfo(
                null,
                jbbBaby.getBabyname(),
                jbbBaby.getBirthday(),
                jbbBaby.isBoy() ? "boy" : "girl",
                jbbBaby.getAvatar());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error, int errorCode) {

    }
}
