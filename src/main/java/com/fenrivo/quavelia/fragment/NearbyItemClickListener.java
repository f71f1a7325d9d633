/*
 * Opens the user info page for a tapped nearby person, passing their nid as an int.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;

/**
 * 点一个人：打开他的主页。
 */
class NearbyItemClickListener implements AdapterView.OnItemClickListener {
    private final PeopleNearbyFragment fragment;

    NearbyItemClickListener(PeopleNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through the parent accounts for header rows that shift positions. A click on
        // anything that is not a NearbyEntity, such as a header, is ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof NearbyEntity) {
            fragment.startActivity(UserInfoAndThreadActivity.createIntent(fragment.getActivity(),
                    ((NearbyEntity) item).getNid().intValue()));
        }
    }
}
