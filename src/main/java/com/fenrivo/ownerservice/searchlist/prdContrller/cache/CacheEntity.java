/*
 * Soft reference that also carries the map key it is stored under, so FenrivoCache can drop it
 * once collected.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class CacheEntity<T> extends SoftReference<T>{
	
	public String key;//作为取出Hash的Key值
	
	public CacheEntity(String _key,T r, ReferenceQueue<T> q) {
		super(r, q);
		key = _key;
	}

	@Override
	public T get() {
		return super.get();
	}
}
