/*
 * Shows a static help screen for signing in by inflating a fixed layout, with no data loading or
 * click handling.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.quavelia.R;

public class SignHelpFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_help, null);

        return view;
    }

    /**
     * Returns an empty argument bundle. The fragment reads no arguments from it.
     */
    public static Bundle newInstance() {
        return new Bundle();
    }
}
