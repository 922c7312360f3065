package com.mivara.client.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Progress listeners of image downloads, by picture URL; DownloadProgressBody reports to them.
 */
public class ImageProgressLoader {

    public interface PercentListener {
        /**
         * @param percent 0 to 100
         */
        void onPercent(int percent);
    }

    public static final Map<String, PercentListener> listeners =
            Collections.synchronizedMap(new HashMap<String, PercentListener>());

    /**
     * Follows the download of url; a later call for the same url replaces the listener.
     */
    public static void load(String url, PercentListener listener) {
        listeners.put(url, listener);
    }

    public static void removeListener(String url) {
        listeners.remove(url);
    }
}
