/*
 * Lists the user's question and answer records page by page through QuestionAnswerPresenter. It
 * reloads the first page on every resume and appends later pages on load-more. datas is the one
 * list the adapter shows, and page results, deletions and the empty view all work on it. Edit mode
 * swaps the add button for a delete button, which is enabled only while the adapter reports a
 * checked row; deleting sends the ids of the adapter's getMsgDataList items.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.common.view.RefreshLayout;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.tts.bean.QuestionAnswer;
import com.minonix.rtoyapp.tts.presenter.QuestionAnswerPresenter;
import com.minonix.rtoyapp.tts.presenter.QuestionAnswerPresenterImpl;
import com.minonix.rtoyapp.tts.ui.adapter.QuestionAnswerListAdapter;
import com.minonix.rtoyapp.tts.ui.view.QuestionAnswerActivityView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The user's own questions and the answers the toy gives to them: a paged list, a button to add
 * one, and an edit mode (the action bar's right button) to delete the ticked ones.
 */
public class QuestionAnswerActivity extends PlusBaseActivity implements QuestionAnswerActivityView {
    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe)
    RefreshLayout mSwipeView;
    @BindView(R.id.add_diy)
    ImageView mAddDiy;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.layout_delete_msg)
    TextView mLayoutDelete;
    @BindView(R.id.id_main)
    LinearLayout root;

    private QuestionAnswerPresenter presenter;
    private QuestionAnswerListAdapter adapter;
    private final List<QuestionAnswer> datas = new ArrayList<>();
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    private int pageNum = 1;
    /**
     * Page of the latest request. Results are applied to it, and pageNum moves to it only on
     * success. With pageNum 2, a load-more asks for page 3; if that fails, pageNum stays 2, so the
     * next load-more asks for page 3 again.
     */
    private int requestedPage = 1;
    private boolean editMode;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, QuestionAnswerActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void attachPresenter() {
        presenter = new QuestionAnswerPresenterImpl(getApplicationContext());
        presenter.attachView(this);
        setActionBarTitle(getString(R.string.question_answer_title), 0, R.drawable.icon_more);
        // The action bar's right button toggles edit mode; nothing is wired if the base activity
        // returns no such button.
        if (getRightBtn() != null) {
            getRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditMode(!editMode);
                }
            });
        }
        adapter = new QuestionAnswerListAdapter(this);
        // Hands datas to the adapter; every change below edits datas and then calls
        // notifyDataSetChanged.
        adapter.setShowDatas(datas);
        adapter.setOnCheckChangeListener(new QuestionAnswerListAdapter.OnCheckChangeListener() {
            @Override
            public void onChang(boolean isHasCheck) {
                mLayoutDelete.setEnabled(isHasCheck);
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, so the list is cleared when the answer
                // comes.
                load(1);
            }
        });
        mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                load(pageNum + 1);
            }
        });
        // Starts outside edit mode, with the delete button hidden and the add button shown.
        setEditMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, so records added or changed on the add screen appear on
        // return.
        load(1);
    }

    private void load(int page) {
        requestedPage = page;
        presenter.getQuestionAnswerList(page, PAGE_SIZE);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        adapter.setEditModle(edit);
        // Checks are cleared on every switch, so both entering and leaving edit mode start with
        // nothing ticked and the delete button disabled.
        adapter.clearCheckList();
        adapter.notifyDataSetChanged();
        mLayoutDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        mLayoutDelete.setEnabled(false);
        mAddDiy.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.add_diy)
    void addDiy() {
        QuestionAddActivity.launch(this, null);
    }

    @OnClick(R.id.layout_delete_msg)
    void delMsg() {
        List<Integer> ids = new ArrayList<>();
        for (QuestionAnswer answer : adapter.getMsgDataList()) {
            ids.add(answer.getId());
        }
        // Nothing is sent when no item is ticked.
        if (!ids.isEmpty()) {
            presenter.deleteQuestionAnswer(ids);
        }
    }

    private void showList() {
        mSwipeView.setRefreshing(false);
        mSwipeView.setLoading(false);
        emptyLayout.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteQuestionSuccess() {
        // Removes the items whose ids were sent, and does so before setEditMode calls
        // clearCheckList on the adapter.
        datas.removeAll(adapter.getMsgDataList());
        setEditMode(false);
        showList();
    }

    @Override
    public void deleteQuestionError(int error) {
        showErrorCode(error);
    }

    @Override
    public void getQuestionListSuccess(List<QuestionAnswer> list) {
        // Page 1 replaces the list; any later page is appended.
        if (requestedPage == 1) {
            datas.clear();
        }
        pageNum = requestedPage;
        datas.addAll(list);
        showList();
    }

    @Override
    public void getQuestionListError(int error) {
        // The list keeps what it had. The message goes to errorMsg, and the empty layout shows
        // only if the list is empty.
        errorMsg.setText(ErrorCodeData.getErrorMsg(error));
        showList();
    }

    @Override
    public void getQuestionListEmpty() {
        // An empty later page leaves both the list and pageNum as they were.
        if (requestedPage == 1) {
            datas.clear();
        }
        showList();
    }

    private void showErrorCode(int error) {
        String msg = ErrorCodeData.getErrorMsg(error);
        // Error codes that map to no message show no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        }
    }
}
