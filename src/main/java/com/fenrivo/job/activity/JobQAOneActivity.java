/*
 * Shows the fixed hiring questions-and-answers text in the activity_job_qa layout, under a toolbar
 * whose back arrow closes the screen.
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenrivo.job.R;

/**
 * Questions and answers on publishing a job, opened from the hiring form's menu.
 */
public class JobQAOneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_qa);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is cleared, so the only heading shown is the one set in
        // toolbar_title below.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen is closed, returning to the one that started it.
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.job_qa_hiring_title);
        ((TextView) findViewById(R.id.tv_job_qa)).setText(R.string.job_qa_hiring_content);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, JobQAOneActivity.class);
    }
}
