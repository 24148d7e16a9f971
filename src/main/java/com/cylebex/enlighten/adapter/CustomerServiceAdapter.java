/*
 * Turns a given view into a customer-service entry: it binds two image views inside it, loads the
 * icons DataGenerator returns for a type string, and opens CustomerServiceActivity when tapped. An
 * animated GIF is shown until the entry for that type has been tapped once; after that Preferences
 * remembers the tap and a static image is shown instead. The first constructor also decides
 * whether the entry appears at all, while the second always shows it.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.CustomerServiceActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CustomerServiceItem;
import com.cylebex.enlighten.util.DataGenerator;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;

import java.util.Map;

public class CustomerServiceAdapter {
    @BindView(R.id.sdv_service)
    SimpleDraweeView sdvService;

    @BindView(R.id.iv_service)
    ImageView ivService;

    public CustomerServiceItem serviceItem;

    public Activity activity;


    /**
     * Only types "mrc" and "me" are shown, and "me" only while
     * Preferences.getNeedChildMusicRenew() is true; otherwise v is hidden and the constructor
     * returns before binding, leaving the view fields and serviceItem null and no click handler
     * set.
     */
    public CustomerServiceAdapter(Activity activity, String type, View v, String clickBtn, String params, String values) {
        this.activity = activity;
        if (!TextUtils.equals(type, "mrc")
                && !TextUtils.equals(type, "me")) {
            v.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.equals(type, "me") && !Preferences.getNeedChildMusicRenew()) {
            v.setVisibility(View.GONE);
            return;
        }
        ButterKnife.bind(this, v);
        serviceItem = DataGenerator.getCustomerServices(type);
        FrescoUtils.loadGif(serviceItem.gif, sdvService);
        ivService.setImageResource(serviceItem.img);
        // The stored flag picks which of the two images is visible, so the animation only appears
        // for a type not yet tapped.
        if (Preferences.getIsCustomServiceShowed(type)) {
            sdvService.setVisibility(View.GONE);
            ivService.setVisibility(View.VISIBLE);
        } else {
            sdvService.setVisibility(View.VISIBLE);
            ivService.setVisibility(View.GONE);
        }
        v.setOnClickListener(v1 -> {
            // The analytics event carries the extra parameter pair only when params is non-empty;
            // otherwise the two-argument form is sent.
            if (TextUtils.isEmpty(params)) {
                BuryDataManager.getInstance().eventUb(clickBtn, "ClickCylebex");
            } else {
                BuryDataManager.getInstance().eventUb(clickBtn, "ClickCylebex", params, values);
            }
            // Saved before navigating, so the static image is chosen the next time an entry of
            // this type is built.
            Preferences.saveCustomServiceShowed(type);
            toServicePage();
        });
    }

    /**
     * Unlike the other constructor, this one never hides v and always sends the map form of the
     * click event.
     */
    public CustomerServiceAdapter(Activity activity, String type, View v, String clickBtn, Map<String, Object> map) {
        this.activity = activity;
        ButterKnife.bind(this, v);
        serviceItem = DataGenerator.getCustomerServices(type);
        FrescoUtils.loadGif(serviceItem.gif, sdvService);
        ivService.setImageResource(serviceItem.img);
        if (Preferences.getIsCustomServiceShowed(type)) {
            sdvService.setVisibility(View.GONE);
            ivService.setVisibility(View.VISIBLE);
        } else {
            sdvService.setVisibility(View.VISIBLE);
            ivService.setVisibility(View.GONE);
        }
        v.setOnClickListener(v1 -> {
            BuryDataManager.getInstance().eventUb(clickBtn, "ClickCylebex", map);
            Preferences.saveCustomServiceShowed(type);
            toServicePage();
        });
    }

    public void toServicePage() {
        CustomerServiceActivity.start(activity, serviceItem);
        // Swaps to the static image at once, matching what the saved flag will select next time.
        sdvService.setVisibility(View.GONE);
        ivService.setVisibility(View.VISIBLE);
    }

}
