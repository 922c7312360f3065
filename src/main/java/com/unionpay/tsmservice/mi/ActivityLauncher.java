/*
 * Relays activity-start requests arriving through the Binder stub to a callback held by the
 * add-on, looked up in a map by the add-on's current key.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ActivityLauncher extends ITsmActivityCallback.Stub
{
	final UPTsmAddon addon;
	/**
	 * Passed unchanged to getCallbackMap on every call, and nothing in this class changes it from
	 * 1000.
	 */
	private int callbackKey = 1000;

	public ActivityLauncher(UPTsmAddon addon)
	{
		this.addon = addon;
	}

	// Forwards the request to the registered callback, then drops that callback from the map
	@Override
	public final void startActivity(String packageName, String activityName, int requestCode, Bundle extras)
	{
		UPTsmAddon.invokeStartActivity((ITsmActivityCallback)UPTsmAddon.getCallbackMap(this.addon, this.callbackKey).get(Integer.valueOf(UPTsmAddon.getCallbackKey(this.addon))), packageName, activityName, requestCode, extras);
		UPTsmAddon.getCallbackMap(this.addon, this.callbackKey).remove(Integer.valueOf(UPTsmAddon.getCallbackKey(this.addon)));
	}
}
