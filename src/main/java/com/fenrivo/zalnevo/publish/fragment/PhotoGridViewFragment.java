/*
 * Lets the user pick photos from an album grid and keeps the picks in a path-keyed map that is
 * returned to the calling activity. The album list and any earlier selection come from the
 * fragment arguments built by buildBundle. The same map instance is given to the adapter and
 * changed in place by item clicks. Each click toggles a cell, subject to the PUBLISH_MAX_IMAGE_NUM
 * cap and a file-existence check, and updates the badge count; the browse button opens
 * PhotoPreviewActivity with the selected paths, and OK sets the map as the activity's result.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrivo.cehomesdk.uicomp.badgeview.BadgeView;
import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.entity.PhotoInfoEntity;
import com.fenrivo.zalnevo.entity.PhotoSerializable;
import com.fenrivo.zalnevo.publish.activity.PhotoPreviewActivity;
import com.fenrivo.zalnevo.publish.adapter.GridViewPhotoAdatper;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PhotoGridViewFragment extends UmengTrackFragment implements View.OnClickListener{

    /**
     * Request code used when opening the preview screen from the browse button.
     */
    private final static int PHOTO_PREVIWE_REQUEST_CODE = 1;
    /**
     * 相册中的图片对象列表
     */
    private List<PhotoInfoEntity> mPhotoInfoEntityList;

    private GridViewPhotoAdatper mPhotoAdatper;

    private GridView mGridView;

    private BadgeView mBadgeView;
    private LinearLayout mLinearLayout;

    private Button mBtnBrowse;

    private Button mBtnOk;

    /**
     * Selected photos keyed by absolute path, in selection order. Entries carried over from an
     * earlier selection may have a non-zero flag, and then they can't be unselected here.
     */
    private LinkedHashMap<String, EquipmentPhotoEntity> mSelectedMap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gridview, null);
        // A missing selection falls back to an empty map, so later code never sees null.
        SerializableMap<String, EquipmentPhotoEntity> apsm = (SerializableMap<String, EquipmentPhotoEntity>) getArguments().get("EquipmentPhoto");
        if (null != apsm) {
            mSelectedMap = apsm.getMap();
        }
        if (mSelectedMap == null) {
            mSelectedMap = new LinkedHashMap<String, EquipmentPhotoEntity>();
        }

        initView(view);
        // The album list is read after initView; this works because the click listener looks it up
        // only when an item is clicked.
        mPhotoInfoEntityList = (List<PhotoInfoEntity>) ((PhotoSerializable) getArguments().getSerializable("PhotoSerializable")).getList();

        mPhotoAdatper = new GridViewPhotoAdatper(getActivity(), mPhotoInfoEntityList, mSelectedMap);
        mGridView.setAdapter(mPhotoAdatper);
        resetBadgeNumber();
        return view;
    }

    private void initView(View view) {
        mGridView = (GridView) view.findViewById(R.id.grid_view);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_badge_view_stub);
        mBtnBrowse = (Button) view.findViewById(R.id.btn_browse);
        mBtnBrowse.setOnClickListener(this);
        mBtnOk = (Button) view.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGridView = (GridView) view.findViewById(R.id.grid_view);
        //item点击时不使用默认的选中背景颜色
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                String path = mPhotoInfoEntityList.get(position).getPathAbsolute();
                // Only entries with flag 0 are removed. A selected photo with any other flag stays
                // selected, and the click just refreshes the badge.
                if (mSelectedMap.containsKey(path)) {
                    if (mSelectedMap.get(path).getmFlag() == 0) {
                        mSelectedMap.remove(path);
                        // The icon is changed on the clicked cell directly instead of redrawing
                        // the whole grid.
                        ImageView selectImageBtn = (ImageView) view.findViewById(R.id.select_image_btn);
                        selectImageBtn.setImageResource(R.mipmap.gridview_selected_n);
                    }
                } else {
                    // The cap counts every entry in the map, including carried-over ones. With a
                    // cap of N, a click while N photos are selected only shows a toast.
                    if (mSelectedMap.size() >= Constants.PUBLISH_MAX_IMAGE_NUM) {
                        MyToast.showToast(getActivity(), getString(R.string.publish_max_image, "" + Constants.PUBLISH_MAX_IMAGE_NUM));
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    File file = new File(mPhotoInfoEntityList.get(position).getPathAbsolute());
                    // A path whose file no longer exists on disk can't be selected.
                    if (!file.exists()) {
                        MyToast.showToast(getActivity(), R.string.select_photo_not_image);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    EquipmentPhotoEntity entity = new EquipmentPhotoEntity();
                    entity.setPhotoPath(path);
                    mSelectedMap.put(path, entity);
                    ImageView selectImageBtn = (ImageView) view.findViewById(R.id.select_image_btn);
                    selectImageBtn.setImageResource(R.mipmap.gridview_selected_p);

                }
                resetBadgeNumber();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 重设右上角Badge的数值
     */
    private void resetBadgeNumber() {
        // The badge is created once over the stub layout and then reused; onDestroy clears it so
        // that a new view gets a new badge.
        if (mBadgeView == null) {
            mBadgeView = new BadgeView(getActivity(), mLinearLayout);
        }
        mBadgeView.setText(Integer.toString(mSelectedMap.size()));
        mBadgeView.show();
    }

    /**
     * 获取我的FragmentBundle
     * @param photoSerializable 相册中相片path数据
     * @param selectedMap 已经选择照片的path数据
     */
    public static Bundle buildBundle(PhotoSerializable photoSerializable, SerializableMap<String, EquipmentPhotoEntity> selectedMap) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PhotoSerializable", photoSerializable);
        bundle.putSerializable("EquipmentPhoto", selectedMap);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_ok){
            selectImageOk();
        }
        // This check is separate from the OK check above, but the two ids differ, so one click
        // runs at most one branch.
        if (v.getId() == R.id.btn_browse) {
            Set<String> set = mSelectedMap.keySet();
            ArrayList<String> list = new ArrayList<String>();
            for (String str : set) {
                list.add(str);
            }
            // With nothing selected, the preview is not opened.
            if (list.isEmpty()) {
                MyToast.showToast(getActivity(), R.string.not_select_photo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = PhotoPreviewActivity.buildIntent(getActivity(), list);
            startActivityForResult(intent, PHOTO_PREVIWE_REQUEST_CODE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择图片完毕的回调方法
     * Select the image to complete the callback method
     *
     */
    private void selectImageOk() {
        Intent intent = new Intent();
        SerializableMap<String, EquipmentPhotoEntity> imagesSerializableMap = new SerializableMap<String, EquipmentPhotoEntity>();
        // The selected map itself is wrapped, not copied, and returned under "imagePathList".
        imagesSerializableMap.setMap(mSelectedMap);
        intent.putExtra("imagePathList", imagesSerializableMap);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        mBadgeView = null;
        super.onDestroy();
    }
}
