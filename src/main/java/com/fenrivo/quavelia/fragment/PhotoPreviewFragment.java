/*
 * Shows the photos named in the arguments as pages of a ViewPager, each starting checked, and lets
 * the user uncheck or recheck the current page with a checkbox. The checked paths live in a list
 * that starts as a copy of all paths. Each page change refreshes the "n/total" label and the
 * checkbox from that list. The done button returns the list as the activity result with RESULT_OK
 * and finishes the activity; a missing path list is treated as empty.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.PhotoPreviewActivity;
import com.fenrivo.quavelia.adapter.PhotoPreviewPagerAdapter;
import com.fenrivo.quavelia.constants.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览选中的照片：左右翻看，可取消勾选；“完成”把仍勾选的路径（checkedImageList）交回。
 */
public class PhotoPreviewFragment extends Fragment implements View.OnClickListener {
    /**
     * All paths in page order; pager index i shows paths.get(i).
     */
    private ArrayList<String> paths;
    /**
     * Paths still selected; unchecking and rechecking moves a path to the end, so the result
     * follows the order of the last check, not the page order.
     */
    private final ArrayList<String> checked = new ArrayList<>();
    private ViewPager pager;
    private CheckBox checkBox;
    private TextView pageView;

    /**
     * Builds the argument bundle that onCreateView reads back under the same key.
     */
    public static Bundle createArguments(ArrayList<String> imagePaths) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PhotoPreviewActivity.IMAGE_PATH_LIST_KEY, imagePaths);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, null);
        paths = getArguments().getStringArrayList(PhotoPreviewActivity.IMAGE_PATH_LIST_KEY);
        // Without a list under the key the fragment shows an empty pager instead of failing on
        // null.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Every photo starts selected, so pressing done without changes returns all paths.
        checked.addAll(paths);
        List<View> pages = new ArrayList<>();
        for (String path : paths) {
            ImageView imageView = new ImageView(getActivity());
            ImageLoader.getInstance().displayImage("file://" + path, imageView, ImageOptions.getPhotoBrowseOptions());
            pages.add(imageView);
        }
        pager = (ViewPager) view.findViewById(R.id.vp_preview);
        pager.setAdapter(new PhotoPreviewPagerAdapter(pages));
        pageView = (TextView) view.findViewById(R.id.tv_page);
        checkBox = (CheckBox) view.findViewById(R.id.cb_checked);
        checkBox.setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_done)).setOnClickListener(this);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Fills the label and checkbox for the first page before any page change is reported; with
        // no photos the label is blank and the box unchecked.
        showPage(0);
        return view;
    }

    private void showPage(int position) {
        // For page index 1 of 3 the label reads "2/3"; an empty list gives an empty label.
        pageView.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
        // The emptiness test comes first so paths.get is never called on an empty list.
        checkBox.setChecked(!paths.isEmpty() && checked.contains(paths.get(position)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_checked:
                // With no photos there is no current path to toggle.
                if (paths.isEmpty()) {
                    return;
                }
                // The pager's current item decides which path the checkbox toggles.
                String path = paths.get(pager.getCurrentItem());
                if (checkBox.isChecked()) {
                    // The contains check keeps a path from being added twice; for paths [a, b, c],
                    // unchecking b and then rechecking it gives [a, c, b].
                    if (!checked.contains(path)) {
                        checked.add(path);
                    }
                } else {
                    checked.remove(path);
                }
                break;
            case R.id.btn_done:
                Intent data = new Intent();
                // The checked list goes back under CHECKED_IMAGE_LIST_KEY; unchecking everything
                // returns an empty list.
                data.putStringArrayListExtra(PhotoPreviewActivity.CHECKED_IMAGE_LIST_KEY, checked);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;
        }
    }
}
