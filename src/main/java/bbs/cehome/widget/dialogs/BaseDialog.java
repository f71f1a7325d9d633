package bbs.cehome.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * 对话框基类：子类在initView里用mInflater生成内容视图，构造时即设为对话框内容。
 */
public abstract class BaseDialog extends Dialog {

    protected LayoutInflater mInflater;

    public BaseDialog(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initView());
    }

    protected abstract View initView();
}
