/*
 * Wraps an Android Dialog that shows an animated loading image with an optional message under it.
 * The constructor keeps the context and message and reads the default display. builder() inflates
 * the layout, stores both views and creates the dialog, so it must run before show() or dismiss(),
 * which use them. show() fills the views, displays the dialog and then sizes its window to a share
 * of the screen width.
 */
package com.fenrivo.cehomemodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.StringUtil;

/**
 * 加载框
 */
public class LoadingDialog {

    private Context context;
    private Dialog dialog;

    /**
     * Message shown under the image; when StringUtil.isNull reports it as null, the text view is
     * hidden instead of left empty.
     */
    private String loading;

    private ImageView fenrivo_loading_iv;
    private TextView fenrivo_loading_tv;
    private Display display;

    public LoadingDialog(Context context, String loading) {
        this.context = context;
        this.loading = loading;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public LoadingDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.fenrivo_loading, null);

        fenrivo_loading_iv = (ImageView) view.findViewById(R.id.fenrivo_loading_iv);
        fenrivo_loading_tv = (TextView) view.findViewById(R.id.fenrivo_loading_tv);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        //点击外部是否消失dialog
        dialog.setCanceledOnTouchOutside(true);

        //修改dialog透明度
        dialog.getWindow().setDimAmount(0.4f);

        return this;
    }

    public void show() {

        setLayout();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 80% of the display width, truncated to int; e.g. a 1080-pixel-wide display
        // gives 864.
        layoutParams.width = (int) (display.getWidth() * 0.8);//设置宽度

        window.setAttributes(layoutParams);
    }

    private void setLayout() {

        // The loading drawable goes through Glide with the decoded resource cached on disk, so
        // later shows can reuse it instead of decoding it again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(R.drawable.loading)
                .apply(options)
                .into(fenrivo_loading_iv);

        if(!StringUtil.isNull(loading)){
            fenrivo_loading_tv.setText(loading);
            fenrivo_loading_tv.setVisibility(View.VISIBLE);
        }else{
            fenrivo_loading_tv.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
