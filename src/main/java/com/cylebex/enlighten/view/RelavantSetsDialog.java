/*
 * Shows a bottom-anchored list of related products, inflating one row per product with its cover,
 * titles, short description and price. Tapping a row dismisses the dialog and opens that product's
 * presale URL through the scheme handler. The product list is only stored by setDataSource and is
 * read once, when the view is built and initView calls addRelationItems, so it has to be set
 * before the dialog is shown. A null list makes the dialog dismiss itself straight away. onResume
 * logs a show event and sizes the window to the full screen width, and onDestroyView logs a close
 * event.
 */
package com.cylebex.enlighten.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import java.util.List;

public class RelavantSetsDialog extends BaseDialogFragment {
    public static final String RELAVANTSET_DIALOG_TAG = "RelavantSetsDialog";

    @BindView(R.id.ll_root_view)
    LinearLayout mRootView;

    /**
     * Read only by addRelationItems. A null value dismisses the dialog, and a size of exactly 1
     * changes how the single row's divider is drawn.
     */
    public List<StickoCourseDetailInfo.RelationProducts> relationProducts;

    @Override
    public int getDialogStyle() {
        return R.style.bottomDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_relavantset_layout;
    }

    @Override
    public void initView() {
        addRelationItems();
    }

    /**
     * Does nothing when the fragment has no activity, so a tap that arrives after detaching opens
     * nothing.
     */
    public final void jumpToScheme(String url) {
        if (getActivity() != null) {
            SchemeJumpUtil.dealSchemeJump(getActivity(), url, "", "", "so");
        }
    }

    public final void addRelationItems() {
        // Lets the back press cancel the dialog. There is no fixed action button, so this and the
        // close view are the ways out.
        setCancelable(true);
        if (relationProducts != null) {
            for (StickoCourseDetailInfo.RelationProducts item : relationProducts) {
                // The row is inflated without a parent, so the layout_* attributes on its root are
                // dropped and addView below applies mRootView's default params.
                View view = View.inflate(getActivity(), R.layout.dialog_relavantset_item, null);
                TextView tvBuy = view.findViewById(R.id.tv_buy);
                applyBuyButtonStyle(tvBuy);
                SimpleDraweeView sdv = view.findViewById(R.id.sdv_set_cover);
                FrescoUtils.setImageUrl(sdv, item.getCover());

                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(item.getName());

                MDTextView tvEnglishTitle = view.findViewById(R.id.tv_english_title);
                tvEnglishTitle.setText(item.getNameEn());

                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(item.getTinyDescription());

                MDTextView tvAmount = view.findViewById(R.id.tv_amount);
                // Only the first character, the currency sign, is shrunk to 10dp, and the digits
                // keep the TextView's own size. For example, if the formatted amount is "99.00",
                // the text becomes "¥99.00" and the span covers index 0 to 1. At a density of 3.0
                // the sign is drawn at 30px.
                String amount = "¥" + NumberUtils.formatServiceCash(item.getAmount());
                SpannableString spannableString = new SpannableString(amount);
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                spannableString.setSpan(new AbsoluteSizeSpan(px), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAmount.setText(spannableString);

                // The check uses the size of the whole list, so with one product that product's
                // divider line is painted white. With two or more products every divider keeps its
                // layout colour.
                if (relationProducts.size() == 1) {
                    view.findViewById(R.id.view_line).setBackgroundColor(Color.WHITE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAppPresale() is dereferenced without a check, so every product needs
                        // a presale entry. The event records the product's name before the dialog
                        // closes.
                        BuryDataManager.getInstance().eventUb("StickoIntro", "ClickItem", "ItemName", item.getName());
                        dismiss();
                        jumpToScheme(item.getAppPresale().getUrl());
                    }
                });

                // Rows are appended in list order, below whatever mRootView already holds from the
                // layout.
                mRootView.addView(view);
            }
        } else {
            dismiss();
        }
    }

    /**
     * White rounded background with a 1dp stroke in cylebex_orange and 17dp corners, converted to px
     * for the current display.
     */
    public final void applyBuyButtonStyle(TextView tvBuy) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // Both sizes are truncated by the int cast. At a density of 2.625, 1dp becomes 2px and
        // 17dp becomes 44px.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        drawable.setStroke(strokeWidth, getResources().getColor(R.color.cylebex_orange));
        int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
        drawable.setCornerRadius(cornerRadius);
        tvBuy.setBackground(drawable);
    }

    @OnClick(R.id.tv_close)
    public void clickClose() {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logged whenever the view is torn down, including after a row tap or a system dismissal,
        // not only from the close view.
        BuryDataManager.getInstance().eventUb("StickoIntro", "ClickClose");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this dialog from the opened screen logs the show
        // event again.
        BuryDataManager.getInstance().eventUb("StickoIntro", "ShowList");
        if (getDialog() != null && getDialog().getWindow() != null) {
            int finalWidth = ScreenUtils.getScreenWidth();
            // The height follows a fixed width-to-height ratio of 1.056. A 1080px-wide screen
            // gives 1022px. If that is taller than the screen, as in a 2340x1080 landscape case
            // where 2340/1.056 = 2215, the height becomes the screen height minus 60dp: 1080 - 180
            // = 900 at 3x.
            int finalHeight = (int) ((float) finalWidth / 1.056F);
            if (finalHeight > ScreenUtils.getScreenHeight()) {
                finalHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(60);
            }

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = finalWidth;
            params.height = finalHeight;
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes to that list before the
     * view is built appear in the rows.
     */
    public void setDataSource(List<StickoCourseDetailInfo.RelationProducts> relationProducts) {
        this.relationProducts = relationProducts;
    }
}
