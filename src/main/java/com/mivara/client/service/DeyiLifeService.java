/*
 * A started, unbindable service that keeps a static handle to its live instance and passes its
 * lifecycle to DeyiApplication. Each start asks the application to schedule startup. Destruction
 * clears the handle, leaves the foreground and calls onReady.
 */
package com.mivara.client.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mivara.client.DeyiApplication;

public class DeyiLifeService extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the service
	 * is not alive.
	 */
	private static DeyiLifeService instance;
	public static Intent getStartIntent(Context context) {
		return new Intent(context, DeyiLifeService.class);
	}

	public static DeyiLifeService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance  =this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		stopForeground(true);
		DeyiApplication.getInstance().onReady();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		DeyiApplication.getInstance().scheduleStartup();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
