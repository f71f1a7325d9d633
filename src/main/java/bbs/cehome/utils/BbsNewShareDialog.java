package bbs.cehome.utils;

import android.app.Activity;

import com.fenrivo.cehomemodel.utils.NewBaseFenrivoShareDialog;
import com.fenrivo.utils.ShareUtil;

/**
 * Share panel for a user's ranking page: the base panel shares the ranking link of the given uid
 * to WeChat friends or Moments with the title, description and image set here.
 */
public class BbsNewShareDialog extends NewBaseFenrivoShareDialog {

    public static BbsNewShareDialog init(Activity activity) {
        BbsNewShareDialog dialog = new BbsNewShareDialog();
        dialog.mActivity = activity;
        dialog.mShareUtil = new ShareUtil(activity);
        return dialog;
    }

    public BbsNewShareDialog setTitle(String title) {
        shareTitle = title;
        return this;
    }

    public BbsNewShareDialog setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public BbsNewShareDialog setImageUrl(String imageUrl) {
        shareImgUrl = imageUrl;
        return this;
    }

    public BbsNewShareDialog setShareDesc(String desc) {
        shareDesc = desc;
        return this;
    }
}
