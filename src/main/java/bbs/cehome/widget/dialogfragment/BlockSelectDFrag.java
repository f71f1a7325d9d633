/*
 * Shows a one-page dialog for picking a forum block. onCreateView reads a CategoryForumBlockEntity
 * from the arguments, or uses an empty one, and initViewPager puts a single
 * NewBbsSelectBlockFragment built from it into the pager. A CategoryForumItemEntity posted on
 * FenrivoBus under SWITCH_FRAGMENT is handed to mCallback, and then the dialog closes. buildBundle
 * writes the arguments under the same "blockList" key that onCreateView reads.
 */
package bbs.cehome.widget.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bbs.cehome.adapter.NewBbsDialogFragmentBaseAdapter;
import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.cehome.fragment.NewBbsSelectBlockFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BlockSelectDFrag extends NewBbsDialogFragment
{
	CategoryForumBlockEntity blockList;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Runs first because the later steps use mBtnReset, viewPager and frView, which this class
		// never assigns itself.
		super.onCreateView(inflater, container, savedInstanceState);
		mBtnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//清空第一页的选择信息
				dismiss();
				// mCallback may be unset, so the reset only dismisses in that case.
				if (mCallback != null)
					mCallback.onGeneralCallback(0, 0, new BlockSelectDFrag());
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		if (getArguments() != null)
		{
			blockList = (CategoryForumBlockEntity) getArguments().getSerializable("blockList");
		}
		if (blockList == null)
		{
			// Falls back to an empty entity so the page always receives a non-null block list.
			blockList = new CategoryForumBlockEntity();
		}
		initViewPager();
		// The button is hidden after its listener is attached, so users can only pick an item, not
		// reset.
		mBtnReset.setVisibility(View.GONE);

		return frView;
	}

	@Override
	public void initViewPager()
	{
		List<Fragment> list = new ArrayList<Fragment>();

		list.add(NewBbsSelectBlockFragment.newInstance(blockList));

		adapter = new NewBbsDialogFragmentBaseAdapter(getChildFragmentManager(), list);
		// With one page the limit is 1, which keeps that page alive.
		viewPager.setOffscreenPageLimit(list.size());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0, true);
		updateTitle(0);
		// Keeps the subscription handle in mBrandCategorySubscriptor. Each matching item is
		// forwarded before dismiss(), so the caller gets it even when no callback closes the
		// dialog first.
		mBrandCategorySubscriptor = FenrivoBus.getDefault().register(SWITCH_FRAGMENT, CategoryForumItemEntity.class).
				subscribe(new Action1<CategoryForumItemEntity>() {
					@Override
					public void call(CategoryForumItemEntity result)
					{
						if (mCallback != null)
							mCallback.onGeneralCallback(0,0,result);
						dismiss();
					}
				});
	}

	@Override
	protected void updateTitle(int position)
	{
		// position is ignored because there is only one page; the back arrow and chosen label stay
		// hidden.
		mIvBack.setVisibility(View.INVISIBLE);
		mTvChoosen.setVisibility(View.INVISIBLE);
		mTvTitle.setText("选择版块");
	}

	/**
	 * The key must match the one read in onCreateView, or the dialog opens with an empty list.
	 */
	public static Bundle buildBundle (CategoryForumBlockEntity list)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("blockList", list);
		return bundle;
	}
}
