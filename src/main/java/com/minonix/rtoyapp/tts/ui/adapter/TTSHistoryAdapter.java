/*
 * Shows past TTS entries as a growing list of texts. The constructor keeps the caller's list, or a
 * new empty one when given null. addTTSHistory appends to that same list and redraws all rows.
 * Each row shows the entry's content and carries the TTSContent object as its tag.
 */
package com.minonix.rtoyapp.tts.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.tts.bean.TTSContent;

import java.util.ArrayList;
import java.util.List;

public class TTSHistoryAdapter extends RecyclerView.Adapter<TTSHistoryAdapter.TTSViewHolder> {

    private List<TTSContent> contents;

    private LayoutInflater inflater;

    public TTSHistoryAdapter(Context context, List<TTSContent> contents) {
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
        // Replacing null here means contents is never null afterwards, so addTTSHistory can append
        // without a check.
        if (this.contents == null) {
            this.contents = new ArrayList<>();
        }
    }

    public void addTTSHistory(TTSContent content) {
        this.contents.add(content);
        // This is a full refresh rather than an insert notice; the new row always lands last.
        notifyDataSetChanged();
    }

    @Override
    public TTSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_tts_history, parent, false);

        return new TTSViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TTSViewHolder holder, int position) {
        TTSContent content = contents.get(position);
        // The tag holds the whole TTSContent, while only its content text is displayed.
        holder.tvContent.setTag(content);
        holder.tvContent.setText(content.getContent());
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    public static class TTSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public TTSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
