/*
 * Loads a rewarded video ad through the SDK and shows it on demand, reporting a finished video
 * back to the JavaScript side. initAd builds the request slot and the load listener and starts the
 * first load, so it must run before show, which reuses both. The static loaded flag is shared
 * between the two: the load callback sets it and stores the ad, and show clears it after playing.
 * Each show call also requests the next ad.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import layaair.game.browser.ConchJNI;

public class VideoFunc
{
    /**
     * Holds the ad from the latest successful load; show only uses it while loaded is true.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
	public static AdSlot mAdSlot;
	public static boolean loaded = false;
	public static TTAdNative.RewardVideoAdListener mttRewardAdListener;
	
	public static void initAd()
	{
		mAdSlot = new AdSlot.Builder().setCodeId("YOUR_CODE_ID")
				.setSupportDeepLink(true)
				.setAdCount(2)
				.setImageAcceptedSize(1080, 1920)
				.setRewardName("video")
				.setRewardAmount(1)
				.build();
		// One listener is reused for every load, so each successful load replaces the stored ad
		// and attaches new interaction and download listeners to it.
		mttRewardAdListener=new TTAdNative.RewardVideoAdListener(){

				@Override
				public void onError(int code, String message)
				{
					// Load errors only show the SDK message; loaded stays false, so the next show()
					// toasts and loads again.
					Toast.makeText(JSBridge.mMainActivity, message, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onRewardVideoCached()
				{
					Log.d("ads", "rewardVideoAd video cached");
				}

				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd ad)
				{
					Log.d("ads", "rewardVideoAd loaded");
					loaded = true;
					mttRewardVideoAd = ad;
					mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
							public void onAdShow() {
							    Log.d("ads", "rewardVideoAd show");
							}

							public void onAdVideoBarClick() {
							    Log.d("ads", "rewardVideoAd bar click");
							}

							public void onAdClose() {
							    Log.d("ads", "rewardVideoAd close");
							}

							public void onVideoComplete() {
							    Log.d("ads", "rewardVideoAd complete");
							    // Only a completed video calls the script with true; closing,
							    // skipping or a video error sends nothing back.
							    ConchJNI.RunJS("Util.adsCallback(true, Util.adsType)");
							}

							public void onVideoError() {

							}

							public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
							    Log.d("video", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
							}

							public void onSkippedVideo() {
							}
						});
					mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
							public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
							}

							public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
							}

							public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
							}

							public void onDownloadFinished(long totalBytes, String fileName, String appName) {

							}

							public void onInstalled(String fileName, String appName) {
							}

							public void onIdle() {
							}
						});
				}
			};
		// Cleared before the request so show does not play anything while this first load is still
		// pending.
		loaded = false;
        Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
	}

	public static void show()
	{
		// Showing the ad and the toast happen on the main thread; callers on other threads are
		// reposted there and return before anything is shown.
		if (Looper.myLooper() != Looper.getMainLooper())
		{ // run on the main thread
			Handler mainHandler = new Handler(Looper.getMainLooper());
			Runnable myRunnable = new Runnable() {
				@Override 
				public void run() {
					if (loaded)
					{
						mttRewardVideoAd.showRewardVideoAd(JSBridge.mMainActivity); 
						loaded = false;
					}
					else
					{
						Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
					}
					// A new load is requested whether or not an ad was shown, so a call that only
					// toasts still starts loading the next ad.
					Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
				}
			};
			mainHandler.post(myRunnable);
		}
		else
		{
			// Same steps as the posted runnable, run directly because the caller is already on the
			// main thread.
			if (loaded)
			{
				mttRewardVideoAd.showRewardVideoAd(JSBridge.mMainActivity);
				loaded = false;
			}
			else
			{
				Toast.makeText(JSBridge.mMainActivity, "广告正在加载中", Toast.LENGTH_SHORT).show();
			}
			Func.mTTAdNative.loadRewardVideoAd(mAdSlot, mttRewardAdListener);
		}
	}
}
