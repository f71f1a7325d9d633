package bbs.cehome.utils;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;

import java.util.Locale;

public class BbsUtils {

    /**
     * 推荐人入口的计时起点的存储键，每个用户一个
     */
    public static String getCountDownTimeKey() {
        String uid = BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getUid() : "";
        return "BbsRecommenderCountDownTime_" + uid;
    }

    /**
     * HEIC图片由图片服务转成JPEG再加载，其他地址不变
     */
    public static String heicDecoder(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int q = url.indexOf('?');
        String path = q >= 0 ? url.substring(0, q) : url;
        if (!path.toLowerCase(Locale.US).endsWith(".heic")) {
            return url;
        }
        return url + (q >= 0 ? "&" : "?") + "x-oss-process=image/format,jpg";
    }
}
