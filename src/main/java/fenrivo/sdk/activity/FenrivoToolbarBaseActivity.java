package fenrivo.sdk.activity;

import com.fenrivo.widget.FenrivoBaseToolbarActivity;

/**
 * The SDK's toolbar activity: settingToolbar and the status bar icons of com.fenrivo.widget's
 * FenrivoBaseToolbarActivity.
 */
public class FenrivoToolbarBaseActivity extends FenrivoBaseToolbarActivity {
}
