// Stand-in for the carrier one-key sign-in SDK's AuthUIConfig: it only keeps the values it is given.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Look of the sign-in page, kept as name/value pairs named after the setters (setNavText to
 * "navText").
 */
public class AuthUIConfig {

    /**
     * The values sit in a map that has no getters, so nothing can read them back and no page is
     * ever drawn from them. The SDK's own AuthUIConfig exposes a getter for each setting and
     * builds the sign-in page from those settings.
     */
    private final Map<String, Object> mValues;

    private AuthUIConfig(Map<String, Object> values) {
        mValues = values;
    }

    public static class Builder {

        private final Map<String, Object> mValues = new HashMap<>();

        private Builder put(String key, Object value) {
            mValues.put(key, value);
            return this;
        }

        public Builder setPrivacyBefore(String v) { return put("privacyBefore", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setPrivacyOffsetY_B(int v) { return put("privacyOffsetY_B", v); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder setPrivacyOneColor(int v) { return put("privacyOneColor", v); }
        public Builder setPrivacyTwoColor(int v) { return put("privacyTwoColor", v); }
        public Builder setPrivacyOperatorColor(int v) { return put("privacyOperatorColor", v); }
        public Builder setProtocolGravity(int v) { return put("protocolGravity", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("vendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("vendorPrivacySuffix", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("switchAccHidden", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("logBtnToastHidden", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
        public Builder setWebNavColor(int v) { return put("webNavColor", v); }
        public Builder setWebNavTextColor(int v) { return put("webNavTextColor", v); }
        public Builder setWebViewStatusBarColor(int v) { return put("webViewStatusBarColor", v); }
        public Builder setSloganText(String v) { return put("sloganText", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganTextSizeDp(int v) { return put("sloganTextSizeDp", v); }
        public Builder setNumberTypeface(Typeface v) { return put("numberTypeface", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setNavReturnImgDrawable(Drawable v) { return put("navReturnImgDrawable", v); }
        public Builder setLightColor(boolean v) { return put("lightColor", v); }
        public Builder setBottomNavColor(int v) { return put("bottomNavColor", v); }
        public Builder setWebNavTextSizeDp(int v) { return put("webNavTextSizeDp", v); }
        public Builder setNavTextColor(int v) { return put("navTextColor", v); }
        public Builder setProtocolShakePath(String v) { return put("protocolShakePath", v); }
        public Builder setCheckBoxShakePath(String v) { return put("checkBoxShakePath", v); }
        public Builder setPageBackgroundPath(String v) { return put("pageBackgroundPath", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setLogBtnBackgroundPath(String v) { return put("logBtnBackgroundPath", v); }
        public Builder setScreenOrientation(int v) { return put("screenOrientation", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("logBtnBackgroundDrawable", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("logBtnMarginLeftAndRight", v); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("privacyAlertBtnBackgroundImgDrawable", v); }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("privacyAlertIsNeedShow", v); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("privacyAlertIsNeedAutoLogin", v); }
        public Builder setPrivacyAlertBackgroundColor(int v) { return put("privacyAlertBackgroundColor", v); }
        public Builder setPrivacyAlertMaskAlpha(float v) { return put("privacyAlertMaskAlpha", v); }
        public Builder setPrivacyAlertAlignment(int v) { return put("privacyAlertAlignment", v); }
        public Builder setPrivacyAlertWidth(int v) { return put("privacyAlertWidth", v); }
        public Builder setPrivacyAlertHeight(int v) { return put("privacyAlertHeight", v); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("privacyAlertCornerRadiusArray", v); }
        public Builder setPrivacyAlertTitleTextSize(int v) { return put("privacyAlertTitleTextSize", v); }
        public Builder setPrivacyAlertTitleColor(int v) { return put("privacyAlertTitleColor", v); }
        public Builder setPrivacyAlertContentTextSize(int v) { return put("privacyAlertContentTextSize", v); }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("privacyAlertContentHorizontalMargin", v); }
        public Builder setPrivacyAlertContentVerticalMargin(int v) { return put("privacyAlertContentVerticalMargin", v); }
        public Builder setPrivacyAlertBtnTextSize(int v) { return put("privacyAlertBtnTextSize", v); }
        public Builder setPrivacyAlertContentBaseColor(int v) { return put("privacyAlertContentBaseColor", v); }
        public Builder setPrivacyAlertContentColor(int v) { return put("privacyAlertContentColor", v); }
        public Builder setPrivacyAlertBtnTextColor(int v) { return put("privacyAlertBtnTextColor", v); }
        public Builder setPrivacyAlertBtnHeigth(int v) { return put("privacyAlertBtnHeigth", v); }
        public Builder setPrivacyAlertEntryAnimation(String v) { return put("privacyAlertEntryAnimation", v); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(mValues));
        }
    }
}
