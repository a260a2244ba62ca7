package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoFuncTest
{
	private static long rewards()
	{
		return ShadowLog.getLogsForTag("ConchJNI").stream()
				.filter(item -> item.msg.equals("Util.adsCallback(true, Util.adsType)")).count();
	}

	/**
	 * Calls show on a separate thread and joins it, so the request comes from outside the main
	 * thread.
	 */
	private static void askFromGameThread() throws InterruptedException
	{
		Thread game = new Thread(VideoFunc::show);
		game.start();
		game.join();
	}

	@Test
	public void startLoadsFirstAd()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(activity, JSBridge.mMainActivity);
		assertTrue(VideoFunc.loaded);
	}

	@Test
	public void gameAskRewardsOnceAndToastsWhileNextLoads() throws InterruptedException
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		askFromGameThread();
		askFromGameThread();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rewards());
		assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
		assertTrue(VideoFunc.loaded);
	}

	@Test
	public void askOnMainThreadShowsAtOnce()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		VideoFunc.show();
		VideoFunc.show();
		assertEquals(1, rewards());
		assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadErrorToastsMessage()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// Clears the loaded flag and reports a load error through the listener, as a failed SDK
		// load would.
		VideoFunc.loaded = false;
		VideoFunc.mttRewardAdListener.onError(40001, "no fill");
		assertEquals("no fill", ShadowToast.getTextOfLatestToast());
		VideoFunc.show();
		shadowOf(Looper.getMainLooper()).idle();
		VideoFunc.show();
		assertEquals(1, rewards());
	}
}
