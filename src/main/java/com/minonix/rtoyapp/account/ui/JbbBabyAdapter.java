/*
 * Binds a list of JbbBaby records into RecyclerView rows that show each record's name and address.
 * It also supplies an item decoration that centres the rows across the screen and spaces them
 * vertically. The adapter keeps the list it is given and reads it on every bind, so the caller
 * must notify the adapter after changing that list. Clicks on any row go to the one shared
 * listener. The row's JbbBaby is stored as the view tag, so that listener can tell which record
 * was tapped.
 */
package com.minonix.rtoyapp.account.ui;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.jinbaobei.JbbBaby;

import java.util.List;

public class JbbBabyAdapter extends RecyclerView.Adapter<JbbBabyAdapter.JbbBabyHolder> {

    private LayoutInflater inflater;
    private List<JbbBaby> babies;
    private View.OnClickListener itemClickListener;

    public JbbBabyAdapter(Context context, List<JbbBaby> babies, View.OnClickListener itemClickListener) {
        // The inflater is built from the application context, so the adapter holds no reference to
        // the context that was passed in.
        inflater = LayoutInflater.from(context.getApplicationContext());
        this.babies = babies;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public JbbBabyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row keeps its XML layout params. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_jbb_baby, parent, false);
        return new JbbBabyHolder(view);
    }

    @Override
    public void onBindViewHolder(JbbBabyHolder holder, int position) {
        JbbBaby baby = babies.get(position);
        holder.nameView.setText(baby.getBabyname());
        holder.addressView.setText(baby.getAddress());
        // The bound record becomes the tag, so the shared click listener can fetch it with
        // getTag().
        holder.itemView.setTag(baby);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows, not an exception.
        return babies == null ? 0 : babies.size();
    }

    public static class JbbBabyHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;

        JbbBabyHolder(View itemView) {
            super(itemView);
            nameView = ((TextView) itemView.findViewById(R.id.tvName));
            addressView = ((TextView) itemView.findViewById(R.id.tvAddress));
        }
    }

    public static class DividerDecoration extends RecyclerView.ItemDecoration {

        private int verticalSpacing;
        private int horizontalInset;

        public DividerDecoration(Context context) {
            verticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.dp43);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // The horizontal inset is half of the screen width left over after the fixed row
            // width. For example, on a 1080 px screen where that dimension resolves to 942 px, the
            // inset is (1080 - 942) / 2 = 69 px on each side. The inset becomes negative if the
            // dimension is wider than the screen.
            horizontalInset = (displayMetrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.dp314)) / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item, the first one included, gets the vertical spacing above it and nothing
            // below it.
            outRect.set(horizontalInset, verticalSpacing, horizontalInset, 0);
        }
    }
}
