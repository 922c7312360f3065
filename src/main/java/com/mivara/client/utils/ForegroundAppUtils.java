/*
 * Checks device state: whether this app or a system app is in front, whether a home-screen app is
 * on top, and whether the keyguard is showing. isAppInForeground first collects the package names
 * of system apps. It then finds the foreground name, using process reflection on Lollipop and
 * later or the top running task before that. Finally it compares that name with its own package
 * and the system list. isLauncherInForeground matches the top task against packages that answer
 * the HOME intent.
 */
package com.mivara.client.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ForegroundAppUtils {
    /**
     * 判断 app 是否在前台
     */
    public static boolean isAppInForeground(Context context) {

        PackageManager packageManager = context.getPackageManager();
        // GET_UNINSTALLED_PACKAGES also returns apps that were uninstalled but kept their data.
        List<ApplicationInfo> infos = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        // The display-name sort has no effect on the result, since the list is only searched for
        // membership.
        Collections.sort(infos, new ApplicationInfo.DisplayNameComparator(packageManager));
        List<String> localPacknames = new ArrayList<String>();
        for (ApplicationInfo info : infos) {
            // Only FLAG_SYSTEM apps are kept, so any system app in front also makes the method
            // return true.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                //系统应用
                localPacknames.add(info.packageName);
            }
        }

        String packageName = null;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        int version = 0;
        try {
            // Build.VERSION.SDK is the string form of the API level; if parsing fails, version
            // stays 0 and the pre-Lollipop branch is taken.
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException exception) {
        }

        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // This gives a process name, which matches a package name only for the app's default
            // process; a name such as "pkg:remote" matches neither check below.
            packageName = getForegroundProcessName(context);
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

            packageName = tasks.get(0).topActivity.getPackageName();
        }


        if (packageName != null) {

            // The app's own package in front counts as foreground.
            if (packageName.equals(context.getPackageName())) {
                return true;
            } else {
                for (String name : localPacknames) {
                    if (name.equals(packageName)) {
                        return true;
                    }
                }
                return false;
            }


        }
        return false;

    }

    /**
     * Returns the name of the first running process with IMPORTANCE_FOREGROUND whose hidden
     * processState field, read by reflection, equals 2, or null when no process qualifies.
     */
    private static String getForegroundProcessName(Context context) {
        Field processStateField;
        try {
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            processStateField = null;
            e.printStackTrace();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List processes = activityManager.getRunningAppProcesses();
        Iterator iterator = processes.iterator();
        while (true) {

            ActivityManager.RunningAppProcessInfo processInfo;
            // Skips processes until one with foreground importance is found, and ends the whole
            // method with null once the list is used up.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                processInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();

                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    break;
                }
            } while (true);
            // processState=2 为前台运行，通过此参数区分获得前台运行的包名
            Integer processState = 0;
            try {
                // If the field lookup failed, processStateField is null and this throws; the catch
                // leaves processState at 0, so no process passes and the method ends by returning
                // null.
                processState = processStateField.getInt(processInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A foreground-importance process with any other state is discarded, and the outer
            // loop goes on scanning from the next process.
            if (processState != 2) {
                processInfo = null;
            }

            if (processInfo != null) {
                return processInfo.processName;
            }
        }
    }


    /**
     * Collects the package of every activity that resolves MAIN with CATEGORY_HOME; a package with
     * several such activities appears more than once, which is harmless because callers only test
     * contains.
     */
    private static List<String> getLauncherPackageNames(Context context) {
        final List<String> names = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final List<ResolveInfo> resolved = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolved) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    /**
     * 判断当前是否处于launcher手机桌面
     */
    public static boolean isLauncherInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested, since only its top activity is compared.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        List<String> launcherNames = getLauncherPackageNames(context);
        // Returns true only when the top task belongs to one of those HOME packages. With no
        // running task it returns false.
        if (tasks.isEmpty()) {
            return false;
        }
        String appName = tasks.get(0).topActivity.getPackageName();
        if (!launcherNames.contains(appName)) {
            return false;
        }
        return true;
    }

    /**
     * @return 锁屏是否打开
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is shown or input is otherwise restricted.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

}
