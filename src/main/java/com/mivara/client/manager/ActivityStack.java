/*
 * Tracks open activities in one static Stack shared by all callers, so they can be finished one at
 * a time, by class or all at once, and the app can be shut down. pushActivity creates the stack
 * lazily; peekTopActivity, hasActivities and isTopActivity allow for a missing stack, while most
 * other methods read it directly and need pushActivity to have run first.
 */
package com.mivara.client.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
	private ActivityStack() {
	}

	private static class ActivityStackHolder {
		private static ActivityStack instance = new ActivityStack();
	}

	public static ActivityStack getInstance() {
		return ActivityStackHolder.instance;
	}

	public void exitApp(Context context) {
		try {
			// Finishes every tracked activity, asks the system to kill background processes for
			// this package, then ends the VM; any exception is caught and ignored.
			finishAllActivities();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.killBackgroundProcesses(context.getPackageName());
			System.exit(0);
		} catch (Exception e) {
		}
	}

	public static Stack<Activity> activityStack;

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		if (!containsActivity(activity.getClass())) {
			activityStack.add(activity);
		} else {
			activityStack.remove(activity.getClass());
			activityStack.add(activity);
		}
	}

	public Activity getTopActivity() {
		return activityStack.lastElement();
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Acts only when an activity of the same class is tracked, then removes this exact
			// instance and finishes it.
			if (containsActivity(activity.getClass())) {
				activityStack.remove(activity);
				activity.finish();
			}
		}
	}

	public void finishTopActivity() {
		finishActivity(activityStack.lastElement());
	}

	public void finishActivitiesOf(Class<?> cls) {
		for (int i = 0; i < activityStack.size(); i++) {
			if (activityStack.get(i).getClass().equals(cls)) {
				finishActivity(activityStack.get(i));
				// Steps back because finishActivity removed the entry and shifted the next one
				// into index i; for [A, B, A] and class A both A entries are finished and B
				// remains.
				i--;
			}
		}
	}

	public void countActivities() {
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {

		}
	}

	public void finishActivitiesOfClasses(Class<?>... cls) {
		for (int i = 0; i < cls.length; i++) {
			finishActivitiesOf(cls[i]);
		}
	}

	public void finishAllActivities() {
		while (!activityStack.isEmpty()) {
			// Pops from the top down, so the newest activity finishes first and the stack ends
			// empty.
			Activity activity = activityStack.pop();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	public Activity findActivity(Class<?> cls) {
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i).getClass().equals(cls)) {
				// Returns the oldest match, since index 0 is the bottom of the stack.
				return activityStack.get(i);
			}
		}
		return null;
	}

	public Activity getPreviousActivity() {
		// Needs at least two tracked activities; returns the one just below the top.
		return activityStack.get(activityStack.size() - 2);
	}

	public Activity peekTopActivity() {
		if (activityStack == null) {
			return null;
		}else {
			return activityStack.peek();
		}
		
	}

	public boolean hasActivities() {
		return activityStack != null && activityStack.size() > 0;
	}

	public boolean containsActivity(Class<?> cls) {
		//判断栈中是否存在activity
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i).getClass().equals(cls)) {
				return true;
			}
		}
		return false;
	}

	public boolean isTopActivity(Class<?> cls) {
		//判断当前界面是否是这个activity
		if (activityStack == null) {
			return false;
		} else {
			// Throws EmptyStackException if the stack exists but is empty.
			return activityStack.peek().getClass().equals(cls);
		}
	}

	public void removeActivity(Activity activity) {
		if (activity != null) {
			//是否存在
			if (containsActivity(activity.getClass())) {
				activityStack.remove(activity);
			}
		}
	}
}
