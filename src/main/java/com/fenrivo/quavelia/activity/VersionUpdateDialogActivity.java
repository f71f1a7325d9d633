/*
 * Exists to show an update prompt built from the change log, download address and compatibility
 * flag in its launching intent. onCreate reads the three extras and calls showUpdateDialog, which
 * picks one of two dialogs. An optional update gets a ChooseDialog with OK and Cancel. Otherwise a
 * single-button TipDialog appears that the back key cannot cancel. The back key finishes the
 * activity, and onResume and onPause report it to the analytics agent.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.quavelia.utils.TipDialog;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class VersionUpdateDialogActivity extends Activity {

    public static final String EXTRA_CHANGE_LOG = "ChangeLog";
    public static final String EXTRA_URL = "Url";
    public static final String EXTRA_IS_COMPATIBLE = "IsCompatible";

    private boolean isCompatible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verson_update);
        ActivityHelper.addActivity(this);
        String log = getIntent().getStringExtra(EXTRA_CHANGE_LOG);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Defaults to false when the extra is missing, which selects the single-button TipDialog.
        isCompatible = getIntent().getBooleanExtra(EXTRA_IS_COMPATIBLE, false);

        showUpdateDialog(isCompatible, log, url);


        PushAgent.getInstance(this).onAppStart();

    }


    public static final Intent newIntent(Context context, String log, String url, boolean isCompatible) {

        Intent intent = new Intent(context, VersionUpdateDialogActivity.class);
        // The new-task flag lets callers start this activity from a context that is not an
        // Activity, where Android requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CHANGE_LOG, log);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_COMPATIBLE, isCompatible);
        return intent;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes back and finishes the activity instead of passing the key on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    private void showUpdateDialog(boolean isCompatible, String log, String url) {

        if (isCompatible) {
            // Optional-update branch: the confirm listener receives the url, while the cancel and
            // dismiss listeners receive only this activity.
            ChooseDialog chooseDialog = new ChooseDialog.Builder(this).setMessage(log).setTitle(R.string
                    .dialog_hint_update)
                    .setPositiveButton(R.string.ok, new UpdateConfirmListener(this, url))
                    .setNegativeButton(R.string.cancel, new UpdateCancelListener(this)).create();
            chooseDialog.setOnDismissListener(new UpdateDismissListener(this));
            chooseDialog.show();
        } else {
            TipDialog tipDialog = (TipDialog) new TipDialog.Builder(this).setMessage(log).setTitleRes(R.string.dialog_hint_update)
                    .setConfirmRes(R.string.ok, new TipConfirmListener(this, url)).create();
            // Not cancelable, so back and outside touches do not close the dialog, which leaves
            // the confirm button and its url-holding listener as its way out.
            tipDialog.setCancelable(false);
            tipDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
