/*
 * Eagerly created singleton around a ConcurrentHashMap shared by every caller in the process; get
 * returns null for an absent key.
 */
package org.solvador.tool.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类名称：CacheCenter
 * 类描述：进程内共享缓存
 */
public final class CacheCenter {
	
	private static final CacheCenter instance = new CacheCenter();
	
	private Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

	private CacheCenter() {
	}

	public static CacheCenter getInstance() {
		return instance;
	}

	public Object get(String key) {
		return cache.get(key);
	}

	/**
	 * ConcurrentHashMap rejects a null key or value with NullPointerException; putting an existing
	 * key overwrites it.
	 */
	public void put(String key, Object value) {
		cache.put(key, value);
	}

}
