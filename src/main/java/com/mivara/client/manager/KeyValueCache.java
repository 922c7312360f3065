/*
 * Keeps boolean flags in an in-memory LRU cache that is mirrored to SharedPreferences as one JSON
 * map under the key kvMap. Instances come only from Builder, and the constructor copies the stored
 * map into the cache before returning. Each putBoolean then serializes the cache's whole snapshot
 * back over the stored map. getBoolean reads only the cache, never the preferences.
 */
package com.mivara.client.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.util.LruCache;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

public class KeyValueCache {

	private final SizedLruCache cache;
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Type mapType = new TypeToken<LinkedHashMap<String, Boolean>>() {}.getType();

	private static class SizedLruCache extends LruCache<String, Object> {

		public SizedLruCache(int maxSize) {
			super(maxSize);
		}

		/**
		 * Weighs entries in rough bytes so maxSize acts as a byte budget: an Integer counts 8, a
		 * String 2 per char ("abc" = 6), a Boolean 2, and anything else gets LruCache's default of
		 * 1.
		 */
		@Override
		protected int sizeOf(String key, Object value) {
			if (value instanceof Integer) {
				return 8;
			}

			if (value instanceof String) {
				return ((String) value).length() * 2;
			}

			if (value instanceof Boolean) {
				return 2;
			}

			return super.sizeOf(key, value);
		}

	}

	public static class Builder {

		/**
		 * 5 * 1024 * 1024 = 5,242,880 units; at 2 units per Boolean flag, about 2.6 million flags
		 * fit before the least recently used ones are evicted.
		 */
		private static final int DEFAULT_CACHE_SIZE = 5 * 1024 * 1024;
		private int cacheSize = DEFAULT_CACHE_SIZE;

		public KeyValueCache build(Context context) {
			return new KeyValueCache(context, cacheSize);
		}

		public void setCacheSize(int cacheSize) {
			this.cacheSize = cacheSize;
		}

	}

	/**
	 * The Integer argument is ignored and exists only to fit Observable.map over just(0). The
	 * method returns true whether or not a stored map was found.
	 */
	private Boolean loadFromPrefs(Integer i) throws Exception {
		String kvMapJson = prefs.getString("kvMap", null);
		if (kvMapJson != null) {
			LinkedHashMap<String, Boolean> kvMap = new Gson().fromJson(kvMapJson, mapType);
			for (String key : kvMap.keySet()) {
				cache.put(key, kvMap.get(key));
			}
		}
		return true;
	}

	private void persist() {
		// The snapshot holds only the entries still in memory, so a key evicted by the LRU also
		// drops out of the stored JSON on the next write.
		String kvMapJson = new Gson().toJson(cache.snapshot(), mapType);
		// One editor is created lazily and reused for every later persist.
		if (editor == null) {
			editor = prefs.edit();
		}
		editor.putString("kvMap", kvMapJson);
		// apply commits to memory at once and writes to disk asynchronously, so putBoolean does
		// not wait on I/O.
		editor.apply();
	}

	public boolean getBoolean(String key) {
		Object value = cache.get(key);
		// A key that is missing or evicted reads as false.
		return value != null && (Boolean) value;
	}

	public void putBoolean(String key, boolean value) {
		cache.put(key, value);
		persist();
	}

	private KeyValueCache(Context context, int cacheSize) {
		this.cache = new SizedLruCache(cacheSize);
		this.prefs = context.getSharedPreferences("memoryKV", Context.MODE_PRIVATE);
		// Load the persisted map, off the main thread when called from it.
		Observable<Boolean> observable = Observable.just(0).map(this::loadFromPrefs);
		// The constructor waits for the load, so no getBoolean or putBoolean runs before the stored
		// map is in the cache.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			observable.subscribeOn(Schedulers.io()).blockingSubscribe(aBoolean -> {
			}, Throwable::printStackTrace);
		} else {
			// With no scheduler, just(0) and map run synchronously on the calling thread, so the
			// load is still done when subscribe returns.
			observable.subscribe((Consumer<Boolean>) aBoolean -> {
			}, (Consumer<Throwable>) Throwable::printStackTrace);
		}
	}

}
