/*
 * Ends its own process on signs of debugging: a debuggable build, an attached Java debugger, or a
 * nonzero tracer pid in the process status file. startGuard checks the build flag first. It then
 * starts a background thread that repeats the debugger and trace checks every 300 ms, and runs one
 * trace check itself. Every detection goes through exitApp.
 */
package com.mivara.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class AntiDebugGuard {
	/**
	 * check if app is debug build
	 *
	 * @param context Context
	 * @return true=debug build
	 */
	public static boolean isDebuggable(Context context) {
		boolean debuggable = false;

		try {
			ApplicationInfo appinfo = context.getApplicationInfo();
			// Any exception while reading the application info leaves the result false.
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (Exception ignored) {
		}
		return debuggable;
	}

	/**
	 * a shutdown implementation
	 */
	enum ShutdownRunnable implements Runnable {
		INSTANCE;
		private final static int INTERVAL = 300;

		@Override
		public void run() {
			// The loop has no exit condition, so it only ends with the process. An interrupt is
			// printed and the polling continues.
			for (; ; ) {
				try {
					Thread.sleep(INTERVAL);
					if (Debug.isDebuggerConnected()) {
						exitApp();
					}
					if (isBeingTraced()) {
						exitApp();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	static void exitApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}  

	public static void startGuard(Context context) {
		// is built on debug mode detection
		if (isDebuggable(context)) {
			exitApp();
		}
		// start shutdown thread
		final String threadName = "SafeGuardThread";
		new Thread(ShutdownRunnable.INSTANCE, threadName).start();
		if (isBeingTraced()) {
			exitApp();
		}
	}

	/**
	 * debug trace
	 *
	 * @return true is be traced
	 */
	static boolean isBeingTraced() {
		// is traced?
		String pidFileName = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
		File pidFile = new File(pidFileName);
		try {
			String line;
			BufferedReader reader = new BufferedReader(new FileReader(pidFile));
			while ((line = reader.readLine()) != null) {
				if (line.contains("TracerPid")) {
					// A line such as 'TracerPid:\t0' splits into two parts. A value other than 0
					// is the pid of a process tracing this one. An unreadable file or an
					// unparsable value gives false.
					String[] slice = line.split(":");
					if (slice.length == 2) {
						int tpid = Integer.parseInt(slice[1].trim()); // 不为0即被调试
						if (tpid != 0) {
							return true;
						}
					}
				}
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
