/*
 * Lets page script call native objects through one JavaScript interface. A call reaches
 * Bridge.call on a WebView background thread. It splits the namespace from the method name and
 * looks up the target in the objects map, which addJavascriptObject fills and release clears. It
 * then picks the asynchronous or synchronous method by reflection. Answers go back through
 * callback, which posts evaluateJavascript to the main thread.
 */
package com.mivara.client.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page script can call native methods. Objects registered with
 * {@link #addJavascriptObject} under a namespace (null for none) offer their
 * {@code @JavascriptInterface} methods; the page calls
 * {@code window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cbName"}))}.
 * A method taking (Object) answers at once (the call returns {"code":0,"data":result}); one taking
 * (Object, ResultObserver) answers later: its observer's onSuccess or onFailure calls the page's
 * window[cbName] with the value, and complete (or that first answer) drops the callback.
 */
public class DWebView extends WebView {

    /**
     * Also used by release to remove the interface.
     */
    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * One object per namespace: adding again under the same namespace replaces the earlier object.
     */
    private final Map<String, Object> objects = new HashMap<>();
    /**
     * evaluateJavascript is posted here because Bridge calls and async observers may run off the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set up in the constructor so the bridge exists before the first page loads.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored as "", the key Bridge looks up for a method name without a
        // dot.
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Takes the bridge away and frees the view; it can't be used after. */
    public void release() {
        removeJavascriptInterface(BRIDGE_NAME);
        objects.clear();
        stopLoading();
        removeAllViews();
        destroy();
    }

    private void callback(String name, Object value, boolean drop) {
        // By default the value reaches the page as a quoted string. JSONObject, Number and Boolean
        // go through raw, so 5 arrives as the number 5; a JSONArray arrives as a string.
        String json = JSONObject.quote(String.valueOf(value));
        if (value instanceof JSONObject || value instanceof Number || value instanceof Boolean) {
            json = value.toString();
        }
        // The window.name&& guard skips the call if the page no longer defines the function; with
        // drop, the delete makes the callback one-shot.
        String script = "window." + name + "&&window." + name + "(" + json + ");"
                + (drop ? "delete window." + name + ";" : "");
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject result = new JSONObject();
            try {
                // -1 stays when the namespace is unknown, no matching method exists, or the call
                // throws.
                result.put("code", -1);
                String namespace = "";
                // lastIndexOf lets namespaces hold dots: "a.b.m" gives namespace "a.b" and method
                // "m".
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    methodName = methodName.substring(dot + 1);
                }
                Object target = objects.get(namespace);
                if (target == null) {
                    return result.toString();
                }
                JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                // Without _dscbstub the stub is null, and the Observer then never calls the page.
                String stub = args.optString("_dscbstub", null);
                // The async signature is tried first, so an object offering both forms is called
                // asynchronously. Code 0 only means the call was started.
                Method async = find(target, methodName, Object.class, ResultObserver.class);
                if (async != null) {
                    async.invoke(target, data, new Observer(stub));
                    result.put("code", 0);
                    return result.toString();
                }
                Method sync = find(target, methodName, Object.class);
                if (sync != null) {
                    Object ret = sync.invoke(target, data);
                    result.put("code", 0);
                    // A null return is written as JSONObject.NULL so "data" is still present.
                    result.put("data", ret == null ? JSONObject.NULL : ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result.toString();
        }

        private Method find(Object target, String name, Class<?>... types) {
            try {
                // getMethod finds only public methods with exactly these parameter types, so the
                // method must declare Object, not String.
                Method method = target.getClass().getMethod(name, types);
                method.setAccessible(true);
                // A method without the annotation counts as absent.
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    /**
     * One per async call; done makes sure the page callback fires at most once.
     */
    private class Observer implements ResultObserver<Object> {
        private final String stub;
        private boolean done;

        Observer(String stub) {
            this.stub = stub;
        }

        @Override
        public void onSuccess(Object value) {
            answer(value);
        }

        @Override
        public void onFailure(Object value) {
            answer(value);
        }

        @Override
        public void complete() {
            // After an answer this does nothing; without one it deletes the page callback without
            // calling it.
            if (!done && stub != null) {
                done = true;
                mainHandler.post(() -> evaluateJavascript("delete window." + stub + ";", null));
            }
        }

        private void answer(Object value) {
            // Whichever of onSuccess or onFailure comes first wins, and the page cannot tell the
            // two apart.
            if (!done && stub != null) {
                done = true;
                callback(stub, value, true);
            }
        }
    }
}
