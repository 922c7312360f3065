/*
 * HashMap whose put drops null values, keeping any existing mapping and returning "" instead.
 */
package com.mivara.client.utils;

import java.util.HashMap;

public class NullSafeMap extends HashMap<String, Object> {
	public NullSafeMap() {
		super();
	}
	
	public NullSafeMap(NullSafeMap map) {
		super(map);
	}
	
	@Override
	public Object put(String key, Object value) {
		if (value != null) {
			return super.put(key, value);
		} else {
			return "";
		}
	}
}
