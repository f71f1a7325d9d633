/*
 * Holds the sell form's views, the experience counter and the photo grid, and keeps a per-photo
 * state map in step with the chosen photo paths. A subclass fills images and calls
 * uploadImageList, which drops entries that are no longer chosen, adds new ones with flag 1 and
 * passes them to the inherited upload. The uploadSuccess and uploadFail callbacks then set flag 2
 * with the image name, or flag 3. refreshPhotos recounts the uploaded photos and redraws the grid,
 * and getImageUploadName turns the map into the joined names that are sent on submit. Views exist
 * only between ButterKnife binding in onCreateView and unbinding in onDestroyView.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.publish.activity.PhotoBrowseActivity;
import com.fenrivo.zalnevo.publish.utils.ImageUploadFragment;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * 卖车表单的界面部分：表单的各个控件（由 BaseSellTheCarFragment_ViewBinding 绑定）、设备经历的字数、进度框，
 * 以及照片：所选照片（images）逐张上传，map 记着每张照片（本地路径到照片信息：上传中、已上传及图片名、失败）；
 * 点照片打开照片浏览页。
 */
public abstract class BaseSellTheCarFragment extends ImageUploadFragment {

    /**
     * This limit is only shown in the counter; nothing in this class cuts the text at this length.
     */
    private static final int EXPERIENCE_MAX_LENGTH = 200;
    /**
     * Request code of the photo browse page; its result carries the photos as "imagePathList".
     */
    protected static final int REQUEST_CODE_PHOTO_BROWSE = 9;

    /**
     * These package-private views are filled by ButterKnife.bind in onCreateView and cleared when
     * it unbinds, so they can be used only while the view exists.
     */
    TextView mTvWordCount;
    EditText mEtExperience;
    ImageView mCleanIcon;
    TextView mBtnSubmitEquipment;
    EditText mEtContacts;
    EditText mEtMobile;
    ScrollView mScrollView;
    TextView mTvComeInPriceDisplay;
    RelativeLayout mRlComeInPrice;
    EditText mEtPrice;
    TextView mTvEquipmentLocation;
    TextView mTvDeviceInfo;
    RelativeLayout mRlImageUpload;
    GridView mGridView;
    ProgressWheel mProgressWheel;
    TextView mUploadSituation;
    TextView mFenriVoEvalutes;
    RelativeLayout mFenrivoRlEvaluates;
    SpringView mSpringView;
    TextView mBtnUploadPhoto;
    TextView mTvLockImageNotice;
    FenrivoRecycleView mRecyclerView;

    /**
     * The photos chosen, by local path, in the picker's order.
     */
    protected ArrayList<String> images;
    /**
     * Each chosen photo's state; null until the first photo is chosen.
     */
    protected SerializableMap<String, EquipmentPhotoEntity> map;

    /**
     * This is non-null only while the view is bound; refreshPhotos uses it to tell whether the
     * views can still be touched.
     */
    private Unbinder mUnbinder;
    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;
    private PhotoAdapter mPhotoAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_the_car, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        // The property list gets its layout manager here; its adapter is set later by
        // loadLayoutParam in PublishLogicFragment.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPhotoAdapter = new PhotoAdapter();
        // The adapter reads map on every call, so notifyDataSetChanged alone is enough to show
        // changes.
        mGridView.setAdapter(mPhotoAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The clicked position is ignored: any cell opens the browser on the whole map, and
            // its result comes back under REQUEST_CODE_PHOTO_BROWSE.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The photos open in the browse page, which deletes, adds and retries them.
                PhotoBrowseActivity.start(getActivity(), map, false, REQUEST_CODE_PHOTO_BROWSE);
            }
        });
        // The counter starts at zero before anything is typed.
        mTvWordCount.setText(getString(R.string.sell_car_word_count, 0, EXPERIENCE_MAX_LENGTH));
        mEtExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the number of characters in the text, so typing "abc" shows 3
                // against the 200 limit.
                mTvWordCount.setText(getString(R.string.sell_car_word_count, s.length(), EXPERIENCE_MAX_LENGTH));
            }
        });
        return view;
    }

    /**
     * The clean icon empties the experience text.
     */
    void clean() {
        // Setting empty text fires the watcher, which resets the counter to zero.
        mEtExperience.setText("");
    }

    /**
     * Brings the photo states in line with images: photos no longer chosen are dropped, new ones are
     * uploaded.
     */
    protected void uploadImageList() {
        // Both levels are created lazily, so the first call works even though no photo state
        // exists yet.
        if (map == null) {
            map = new SerializableMap<>();
        }
        if (map.getMap() == null) {
            map.setMap(new LinkedHashMap<String, EquipmentPhotoEntity>());
        }
        // A null images list counts as no photos chosen, so every existing entry is removed.
        List<String> chosen = images == null ? new ArrayList<String>() : images;
        // Removal goes through the iterator, so entries can be dropped while the keys are being
        // walked.
        Iterator<String> kept = map.getMap().keySet().iterator();
        while (kept.hasNext()) {
            if (!chosen.contains(kept.next())) {
                kept.remove();
            }
        }
        // Only paths not yet in the map are uploaded; kept entries keep their state, so a failed
        // photo is not resent while it stays chosen. For example, with map {a:2, b:3} and images
        // [b, c], a is removed, b stays at 3, c is added at 1, and only [c] is uploaded.
        List<String> toUpload = new ArrayList<>();
        for (String path : chosen) {
            if (!map.getMap().containsKey(path)) {
                EquipmentPhotoEntity entity = new EquipmentPhotoEntity();
                entity.setPhotoPath(path);
                // Flag 1 is what the grid shows as loading, and what getImageUploadName treats as
                // not yet uploaded.
                entity.setmFlag(1);
                map.getMap().put(path, entity);
                toUpload.add(path);
            }
        }
        // The grid is refreshed before the uploads start, so new cells appear in the loading state
        // first.
        refreshPhotos();
        upload(toUpload);
    }

    @Override
    protected void uploadSuccess(String path, String name) {
        // A callback for a path that was deselected while its upload ran finds no entry and is
        // ignored.
        if (map == null || map.getMap() == null || !map.getMap().containsKey(path)) {
            return;
        }
        // Flag 2 together with the name is what getImageUploadName collects.
        map.getMap().get(path).setmFlag(2);
        map.getMap().get(path).setImageName(name);
        refreshPhotos();
    }

    @Override
    protected void uploadFail(String path) {
        if (map == null || map.getMap() == null || !map.getMap().containsKey(path)) {
            return;
        }
        // The failed entry stays at flag 3, and since it stays in the map, uploadImageList does
        // not upload it again.
        map.getMap().get(path).setmFlag(3);
        refreshPhotos();
    }

    /**
     * The uploaded names joined by commas; "error" while a photo is not uploaded; empty without photos.
     */
    protected String getImageUploadName() {
        // "No photos" gives an empty string, distinct from "error", so the caller can tell the two
        // cases apart.
        if (map == null || map.getMap() == null || map.getMap().isEmpty()) {
            return "";
        }
        // Names follow the map's iteration order; with the LinkedHashMap created in
        // uploadImageList, that is the order in which the photos were added.
        StringBuilder names = new StringBuilder();
        for (EquipmentPhotoEntity entity : map.getMap().values()) {
            // A single photo that is not at flag 2 makes the whole result "error". For example,
            // flags 2 and 1 give "error", while flags 2 and 2 with names x and y give "x,y".
            if (entity.getmFlag() != 2) {
                return "error";
            }
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(entity.getImageName());
        }
        return names.toString();
    }

    @Override
    protected void start() {
        // The progress wheel is shown by start and hidden by stop.
        mProgressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void stop() {
        mProgressWheel.setVisibility(View.GONE);
    }

    private void refreshPhotos() {
        // Upload callbacks can arrive after the view is destroyed; the views are unbound by then,
        // so nothing is updated.
        if (mUnbinder == null) {
            return;
        }
        int uploaded = 0;
        // The total counts photos in every state, so flags 2, 1 and 3 fill the tip with 1 uploaded
        // out of 3.
        int total = map == null || map.getMap() == null ? 0 : map.getMap().size();
        if (total > 0) {
            for (EquipmentPhotoEntity entity : map.getMap().values()) {
                if (entity.getmFlag() == 2) {
                    uploaded++;
                }
            }
        }
        mUploadSituation.setText(getString(R.string.sell_car_photo_tip, uploaded, total));
        mPhotoAdapter.notifyDataSetChanged();
    }

    protected void showProgressDialog() {
        // The dialog exists only once onCreateView has run; before that, both calls do nothing.
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.show();
        }
    }

    protected void hideProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder after unbinding is what makes refreshPhotos stop touching views.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    /**
     * Each call copies the map's values into a new list, so positions follow the map's current
     * order.
     */
    private class PhotoAdapter extends BaseAdapter {

        private List<EquipmentPhotoEntity> photos() {
            return map == null || map.getMap() == null ? new ArrayList<EquipmentPhotoEntity>()
                    : new ArrayList<>(map.getMap().values());
        }

        @Override
        public int getCount() {
            return photos().size();
        }

        @Override
        public Object getItem(int position) {
            return photos().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are reused, and every field is set again below, so a recycled cell shows
                // no leftover state.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_sell_car_photo, parent, false);
            }
            EquipmentPhotoEntity entity = photos().get(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_sell_car_photo)).setImageURI(Uri.fromFile(new File(entity.getPhotoPath())));
            // The label is hidden once a photo is uploaded; flag 3 shows the failure text, and any
            // other flag shows the loading text.
            TextView state = (TextView) convertView.findViewById(R.id.tv_sell_car_photo_state);
            state.setVisibility(entity.getmFlag() == 2 ? View.GONE : View.VISIBLE);
            state.setText(entity.getmFlag() == 3 ? R.string.league_upload_fail : R.string.league_upload_loading);
            return convertView;
        }
    }
}
