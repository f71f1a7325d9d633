/*
 * File cache with one file per key in the "ACache" folder under the app's cache directory. put
 * serializes the value in memory, then writes an 8-byte expiry time in milliseconds followed by
 * the bytes. getAsObject reads that layout back, deletes an expired file and returns null for a
 * missing, expired or unreadable entry. get hands out one shared instance per folder, and every
 * method synchronizes on it.
 */
package com.fenrivo.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存: one file per key under the app's cache folder "ACache". Each file holds the expiry
 * time (ms, 0 = never) and the serialized object; an expired entry is deleted when read.
 */
public class ACache {

    /**
     * Keyed by folder path, so every get for the same cache directory returns the same object,
     * with the same lock.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    private File fileOf(String key) {
        // The file name is the key's hash code, so two keys with the same hash code share one file
        // and the later put wins.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * @param saveTime 保存的时间，单位：秒
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        // Seconds become milliseconds through a long, so large values do not overflow an int;
        // saveTime 60 gives now + 60000, and 0 or less gives 0, which never expires.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // Recreates the folder if it was removed after the constructor made it.
            mCacheDir.mkdirs();
            DataOutputStream file = new DataOutputStream(new FileOutputStream(fileOf(key)));
            try {
                file.writeLong(expiry);
                file.write(bytes.toByteArray());
            } finally {
                file.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            long expiry;
            byte[] data;
            try {
                expiry = in.readLong();
                // The data is whatever follows the 8-byte expiry.
                data = new byte[(int) file.length() - 8];
                in.readFully(data);
            } finally {
                in.close();
            }
            // An expired file is deleted before anything is deserialized.
            if (expiry != 0 && System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
            ObjectInputStream objectIn = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = objectIn.readObject();
            objectIn.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
