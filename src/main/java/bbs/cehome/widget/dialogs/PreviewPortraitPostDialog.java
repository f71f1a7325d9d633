/*
 * Builds a preview dialog from a BbsPostPeopleEntity, filling in the name, summary, location, a
 * formatted phone number and three images. The cancel and confirm buttons both run the caller's
 * listener and then close the dialog. builder() must run before the button setters and show(),
 * because it creates the views and the Dialog they use. show() copies the entity into the views
 * each time it is called.
 */
package bbs.cehome.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsPostPeopleEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.widget.GlideCircleTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PreviewPortraitPostDialog {

    private Context mContext;
    private Dialog dialog;
    private Display display;
    private View view;
    private TextView tv_people_poster_name;
    private TextView tv_poster_location;
    private TextView tv_poster_summary;
    private TextView tv_poster_tel;
    private Button bt_cancle;
    private Button bt_confirm;
    private BbsPostPeopleEntity mBbsPostPeopleEntity;
    private ImageView iv_people_poster_bg;
    private ImageView iv_people_poster_tag;
    private ImageView iv_people_code;

    /**
     * The entity is kept by reference and read only when show() runs, so changes made to it before
     * then appear in the dialog.
     */
    public PreviewPortraitPostDialog(Context context, BbsPostPeopleEntity entity) {
        this.mContext = context;
        this.mBbsPostPeopleEntity = entity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PreviewPortraitPostDialog builder() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_previewportraitpost_dialog, null);
        bt_cancle = (Button) view.findViewById(R.id.bt_people_cancle);
        bt_confirm = (Button) view.findViewById(R.id.bt_people_confirm);
        tv_people_poster_name = (TextView) view.findViewById(R.id.tv_people_poster_name);
        tv_poster_location = (TextView) view.findViewById(R.id.tv_poster_location);
        tv_poster_summary = (TextView) view.findViewById(R.id.tv_poster_summary);
        tv_poster_tel = (TextView) view.findViewById(R.id.tv_poster_tel);
        iv_people_poster_bg = (ImageView) view.findViewById(R.id.iv_people_poster_bg);
        iv_people_poster_tag = (ImageView) view.findViewById(R.id.iv_people_poster_tag);
        iv_people_code = (ImageView) view.findViewById(R.id.iv_people_code);
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();

    }

    /**
     * The location joins city and area with three spaces; a null field appears as "null" because
     * of string concatenation.
     */
    private void setLayout() {
        tv_people_poster_name.setText(mBbsPostPeopleEntity.getUsername());
        tv_poster_summary.setText(mBbsPostPeopleEntity.getSummary());
        tv_poster_location.setText(mBbsPostPeopleEntity.getCity() + "   " + mBbsPostPeopleEntity.getArea());
        // Rounds the top corners of the background image with radius 10; icon_default_banner is
        // shown when loading fails.
        RequestOptions options = new RequestOptions().transform(new GlideCircleTransform(mContext, 10, GlideCircleTransform.CornerType.TOP));
        Glide.with(mContext).load(mBbsPostPeopleEntity.getBgImg()).error(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).apply(options).into(iv_people_poster_bg);
        Glide.with(mContext).load(mBbsPostPeopleEntity.getWxcode()).error(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).into(iv_people_code);
        // Requires a mobile string of at least 7 characters, otherwise substring throws;
        // "12345678901" becomes "123 4567 8901".
        String phoneString = mBbsPostPeopleEntity.getMobile().substring(0, 3) + " " + mBbsPostPeopleEntity.getMobile().substring(3, 7) + " " + mBbsPostPeopleEntity.getMobile().substring(7);
        tv_poster_tel.setText(phoneString);
        // The tag image is loaded without an error fallback, unlike the other two images.
        Glide.with(mContext).load(mBbsPostPeopleEntity.getTag()).into(iv_people_poster_tag);
    }

    /**
     * The caller's listener runs first, then the dialog closes.
     */
    public PreviewPortraitPostDialog setNegativeButton(final View.OnClickListener listener) {
        bt_cancle.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Confirm behaves like cancel: the listener runs and the dialog is dismissed, and nothing is
     * posted here.
     */
    public PreviewPortraitPostDialog setPositiveButton(final View.OnClickListener listener) {
        bt_confirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }
}
