package fenrivo.sdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app saves into.
 */
public class FileUtils {

    /**
     * Folder of that name on the external storage (the storage root for ""). Not created here.
     */
    public static File getCacheFolderFile(String folderName) {
        return new File(Environment.getExternalStorageDirectory(), folderName);
    }

    /**
     * Path of getCacheFolderFile(folderName), without a trailing separator.
     */
    public static String getCacheFolderStr(String folderName) {
        return getCacheFolderFile(folderName).getAbsolutePath();
    }

    /**
     * The app's external cache folder, or its internal cache folder when there is no external
     * storage. Holds the HTTP cache.
     */
    public static File getExternalFileFolder(Context context) {
        File folder = context.getExternalCacheDir();
        if (folder == null) {
            folder = context.getCacheDir();
        }
        return folder;
    }
}
