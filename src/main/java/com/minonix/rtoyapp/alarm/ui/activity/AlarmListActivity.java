/*
 * Shows the user's alarms in a swipe-menu list and passes every data action to an
 * AlarmListPresenter, whose results come back through the AlarmListActivityView callbacks at the
 * bottom. Every resume reloads the list. The load callbacks stop the refresh spinner and switch
 * between the list and an empty or error layout. Tapping a row opens the edit screen, the status
 * control asks the presenter to change the alarm's status, and the swipe menu deletes. Leaving by
 * the back key or the action bar's back returns the number of switched-on alarms to the caller.
 */
package com.minonix.rtoyapp.alarm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.alarm.adapter.AlarmListAdapter;
import com.minonix.rtoyapp.alarm.presenter.AlarmListPresenter;
import com.minonix.rtoyapp.alarm.presenter.AlarmListPresenterImpl;
import com.minonix.rtoyapp.alarm.ui.view.AlarmListActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.common.swipelist.SwipeMenu;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuCreator;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuItem;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuListView;
import com.minonix.rtoyapp.common.view.RefreshLayout;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.utils.GoBackListener;

import java.util.ArrayList;
import java.util.List;

public class AlarmListActivity extends PlusBaseActivity implements AlarmListActivityView {

  public static final String TAG = "AlarmListActivity";

  @BindView(R.id.list)
  SwipeMenuListView mListView;

  @BindView(R.id.swipe)
  RefreshLayout mSwipeView;

  @BindView(R.id.empty_layout)
  LinearLayout mEmptyLayout;
  @BindView(R.id.error_msg)
  TextView mErrorMsgTV;
  @BindView(R.id.empty_img)
  ImageView mEmptyIV;

  private AlarmListAdapter adapter;
  /**
   * Set only between attachPresenter and detachPresenter. refreshData, the status toggle and
   * delete all use it without a null check.
   */
  private AlarmListPresenter presenter;

  /**
   * 启动
   */
  public static void launch(Activity activity, int reqCode) {
    // Started for a result, so the caller receives EXTRA_ALARM_COUNT under reqCode when this
    // screen closes.
    Intent intent = new Intent(activity, AlarmListActivity.class);
    activity.startActivityForResult(intent, reqCode);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_alarm_list;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
  }

  @Override protected void attachPresenter() {
    presenter = new AlarmListPresenterImpl(this);
    presenter.attachView(this);
  }

  @Override protected void detachPresenter() {
    presenter.detachView();
    presenter = null;
  }

  @Override protected void onResume() {
    super.onResume();
    // The list is fetched again each time the screen returns to the foreground, including after
    // the add or edit screen closes.
    refreshData();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override public void onBackPressed() {
    // Counts the alarms whose isOn() is true and skips null entries. For example, four rows with
    // two switched on give 2, and an adapter with no data gives 0.
    List<AlarmEntity> entities = null;
    if (adapter != null) {
      entities = adapter.getData();
    }
    int count = 0;
    if (entities != null && !entities.isEmpty()) {
      for (AlarmEntity alarmEntity : entities) {
        if (alarmEntity != null && alarmEntity.isOn()) {
          count++;
        }
      }
    }
    Intent intent = new Intent();
    intent.putExtra("EXTRA_ALARM_COUNT", count);
    // RESULT_OK is set even when the count is 0, so this exit always carries the extra.
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private void setupViews() {
    setActionBarTitle(getString(R.string.timer_alarm), 0, R.drawable.icon_add_alarm);
    View rightBtn = getRightBtn();
    if (rightBtn != null) {
      rightBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          AddEditAlarmActivity.startAddAlarm(AlarmListActivity.this);
        }
      });
    }
    // Gives the action bar's back control the same count and result as onBackPressed, so both
    // exits report the same way.
    setGoBackListener(new GoBackListener() {
      @Override public void goBack() {
        List<AlarmEntity> entities = null;
        if (adapter != null) {
          entities = adapter.getData();
        }
        int count = 0;
        if (entities != null && !entities.isEmpty()) {
          for (AlarmEntity alarmEntity : entities) {
            if (alarmEntity != null && alarmEntity.isOn()) {
              count++;
            }
          }
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ALARM_COUNT", count);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
    mEmptyIV.setImageResource(R.drawable.pic_clock);
    mErrorMsgTV.setText(R.string.timer_empty_tips);

    setupRefreshLayout();

    adapter = new AlarmListAdapter(this);
    mListView.setAdapter(adapter);

    // The row view's tag carries its AlarmEntity. Status 1 sends false to changeAlarmStatus, and
    // any other status sends true.
    adapter.setStatusClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AlarmEntity alarmEntity = (AlarmEntity)v.getTag();
        if (alarmEntity != null) {
          presenter.changeAlarmStatus(alarmEntity, alarmEntity.getStatus() != 1);
        }
      }
    });
    setupListListeners();

    // Shows the spinner ahead of the first load that onResume starts. The load callbacks stop it.
    mSwipeView.setRefreshing(true);
  }

  private void setupRefreshLayout() {
    mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
    mSwipeView.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color);
    mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        refresh();
      }
    });
  }

  private void setupListListeners() {
    SwipeMenuCreator creator = new SwipeMenuCreator() {
      @Override public void create(SwipeMenu menu) {
        // Only rows of view type 0 get the delete item. Other view types get an empty menu.
        if (menu.getViewType() == 0) {
          createSwipeMenu(menu);
        }
      }
    };
    mListView.setMenuCreator(creator);
    mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int action) {
        // Any swipe-menu action deletes the row's alarm, but the row leaves the list only when
        // deleteAlarmSuccess arrives.
        AlarmEntity entity = (AlarmEntity)adapter.getItem(position);
        presenter.deleteAlarm(entity);
        return false;
      }
    });
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlarmEntity entity = (AlarmEntity)adapter.getItem(position);
        AddEditAlarmActivity.startEditAlarm(AlarmListActivity.this, entity);
      }
    });
  }

  public void refreshData() {
    presenter.loadAlarmList();
  }

  public void refresh() {
    // While the layout reports that it is loading, a pull only cancels the spinner instead of
    // starting a second request.
    if (mSwipeView.isLoading()) {
      mSwipeView.setRefreshing(false);
    } else {
      refreshData();
    }
  }

  /**
   * Clears both the pull spinner and the loading flag, so the next pull gets past refresh's
   * isLoading check.
   */
  private void stopRefreshing() {
    mSwipeView.setRefreshing(false);
    mSwipeView.setLoading(false);
  }

  private void createSwipeMenu(SwipeMenu menu) {
    SwipeMenuItem item1 = new SwipeMenuItem(getApplicationContext());
    item1.setBackground(R.drawable.sel_list_handle);
    item1.setWidth(getResources().getDimensionPixelSize(R.dimen.item_list_handle_width));
    item1.setIcon(R.drawable.icon_history_del);
    item1.setTitle(R.string.delete);
    item1.setTitleColor(getResources().getColor(R.color.white));
    item1.setTitleSize(R.dimen.text_btn_size);
    item1.setTitleLeftMargin(getResources().getDimensionPixelSize(R.dimen.item_list_content_left_margin));
    menu.addMenuItem(item1);
  }

  private void showEmptyState(String msg) {
    mEmptyLayout.setVisibility(View.VISIBLE);
    mErrorMsgTV.setText(msg);
  }

  private void hideEmptyState() {
    mEmptyLayout.setVisibility(View.GONE);
  }

  // reflesh ignores an empty list, so the rows still shown are removed from the adapter's own list.
  private void clearList() {
    if (adapter.getData() != null) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void loadAlarmListSuccess(AlarmListData data) {
    stopRefreshing();
    List<AlarmEntity> entities = data.getAlarms();
    // A null list, an empty list, and a list whose entries are all filtered out end the same way,
    // with the rows cleared and the empty tips shown.
    if (entities == null || entities.size() <= 0) {
      clearList();
      showEmptyState(getString(R.string.timer_empty_tips));
    } else {
      // For example, three alarms of which one has type -128 leave two rows in the adapter.
      List<AlarmEntity> alarmEntities = new ArrayList<>(entities.size());
      for (AlarmEntity alarmEntity : entities) {
        // entries of type -128 are not listed
        if (alarmEntity.getType() != -128) {
          alarmEntities.add(alarmEntity);
        }
      }
      // Hidden before the filtered size is known. The else branch shows it again when nothing is
      // left.
      hideEmptyState();
      if (alarmEntities.size() > 0) {
        adapter.reflesh(alarmEntities);
      } else {
        clearList();
        showEmptyState(getString(R.string.timer_empty_tips));
      }
    }
  }

  @Override public void loadAlarmListFailed(int errorCode) {
    // When no rows are shown, the error text goes in the empty layout. When rows are present they
    // stay, and the error is toasted and logged instead.
    if (adapter.getCount() == 0) {
      showEmptyState(ErrorCodeData.getErrorMsg(errorCode));
    } else {
      Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
      Log.d(TAG, "loadAlarmListFailed errorCode:" + errorCode);
    }
    stopRefreshing();
  }

  @Override public void changeAlarmStatusSuccess(AlarmEntity alarmEntity) {
    // Only the changed entity is updated in the adapter, and no reload follows.
    adapter.updateEntity(alarmEntity);
  }

  @Override public void changeAlarmStatusFailed(int errorCode) {
    Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
  }

  @Override public void deleteAlarmSuccess(AlarmEntity alarmEntity) {
    adapter.deleteEntity(alarmEntity);
    // Deleting the last row triggers a reload, whose success path then shows the empty tips.
    if (adapter.getCount() == 0) {
      refresh();
    }
  }

  @Override public void deleteAlarmFailed(int errorCode) {
    Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
  }
}
