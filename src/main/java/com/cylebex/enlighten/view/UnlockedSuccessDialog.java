/*
 * Shows a centered unlock notice at most once per stored flag in Preferences. show(developType,
 * ...) picks a route. "help" shows a one-line hint once per customer-prefixed key. "paid" lists
 * unlockedItems once, guarded by a separate preference. showHint and showHintWithItems rebuild
 * llContent, set tvHint and then call show(). The text alignment is settled after layout, and the
 * tv_i_know view dismisses the dialog.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;

import java.util.Arrays;
import java.util.List;

public class UnlockedSuccessDialog extends Dialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private LayoutInflater inflater;

    /**
     * These rows are listed only on the paid route, in array order.
     */
    private String[] unlockedItems = {"100 个绘本故事", "200 个亲子游戏", "20 首中文儿歌", "20 首古典音乐"};

    public UnlockedSuccessDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_unlocked_success, (ViewGroup) getWindow().getDecorView(), false);

        setContentView(contentView);
        // The binding uses contentView directly, so running it after setContentView still finds
        // the views.
        ButterKnife.bind(this, contentView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus 100dp, and the height is that width times 4/3. For
        // example, 1080px minus 300px gives 780px wide and 1040px tall, truncated by the int cast.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100);
        lp.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100)) / 3f * 4);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only "help" and "paid" do anything. Any other developType returns without showing. The paid
     * route ignores num, unit, key and name.
     */
    public void show(String developType, int num, String unit, String key, String name) {
        boolean shouldShowHint = false;
        if ("help".equals(developType)) {
            boolean isGoldGame = "金宝游戏".equals(name);
            // Prefixing the customer id keeps the flag per customer. For example, id "c1" with key
            // "k" stores the flag under "c1k".
            key = Preferences.getCustomerId() + key;
            //是否有展示记录，有则不弹窗
            if (!Preferences.getBoolean(key, false)) {
                // The flag is saved before the dialog appears, so this pair is treated as shown
                // from this point on.
                Preferences.saveBoolean(key, true);
                shouldShowHint = true;
            }

            if (shouldShowHint) {
                // The helper count is 10 when name equals the compared literal and 5 otherwise.
                // For example, another name with num 3 yields 5 helpers and an unlock count of 3.
                showHint(String.format("已有 %d 位用户为您助力，成功解锁 %d %s「%s」", isGoldGame?10:5, num, unit, name));
            }
        } else if ("paid".equals(developType)) {
            // This route is guarded by a single preference that is not keyed by customer, and it
            // is marked as done right after the first display.
            if (!Preferences.getIsUnlockByKeyCourse()) {
                //由核心课所解锁
                showHintWithItems("您已成为核心课用户，以下内容均已为您免费解锁：", Arrays.asList(unlockedItems));
                Preferences.saveIsUnlockByKeyCourse(true);
            }
        }
    }

    private void showHint(String hint) {
        // Clearing first removes item rows left from an earlier paid display. Passing true allows
        // centering of short hints.
        llContent.removeAllViews();
        setHintText(hint, true);
        show();
    }

    private void showHintWithItems(String hint, List<String> items) {
        // Items are added in list order, and the hint is always left-aligned, because false is
        // passed to setHintText.
        llContent.removeAllViews();
        for (String item : items) {
            addItemView(item);
        }
        setHintText(hint, false);
        show();
    }

    private void addItemView(String context) {
        TextView tvItem = (TextView) inflater.inflate(R.layout.item_content, null, false);
        llContent.addView(tvItem);
        tvItem.setText(context);
    }

    private void setHintText(String text, boolean shouldVAlign) {
        tvHint.setText(text);
        // The line count is known only after layout, so alignment is chosen in a pre-draw pass.
        // Text is centered when it fits in two lines and centering is requested, otherwise
        // left-aligned. Returning true lets the frame draw. The listener removes itself after one pass.
        tvHint.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvHint.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvHint.getLineCount() <= 2 && shouldVAlign) {
                    tvHint.setGravity(Gravity.CENTER);
                } else {
                    tvHint.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                return true;
            }
        });
    }

    /**
     * The binding class calls this through a debounced listener on tv_i_know.
     */
    @OnClick(R.id.tv_i_know)
    public void close() {
        dismiss();
    }
}
