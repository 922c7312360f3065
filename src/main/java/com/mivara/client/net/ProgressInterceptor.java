package com.mivara.client.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The per-URL progress listeners of image downloads. ImageLoadUtils.loadImagePhoto unregisters the
 * listener of its URL once the load has ended, whichever way.
 */
public class ProgressInterceptor {

    private static final Map<String, Object> LISTENERS = new ConcurrentHashMap<>();

    public static void removeListener(String url) {
        if (url != null) {
            LISTENERS.remove(url);
        }
    }
}
