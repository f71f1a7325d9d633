package bbs.cehome.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 实名认证种类开关：开为个人认证，关为企业认证。
 */
public class AuthenticationSwithButton extends SwitchCompat {

    public interface OnToggleListener {
        void onToggle(boolean on);
    }

    public AuthenticationSwithButton(Context context) {
        super(context);
    }

    public AuthenticationSwithButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchState(boolean on) {
        setChecked(on);
    }

    public void setOnToggleListener(final OnToggleListener listener) {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onToggle(isChecked);
            }
        });
    }
}
