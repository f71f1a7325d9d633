/*
 * Shows a grid of photos the user can pick from, taken from a PhotoSerializable argument. The
 * chosen photos are kept in a map keyed by path. The same map is shared with the grid adapter and
 * the item click listener, and a badge shows how many are chosen. Browse opens a preview of the
 * chosen paths, and on return any path left unchecked there is dropped. Confirm returns the chosen
 * paths to the calling activity and finishes it.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.PhotoPreviewActivity;
import com.fenrivo.quavelia.adapter.PhotoGridAdapter;
import com.fenrivo.quavelia.model.entity.PhotoInfo;
import com.fenrivo.quavelia.model.entity.PhotoSerializable;
import com.fenrivo.cehomesdk.uicomp.badgeview.BadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoGridViewFragment extends Fragment implements OnClickListener{

	private GridView gridView;
	private PhotoGridAdapter gridAdapter;
	List<PhotoInfo>photos;
	int maxSelectNumber;
	/**
	 * The same instance is given to the adapter, so changes here appear after
	 * notifyDataSetChanged.
	 */
	Map<String,PhotoInfo>selectedPhotos;
	private Button browseButton;
	private Button confirmButton;
	private LinearLayout badgeContainer;
	private BadgeView badgeView;
	private static final int requestCode=1;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
			View contentView = inflater.inflate(R.layout.fragment_photo_gridview, null);
			maxSelectNumber=getArguments().getInt("maxSelectNumber", 15);//默认最多选取15张图片
			initViews(contentView);
			// Requires the "PhotoSerializable" argument that newInstance writes; without it the
			// next line throws.
			PhotoSerializable serializable=(PhotoSerializable) getArguments().getSerializable("PhotoSerializable");
			photos=serializable.getList();
			selectedPhotos=new HashMap<String, PhotoInfo>();
			gridAdapter=new PhotoGridAdapter(getActivity(), photos,selectedPhotos);
			gridView.setAdapter(gridAdapter);
			return contentView;
	}

	private void initViews(View contentView) {
		badgeContainer = (LinearLayout) contentView.findViewById(R.id.ll_badge_view_stub);
		browseButton=(Button)contentView.findViewById(R.id.btn_browse);
		browseButton.setOnClickListener(this);
		confirmButton=(Button)contentView.findViewById(R.id.btn_ok);
		confirmButton.setOnClickListener(this);
		gridView = (GridView) contentView.findViewById(R.id.grid_view);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
	
	/**
	 * The badge is created at most once per view and is attached to the current badge container.
	 */
	final void updateBadge(){
		if(badgeView == null) {
		    badgeView =new BadgeView(getActivity(), badgeContainer);
		}
		badgeView.setText(Integer.toString(selectedPhotos.size()));
		badgeView.show();
	}
	
	public void onDestroyView() {
		// Cleared because the badge is bound to this view's container; the next view gets a new
		// badge.
		badgeView = null;
		super.onDestroyView();
	}
	
	private void returnSelected(){
		Intent intent=null;
		// With nothing chosen the intent stays null, yet the result is still RESULT_OK. Paths come
		// in HashMap key order, not in the order they were chosen.
		if(selectedPhotos!=null&&!selectedPhotos.isEmpty()){
			intent=new Intent();
			ArrayList<String>list=new ArrayList<String>();
			for(String path:selectedPhotos.keySet()){
				list.add(path);
			}
			intent.putStringArrayListExtra("imagePathList", list);
		}
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish(); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			returnSelected();
			break;
		case R.id.btn_browse:
			Set<String>images=selectedPhotos.keySet();
			ArrayList<String>imagePath=new ArrayList<String>();
			for(String path:images){
				imagePath.add(path);
			}
			startActivityForResult(PhotoPreviewActivity.createIntent(getActivity(),imagePath), requestCode);
			break;
		default:
			break;
		}
		
	}
	
	@Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
	   // Only removes entries, never adds them. For example, chosen {a, b, c} with [a, c] returned
	   // leaves {a, c}. Removing through the iterator avoids a ConcurrentModificationException
	   // while looping.
	   if(reqCode==requestCode&&data!=null&&resultCode==Activity.RESULT_OK){
			ArrayList<String> checkedImages=data.getStringArrayListExtra("checkedImageList");
			Iterator<String> i=selectedPhotos.keySet().iterator();
			while(i.hasNext()){
				String path=i.next();
				if(!checkedImages.contains(path)){
				   i.remove();
				}
			}
			gridAdapter.notifyDataSetChanged();
		    updateBadge();
	    }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	
	/**
	 * Packs the photo list and the selection limit under the keys that onCreateView reads.
	 */
	public static Bundle newInstance(PhotoSerializable photoInfos,int maxNumber) {
		Bundle bundle= new Bundle();
		bundle.putSerializable("PhotoSerializable", photoInfos);
		bundle.putInt("maxSelectNumber", maxNumber);
		return bundle;
	}

}
