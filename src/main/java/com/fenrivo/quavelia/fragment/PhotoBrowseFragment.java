/*
 * Shows full-screen images in a ViewPager, starting at the position given in its arguments. Arrow
 * buttons move one page at a time and are hidden with an animation at the ends. The back button
 * finishes the activity with a zoom-out transition. Save captures the current photo view's drawing
 * cache and writes it through ImageSaver. onTouch measures horizontal drags and shows a toast when
 * the user drags past the last image. newInstance writes the "ImageList" and "Position" keys that
 * initData reads.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.PhotoBrowseAdapter;
import com.fenrivo.quavelia.utils.ImageSaver;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.uicomp.photoview.PhotoView;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseFragment extends Fragment implements OnClickListener,OnTouchListener{
	
	private ViewPager viewPager;
	private PhotoBrowseAdapter pagerAdapter;
	List<String> imagePaths;
	/**
	 * The page index that the arrow buttons and onTouch treat as current.
	 */
	int currentPosition;
	private Button backButton;
	private Button saveButton;
	Button leftButton;
	Button rightButton;
	TextView indexText;
	//touch事件，屏幕拖滑动手指的起始点坐标
	private int touchStartX=0;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		View contentView = inflater.inflate(R.layout.fragment_photo_browse, null);
		initViews(contentView);
		initData();
		return contentView;
	}
	
	private void initViews(View contentView){
		viewPager=(ViewPager)contentView.findViewById(R.id.view_pager);
	    backButton=(Button)contentView.findViewById(R.id.photo_btn_back);
	    backButton.setOnClickListener(this);
	    saveButton=(Button)contentView.findViewById(R.id.photo_btn_save);
	    saveButton.setOnClickListener(this);
	    leftButton=(Button)contentView.findViewById(R.id.photo_direction_left);
	    leftButton.setOnClickListener(this);
	    rightButton=(Button)contentView.findViewById(R.id.photo_direction_right);
	    rightButton.setOnClickListener(this);
	    indexText=(TextView)contentView.findViewById(R.id.photo_index);
	    setPageListener();
	}
	
	private void setPageListener(){
		viewPager.setOnPageChangeListener(new BrowsePageChangeListener(this));
	}
	
	
	@SuppressWarnings("unchecked")
	private void initData() {
		// Requires arguments built by newInstance; a missing list would throw at size() below.
		imagePaths=getArguments().getStringArrayList("ImageList");
		pagerAdapter = new PhotoBrowseAdapter(getActivity(), imagePaths);
		viewPager.setAdapter(pagerAdapter);
		int index=getArguments().getInt("Position");
		viewPager.setCurrentItem(index);
		// For example, index 0 of 5 images displays "1 / 5".
		indexText.setText((index+1)+" / "+imagePaths.size());
		// The left arrow starts hidden at the first image and the right arrow at the last image.
		if(index>=imagePaths.size()-1){
			hideButton(rightButton);
		}else{
			showButton(rightButton);
		}
		if(index==0){
			hideButton(leftButton);
		}else{
			showButton(leftButton);
		}
	}
	
	 /**
	  * The animation is attached before the visibility change so the change is animated.
	  */
	 final void showButton(Button button){
		 button.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show));
		 button.setVisibility(Button.VISIBLE);
	 }
	 
	 final void hideButton(Button button){
		 button.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.hide));
		 button.setVisibility(Button.GONE);
	 }
	
	/**
	 * Reports one of three outcomes: a saved file, an existing file, or a failure. A missing
	 * drawing cache counts as a failure. If there is no current photo view, only the start toast
	 * appears.
	 */
	private void saveImage() {
		MyToast.makeText(getActivity(), R.string.save_start, Toast.LENGTH_SHORT).show();
		if (pagerAdapter.getCurrentPhotoView() != null) {
			PhotoView imageView = pagerAdapter.getCurrentPhotoView();
			imageView.buildDrawingCache();
			Bitmap bitmap = null;
			// Catches Throwable, so errors such as running out of memory while building the cache
			// also lead to the failure toast.
			try {
				bitmap = imageView.getDrawingCache();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			if(bitmap==null){
				MyToast.makeText(getActivity(), R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
			}else{
				// The file name comes from the current time, so FILE_EXISTS is reported when that
				// name is already taken.
				int result=ImageSaver.saveBitmap(getActivity(), DateUtils.now(), bitmap);
				if(result==ImageSaver.SUCCESS){
					MyToast.makeText(getActivity(), R.string.save_photo_success, Toast.LENGTH_SHORT).show();
				}else if(result==ImageSaver.FILE_EXISTS){
					MyToast.makeText(getActivity(), R.string.save_file_exists, Toast.LENGTH_SHORT).show();
				}else{
					MyToast.makeText(getActivity(), R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_btn_back:
			getActivity().finish();
			// Called right after finish() so the exit uses the zoom-out animation and no enter
			// animation.
			getActivity().overridePendingTransition(0, R.anim.photoview_zoom_out);
			break;
		case  R.id.photo_direction_left:
			viewPager.setCurrentItem(currentPosition - 1);
			break;
		case R.id.photo_direction_right:
			viewPager.setCurrentItem(currentPosition + 1);
			break;
		case R.id.photo_btn_save:
			saveImage();
			break;
		default:
			break;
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
	 * Builds the arguments that initData reads; the position should be a valid index into the
	 * list.
	 */
	public static Bundle newInstance(ArrayList<String> test, int position) {
		Bundle bundle= new Bundle();
		bundle.putStringArrayList("ImageList", test);
		bundle.putInt("Position", position);
		return bundle;
	}

	/**
	 * A touchStartX of 0 means "not set". The first ACTION_MOVE records the start x, and ACTION_UP
	 * compares it with the release point and then resets it. For example, a start at 400 and a
	 * release at 250 is a 150 px drag to the left, which is over 100, so the last-image toast
	 * appears when on the last page. Returning false lets the event pass on to the pager.
	 */
	@Override
	public boolean onTouch(View v,MotionEvent event) {
	if(imagePaths!=null){
		    switch (event.getAction()) { 
		    case MotionEvent.ACTION_MOVE: 
		    	if(touchStartX==0){
		    		touchStartX=(int) event.getX();
		    	}
		    	break; 
		    case MotionEvent.ACTION_UP: 
			    if(touchStartX-event.getX()>100&&currentPosition==imagePaths.size()-1){
				    MyToast.makeText(getActivity(), R.string.slide_last,Toast.LENGTH_SHORT).show();
			    }else if(touchStartX-event.getX()< 100&& currentPosition == 0){
				    MyToast.makeText(getActivity(), R.string.slide_front,Toast.LENGTH_SHORT).show();
			    }
		    	touchStartX=0;
		    	break; 
		    } 
		}
		return false; 
	}
	
}
