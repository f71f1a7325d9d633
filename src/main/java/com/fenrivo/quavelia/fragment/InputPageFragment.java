/*
 * Shows a single text box for editing one string, then hands the text back to the calling
 * activity. The starting text and hint come from the "Content" and "ContentHint" arguments built
 * by newArguments. Saving is triggered by the activity's title bar right button, which the
 * fragment finds through the window. The result is returned as a "Content" extra with RESULT_OK,
 * and the activity is finished.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrivo.quavelia.R;

public class InputPageFragment extends Fragment implements View.OnClickListener {
    private EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intpu_page, null);

        editText = (EditText) view.findViewById(R.id.et_input);
        // The save button belongs to the activity's title bar, not this layout, so the activity
        // must already contain title_bar_right_btn when onCreateView runs.
        View saveBtn = getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn);

        saveBtn.setOnClickListener(this);
        // The arguments bundle is read without a null check, so the fragment must be created with
        // newArguments.
        Bundle bundle = getArguments();
        String content = bundle.getString("Content");
        String hint = bundle.getString("ContentHint");

        // Content wins over the hint. Example: content "abc" sets the text and puts the cursor at
        // position 3, and the hint is not applied. A hint is set only when the content is null or
        // empty.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(editText.getText().length());
        } else if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        return view;
    }

    /**
     * The keys here must match the ones onCreateView reads; either value may be null.
     */
    public static Bundle newArguments(String content, String hint) {
        Bundle args = new Bundle();
        args.putString("Content", content);
        args.putString("ContentHint", hint);
        return args;
    }

    /**
     * The edited text is always returned, even when it is empty or unchanged, and the hosting
     * activity is finished right after.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("Content", editText.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void onClick(View v) {
        // Only the title bar save button is handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_bar_right_btn:
                returnResult();
                break;
        }

    }
}
