/*
 * Shows the items of one CategoryForumBlockEntity, passed in through the fragment arguments, as a
 * white vertical list. A tap on an item becomes a FenrivoBus post under
 * BrandModelSelectDFrag.SWITCH_FRAGMENT that carries that CategoryForumItemEntity. Build it with
 * newInstance so the entity sits under the argument key that onCreateView reads back. The
 * lifecycle overrides only forward events to the analytics tracking helper.
 */
package bbs.cehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsPublishChooseBlockAdapter;
import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

/**
 * 二级分类模块的fragment
 */
public class NewBbsSelectBlockFragment extends Fragment implements View.OnTouchListener{

    FenrivoRecycleView mCategoryRecyclerView;
    CategoryForumBlockEntity mBlockList;
    private BbsPublishChooseBlockAdapter mCategoryAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout params declared on the XML root are not
        // applied here; the host sets them when it attaches the view.
        View rootview = inflater.inflate(R.layout.include_fenrivo_recycleview, null);
        mCategoryRecyclerView = (FenrivoRecycleView) rootview.findViewById(R.id.fenrivo_recycleview);
        mCategoryRecyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if(getArguments() != null){
             // The key string must match the one used in newInstance, and the value stored under
             // it is the whole block entity, not an id.
             mBlockList= (CategoryForumBlockEntity) getArguments().getSerializable("primary_category_id");
        }

        // The adapter gets the block's item list once, at view creation; nothing in this fragment
        // reloads it later.
        mCategoryAdapter = new BbsPublishChooseBlockAdapter(getActivity(),mBlockList.getList());
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<CategoryForumItemEntity>() {
            @Override
            public void onItemClick(View view, int position, final CategoryForumItemEntity categoryForumItemEntity) {
                // Listeners on SWITCH_FRAGMENT receive the tapped item itself; this fragment keeps
                // no selection state of its own.
                FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT,categoryForumItemEntity);

            }
        });
        return rootview;
    }

    /**
     * Stores the entity as a Serializable argument, so the framework hands it back with the other
     * arguments when it recreates the fragment.
     */
    public static NewBbsSelectBlockFragment newInstance(CategoryForumBlockEntity list) {

        NewBbsSelectBlockFragment f = new NewBbsSelectBlockFragment();
        Bundle b = new Bundle();
        b.putSerializable("primary_category_id", list);
        f.setArguments(b);

        return f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true reports every touch as consumed for any view that has this fragment set
        // as its touch listener.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override below calls super first and then reports the same event to the
        // analytics tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
