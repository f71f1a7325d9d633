package bbs.cehome.utils;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;

/**
 * 论坛小工具
 */
public class BbsUtils {

    /**
     * Key of the time the logged-in user first submitted a recommender (one value per user).
     */
    public static String getCountDownTimeKey() {
        String uid = BbsGlobal.getInst() != null && BbsGlobal.getInst().isLogin()
                ? BbsGlobal.getInst().getUserEntity().getUid() : "";
        return "MyRecommenderCountDownTime" + uid;
    }

    /**
     * heic图片: the image server appends a style suffix after ".heic" that the loaders cannot
     * read, so the address is cut right after "heic". Other addresses are unchanged.
     */
    public static String heicDecoder(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int index = url.toLowerCase().indexOf("heic");
        return index < 0 ? url : url.substring(0, index + 4);
    }
}
