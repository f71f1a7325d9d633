/*
 * Shows the photos of an equipment listing in a grid, lets the user add and delete photos and
 * retry failed uploads, and returns the final set to the calling activity. The path-keyed map from
 * the activity intent seeds both the entity list shown in the grid and originalImages. List
 * entries are the same objects as map values, so upload callbacks that update the map also change
 * what the grid shows. New photos chosen in ImageSelectorActivity arrive in onActivityResult and
 * are uploaded through ImageUploadUtil; each result sets the entity's flag to 2 on success or 3 on
 * failure, and the adapter is then rebuilt. The OK button returns results only when every listed
 * photo has flag 2, or when the map is empty.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.zalnevo.publish.adapter.PhotoBrowseGridViewAdapter;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PhotoBrowseGridViewFragment extends UmengTrackFragment implements View.OnClickListener{

    private GridView mGridView;
    private PhotoBrowseGridViewAdapter mPhotoBrowseGridViewAdapter;
    private List<EquipmentPhotoEntity> mEquipmentPhotoEntityList;
    /**
     * Photos keyed by local path. Entries stay here after they are deleted from the list, so
     * callBackIntent can still look up the image id of a removed original.
     */
    private SerializableMap<String, EquipmentPhotoEntity> map;
    private Button mBtnShowPhotoNum;
    // 已经选择出来的图片集合（SD卡图片的地址），实际为上传设备图片时的原始路径列表。
    private ArrayList<String> originalImages;
    /**
     * Set to true by a grid deletion or a successful upload; retryDialog uses it to decide whether
     * to confirm before leaving.
     */
    private boolean flag = false;
    /**
     * When true, the OK button is hidden and the add cell is never opened; the value is also
     * passed to the adapter.
     */
    private boolean mHasLocked;
    /**
     * Argument key written by buildBund and read in onCreateView.
     */
    private static String INTENT_EXTER_FRAGMENT_HAS_LOCKED = "HasLocked";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_browse_gridview, null);
        //已经选择出来的图片集合
        Intent intent = getActivity().getIntent();
        // The map comes from the hosting activity's intent, not from the fragment arguments; only
        // the locked state is read from getArguments().
        map = (SerializableMap<String, EquipmentPhotoEntity>) intent.getSerializableExtra("EquipmentPhoto");
        mHasLocked = getArguments().getBoolean(INTENT_EXTER_FRAGMENT_HAS_LOCKED);
        mEquipmentPhotoEntityList = new ArrayList<>();
        originalImages = new ArrayList<>();
        // The map's key order sets both the grid order and originalImages, so at this point entity
        // i in the list belongs to path i in originalImages.
        Set<String> set = map.getMap().keySet();
        for (String str : set) {
            mEquipmentPhotoEntityList.add(map.getMap().get(str));
            originalImages.add(str);
        }

        initView(view);
        setPhotoBrowseGridViewAdapter();
        return view;
    }

    private void initView(View view) {
        mGridView = (GridView) view.findViewById(R.id.grid_view);
        mBtnShowPhotoNum = (Button) view.findViewById(R.id.btn_ok);
        mBtnShowPhotoNum.setText(getString(R.string.btn_ok,mEquipmentPhotoEntityList.size()+""));
        mBtnShowPhotoNum.setOnClickListener(this);
        initLinstener();
        if(mHasLocked){
            mBtnShowPhotoNum.setVisibility(View.GONE);
        }else{
            mBtnShowPhotoNum.setVisibility(View.VISIBLE);
        }
    }

    private void initLinstener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell is the one extra last cell. With 3 photos, an adapter reporting 4
                // items makes position 3 open the selector. If there is no extra cell, or the
                // fragment is locked, every click falls to the retry branch.
                if (!mHasLocked && (position == parent.getAdapter().getCount() - 1) &&
                        (parent.getAdapter().getCount()-mEquipmentPhotoEntityList.size() == 1)) {
                    // Without a map there is nothing to merge a selection into, so the click is
                    // only tracked.
                    if (map == null) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    //跳转到图片选择页添加图片
                    ArrayList<String> imagePathList = new ArrayList<String>();
                    for (int i = 0; i < mEquipmentPhotoEntityList.size(); i++) {
                        imagePathList.add(mEquipmentPhotoEntityList.get(i).getPhotoPath());
                    }
                    // The current paths are handed to the selector; the returned selection is
                    // handled in onActivityResult under REQUEST_IMAGE.
                    ImageSelectorActivity.start(getActivity(), Constants.PUBLISH_MAX_IMAGE_NUM, ImageSelectorActivity.MODE_MULTIPLE,
                            true, false, false, imagePathList);
                } else {
                    //状态为再次上传时，点击调用上传接口
                    if(mEquipmentPhotoEntityList.get(position).getmFlag() == 3){
                        mEquipmentPhotoEntityList.get(position).setmFlag(1);
                        setPhotoBrowseGridViewAdapter();
                        upload(mEquipmentPhotoEntityList.get(position).getPhotoPath());
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 获取我的FragmentBundle
     * @param hasLocked 是否上锁
     */
    public static Bundle buildBund(boolean hasLocked){
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(INTENT_EXTER_FRAGMENT_HAS_LOCKED, hasLocked);
        return mBundle;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_ok){
            // A result of "error" means some listed photo is not yet at flag 2, so the result is
            // held back while any upload is pending or has failed.
            if(getImageUploadName().equals("error")){
                MyToast.showToast(getActivity(),R.string.error_upload_no_finish);
            }else{
                callBackIntent();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the remaining photos keyed by path in list order, plus the image ids of original
     * photos the user removed, then finishes the activity. Example: originals a,b,c and a list of
     * a,c,d give a map of a,c,d and a photoDelete list holding b's id; d is new, so it is never
     * counted as deleted.
     */
    public  void  callBackIntent() {
        Intent intent = new Intent();
        SerializableMap<String, EquipmentPhotoEntity> imagesSerializableMap = new SerializableMap<String, EquipmentPhotoEntity>();
        imagesSerializableMap.setMap(new LinkedHashMap<String, EquipmentPhotoEntity>());
        ArrayList<String> deleteImage = new ArrayList<String>();
        for (EquipmentPhotoEntity ep : mEquipmentPhotoEntityList) {
            imagesSerializableMap.getMap().put(ep.getPhotoPath(),ep);
        }
        //编辑状态下，通过originalImages集合中的路径去外层原始的Map中找出对应的imageId保存起来。
        for(String str : originalImages){
            if (!imagesSerializableMap.getMap().keySet().contains(str)) {
                // The id is read from the outer map, which still holds removed entries; the
                // empty-string prefix turns it into text.
                deleteImage.add(""+map.getMap().get(str).getImageId());
            }
        }
        intent.putExtra("imagePathList", imagesSerializableMap);
        intent.putStringArrayListExtra("photoDelete", deleteImage);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the image selector, but the button label is refreshed in
        // every case, including a cancel.
        if (resultCode == Activity.RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            final ArrayList<String> photo = (ArrayList<String>) data.getSerializableExtra("outputList");
            uploadImages(photo);
        }
        mBtnShowPhotoNum.setText(getString(R.string.btn_ok,mEquipmentPhotoEntityList.size()+""));
    }

    /**
     * 添加图片以后，上传图片的方法
     * @param photo
     */
    public void uploadImages(ArrayList<String> photo){
        // The incoming list is the whole selection, so the grid list is rebuilt in its order.
        // Paths already in the map reuse their entity and keep its flag and name; unknown paths
        // get a new flag-1 entity that is added to the map, and all of them are uploaded together.
        // Example: a list of a,b and a selection of b,e leave b followed by a new e, and only e is
        // uploaded. A null or empty selection leaves the list unchanged and just redraws.
        if (photo != null && photo.size() > 0) {
            List<String> picSelectedPath = new ArrayList<String>();
            if (map == null) {
                map = new SerializableMap<String, EquipmentPhotoEntity>();
            }
            if (map.getMap() == null) {
                map.setMap(new LinkedHashMap<String, EquipmentPhotoEntity>());
            }

            if (mEquipmentPhotoEntityList != null) {
                mEquipmentPhotoEntityList.clear();
            }
            for (int i = 0; i < photo.size(); i++) {
                String picturePath = photo.get(i);
                if (!map.getMap().containsKey(picturePath)) {
                    EquipmentPhotoEntity entity = new EquipmentPhotoEntity();
                    entity.setmFlag(1);
                    entity.setPhotoPath(photo.get(i));
                    map.getMap().put(photo.get(i), entity);
                    mEquipmentPhotoEntityList.add(entity);
                    picSelectedPath.add(picturePath);
                }else{
                    mEquipmentPhotoEntityList.add(map.getMap().get(photo.get(i)));
                }
            }
            if(!picSelectedPath.isEmpty()) {
                upload(picSelectedPath);
            }
        }
        setPhotoBrowseGridViewAdapter();
    }

    /**
     * Builds a new adapter over the shared list on every redraw. Its delete callback removes only
     * from the list, not the map, which lets callBackIntent detect the removal through
     * originalImages.
     */
    private void setPhotoBrowseGridViewAdapter() {
        mPhotoBrowseGridViewAdapter = new PhotoBrowseGridViewAdapter(getActivity(), mEquipmentPhotoEntityList, new PhotoBrowseGridViewAdapter.DeletePhotoLinstener() {
            @Override
            public void deleteImage(int position, String deleteUrl) {
                mEquipmentPhotoEntityList.remove(position);
                mBtnShowPhotoNum.setText(getString(R.string.btn_ok,mEquipmentPhotoEntityList.size()+""));
                mPhotoBrowseGridViewAdapter.notifyDataSetChanged();
                flag = true;
            }
        },mHasLocked);
        mGridView.setAdapter(mPhotoBrowseGridViewAdapter);
    }

    /**
     * 获取图片的名字，有未上传成功的图片时返回"error"
     */
    private String getImageUploadName() {
        // Returns the comma-joined image names when every listed photo has flag 2; two uploaded
        // photos named x and y give "x,y". The first photo with any other flag stops the loop and
        // yields "error".
        if (map == null || (map.getMap() == null) || (map.getMap().isEmpty())) {
            return "";
        }
        StringBuffer imageUrlNames = new StringBuffer();
        for (EquipmentPhotoEntity ep : mEquipmentPhotoEntityList) {
            if(ep.getmFlag() == 2) {
                if (!TextUtils.isEmpty(imageUrlNames.toString())) {
                    imageUrlNames.append(",");
                }
                imageUrlNames.append(ep.getImageName());
            }else{
                return "error";
            }
        }
        return imageUrlNames.toString();
    }

    private void upload(String image) {
        ImageUploadUtil.getInst().upload(new ImageToUploadEntity(image), new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int errorCode, Object data) {
                // Results that arrive after the activity is gone or finishing are dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // RESULT_FINISHED is ignored; any other type that is not success is treated as a
                // failure for that image.
                if (type == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess((ImageToUploadEntity) data);
                } else if (type != ImageUploadUtil.RESULT_FINISHED) {
                    uploadFail((ImageToUploadEntity) data);
                }
            }
        });
    }

    /**
     * Batch form used for new selections. Each path is wrapped in its own upload entity, and the
     * callback casts its data to a single entity, so results are handled one image at a time.
     */
    private void upload(List<String> list) {
        List<ImageToUploadEntity> uploadlist = new ArrayList<>();
        for(String s : list){
            uploadlist.add(new ImageToUploadEntity(s));
        }
        ImageUploadUtil.getInst().upload(uploadlist, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int errorCode, Object data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (type == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess((ImageToUploadEntity) data);
                } else if (type != ImageUploadUtil.RESULT_FINISHED) {
                    uploadFail((ImageToUploadEntity) data);
                }
            }
        });
    }

    protected void uploadSuccess(ImageToUploadEntity entity) {
        if (map == null || map.getMap() == null) {
            return;
        }
        // The list holds the same objects as the map, so setting the name and flag 2 here also
        // updates the grid's data. An unknown path changes nothing but still triggers a redraw.
        if(map.getMap().containsKey(entity.getPath())){
            EquipmentPhotoEntity entity1 = map.getMap().get(entity.getPath());
            entity1.setImageName(entity.getUrl());
            entity1.setmFlag(2);
            flag = true;
        }
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        // runOnUiThread keeps the adapter rebuild on the main thread, whatever thread delivered
        // the callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPhotoBrowseGridViewAdapter();
            }
        });
    }

    protected void uploadFail(ImageToUploadEntity entity) {
        if (map == null || map.getMap() == null) {
            return;
        }
        if(map.getMap().containsKey(entity.getPath())){
            EquipmentPhotoEntity equipmentPhotoEntity = map.getMap().get(entity.getPath());
            // Flag 3 lets the user retry the upload by tapping the photo in the grid.
            equipmentPhotoEntity.setmFlag(3);
        }
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPhotoBrowseGridViewAdapter();
            }
        });
    }

    /**
     * 有改动时显示确认Dialog，否则直接关闭
     */
    public void retryDialog(){
        // Confirming returns the result through callBackIntent; cancelling finishes the activity
        // without setting a result.
        if(flag){
            MyTipDialog tipDialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
            tipDialog.setText(getString(R.string.delete_photo_tip), getString(R.string.ok), getString(R.string.cancel));
            tipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    callBackIntent();
                }

                @Override
                public void onNegativeClick() {
                    getActivity().finish();
                }
            });
            tipDialog.show();
        }else{
            getActivity().finish();
        }
    }

    /**
     * Only keys already in the map are replaced. Because put swaps in a new object, flag and name
     * are then copied onto the list's own entities, which are put back so the map references them.
     */
    public void updateData(SerializableMap<String, EquipmentPhotoEntity> data){
        for(String key : data.getMap().keySet()){
            if(map.getMap().containsKey(key)){
                map.getMap().put(key,data.getMap().get(key));
            }
        }
        for(EquipmentPhotoEntity entity : mEquipmentPhotoEntityList){
            if(map.getMap().containsKey(entity.getPhotoPath()) && data.getMap().containsKey(entity.getPhotoPath())){
                entity.setmFlag(data.getMap().get(entity.getPhotoPath()).getmFlag());
                entity.setImageName(data.getMap().get(entity.getPhotoPath()).getImageName());
                map.getMap().put(entity.getPhotoPath(), entity);
            }
        }
        // The adapter still wraps the same list, so a notify is enough here, unlike the adapter
        // rebuilds elsewhere.
        mPhotoBrowseGridViewAdapter.notifyDataSetChanged();
    }


}
