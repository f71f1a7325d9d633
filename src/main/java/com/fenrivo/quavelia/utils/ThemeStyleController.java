/*
 * Manages a server-driven app theme through a process-wide singleton. The theme description is
 * cached in default SharedPreferences under theme_data, the theme archive is downloaded and
 * unzipped into a folder named by the version, and appStyle.txt from that folder is parsed into
 * the style list that text colours come from. getInst must run first with a Context, because it
 * loads the preferences and cached entity that the other methods read; start then syncs with the
 * server. A version of 0 is treated as no theme: nothing is downloaded, parsed or shown for it.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.quavelia.api.InfoApiGetThemeStyle;
import com.fenrivo.cehomemodel.entity.dynamictheme.ThemeStyleEntity;
import com.fenrivo.cehomemodel.entity.dynamictheme.ThemeStyleRespEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 动态主题控制器
 * 获取到动态主题对象后需要进行文件的读取，处理耗时请放入子线程进行处理
 */

public class ThemeStyleController {
    /**
     * Created eagerly; its fields are filled by the first getInst call.
     */
    private static ThemeStyleController inst = new ThemeStyleController();
    /**
     * Last accepted theme description, mirrored in preferences under theme_data; it stays null
     * until one is cached or fetched.
     */
    private ThemeStyleRespEntity entityStored;
    private SharedPreferences  mSP;
    /**
     * Only the first Context passed to getInst is kept; later ones are ignored.
     */
    private Context mContext;
    private boolean DEBUG = true;
    private ThemeStyleController(){
    }

    /**
     * Initialisation runs once, keyed on mSP being null. It restores entityStored from the
     * serialized string and, for a non-zero version, parses the stored appStyle.txt right away.
     */
    public static ThemeStyleController getInst(Context context){
        if(inst.mContext == null)inst.mContext = context;
        if(inst.mSP == null){
            inst.mSP = PreferenceManager.getDefaultSharedPreferences(inst.mContext);
            inst.entityStored =
                    (ThemeStyleRespEntity) ObjectStringUtil.String2Object(inst.mSP.getString("theme_data", ""));
           if(inst.styleEntityUtil== null)inst.styleEntityUtil = new ThemeStyleEntity.ThemeStyleEntityUtil();
            if(inst.entityStored!=null && inst.entityStored.getVersion()!=null && !inst.entityStored.getVersion().equals("0"))
            inst.styleEntityUtil.init(inst.getJsonStr());
        }
        return inst;
    }
    public void start(){
        syncTheme();
    }
    private void syncTheme(){
        InfoApiGetThemeStyle infoApiGetThemeStyle = new InfoApiGetThemeStyle();
        FenrivoRequestClient.execute(infoApiGetThemeStyle, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if(response.mStatus == 0){
                    InfoApiGetThemeStyle.InfoApiGetThemeStyleResponse r = (InfoApiGetThemeStyle.InfoApiGetThemeStyleResponse) response;
                    ThemeStyleRespEntity entity = r.entity;
                    if (entity==null)return;
                    // A version that would resolve outside the theme folder, such as one
                    // containing ../, is rejected before any folder is deleted or any preference
                    // is written.
                    if (entity.getVersion() != null && !isInThemeFolder(entity.getVersion())) return;
                    // equals decides whether the reply is new. If it is, the old version's folder
                    // is removed unless that version was 0, the new entity is cached, and
                    // theme_ready is reset so the new archive gets downloaded.
                    if(entityStored == null || !entityStored.equals(entity)){
                        if(entityStored != null){
                            if(!TextUtils.equals(entityStored.getVersion(),"0")){
                                ZipUtils.deleteFolder(entityStored.getVersion());
                            }
                        }
                        entityStored = entity;
                        mSP.edit().putString("theme_data", ObjectStringUtil.Object2String(entityStored)).apply();
                        mSP.edit().putBoolean("theme_ready", false).apply();
                    }
                    // True once the end time, in seconds, has passed, and an expired theme is not
                    // downloaded; getEndTime must hold a numeric string, or parseLong throws.
                    boolean lessThenEnd = !TextUtils.equals("0",entityStored.getVersion())
                            && Long.parseLong(entityStored.getEndTime()) < System.currentTimeMillis()/1000;
                    if(entityStored!=null && !TextUtils.equals("0",entityStored.getVersion())){
                        if(entityStored.getUrl() != null && !lessThenEnd)  themeFileCheck(entityStored.getVersion(),entityStored.getUrl());
                    }

                }
            }
        });
    }
    /**
     * Canonical paths resolve dot segments, so the check compares real locations: the version
     * folder must be the base folder or lie below it, and its zip must lie strictly below the
     * base. For example, version 3 passes, while ../3 resolves next to the base and fails. An
     * IOException counts as outside.
     */
    private static boolean isInThemeFolder(String ver) {
        try {
            String base = new File(ZipUtils.getFolder("")).getCanonicalPath();
            String target = new File(base, ver).getCanonicalPath();
            String zip = new File(base, ver + ".zip").getCanonicalPath();
            return (target.equals(base) || target.startsWith(base + File.separator))
                    && zip.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Downloads only while theme_ready is false, so a successful unzip stops repeat downloads of
     * the same description.
     */
    private void themeFileCheck(String ver,String url){
        boolean themeReady = mSP.getBoolean("theme_ready", false);
        if(!themeReady){
            downloadThemeFile(ver,url);
        }
    }
    /**
     * The archive is saved as the version name plus .zip in the theme folder and is deleted after
     * success or failure, leaving only the unzipped files.
     */
    private void downloadThemeFile(final String ver,String url){
        File file = ZipUtils.getThemeFile("",ver+".zip");
        RxVolley.download(file.getAbsolutePath(), url, new ProgressListener() {
            @Override
            public void onProgress(long transferredBytes, long totalSize) {
            }
        }, new HttpCallback() {
            @Override
            public void onSuccess(String filePath) {
                super.onSuccess(filePath);

                // Only a successful unzip marks the theme ready, reloads entityStored from
                // preferences and parses appStyle.txt again. A failed unzip leaves theme_ready
                // false, so the next sync downloads again.
                if (ZipUtil.upZipFile(ZipUtils.getFolder("") + ver + ".zip", ZipUtils.getFolder(""))) {
                    mSP.edit().putBoolean("theme_ready", true).apply();
                    inst.entityStored = (ThemeStyleRespEntity) ObjectStringUtil.String2Object(inst.mSP.getString("theme_data", ""));
                    styleEntityUtil.init(getJsonStr());
                }
                ZipUtils.getThemeFile("", ver + ".zip").delete();
            }
            @Override
            public void onPreStart() {
                super.onPreStart();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                File file = ZipUtils.getThemeFile("",ver+".zip");
                file.delete();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
    /**
     * Holds the parsed appStyle.txt; it is created in getInst and filled by init when a non-zero
     * theme is available.
     */
    private ThemeStyleEntity.ThemeStyleEntityUtil styleEntityUtil;
    /**
     * Returns true only for a non-zero version whose folder exists, whose archive has unzipped,
     * and whose start time in seconds has passed while its end time has not. For example, start
     * 100 and end 200 with now at 150 gives true, and now at 250 gives false.
     */
    public boolean showTheme(){
        if (entityStored!=null && entityStored.getVersion()!=null&& !entityStored.getVersion().equals("0")) {
            if (!ZipUtils.isFolderExists(entityStored.getVersion())) return false;
            boolean themeReady = mSP.getBoolean("theme_ready", false);
            boolean lessThenStart = Long.parseLong(entityStored.getStartTime()) < System.currentTimeMillis()/1000;
            boolean lessThenEnd = Long.parseLong(entityStored.getEndTime()) < System.currentTimeMillis()/1000;
            return themeReady && lessThenStart && !lessThenEnd;
        } else {
            return false;
        }
    }
    /**
     * Builds an icon path inside the current version folder; for example, pageId home with
     * isSelected true gives home_selected.png there. entityStored must be non-null when this is
     * called.
     */
    public String getThemeFile(String pageId,boolean isSelected){
        if(styleEntityUtil == null)styleEntityUtil = new ThemeStyleEntity.ThemeStyleEntityUtil();
        String page = pageId;
        return ZipUtils.getFolder(entityStored.getVersion()) + page +(isSelected?"_selected" :"_unselected")+ ".png";
    }
    /**
     * Falls back to fixed hex colours when nothing has been parsed; otherwise it reads the
     * selected or unselected value from the last entry in the list.
     */
    public String getThemeTvColor(boolean isSelected){
        if(styleEntityUtil == null || styleEntityUtil.entityList == null || styleEntityUtil.entityList.size() == 0){
            if(isSelected){
                return "#2D2D33";
            }else
                return "#9EA4AF";
        }
        if(isSelected)
        return styleEntityUtil.entityList.get(styleEntityUtil.entityList.size()-1).strImgSelected;
        else
        return styleEntityUtil.entityList.get(styleEntityUtil.entityList.size()-1).strImgUnSelected;
    }
    /**
     * Reads the whole appStyle.txt of the current version as a string in the platform default
     * charset. It returns an empty string when there is no entity, no file handle, or a read
     * error.
     */
    private String getJsonStr(){
        if(entityStored==null)return "";
        File f = ZipUtils.getThemeFile(entityStored.getVersion(),"appStyle.txt");
        if(f==null)return "";
        String str="";
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            str = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }
}
