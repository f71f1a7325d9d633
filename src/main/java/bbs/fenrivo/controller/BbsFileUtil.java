/*
 * Reads, writes and deletes text files by name in a DataCacheFolder directory under
 * DBUtils.getDataDirs(). Each public method resolves its name through getFile, which creates the
 * folder when it is missing, so callers need no setup. I/O errors are caught and printed, never
 * thrown. A failed write still returns the path, and a missing file or a failed read both come
 * back as an empty string. cleanFolder removes the folder's files and then the folder itself.
 */
package bbs.fenrivo.controller;

import android.content.Context;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DBUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <P>
 * 文件工具类 ：完成文件的创建，删除，读取，写入， 目前只支持文本文件
 * </p>
 *
 */
public class BbsFileUtil {

    /**
     * Name of the subdirectory, under the data directory, that holds every file this class
     * touches.
     */
    private static final String CacheFolder = "DataCacheFolder";
    private static final String TAG = "CacheUtil";

    private Context mAppContext;
    private File tempFile;
    private File targetFile;

    /**
     * 直接new出来即可使用，所有文件都创建在数据目录下的DataCacheFolder目录中。
     */
    public BbsFileUtil() {
    }


    /**
     * 判断一个文件是否存在
     *
     * @param fileName 文件名称
     * @return 存在返回true，否则返回false
     */
    private boolean fileExists(String fileName) {
        File file = getFile(fileName);
        return file.exists();
    }

    /**
     * Returns true when the folder is absent, otherwise the result of deleting the folder, which
     * is false if anything inside could not be removed.
     */
    public boolean cleanFolder() {
        // File.delete removes a directory only when it is empty, so the cache files in it are
        // deleted first.
        String path = DBUtils.getDataDirs()  +File.separator + CacheFolder+"/";
        File f = new File(path);
        if (f.exists()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            return f.delete();
        } else {
            return true;
        }
    }

    /**
     * 获取一个文件对象
     *
     * @param fileName 文件对象的名称
     * @return 文件对象
     */
    private File getFile(String fileName) {
        // mkdir creates only the last level, so the data directory must already exist; its result
        // is ignored, and a failure surfaces later as a failed read or write.
        String path = DBUtils.getDataDirs() + File.separator + CacheFolder+"/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return new File(path + fileName);
    }

    /**
     * 将文本内容写入到文件
     *
     * @param fileName    文件名称
     * @param inputString 要写入文本内容
     */
    public String saveFile(String fileName, String inputString) {
        File f = getFile(fileName);
        String path = null;
        path = f.getPath();
        OutputStream output = null;
        try {
            // createNewFile does nothing for an existing file, and FileOutputStream truncates it,
            // so a save replaces the old content rather than appending.
            f.createNewFile();
            output = new FileOutputStream(f);
            // Encodes with the platform default charset, the same one readFile decodes with, so
            // text written here reads back unchanged.
            byte[] bytes = inputString.getBytes();
            output.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returned even when the write failed, so a path is no proof the content was stored.
        return path;
    }

    /**
     * 读取指定文件
     *
     * @param fileName 文件名称
     * @return 该文件中的文本内容
     */
    public String readFile(String fileName) {
        File f = getFile(fileName);
        // A missing file gives the same empty string as an empty file or a failed read, so callers
        // cannot tell these apart.
        if (!f.exists())
            return "";

        StringBuffer sb = new StringBuffer();
        FileInputStream input = null;
        try {
            input = new FileInputStream(getFile(fileName).getPath());
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read stops returning a positive count.
            int len = input.read(buffer);
            // 读取文件内容:
            while (len > 0) {
                bos.write(buffer, 0, len);
                // 继续读取
                len = input.read(buffer);
            }
            // Bytes are decoded once at the end, so a multi-byte character split across two chunks
            // is still decoded whole.
            sb.append(bos.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 删除指定的文件
     *
     * @param fileName 文件名称
     */
    public void deleteFile(String fileName) {
        // Deleting a name that has no file is a no-op.
        File f = getFile(fileName);
        if (f.exists()) {
            f.delete();
        }

    }

}
