/*
 * Shows a swipe list of users. LoadTeamTask runs on a new thread with a reference to this
 * fragment, and showTeam puts the admin users from FocusUserHelper in front of the list it
 * receives before setting the adapter.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.TeamAdapter;
import com.fenrivo.quavelia.constants.FocusUserHelper;
import com.fenrivo.cehomesdk.uicomp.swipelistview.SwipeListView;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.List;

public class AdminTeamFragment extends Fragment {

    private SwipeListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_swipt_listview, null);
        initViews(contentView);
        loadTeam();
        return contentView;
    }

    private void initViews(View contentView) {
        listView = (SwipeListView) contentView.findViewById(R.id.swipe_listview);
    }

    private void loadTeam() {
        new Thread(new LoadTeamTask(this)).start();
    }

    /**
     * Changes the list it is given: the admin users are inserted at index 0, in their returned
     * order, ahead of the loaded entries, so the list must be modifiable. It sets the adapter, so
     * it must run on the UI thread.
     */
    void showTeam(final List<FocusUserEntity> teamList) {
        teamList.addAll(0, FocusUserHelper.getAdminUsers(getActivity()));
        TeamAdapter teamAdapter = new TeamAdapter(getActivity(),teamList);
        listView.setAdapter(teamAdapter);
    }

    /**
     * The context is not used; an empty bundle is returned.
     */
    public static Bundle newArguments(Context context) {
        return new Bundle();
    }

}
