/*
 * On a search tap the input is trimmed and empty text is ignored. Otherwise the screen opens
 * NewCarListBySearchActivity with the keyword, flag "Y" and source "SearchInput" and finishes, so
 * going back skips this screen; cancel only finishes.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.zalnevo.searchlist.R;

/**
 * 搜索输入页：输入关键字后打开二手设备搜索结果并关闭本页；空关键字不搜索。
 */
public class SearchInputActivity extends AppCompatActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, SearchInputActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        final EditText input = (EditText) findViewById(R.id.et_search_input);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input such as "  " empty and ignored, while "
                // crane " searches "crane".
                String keyword = input.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // That builder ignores the "Y" flag; only the keyword and source reach the result
                // list.
                startActivity(NewCarListBySearchActivity.buildIntent(SearchInputActivity.this, keyword, "Y", "SearchInput"));
                finish();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
