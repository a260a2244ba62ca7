/*
 * On create, stores itself and a new ad loader in static holders, then calls VideoFunc.initAd.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		JSBridge.mMainActivity = this;
		Func.mTTAdNative = new TTAdNative();
		VideoFunc.initAd();
	}
}
