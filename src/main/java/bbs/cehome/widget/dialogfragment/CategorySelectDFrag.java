/*
 * Shows a one-page dialog for picking an equipment category under a given second-level category
 * id. Arguments give that id and an optional publish flag, which only changes the title text. A
 * CategoryItemEntity posted on FenrivoBus under SWITCH_FRAGMENT goes to mCallback, and the dialog
 * closes. Reset returns an empty CategoryItemEntity so the caller can clear its choice.
 */
package bbs.cehome.widget.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bbs.cehome.adapter.NewBbsDialogFragmentBaseAdapter;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.cehome.fragment.NewBbsSelectCategoryFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CategorySelectDFrag extends NewBbsDialogFragment
{
	String secondCategoryId;
	boolean isPublish = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Must run first, since mBtnReset, viewPager and frView are used below and never assigned
		// in this class.
		super.onCreateView(inflater, container, savedInstanceState);
		mBtnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//清空第一页的选择信息
				CategorySelectDFrag.this.dismiss();
				if (mCallback != null)
					mCallback.onGeneralCallback(0, 0, new CategoryItemEntity());
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		if (getArguments() != null)
		{
			secondCategoryId = getArguments().getString("secondCategoryId");
			// Bundle.getBoolean yields false when the key is absent, as with the one-argument
			// buildBundle.
			isPublish = getArguments().getBoolean("isPublish");
		}
		initViewPager();

		return frView;
	}

	@Override
	public void initViewPager()
	{
		List<Fragment> list = new ArrayList<Fragment>();

		list.add(NewBbsSelectCategoryFragment.newInstance(secondCategoryId));

		adapter = new NewBbsDialogFragmentBaseAdapter(getChildFragmentManager(), list);
		// The single page gets a limit of 1 and is kept alive.
		viewPager.setOffscreenPageLimit(list.size());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0, true);
		updateTitle(0);
		// Placed after updateTitle(0) so the publish text is the last title this method writes.
		if (isPublish)
		{
			mTvTitle.setText("选择设备类型以发布内容");
		}
		// Each posted item reaches mCallback before dismiss(); with no callback the dialog just
		// closes.
		mBrandCategorySubscriptor = FenrivoBus.getDefault().register(SWITCH_FRAGMENT, CategoryItemEntity.class).
				subscribe(new Action1<CategoryItemEntity>() {
					@Override
					public void call(CategoryItemEntity result)
					{
						if (mCallback != null)
							mCallback.onGeneralCallback(0,0,result);
						dismiss();
					}
				});
	}

	/**
	 * Leaves out "isPublish", so the dialog shows its normal title.
	 */
	public static Bundle buildBundle (String categoryId)
	{
		Bundle bundle = new Bundle();
		bundle.putString("secondCategoryId", categoryId);
		return bundle;
	}

	public static Bundle buildBundle (String categoryId, boolean bPublish)
	{
		Bundle bundle = new Bundle();
		bundle.putString("secondCategoryId", categoryId);
		bundle.putBoolean("isPublish", bPublish);
		return bundle;
	}



}
