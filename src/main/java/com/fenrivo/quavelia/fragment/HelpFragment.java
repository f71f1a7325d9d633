/*
 * Shows the static help layout; it keeps no state, and createArguments just returns an empty
 * Bundle.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.quavelia.R;

public class HelpFragment extends Fragment {
    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_help, null);

        return contentView;
    }
}
