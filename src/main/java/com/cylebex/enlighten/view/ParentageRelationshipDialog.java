/*
 * Shows a non-cancelable dialog where the user picks one family relationship from a three-column
 * grid of seven fixed labels and submits it. initView injects the presenter, attaches this dialog
 * as its view, fills the label list and then builds the grid, in that order. The grid adapter and
 * the dialog share selectedPosition: row click listeners update it and the confirm button reads
 * it. Confirming logs an event, asks the presenter to save the chosen label under the
 * familyRelation key and dismisses; closing logs an event and dismisses. Presenter callbacks
 * become toasts, and onDestroy reports the finish to HomeDialogManager.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.util.HomeDialogManager;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ParentageRelationshipDialog extends BaseDialogFragment implements PersonContract.View {

    /**
     * Tag under which the fragment is added when shown through the show override below.
     */
    public static final String PARENTAGE_RELATIONSHIP_DIALOG_TAG = "ParentageRelationshipDialog";
    @Inject
    PersonPresenter personPresenter;
    @BindView(R.id.tv_sure)
    TextView mSure;
    @BindView(R.id.iv_close)
    IconFontTextView mClose;
    @BindView(R.id.rv_selector)
    RecyclerView mRvSelector;
    /**
     * The same list object is handed to the grid adapter, so it must be filled before the adapter
     * is created and read.
     */
    private List<String> relationships = new ArrayList<>();
    private GridLayoutManager layoutManager;

    /**
     * Index into relationships of the checked row; it starts at 0 to match the first row, which is
     * checked when bound.
     */
    private int selectedPosition = 0;

    public ParentageRelationshipDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_parentage_relationship_layout;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is the screen width minus 50dp on each side; e.g. a 1080px screen at density 3
            // gives 1080 - 300 = 780.
            int dialogWidth = ScreenUtils.getScreenWidth()- ScreenUtils.dp2px(50)*2;
            // Integer division runs first, so 780 / 3 * 4 = 1040, plus 80dp (240px) gives 1280.
            int line = dialogWidth/3*4+ ScreenUtils.dp2px(80);
            // The height is capped at the screen height minus 60dp when the preferred height would
            // not fit.
            int height = line>ScreenUtils.getScreenHeight()?(ScreenUtils.getScreenHeight()- ScreenUtils.dp2px(60)):line;
            getDialog().getWindow().setLayout(dialogWidth, height);
        }
    }

    @Override
    public void initView() {
        // Injection must come before attachView, because personPresenter is only assigned here.
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        // Labels are filled before the grid is built so the adapter sees all seven rows on its
        // first layout.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Back presses and outside touches do not dismiss the dialog; only the close and confirm
        // buttons do.
        setCancelable(false);
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvSelector.setLayoutManager(layoutManager);
        RecyclerViewGridAdapter mAdapter = new RecyclerViewGridAdapter(getContext(), relationships);
        mRvSelector.setAdapter(mAdapter);
    }

    class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> {

        private Context context;
        private List<String> items;

        public RecyclerViewGridAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        class GridViewHolder extends RecyclerView.ViewHolder {
            public CheckBox itemName;
            public LinearLayout itemLayout;

            GridViewHolder(View itemView) {
                super(itemView);
                itemName = itemView.findViewById(R.id.tv_relationship_name);
                itemLayout = itemView.findViewById(R.id.ll_item_layout);
            }

            public void setData(String entity) {
                itemName.setText(entity);
            }
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the row layout's own root layout params are not
            // resolved against the RecyclerView.
            View view = View.inflate(context, R.layout.parentage_relationship_item, null);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, final int position) {
            final String entity = items.get(position);
            holder.setData(entity);
            // The first row is checked whenever it is bound, giving the default selection.
            if (position == 0) {
                holder.itemName.setChecked(true);
                selectedPosition = 0;
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already selected changes nothing.
                    if (selectedPosition == position) {
                        return;
                    } else {
                        // The previous row's checkbox is found through the layout manager by
                        // adapter position and unchecked; selectedPosition then moves and the
                        // tapped row's checkbox is checked.
                        LinearLayout lastView = (LinearLayout) layoutManager.findViewByPosition(selectedPosition);
                        if (lastView != null) {
                            CheckBox lastItemName = lastView.findViewById(R.id.tv_relationship_name);
                            if (lastItemName != null) {
                                lastItemName.setChecked(false);
                                selectedPosition = position;
                                LinearLayout newView = (LinearLayout) layoutManager.findViewByPosition(selectedPosition);
                                if (newView != null) {
                                    CheckBox newItemName = newView.findViewById(R.id.tv_relationship_name);
                                    newItemName.setChecked(true);
                                }
                            }
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of an exception.
            return items != null ? items.size() : 0;
        }


    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initData() {
        relationships.clear();
        relationships.add("妈妈");
        relationships.add("爸爸");
        relationships.add("爷爷");
        relationships.add("奶奶");
        relationships.add("外公");
        relationships.add("外婆");
        relationships.add("其他");
    }


    @Override
    public void showError(String msg, int errorCode) {

        // Three specific codes each map to a fixed toast text; any other code shows the message
        // passed in.
        if (errorCode == 103) {  //网络错误
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (errorCode == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (errorCode == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }


    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {

    }

    @Override
    public void createBabySuccess() {

    }

    @Override
    public void modifyPersonInfoSuccess() {
        // Called by the presenter after the save requested in onSureClick succeeds.
        ToastUtils.showShortMessage("修改成功");
    }


    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        BuryDataManager.getInstance().eventUb("ChildHome","CloseRelationshipPop");
        dismiss();
    }

    @OnClick(R.id.tv_sure)
    public void onSureClick() {
        // The label at selectedPosition is both logged and saved; e.g. selectedPosition 1 sends
        // the second label in the list.
        BuryDataManager.getInstance().eventUb("ChildHome","ClickOK","Relationship",relationships.get(selectedPosition));
        personPresenter.modifyPersonInfo("familyRelation", relationships.get(selectedPosition));
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells HomeDialogManager this dialog type has finished, so it can move on to other home
        // dialogs.
        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_RELATION_SHIP);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Committing with commitAllowingStateLoss means showing after the host has saved its state
        // does not throw; the add may be lost if the state is then restored.
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
