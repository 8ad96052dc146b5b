/*
 * Compile-time settings shared by the ad and analytics code: ad placement IDs and the app ID and
 * key, an analytics key with channel name, and two integer message-type flags.
 */
package com.tellator.mi.service;

// 常量
public class Constant {
    //小米广告
    public static final String APP_ID= "YOUR_MI_APP_ID"; //APP ID
    public static final String APP_KEY="YOUR_MI_APP_KEY"; //APP KEY
    public static final String SPLASH_ID ="YOUR_SPLASH_ID";//开屏ID
    public static final String BANNER_POSITION_ID ="YOUR_BANNER_POSITION_ID";//banner广告位ID
    public static final String NATIVE_TEMPLATE_ID ="YOUR_NATIVE_TEMPLATE_ID";//原生模板ID
    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID";//激励视频ID
    public static final String INTERSTITIAL_ID= "";//插屏广告
    public static final String RENDER_ID="";
    //-------------------------------------------------//

    //友盟
    public static final String UM_KEY= "YOUR_UMENG_KEY"; //友盟-key
    public static final String UM_CHANNEL="mi";// 友盟渠道

    // 标记
    public static final int PROTOCOL_MSG_TYPE=100;
    /**
     * The two message-type flags hold distinct values, 100 and 200, so a single int can tell the
     * two message kinds apart.
     */
    public static final int CONSENT_MSG_TYPE=200;
}
