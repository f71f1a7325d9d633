// Stand-in for RongCloud IMKit 2.x's conversation list (io.rong.imkit, not served): a plain, empty view. The
// plain RongIMClient keeps no conversation, so there is none to list.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {

    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
