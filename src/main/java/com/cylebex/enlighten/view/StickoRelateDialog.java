/*
 * Lists related products in a full-width sheet 355 dp tall, pinned to the bottom of the screen,
 * with a close button and one row per product. The constructor builds the view, the adapter and
 * the window once. show(list) refills the list the adapter was created with, refreshes the adapter
 * and opens the dialog. Tapping a row logs an event, opens the product's presale URL through the
 * scheme router, and closes the sheet.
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

public class StickoRelateDialog extends Dialog {
    public CommonAdapter<StickoCourseDetailInfo.RelationProducts> adapter;
    public List<StickoCourseDetailInfo.RelationProducts> relateProducts;
    public RecyclerView recyclerView;

    public StickoRelateDialog(@NonNull Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        relateProducts = new ArrayList<>();
        /**
         * 获取Dialog视图
         */
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Giving the decor view as parent, with attachToRoot false, applies the layout parameters
        // from the layout file without attaching the view yet.
        View dialogView = inflater.inflate(R.layout.dialog_sticko_relate, (ViewGroup) getWindow().getDecorView(), false);
        recyclerView = dialogView.findViewById(R.id.rv_relate_products);
        TextView tvClose = dialogView.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this::onCloseClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this same relateProducts list, so show() must change it in place
        // rather than replace it.
        adapter = new CommonAdapter<StickoCourseDetailInfo.RelationProducts>(context, R.layout.item_sticko_relate_product, relateProducts) {
            @Override
            public void convert(ViewHolder holder, StickoCourseDetailInfo.RelationProducts relationProducts, int position) {
                FrescoUtils.setImageUrlWithAliyun(holder.getView(R.id.sdv_set_cover), relationProducts.getCover(), ScreenUtils.dp2px(100), ScreenUtils.dp2px(100));
                ((TextView) holder.getView(R.id.tv_title)).setText(relationProducts.getName());
                ((MDTextView) holder.getView(R.id.tv_english_title)).setText(relationProducts.getNameEn());
                ((TextView) holder.getView(R.id.tv_content)).setText(relationProducts.getTinyDescription());
                MDTextView tvAmount = holder.getView(R.id.tv_amount);
                String price = "¥" + NumberUtils.formatServiceCash(relationProducts.getAmount());
                SpannableString ss = new SpannableString(price);
                // Only index 0 to 1, the currency sign, is set to 10 dp; for "¥12.00" the digits
                // keep the text view's own size.
                ss.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAmount.setText(ss);
                View line = holder.getView(R.id.line);
                // The divider is hidden on the last row only; with two products, row 0 shows it
                // and row 1 does not. INVISIBLE keeps the row height the same.
                if (position >= relateProducts.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.ll_root).setOnClickListener(v -> openProduct(relationProducts, context, v));
            }

            private void openProduct(StickoCourseDetailInfo.RelationProducts relationProducts, Activity context, View v) {
                BuryDataManager.getInstance().eventUb("StickoGame", "ClickItem", "ItemName", relationProducts.getName());
                // The presale object's URL is read directly, so each product must carry one. The
                // sheet closes after the jump is handed off.
                SchemeJumpUtil.dealSchemeJump(context, relationProducts.getAppPresale().getUrl(), "", "", "so");
                dismiss();
            }
        };
        recyclerView.setAdapter(adapter);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        // The window spans the full screen width at a fixed 355 dp height, pinned to the
        // bottom-left corner with no offset.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.dp2px(355);
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Logs the close tap, then dismisses the sheet.
     */
    private void onCloseClick(View v) {
        BuryDataManager.getInstance().eventUb("StickoGame", "ClickClose");
        dismiss();
    }

    public void show(List<StickoCourseDetailInfo.RelationProducts> relationProducts) {
        // The list passed in must not be null, because ArrayList.addAll throws on null; clearing
        // first stops earlier products from piling up across calls.
        relateProducts.clear();
        relateProducts.addAll(relationProducts);
        adapter.notifyDataSetChanged();
        super.show();
    }
}
