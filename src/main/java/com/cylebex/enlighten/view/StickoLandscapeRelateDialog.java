/*
 * Lists related products in a panel on the right side that covers half the screen width and its
 * full height, with a close button and one row per product. The constructor builds the view, the
 * adapter and the window once. show(list) copies the given products into the list the adapter was
 * created with, refreshes the adapter and opens the dialog. Tapping a row logs an event, opens the
 * product's presale URL through the scheme router, and closes the panel.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StickoLandscapeRelateDialog extends Dialog {

    public RecyclerView recyclerView;
    public CommonAdapter<StickoCourseDetailInfo.RelationProducts> adapter;
    public List<StickoCourseDetailInfo.RelationProducts> relateProducts;

    public StickoLandscapeRelateDialog(@NonNull Activity context) {
        super(context, R.style.ActionSheetRightDialogStyle_no);
        relateProducts = new ArrayList<>();
        /**
         * 获取Dialog视图
         */
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Giving the decor view as parent, with attachToRoot false, lets the root's layout
        // parameters from the layout file be applied without attaching the view yet.
        View dialogView = inflater.inflate(R.layout.dialog_landscape_sticko_relate, (ViewGroup) getWindow().getDecorView(), false);
        recyclerView = dialogView.findViewById(R.id.rv_relate_products);
        TextView tvClose = dialogView.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close tap is logged before dismissing.
                BuryDataManager.getInstance().eventUb("StickoGame", "ClickClose");
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this same relateProducts list, so the list must be changed in place
        // rather than replaced, or the adapter would keep showing stale data.
        adapter = new CommonAdapter<StickoCourseDetailInfo.RelationProducts>(context, R.layout.item_landscape_sticko_relate_product, relateProducts) {
            @Override
            public void convert(ViewHolder holder, StickoCourseDetailInfo.RelationProducts relationProducts, int position) {
                FrescoUtils.setImageUrlWithAliyun(holder.getView(R.id.sdv_set_cover), relationProducts.getCover(), ScreenUtils.dp2px(100), ScreenUtils.dp2px(100));
                ((TextView) holder.getView(R.id.tv_title)).setText(relationProducts.getName());
                ((MDTextView) holder.getView(R.id.tv_english_title)).setText(relationProducts.getNameEn());
                ((TextView) holder.getView(R.id.tv_content)).setText(relationProducts.getTinyDescription());
                MDTextView tvAmount = holder.getView(R.id.tv_amount);
                // The price is the currency sign followed by the amount formatted by NumberUtils.
                String price = "¥" + NumberUtils.formatServiceCash(relationProducts.getAmount());
                SpannableString ss = new SpannableString(price);
                // Only the first character, the currency sign, gets a 10 dp size; for "¥12.00" the
                // span covers index 0 to 1, and the digits keep the text view's own size.
                ss.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAmount.setText(ss);
                View line = holder.getView(R.id.line);
                // The divider is hidden on the last row only; with three products, rows 0 and 1
                // show it and row 2 does not. INVISIBLE keeps the row height the same.
                if (position >= relateProducts.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.ll_root).setOnClickListener(v -> openProduct(relationProducts, context, v));
            }

            private void openProduct(StickoCourseDetailInfo.RelationProducts relationProducts, Activity context, View v) {
                BuryDataManager.getInstance().eventUb("StickoGame", "ClickItem", "ItemName", relationProducts.getName());
                // The presale object's URL is read directly, so each product here must carry one.
                SchemeJumpUtil.dealSchemeJump(context, relationProducts.getAppPresale().getUrl(), "", "", "so");
                dismiss();
            }
        };
        recyclerView.setAdapter(adapter);
        setContentView(dialogView);
        RelativeLayout rlTitle = (RelativeLayout) dialogView.findViewById(R.id.rl_title);
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        // The top padding adds the status bar height, so the title stays below the status bar in
        // this full-height panel.
        rlTitle.setPadding(0, statusBarHeight + ScreenUtils.dp2px(12), 0, ScreenUtils.dp2px(12));
        Window dialogWindow = getWindow();
        // The gravity and zero offsets pin the window to the top-right corner, with half the
        // screen width and the full screen height.
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() / 2;
        lp.height = ScreenUtils.getScreenHeight();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void show(List<StickoCourseDetailInfo.RelationProducts> relationProducts) {
        // relationProducts must not be null, because ArrayList.addAll throws on null; an empty
        // list opens an empty panel.
        relateProducts.clear();
        relateProducts.addAll(relationProducts);
        adapter.notifyDataSetChanged();
        super.show();
    }
}
