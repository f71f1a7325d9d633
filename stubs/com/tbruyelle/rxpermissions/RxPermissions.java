// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served; RxJava 1): answers from the real
// permission state; permissions not yet granted are asked of the system through a headless fragment
// and the answer arrives when the user has chosen.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            List<Permission> all = new ArrayList<>();
            for (String p : permissions) {
                all.add(new Permission(p, true));
            }
            return Observable.from(all);
        }
        // The system is asked as soon as requestEach runs, not on subscription as in
        // RxPermissions; the ReplaySubject keeps the one answer for a subscriber that arrives
        // later.
        final ReplaySubject<List<Permission>> answer = ReplaySubject.create();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.answer = answer;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        return answer.first().flatMap(new Func1<List<Permission>, Observable<Permission>>() {
            @Override
            public Observable<Permission> call(List<Permission> list) {
                return Observable.from(list);
            }
        });
    }

    /** true once every one of the permissions is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> list) {
                for (Permission p : list) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        ReplaySubject<List<Permission>> answer;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) {
                return;
            }
            List<Permission> list = new ArrayList<>();
            if (names.length == 0) {
                names = permissions; // the request was cancelled: nothing was granted
            }
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                list.add(new Permission(names[i], granted));
            }
            permissions = null;
            answer.onNext(list);
            answer.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
