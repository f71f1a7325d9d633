/*
 * Manages named folders and files under the directory from DBUtils.getDataDirs(). getFolder builds
 * "<data dir>/<name>/", creating it if needed. getThemeFile and deleteThemeFile resolve files
 * through it, so even a delete creates the folder first. deleteFolder removes a folder and
 * everything inside it.
 */
package com.fenrivo.quavelia.utils;

import android.text.TextUtils;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DBUtils;

import java.io.File;

public class ZipUtils {

    public static String getFolder(String folderName){
        // An empty name gives the data directory itself; the trailing separator lets callers
        // append a file name directly.
        String path = DBUtils.getDataDirs() + File.separator + (TextUtils.isEmpty(folderName)?"":folderName + File.separator);
        File folder = new File(path);

        if(!folder.exists()){
            if (!folder.mkdirs()){
                // null signals the folder could not be created; getThemeFile then returns null.
                path = null;
            }
        }

        return path;
    }

    public static boolean isFolderExists(String folderName){
        String path = DBUtils.getDataDirs() + File.separator + (TextUtils.isEmpty(folderName)?"":folderName + File.separator);
        File folder = new File(path);
        return folder.exists();
    }

    public static void deleteFolder(String folderName){
        String path = DBUtils.getDataDirs() + File.separator + folderName+"/";
        File folder = new File(path);
        if (!folder.exists()) {
            return;
        }

        // File.delete removes only an empty directory, so the contents are removed first.
        deleteRecursive(folder);
    }

    /**
     * listFiles gives null for plain files, which ends the recursion; children are removed before
     * their parent, and failed deletes are ignored.
     */
    private static void deleteRecursive(File file){
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    public static File getThemeFile(String folderName, String fileName){
        String path = getFolder(folderName);
        if (TextUtils.isEmpty(path)){
            return null;
        }

        return new File(path + fileName);
    }

    public static boolean deleteThemeFile(String folderName, String fileName){
        File themeFile = getThemeFile(folderName, fileName);
        // Returns false when the file does not exist, otherwise the result of delete.
        if (themeFile.exists()){
            return themeFile.delete();
        }

        return false;
    }
}
