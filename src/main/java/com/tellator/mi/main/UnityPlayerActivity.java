package com.tellator.mi.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tellator.mi.service.MiSDKService;
import com.tellator.mi.service.miad.BannerAd;
import com.tellator.mi.service.miad.InterstitialAd;
import com.tellator.mi.service.miad.NativeTemplateAd;
import com.tellator.mi.service.miad.RenderAd;
import com.tellator.mi.service.miad.RewardVideoAd;
import com.tellator.mi.service.umsdk.UmSDK;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends BaseActivity {

	protected UnityPlayer mUnityPlayer;
	public static boolean adServiceBTF = true;
	public static boolean bannerSW = true;
	static String currentPlusCash = "0";
	private Activity activity;
	private Timer bannerTimer;
	private static String TAG = "------UnityPlayerActivity";

	@Override
	protected void onCreate(Bundle bundle) {
		// Must precede setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		this.mUnityPlayer = new UnityPlayer(this);
		this.setContentView(this.mUnityPlayer);
		this.mUnityPlayer.requestFocus();
		requestPermission();
		activity = this;
		MiSDKService.getInstance().MiAdInit(activity);

		// Fires at once and then every 30 s on a Timer thread until onDestroy, posting 1 only while
		// bannerSW is true. This class only ever sets bannerSW to true.
		bannerTimer = new Timer();
		bannerTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				Log.e(TAG, "banner" + bannerSW);
				if (bannerSW) {
					handler.sendEmptyMessage(1);
				}
			}
		}, 0, 30 * 1000);

	}

	//定时器
	public void bannerTime() {
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				bannerSW = true;
			}
		}, 30 * 1000);
	}


	//展示原生广告
	public void serviceAd() {
		// Case 2 clears adServiceBTF, so later ShowAD requests are dropped until adTimer runs and
		// its 30 s delay sets the flag back.
		if (adServiceBTF) {
			handler.sendEmptyMessage(2);
		}
	}

	//定时器
	public void adTimer() {
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				adServiceBTF = true;
			}
		}, 30 * 1000);
	}

	/**
	 * Message codes: 0 exit, 1 reload banner, 2 native template ad, 3 interstitial, 4 reward video
	 * using currentPlusCash, 5 self-rendered ad. Because it uses the main looper, Timer threads
	 * and Unity calls can post here and the ad work still runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);


			switch (msg.what) {
				case 0:
					Log.i(TAG, "----------退出游戏----------");
					MiSDKService.getInstance().MiExitGame(activity);
					break;
				case 1:

					Log.i(TAG, "----------Banner广告----------");
					BannerAd.getBannerAdInstance().onDestroyBanner();
					BannerAd.getBannerAdInstance().loadAd();
					break;
				case 2:

					Log.i(TAG, "----------原生广告----------");
					// Cleared before loading so that a second message 2 already queued still
					// loads, but later serviceAd calls do not post.
					adServiceBTF = false;
					NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
					break;
				case 3:

					Log.i(TAG, "----------插屏广告----------");
					InterstitialAd.getInterstitialAdInstance().loadAd();
					break;
				case 4:

					Log.i(TAG, "----------视频广告----------");
					RewardVideoAd.getRewardVideoAdInstance().loadAd(currentPlusCash);
					break;

				case 5:
					Log.i(TAG, "----------自渲染广告----------");
					RenderAd.getRenderAdInstance().loadAd();
					break;

			}
		}
	};


	//监听unity层传过来的数据
	public void UnityToAndroid(String str) {
		// str must not be null. Strings other than Exit, ShowAD and Privacy are ignored.
		if (str.equals("Exit")) {
			Log.e(TAG, "退出游戏");
			handler.sendEmptyMessage(0);
		} else if (str.equals("ShowAD")) {
			Log.i(TAG, "原生广告");
			serviceAd();

		} else if (str.equals("Privacy")) {
			Log.e(TAG, "隐私政策++++");
			getPrivacy();
		}

	}

	private void getPrivacy() {
		Intent intent = new Intent(this, PrivacyPolicyActivity.class);
		startActivity(intent);
	}

	protected String updateUnityCommandLineArguments(String cmdLine) {
		return cmdLine;
	}

	//显示视频广告
	public void ShowVideo(String currentPlusCash) {
		// Stored in a static field because message 4 carries no payload. The handler reads it when
		// it runs, so two quick calls both use the second value.
		UnityPlayerActivity.currentPlusCash = currentPlusCash;
		Log.e(TAG, "dddddd" + currentPlusCash);
		handler.sendEmptyMessage(4);

	}

	//mi请求权限
	public void requestPermission() {
		// Any exception from the ad SDK or the permission checks is printed and swallowed, so
		// onCreate still continues.
		try {

			TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
			// 同一时间只能有一个权限请求，缺少的权限合在一次请求里
			List<String> permissions = new ArrayList<>();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					Collections.addAll(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
				}
			}
			//定位
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
			//手机信息
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
				permissions.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (!permissions.isEmpty()) {
				ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Keep the most recently delivered intent so that later calls to
		// getIntent() return it instead of the launch intent.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The Unity player is destroyed after super.onDestroy, then the banner timer and the ad
		// service are released.
		this.mUnityPlayer.destroy();
		bannerTimer.cancel();
		MiSDKService.getInstance().MiAdDestroy();
	}

	// onPause()/onResume(): These functions are called when the activity itself is
	// paused or resumed.
	// Besides the analytics callbacks, the event is passed on to the Unity runtime.
	@Override
	protected void onPause() {
		super.onPause();
		UmSDK.getUmSDK().onPause(this);
		this.mUnityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmSDK.getUmSDK().onResume(this);
		this.mUnityPlayer.resume();

	}

	// onStart()/onStop(): These functions are called when the activity is starting or stopping.
	// All we do here is to pass the event on to the Unity runtime.
	@Override
	protected void onStart() {
		super.onStart();
		this.mUnityPlayer.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.mUnityPlayer.stop();
	}

	// onLowMemory(): pass low memory notifications on to Unity.
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		this.mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical running level reaches Unity; lighter trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {

			this.mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass configuration changes on to Unity.
		this.mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Pass window focus changes on to Unity.
		this.mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only ACTION_MULTIPLE events go straight to Unity here. Other key events reach onKeyDown
		// or onKeyUp through the normal dispatch.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			return this.mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
		return this.mUnityPlayer.injectEvent(event);

	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		// The back key asks to exit the game; other keys go to Unity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handler.sendEmptyMessage(0);
			// The key is reported as unhandled, and super.onKeyDown is not called.
			return false;
		}
		return this.mUnityPlayer.injectEvent(event);


	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	/*API12*/
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	protected void doInit() {

	}

}
