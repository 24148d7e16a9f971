/*
 * Lists question/answer pairs and offers an edit mode in which rows can be checked. The selection
 * lives in two collections that toggleItem keeps in step: checkedMap, keyed by adapter position,
 * and checkedList, which holds the QuestionAnswer objects. Row clicks and checkbox clicks both go
 * through toggleItem. It reports to OnCheckChangeListener only when the selection goes from empty
 * to non-empty, or back to empty. Outside edit mode, a row tap opens QuestionAddActivity for that
 * entry. setShowDatas replaces the list without refreshing it, so the caller must notify the
 * adapter afterwards.
 */
package com.minonix.rtoyapp.tts.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.tts.bean.QuestionAnswer;
import com.minonix.rtoyapp.tts.ui.activity.QuestionAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAnswerListAdapter extends RecyclerView.Adapter {
    private List<QuestionAnswer> datas;
    private LayoutInflater inflater;
    private Context context;
    private boolean editMode = false;
    private OnCheckChangeListener checkChangeListener;
    /**
     * Holds only checked positions, each mapped to true; an unchecked position is absent rather
     * than false.
     */
    private Map<Integer, Boolean> checkedMap;
    private List<QuestionAnswer> checkedList;

    public QuestionAnswerListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        checkedMap = new HashMap<>();
        checkedList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_que_and_ans, parent, false);
        return new QueAndAnswerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final QueAndAnswerViewHolder mHolder = (QueAndAnswerViewHolder) holder;
        final QuestionAnswer answer = getItem(position);
        mHolder.mQuestion.setText(answer.getQuestion());
        mHolder.mAnswer.setText(answer.getResponse());
        if (editMode) {
            mHolder.mCheckMsg.setVisibility(View.VISIBLE);
            // Rebinding restores checkbox state from the map, because a recycled holder may still
            // show another row's state.
            mHolder.mCheckMsg.setChecked(isChecked(position));
        } else {
            mHolder.mCheckMsg.setVisibility(View.GONE);
        }
        // Listeners are reset on every bind and capture this bind's position and answer.
        bindCheckClick(mHolder.mCheckMsg, answer, position);
        bindItemClick(mHolder.mLayoutContent, mHolder.mCheckMsg, answer, position);
    }

    /**
     * Returns null when the list is unset or the position is out of range, because the exception
     * is swallowed.
     */
    public QuestionAnswer getItem(int position) {
        try {
            return datas.get(position);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private void bindItemClick(View layoutContent,
                               final CheckBox checkBox,
                               final QuestionAnswer answer, final int position) {
        if (layoutContent == null || answer == null) {
            return;
        }
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row flips the checkbox by hand. A tap on the checkbox itself flips
                // it before bindCheckClick's listener runs. Both paths then call toggleItem so the
                // map matches the checkbox.
                if (editMode) {
                    boolean isChecked = isChecked(position);
                    checkBox.setChecked(!isChecked);
                    toggleItem(position, answer);
                } else {
                    try {
                        // The cast requires the adapter to have been built with an Activity
                        // context; any failure is only printed.
                        QuestionAddActivity.launch((Activity) context, answer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears checkedMap only; checkedList keeps its entries until clearCheckList is called, and
     * the listener is not told.
     */
    public void cancelCheckItem() {
        clearCollection();
        notifyDataSetChanged();
    }

    public void clearCollection() {
        if (checkedMap == null || checkedMap.isEmpty()) {
            return;
        }
        checkedMap.clear();
    }

    private boolean isChecked(int position) {
        try {
            // An absent position gives null, whose unboxing throws, so the catch turns it into
            // false.
            return checkedMap.get(position);
        } catch (Exception e) {
        }
        return false;
    }

    public List<QuestionAnswer> getMsgDataList() {
        return checkedList;
    }

    public void clearCheckList() {
        if (checkedList != null) {
            checkedList.clear();
        }
    }

    /**
     * When isAdd is true and size is 1, the first item was just checked; when a removal leaves
     * size 0, the last item was unchecked. Example: check A (size 1, onChang(true)), check B (size
     * 2, nothing), uncheck A (size 1, nothing), uncheck B (size 0, onChang(false)).
     */
    private void notifyCheckState(boolean isAdd) {
        int size = checkedMap.size();
        if (isAdd && size == 1 && checkChangeListener != null) {
            checkChangeListener.onChang(true);
        } else if (!isAdd && size == 0 && checkChangeListener != null) {
            checkChangeListener.onChang(false);
        }
    }

    private void bindCheckClick(final CheckBox checkBox,
                                final QuestionAnswer answer, final int position) {
        if (checkBox == null) {
            return;
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(position, answer);
            }
        });
    }

    private void toggleItem(int position, QuestionAnswer answer) {
        boolean isChecked = isChecked(position);
        if (isChecked) {
            checkedList.remove(answer);
            checkedMap.remove(position);
        } else {
            // Here isChecked is false, so the stored value is true.
            checkedMap.put(position, !isChecked);
            checkedList.add(answer);
        }
        notifyCheckState(!isChecked);
    }

    public void setShowDatas(List<QuestionAnswer> datas) {
        this.datas = datas;
    }

    /**
     * Entering or leaving edit mode drops the checked positions and redraws every row, so the
     * checkboxes appear or hide.
     */
    public void setEditModle(boolean editMode) {
        this.editMode = editMode;
        cancelCheckItem();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface OnCheckChangeListener {
        void onChang(boolean isHasCheck);
    }

    public static class QueAndAnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_msg)
        CheckBox mCheckMsg;
        @BindView(R.id.question)
        TextView mQuestion;
        @BindView(R.id.answer)
        TextView mAnswer;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;

        public QueAndAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
