/*
 * Shows a paged list of resources for one album id taken from the launching intent. loadResources
 * asks the presenter for the current page, and the presenter answers through setData or
 * getResourceError. setData places or refreshes a SelectResourceFragment in fl_list, works out the
 * page count from the first page's total and advances page. onLoadMore keeps requesting until page
 * passes totalPages. showState switches between the list and an empty layout whose message tells
 * no data apart from a network failure.
 */
package com.minonix.rtoyapp.resource.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.resource.presenter.AllResourceSelectPresenter;
import com.minonix.rtoyapp.resource.presenter.AllResourceSelectPresenterImpl;
import com.minonix.rtoyapp.resource.ui.fragment.SelectResourceFragment;
import com.minonix.rtoyapp.resource.ui.view.AllResourceSelectView;

public class AllResourceSelectActivity extends PlayStateActivityBase implements SelectResourceFragment.OnFragmentSelectSourceInteractionListener, AllResourceSelectView {

    public static final String KEY_TITLE_MODULES_ITEM = "key_tiele_modules_item";
    public static final String KEY_ALBUM_ID = "key_album_id";
    public static final String TAG = "AllResourceSelectActivity";

    public static final int TYPE_DATA_NORMAL = 1;//正常数据
    public static final int TYPE_DATA_NO_DATA = 2;//没有数据
    public static final int TYPE_DATA_NO_NETWORK = 3;//网络异常


    private HomePageCenterData modulesItem;

    /**
     * Next page to request, starting at 1; setData increments it after each successful load, so a
     * failed request retries the same page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Computed only from the first page's total; stays 1 until then.
     */
    private int totalPages = 1;
    private int albumId;

    private AllResourceSelectPresenter presenter;
    private SelectResourceFragment fragment;

    @BindView(R.id.fl_list)
    FrameLayout flList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;

    public static void launch(Context context, HomePageCenterData item) {
        Intent intent = new Intent(context, AllResourceSelectActivity.class);
        intent.putExtra(KEY_TITLE_MODULES_ITEM, item);
        context.startActivity(intent);
    }


    public static void launch(Context context, int albumId) {
        Intent intent = new Intent(context, AllResourceSelectActivity.class);
        intent.putExtra(KEY_ALBUM_ID, albumId);

        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_all_resource_select;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView loads the first page with albumId;
        // loading also needs the presenter created in attachPresenter.
        initData();
        initView();
    }

    @Override
    protected void attachPresenter() {
        presenter = new AllResourceSelectPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The item extra wins if both extras are present; with neither, albumId stays 0 and
            // that id is requested.
            if (intent.hasExtra(KEY_TITLE_MODULES_ITEM)) {

                modulesItem = (HomePageCenterData) intent.getParcelableExtra(KEY_TITLE_MODULES_ITEM);
                albumId = modulesItem.getId();
            } else if (intent.hasExtra(KEY_ALBUM_ID)) {
                albumId = intent.getIntExtra(KEY_ALBUM_ID, 0);
            }
        }
    }

    private void initView() {
        setActionBarTitle(getString(R.string.title_album_list), 0, R.drawable.rtoy_title_bar_right_cd_btn);
        loadResources();
    }


    private void loadResources() {
        presenter.getCateOrModulesResourceData(albumId, "", page, pageSize);
    }

    private void showData(HomeCatModluesData data) {

        if (isFinishing()) {
            return;
        }

        // The first result creates the fragment with that data and adds it to fl_list;
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved. Later results go to refreshAdapter, which is told whether this is the first page.
        if (fragment == null) {
            fragment = SelectResourceFragment.newInstance(data);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commitAllowingStateLoss();

        } else {
            fragment.refreshAdapter(data, page == 1);
        }
    }

    private void showState(int state) {
        flList.setVisibility(state == TYPE_DATA_NORMAL ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility((state == TYPE_DATA_NO_DATA || state == TYPE_DATA_NO_NETWORK) ? View.VISIBLE : View.GONE);
        // The message text is set for every state, but it shows only when the empty layout does.
        errorMsg.setText(state == TYPE_DATA_NO_NETWORK ? R.string.not_bad_net_error : R.string.not_net_lesson);
    }


    @Override
    public void onLoadMore() {
        // page already points at the next page. Example: total 45 with pageSize 20 gives
        // totalPages 3; once pages 1 to 3 have loaded, page is 4 and the call just shows the
        // all-loaded toast.
        if (page > totalPages) {
            Toaster.show(R.string.loaded_all2);
        } else {
            loadResources();
        }
    }

    @Override
    public void setData(HomeCatModluesData data) {
        showData(data);
        if (page == 1) {
            if (data.getTotal() == 0) {
                showState(TYPE_DATA_NO_DATA);
                totalPages = 1;
            } else {
                showState(TYPE_DATA_NORMAL);
                // Ceiling division: total 45 gives 45 / 20 = 2 plus 1 for the remainder 5, so 3
                // pages; total 40 gives exactly 2.
                totalPages = data.getTotal() / pageSize + (data.getTotal() % pageSize > 0 ? 1 : 0);
            }
        }
        page++;
    }

    @Override
    public void getResourceError(int errorCode) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (!(msg == null || msg.isEmpty())) {
            Toaster.show(msg);
        }
        // -5001: network error
        if (page == 1 && errorCode == -5001) {
            showState(TYPE_DATA_NO_NETWORK);
        } else if (page == 1) {
            showState(TYPE_DATA_NO_DATA);
        }
    }

    @Override
    public void getModulesError(int i) {

    }
}
