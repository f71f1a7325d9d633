// Stand-in for RongCloud IMKit's map location picker (io.rong.imkit, not served; no map here): plain
// stand-in, the screen closes at once without a location.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;

public class AMapLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
