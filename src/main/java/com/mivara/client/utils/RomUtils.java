/*
 * Identifies the vendor ROM by querying system properties through the getprop command, and caches
 * the answer in static fields. The first isRom call can start up to four getprop processes in a
 * set order; later calls only compare strings. Each isXxx helper delegates to isRom with its
 * constant.
 */
package com.mivara.client.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static final String TAG = "OSUtils";

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";

    private static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Null until the first isRom call. After that it holds one of the ROM_ constants or the
     * upper-cased Build.MANUFACTURER.
     */
    private static String romType;
    private static String romVersion;

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public static boolean isRom(String romName) {
        if (romType != null) {
            return romType.equals(romName);
        }

        // The first property with a non-empty value wins, so the order of these checks matters.
        // Flyme is recognised only by Build.DISPLAY containing "FLYME" in any case. For any other
        // ROM, isRom matches the upper-cased manufacturer name.
        if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_MIUI_VERSION))) {
            romType = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_EMUI_VERSION))) {
            romType = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_OPPO_VERSION))) {
            romType = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_VIVO_VERSION))) {
            romType = ROM_VIVO;
        } else {
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                romType = ROM_FLYME;
            } else {
                romVersion = "unknown";
                romType = Build.MANUFACTURER.toUpperCase();
            }
        }

        return romType.equals(romName);
    }

    /**
     * Starts "getprop <name>" and returns the first line of its output. An unset property yields
     * an empty line or null, both of which TextUtils.isEmpty treats as empty. An IOException gives
     * null. The process is destroyed in the finally block.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            LogUtils.warn(TAG, "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }
}
