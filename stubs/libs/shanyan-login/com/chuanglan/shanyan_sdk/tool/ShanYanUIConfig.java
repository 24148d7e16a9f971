// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The look of the one-click sign-in page: each setting by its name, and the views the app adds.
 */
public class ShanYanUIConfig {
    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder builder) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A view added to the page, the two placement options passed with it, and who hears its clicks. */
    static final class CustomView {
        final View view;
        final boolean option1;
        final boolean option2;
        final ShanYanCustomInterface onClick;

        CustomView(View view, boolean option1, boolean option2, ShanYanCustomInterface onClick) {
            this.view = view;
            this.option1 = option1;
            this.option2 = option2;
            this.onClick = onClick;
        }
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNavText(String text) {
            return put("setNavText", text);
        }

        public Builder setShanYanSloganHidden(boolean hidden) {
            return put("setShanYanSloganHidden", hidden);
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            return put("setNavReturnImgHidden", hidden);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("setLogoHidden", hidden);
        }

        public Builder setLogoImgPath(Drawable logo) {
            return put("setLogoImgPath", logo);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("setLogoOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return put("setNumberColor", color);
        }

        public Builder setNumberBold(boolean bold) {
            return put("setNumberBold", bold);
        }

        public Builder setNumberSize(int size) {
            return put("setNumberSize", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("setNumFieldOffsetY", offsetY);
        }

        public Builder setSloganTextColor(int color) {
            return put("setSloganTextColor", color);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("setSloganOffsetY", offsetY);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("setLogBtnTextSize", size);
        }

        public Builder setLogBtnImgPath(Drawable background) {
            return put("setLogBtnImgPath", background);
        }

        public Builder setLogBtnHeight(int height) {
            return put("setLogBtnHeight", height);
        }

        public Builder setLogBtnWidth(int width) {
            return put("setLogBtnWidth", width);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("setLogBtnOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return put("setCheckBoxHidden", hidden);
        }

        public Builder setCheckedImgPath(Drawable checked) {
            return put("setCheckedImgPath", checked);
        }

        public Builder setUncheckedImgPath(Drawable unchecked) {
            return put("setUncheckedImgPath", unchecked);
        }

        public Builder setCheckBoxWH(int width, int height) {
            return put("setCheckBoxWH", width, height);
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            return put("setcheckBoxOffsetXY", offsetX, offsetY);
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            return put("setCheckBoxMargin", left, top, right, bottom);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setPrivacyCustomToastText(String text) {
            return put("setPrivacyCustomToastText", text);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("setAppPrivacyColor", baseColor, protocolColor);
        }

        public Builder setPrivacyNameUnderline(boolean underline) {
            return put("setPrivacyNameUnderline", underline);
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return put("setPrivacySmhHidden", hidden);
        }

        public Builder setPrivacyLightColor(boolean light) {
            return put("setPrivacyLightColor", light);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("setPrivacyTextSize", size);
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return put("setPrivacyOffsetX", offsetX);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("setAppPrivacyThree", name, url);
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("setPrivacyText", text1, text2, text3, text4, text5);
        }

        public Builder setLoadingView(View loadingView) {
            return put("setLoadingView", loadingView);
        }

        public Builder addCustomView(View view, boolean option1, boolean option2, ShanYanCustomInterface onClick) {
            customViews.add(new CustomView(view, option1, option2, onClick));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
