/*
 * Handles a URI-scheme launch by starting the app's own launcher intent with the incoming flags
 * and closing at once; onNewIntent stores later intents so onResume can finish when the activity
 * was brought to front.
 */
package com.fenrivo.quavelia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.quavelia.R;

public class UriSchemeProcessActivity extends AppCompatActivity {

    //处理Uri跳转
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Applied before super.onCreate so the theme is in place when the window is set up.
        setTheme(R.style.AppTheme); //设置主题

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_entry);

        Intent intent2 = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        intent2.setFlags(getIntent().getFlags());
        startActivity(intent2);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }


}
