/*
 * Static holder for the ad loader, which MainActivity assigns on create.
 */
package demo;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class Func
{
	public static TTAdNative mTTAdNative;
}
