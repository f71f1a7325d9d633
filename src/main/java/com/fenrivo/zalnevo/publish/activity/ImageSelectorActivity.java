/*
 * Lets the user pick images from the device's media store in a grid. The static start methods pack
 * the limit, mode and preselected paths into the intent. onCreate reads them back and loads every
 * image path once into mImages. The click listener then edits mSelected in place while the adapter
 * redraws check marks from it. Both modes end in finishWith, which returns the paths under
 * outputList with RESULT_OK, and the toolbar arrow finishes with no result.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：列出手机相册里的图片；单选模式点一张即返回，多选模式最多选 max 张、点完成返回。
 * 结果是所选图片的路径列表 "outputList"（多选时含进来时已选的）。
 */
public class ImageSelectorActivity extends MyToolBarNomalActivity {

    /**
     * Default request code, used by the start overload that takes no code of its own.
     */
    public static final int REQUEST_IMAGE = 66;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    public static final String REQUEST_OUTPUT = "outputList";

    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_SELECT_MODE = "SelectMode";
    private static final String EXTRA_SELECTED = "Selected";

    private final List<String> mImages = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMaxSelectNum;
    private int mSelectMode;

    public static void start(Activity activity, int requestCode) {
        // Single-pick shortcut: limit 1, no preselection, and the caller's request code.
        start(activity, 1, MODE_SINGLE, true, false, false, null, requestCode);
    }

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop,
                             ArrayList<String> selected) {
        start(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, selected, REQUEST_IMAGE);
    }

    /**
     * isShow, enablePreview and enableCrop are accepted as callers pass them; the list has no camera
     * cell, preview or crop.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop,
                             ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        // A null selection is sent as an empty list, so onCreate gets a list it can add to.
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected == null ? new ArrayList<String>() : selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without extras the screen falls back to multiple mode with a limit of 1.
        mMaxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        mSelectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        mSelected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        final TextView done = (TextView) findViewById(R.id.tv_done);
        // In single mode a tap returns at once, so the Done button is hidden.
        done.setVisibility(mSelectMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done returns the whole list, including paths that were already selected before
                // the screen opened, in the order they were added.
                finishWith(mSelected);
            }
        });
        loadImages();
        GridView gridView = (GridView) findViewById(R.id.gv_images);
        final ImageAdapter adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                // Single mode returns only the tapped path and ignores any preselection.
                if (mSelectMode == MODE_SINGLE) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                    return;
                }
                // Tapping a selected image always unselects it, even at the limit. A new image is
                // added only while fewer than mMaxSelectNum are chosen. With a limit of 3 and 3
                // chosen, tapping a fourth image shows the limit toast and changes nothing.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() >= mMaxSelectNum) {
                    MyToast.makeText(ImageSelectorActivity.this, getString(R.string.image_selector_max, mMaxSelectNum), Toast.LENGTH_SHORT).show();
                } else {
                    mSelected.add(path);
                }
                // Redraws the visible cells so the check marks follow mSelected.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The phone's images, newest first.
     */
    private void loadImages() {
        // Asks only for the DATA column, which holds the file path, ordered by DATE_ADDED
        // descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty rather than failing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose path is missing or is a directory, are skipped, so
                // the grid lists only files that exist.
                if (path != null && new File(path).isFile()) {
                    mImages.add(path);
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(REQUEST_OUTPUT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled, so both the image and the check mark are set on every bind and
            // no state from an earlier position remains.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_selector, parent, false);
            }
            String path = mImages.get(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_image)).setImageURI(Uri.fromFile(new File(path)));
            convertView.findViewById(R.id.iv_checked).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
