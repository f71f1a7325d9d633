/*
 * Shows a preview of a BbsPosterEntity in a dialog 80% as wide as the display, filling in the
 * summary, name, location, several formatted counts, a phone number and two images. Call builder()
 * first to inflate the views and create the Dialog, then the button setters, then show(). show()
 * copies the entity into the views and sizes the window. Both buttons pass the click to the
 * caller's listener and then dismiss the dialog.
 */
package bbs.cehome.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsPosterEntity;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PreviewPostDialog {

    private Context mContext;
    private Dialog dialog;
    private Display display;
    private View view;
    private TextView tv_people_slogan;
    private Button bt_cancle;
    private Button bt_confirm;
    private BbsPosterEntity mBbsPosterEntity;
    private ImageView iv_people_poster_bg;
    private TextView tv_preview_people_location;
    private TextView tv_preview_people_fav;
    private TextView tv_preview_people_time;
    private TextView tv_preview_people_equ;
    private TextView tv_preview_people_name;
    private TextView tv_people_phone;
    private ImageView iv_preview_people;
    private ImageView iv_people_code;

    /**
     * Stores the entity for later and reads the default display so that show() can size the
     * window.
     */
    public PreviewPostDialog(Context context, BbsPosterEntity entity) {
        this.mContext = context;
        this.mBbsPosterEntity = entity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PreviewPostDialog builder() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_previewpost_dialog, null);
        bt_cancle = (Button) view.findViewById(R.id.bt_people_cancle);
        bt_confirm = (Button) view.findViewById(R.id.bt_people_confirm);
        tv_people_slogan = (TextView) view.findViewById(R.id.tv_people_slogan);
        tv_preview_people_name = (TextView) view.findViewById(R.id.tv_preview_people_name);
        tv_preview_people_location = (TextView) view.findViewById(R.id.tv_preview_people_location);
        tv_preview_people_time = (TextView) view.findViewById(R.id.tv_preview_people_time);
        tv_preview_people_fav = (TextView) view.findViewById(R.id.tv_preview_people_fav);
        tv_preview_people_equ = (TextView) view.findViewById(R.id.tv_preview_people_equ);
        tv_people_phone = (TextView) view.findViewById(R.id.tv_people_phone);
        iv_people_poster_bg = (ImageView) view.findViewById(R.id.iv_people_poster_bg);
        iv_preview_people = (ImageView) view.findViewById(R.id.iv_preview_people);
        iv_people_code = (ImageView) view.findViewById(R.id.iv_people_code);
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is applied after show(); a 720 px wide display gives 576 px.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);

    }

    private void setLayout() {
        tv_people_slogan.setText(mBbsPosterEntity.getSummary());
        tv_preview_people_name.setText(mBbsPosterEntity.getUsername());
        // Joins province, city and area with two and then three spaces; any null field appears as
        // "null".
        tv_preview_people_location.setText(mBbsPosterEntity.getProvince() + "  " + mBbsPosterEntity.getCity() + "   " + mBbsPosterEntity.getArea());
        tv_preview_people_fav.setText(mBbsPosterEntity.getGood());
        // Both values go through string resources with format arguments, so the resource text
        // decides how each number is worded.
        tv_preview_people_time.setText(mContext.getString(R.string.bbs_people_getate, mBbsPosterEntity.getGetAge()));
        tv_preview_people_equ.setText(mContext.getString(R.string.bbs_people_getequ, mBbsPosterEntity.getDeviceCount()));
        // Both images fall back to icon_default_banner when loading fails.
        Glide.with(mContext).load(mBbsPosterEntity.getBgImg()).error(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).into(iv_people_poster_bg);
        Glide.with(mContext).load(mBbsPosterEntity.getWxcode()).error(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).into(iv_people_code);
        // Requires a mobile string of at least 7 characters, otherwise substring throws;
        // "12345678901" shows as "123 4567 8901".
        String phoneString = mBbsPosterEntity.getMobile().substring(0, 3) + " " + mBbsPosterEntity.getMobile().substring(3, 7) + " " + mBbsPosterEntity.getMobile().substring(7);
        tv_people_phone.setText(phoneString);
    }

    /**
     * The caller's listener runs before the dialog is dismissed.
     */
    public PreviewPostDialog setNegativeButton(final View.OnClickListener listener) {
        bt_cancle.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Same order as cancel: the listener runs first, then the dialog closes.
     */
    public PreviewPostDialog setPositiveButton(final View.OnClickListener listener) {
        bt_confirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }
}
