/*
 * A text-entry screen opened for a result. The caller builds the intent with a hint, the existing
 * text and a length limit, and the user edits under a live character counter. Save returns the
 * trimmed text under the same Content key that carried it in. Leaving by the toolbar arrow
 * finishes without setting a result, so the caller sees a cancel.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 详细描述的输入页：提示语、原有内容、最多字数；点保存把内容以 "Content" 带回。
 */
public class DetailInfoInputActivity extends MyToolBarNomalActivity {

    private static final String INTENT_EXTRA_HINT = "Hint";
    private static final String INTENT_EXTRA_CONTENT = "Content";
    private static final String INTENT_EXTRA_MAX_LENGTH = "MaxLength";

    public static Intent buildIntent(Context context, String hint, String content, int maxLength) {
        Intent intent = new Intent(context, DetailInfoInputActivity.class);
        intent.putExtra(INTENT_EXTRA_HINT, hint);
        intent.putExtra(INTENT_EXTRA_CONTENT, content);
        intent.putExtra(INTENT_EXTRA_MAX_LENGTH, maxLength);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info_input);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Callers that pass no limit get 140, so the counter then reads like "0/140".
        final int maxLength = getIntent().getIntExtra(INTENT_EXTRA_MAX_LENGTH, 140);
        final EditText input = (EditText) findViewById(R.id.et_detail_info);
        final TextView count = (TextView) findViewById(R.id.tv_word_count);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setHint(getIntent().getStringExtra(INTENT_EXTRA_HINT));
        // The watcher is added before the initial setText, so the counter reflects the existing
        // text from the start, for example "12/140" for twelve characters.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(s.length() + "/" + maxLength);
            }
        });
        // TextView runs its input filters on setText as well, so stored content longer than
        // maxLength is shown cut to that length.
        input.setText(getIntent().getStringExtra(INTENT_EXTRA_CONTENT));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Leading and trailing whitespace is dropped, so the returned text can be shorter
                // than the counter showed, and whitespace-only input comes back as an empty
                // string.
                data.putExtra(INTENT_EXTRA_CONTENT, input.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
