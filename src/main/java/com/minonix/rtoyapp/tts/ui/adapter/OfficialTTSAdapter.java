/*
 * Shows a fixed list of phrases from the official_tts string array, each with a left icon taken
 * from the same index of official_tts_icon, and hands a tapped phrase to a registered callback.
 * The constructor loads both arrays once. onBindViewHolder stores each phrase as the row view's
 * tag. The single onClick shared by all rows reads that tag back and forwards it through
 * TTSAdapterCallBack.
 */
package com.minonix.rtoyapp.tts.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;

public class OfficialTTSAdapter extends RecyclerView.Adapter<OfficialTTSAdapter.TTSViewHolder> implements View.OnClickListener {

    private int[] iconResIds;
    private String[] texts;

    private LayoutInflater inflater;
    private TTSAdapterCallBack callBack;

    public OfficialTTSAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Position indexes both arrays, so the icon array needs at least as many entries as the
        // string array.
        TypedArray icons = context.getResources().obtainTypedArray(R.array.official_tts_icon);
        iconResIds = new int[icons.length()];
        for (int i = 0; i < icons.length(); i++) {
            // An entry that is not a resource yields 0, which
            // setCompoundDrawablesWithIntrinsicBounds treats as no icon.
            iconResIds[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();
        texts = context.getResources().getStringArray(R.array.official_tts);
    }

    public void setAdapterCallBack(TTSAdapterCallBack callback) {
        this.callBack = callback;
    }

    @Override
    public TTSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_tts_official, parent, false);

        return new TTSViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TTSViewHolder holder, int position) {
        String text = texts[position];
        // The tag carries the phrase to onClick, which receives only the clicked view.
        holder.tvContent.setTag(text);
        holder.tvContent.setText(text);
        holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(iconResIds[position], 0, 0, 0);
        holder.tvContent.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return texts == null ? 0 : texts.length;
    }

    @Override
    public void onClick(View v) {
        String text = (String) v.getTag();
        // With no callback set, taps are ignored.
        if (callBack != null) {
            callBack.penetrateSendTtsText(text);
        }
    }

    public static class TTSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public TTSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TTSAdapterCallBack {
        void penetrateSendTtsText(String text);
    }
}
