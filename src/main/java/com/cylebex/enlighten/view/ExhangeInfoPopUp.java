/*
 * A confirmation dialog that cannot be cancelled. It shows a class and the class it will be
 * exchanged for, then reports the user's choice. makeExchangeInfoPopup stores the two strings
 * before showing, initView copies them into the first text view of each group, and onResume sizes
 * the window. Sure and cancel both dismiss the dialog, then call the matching PopUpClickListener
 * method if one is set.
 */
package com.cylebex.enlighten.view;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class ExhangeInfoPopUp extends BaseDialogFragment {
    public static ExhangeInfoPopUp makeExchangeInfoPopup(String class1, String class2, boolean determineOld2) {
        ExhangeInfoPopUp exchangeInfoPopup = new ExhangeInfoPopUp();
        exchangeInfoPopup.setClass1(class1);
        exchangeInfoPopup.setExchangeClass1(class2);
        // With cancelable off, back presses and outside taps cannot close the dialog, so only the
        // two buttons can.
        exchangeInfoPopup.setCancelable(false);
        return exchangeInfoPopup;
    }
    public void setClass1(String class1){
        this.class1 = class1;
    }

    public void setExchangeClass1(String exchangeClass1){
        this.exchangeClass1 = exchangeClass1;
    }

    public String class1;
    @BindView(R.id.tv_class1)
    TextView mclass1;
    @BindView(R.id.tv_class2)
    TextView mclass2;
    @BindView(R.id.tv_class3)
    TextView mclass3;
    public String exchangeClass1;

    @BindView(R.id.tv_exchange_class1)
    TextView mExchangeClass1;
    @BindView(R.id.tv_exchange_class2)
    TextView mExchangeClass12;
    @BindView(R.id.tv_exchange_class3)
    TextView mExchangeClass3;
    @BindView(R.id.tv_sure)
    TextView mSure;
    @BindView(R.id.tv_cancel)
    TextView mCancel;

    /**
     * A null or empty value leaves the layout's own text in place. Only the first view of each
     * group is ever filled. The views must be bound first, which is why initView calls this.
     */
    public final void refreshTexts(){
        if (!TextUtils.isEmpty(class1)){
            mclass1.setText(class1);
        }
        if (!TextUtils.isEmpty(exchangeClass1)){
            mExchangeClass1.setText(exchangeClass1);
        }
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.exchange_info_popup_layout;
    }

    @Override
    public void initView() {
        refreshTexts();
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs, so a listener must not expect the
        // dialog to still be showing.
        if (view.getId() == R.id.tv_sure){
            dismiss();
            if (popUpClickListener != null){
                popUpClickListener.onSureClick();
            }
        }else if (view.getId() == R.id.tv_cancel){
            dismiss();
            if (popUpClickListener != null){
                popUpClickListener.onCancelClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getDialog() != null && getDialog().getWindow() != null){
            // Width is the screen minus 40dp per side, and height is four thirds of it. Example: a
            // 1080px screen at density 3 gives w = 1080 - 240 = 840, so h = 1120.
            int w = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40) * 2) ;
            // Multiplying first keeps the ratio. Writing 100 / 75 first would truncate it to 1 and
            // give a square window.
            int h = w * 100/ 75 ;
            getDialog().getWindow().setLayout(w, h);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Only the width is written back through the attributes; the height stays as setLayout
            // set it.
            params.width = w ;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public PopUpClickListener popUpClickListener ;

    public PopUpClickListener getPopUpClickListener() {
        return popUpClickListener;
    }

    public void setPopUpClickListener(PopUpClickListener popUpClickListener) {
        this.popUpClickListener = popUpClickListener;
    }


    public interface PopUpClickListener {
        void onSureClick();
        void onCancelClick();
    }


    public String getClass1() {
        return class1;
    }

    public String getExchangeClass1() {
        return exchangeClass1;
    }
}
