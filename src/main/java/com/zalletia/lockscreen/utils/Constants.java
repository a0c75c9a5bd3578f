/*
 * Holds the ad application id and the ad slot ids for the banner, splash and interstitial
 * placements as string constants.
 */
package com.zalletia.lockscreen.utils;

public class Constants {

    public static final String APPID="YOUR_APP_ID";
    public static final String BannerPosID="YOUR_BANNER_POS_ID";//广告条
    public static final String SplashPosID="YOUR_SPLASH_POS_ID";//开屏
    public static final String InterstitialPosID="YOUR_INTERSTITIAL_POS_ID"; //插屏
}
