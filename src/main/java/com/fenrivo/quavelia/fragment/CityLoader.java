/*
 * Loads every stored applicant record, then posts to the activity's UI thread to prefill the form
 * from the first record, if there is one. After that it asks the fragment to load the applicant
 * from the server.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ApplyuserEntity;

import java.util.List;

/**
 * 先填上本地存的上次收件人，再向服务器要。
 */
class CityLoader implements Runnable {
    private final MailingAddressFragment fragment;

    CityLoader(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The database read runs before the activity check, so a detached fragment still pays for
        // the query but gets no callback.
        final List<ApplyuserEntity> users = MainApp.getDaoSession().getApplyuserEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first stored record is used. With none stored the form stays empty, but
                // the server load still runs.
                if (!users.isEmpty()) {
                    fragment.fillApplyUser(users.get(0));
                }
                fragment.loadApplyUser();
            }
        });
    }
}
