/*
 * Side-menu panel shown to a signed-out user. It inflates its layout into itself and routes clicks
 * on the login, settings, feedback, search and cache-clearing views through one onClick switch. It
 * also binds a toggle to the global save-meter flag held by BbsGlobal. Most actions log an
 * analytics event before opening an activity or a dialog. The toggle's check listener is detached
 * while the toggle is synced from the global flag.
 */
package com.fenrivo.quavelia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.FeedbackActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.SearchActivity;
import com.fenrivo.quavelia.activity.SettingActivity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.umeng.analytics.MobclickAgent;

public class SlidingMenuNotLoginView extends LinearLayout implements View.OnClickListener{
	
	Context context;
	ToggleButton saveMeterToggle;
	public SlidingMenuNotLoginView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	/**
	 * Field initializers run after super(context) but before the rest of the constructor body, so
	 * this listener already exists when initView attaches it.
	 */
	CompoundButton.OnCheckedChangeListener checkedListener = new SaveMeterCheckedChangeListener(this);
	
	
	@SuppressLint("InflateParams") private void initView(){
		LayoutInflater m = LayoutInflater.from(context);
		// Inflated without a parent, so layout params are set explicitly before addView.
		View inflater = m.inflate(R.layout.view_sliding_menu_not_login, null);
		inflater.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		//user info
		inflater.findViewById(R.id.iv_user_icon).setOnClickListener(this);
		inflater.findViewById(R.id.tv_user_login).setOnClickListener(this);
		inflater.findViewById(R.id.tv_qq_login).setOnClickListener(this);
		
		// setting
		inflater.findViewById(R.id.btn_setting).setOnClickListener(this);
		inflater.findViewById(R.id.btn_feedback).setOnClickListener(this);
		inflater.findViewById(R.id.btn_search).setOnClickListener(this);
		inflater.findViewById(R.id.btn_clear_cache).setOnClickListener(this);
		
		// meter mode
		saveMeterToggle = (ToggleButton) inflater.findViewById(R.id.toggleButton);
		// Syncs the toggle before its listener is attached, so this first setChecked cannot fire
		// the listener.
		getSaveMeterMode();
		
		saveMeterToggle.setOnCheckedChangeListener(checkedListener);
		addView(inflater);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.iv_user_icon:
			// All three login entry points share one branch and one analytics event.
			case R.id.tv_qq_login:
			case R.id.tv_user_login:
				MobclickAgent.onEvent(context, "SIDE_LOGIN");
				context.startActivity(LoginActivity.buildIntent(context));
				break;
			case R.id.btn_clear_cache:
				MobclickAgent.onEvent(context, "SIDE_ImageCache");
				showClearCacheDialog();
				break;
			case R.id.btn_feedback:
				MobclickAgent.onEvent(context, "SIDE_Feedback");
				context.startActivity(FeedbackActivity.createIntent(context));
				break;
			// Search is the only action here that opens without logging an event.
			case R.id.btn_search:
				context.startActivity(SearchActivity.createIntent(context));
				break;
			case R.id.btn_setting:
				MobclickAgent.onEvent(context, "SIDE_SET");
				context.startActivity(SettingActivity.createIntent(context));
				break;
			default:
				break;
		}
	}
	
	public void getSaveMeterMode() {
        updateSaveMeterMode(false);
    }

    /**
     * When setMeter is true, the listener is detached around setChecked, so showing the stored
     * flag does not call the listener back. When it is false, an attached listener fires whenever
     * the check state changes.
     */
    public void updateSaveMeterMode(boolean setMeter){
        //update interface
        if (setMeter) {
            saveMeterToggle.setOnCheckedChangeListener(null);
        }
        
        saveMeterToggle.setChecked(BbsGlobal.getInstance().isSaveMeterMode());
        
        if (setMeter) {
            saveMeterToggle.setOnCheckedChangeListener(checkedListener);
        }
    }
	
    /**
     * The confirm and cancel handlers both receive this view, and the dialog is built and shown in
     * one chain.
     */
    private void showClearCacheDialog() {
        new ChooseDialog.Builder(context)
                .setTitleRes(R.string.clear_cache)
    		    .setMessageRes(R.string.clear_cache_dialog_hint)
                .setConfirm(R.string.ok, new ClearCacheConfirmListener(this))
                .setCancel(R.string.cancel, new ClearCacheCancelListener(this))
                .create()
                .show();
    }
}
