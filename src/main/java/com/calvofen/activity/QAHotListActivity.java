/*
 * Places the hot question list in fl_stub under a back button that closes the screen. The ask
 * button is looked up once and handed out through returnAddBtn to code that needs it.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.calvofen.R;
import com.calvofen.fragment.QAHotListFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 热门问答：QAHotListFragment under a title bar, with the ask button that the list hides while
 * scrolling down.
 */
public class QAHotListActivity extends AppCompatActivity {

    private Button qaIvAddBtn;

    public static Intent buildIntent(Context context) {
        return new Intent(context, QAHotListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_hot_list);
        // Kept in a field so returnAddBtn can return it at any time after onCreate.
        qaIvAddBtn = (Button) findViewById(R.id.qa_iv_add);
        ((ImageButton) findViewById(R.id.qa_iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A restored activity gets the fragment back from the fragment manager, so the fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_stub, new QAHotListFragment()).commit();
        }
    }

    public Button returnAddBtn() {
        return qaIvAddBtn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
