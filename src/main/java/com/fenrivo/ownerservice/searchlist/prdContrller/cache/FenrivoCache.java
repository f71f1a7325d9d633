/*
 * Keeps values in one process-wide map of soft references, which the garbage collector may clear
 * when memory runs short. Each reference is registered with one shared queue. Before every insert,
 * the references the collector has queued are drained and their keys removed from the map. A
 * reader therefore gets either the live value or null.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.cache;

import fenrivo.sdk.loghandler.Log;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public class FenrivoCache {
	private String TAG = "Cache";
	
	private static FenrivoCache mCache;
	//静态变量
	
	private ReferenceQueue queue;
	private HashMap<String,CacheEntity> hashMapRefs;
	//Queue软引用Queue
	//HashMap 含有软引用HashMap,给上层提供数据
	
	private FenrivoCache(){
		queue = new ReferenceQueue();
		hashMapRefs = new HashMap<String,CacheEntity>();
	}
	//私有构造函数
	
	public static FenrivoCache getInstance(){
		if(mCache == null){
			mCache = new FenrivoCache();
		}
		return mCache;
	}
	//获取单例
	
	public void cacheEntity(String key,Object _value){
		cleanCache();
		CacheEntity entity = new CacheEntity(key,_value, queue);
		hashMapRefs.put(key, entity);
	}
	//把数据加入Cache:先清除,把对象先绑定到软引用,再把软引用与Key绑定到HashMap内
	
	@SuppressWarnings("unchecked")
	public Object getEntityCache(String key){
		CacheEntity entity = null;
		if (hashMapRefs.containsKey(key)){
			entity = hashMapRefs.get(key);
		} 
		if(entity == null){
			Log.v(TAG, "no this Key Cache !");
			return null;
		}
		else{
			Log.v(TAG, "SoftReference has value ");
			// Returns null when the collector has already cleared the value, even though the key
			// is still in the map.
			return entity.get();
		}
	}
	//获取数据
	
	public void cleanCache() {
		CacheEntity entity = null;
		while ((entity = (CacheEntity) queue.poll()) != null) {
			hashMapRefs.remove(entity.key);
		}
	}  
	//清楚软引用
	
	public void clearCache(){
		System.gc();
		hashMapRefs.clear();
		System.runFinalization();
	}
}
