/*
 * Lets the user pick tags for a post from tag groups that TagCacheController loads for a second
 * category and a block, with tags already chosen passed in as a serialized string. The adapter
 * keeps the selection and reports each click's count, which is forwarded to the host, so the host
 * must be a BbsPublishChooseTagActivity. Clearing history drops the cached history for the same
 * ids and reloads the list. The host reads the final choice through getSelectedTagList.
 */
package bbs.cehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPublishChooseTagActivity;
import bbs.cehome.adapter.TagItemAdapter;
import bbs.fenrivo.controller.TagCacheController;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表fragment
 */
public class NewBbsSelectTagFragment extends Fragment implements View.OnTouchListener {

    FenrivoRecycleView mCategoryRecyclerView;

    /**
     * Filled only by onDataRead and shared with the adapter, so it is changed in place rather than
     * replaced.
     */
    List<NewBbsTagGroupEntity> mCategoryBlockTagList;
    List<NewBbsTagEntity> mSelectedItemList;
    private TagItemAdapter mTagAdapter;

    private String mBlockId;
    private String mSecondCategoryId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_fenrivo_recycleview, null);
        mCategoryRecyclerView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mCategoryRecyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mCategoryBlockTagList = new ArrayList<>();
        if (getArguments() != null) {
            mBlockId = getArguments().getString("blockId");
            mSecondCategoryId = getArguments().getString("secondCategoryId");
            // The arguments come from newInstance; the tag string is turned back into objects, and
            // a null result is replaced by an empty list below so size() and the adapter never see
            // null.
            mSelectedItemList = (List<NewBbsTagEntity>) ObjectStringUtil.String2Object(getArguments().getString("choosenTagList"));
        }
        if (mSelectedItemList == null) {
            mSelectedItemList = new ArrayList<>();
        }
        // The host's count starts at the number of preselected tags, for example 3 when three tags
        // were passed in; the cast fails if the host is another activity.
        if(getActivity()!=null) {
            ((BbsPublishChooseTagActivity) getActivity()).updateSelCount(mSelectedItemList.size());
        }
        mTagAdapter = new TagItemAdapter(getActivity(), mCategoryBlockTagList);
        mTagAdapter.setChoosenItemList(mSelectedItemList);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCategoryRecyclerView.setAdapter(mTagAdapter);

        mTagAdapter.setTagItemClickListener(new TagItemAdapter.OnTagItemClickListener() {
            @Override
            public void onTagItemClicked(int selCount) {
                if(getActivity()!=null) {
                    ((BbsPublishChooseTagActivity) getActivity()).updateSelCount(selCount);
                }
            }
        });
        mTagAdapter.setClearClickListener(new TagItemAdapter.OnClearHistoryListener() {
            @Override
            public void onClearHistoryClicked() {
                TagCacheController.getInst().clearHistory(mSecondCategoryId,mBlockId);
                onDataRead();
            }
        });
        onDataRead();
        return view;
    }

    /**
     * Reads the selection from the adapter rather than mSelectedItemList, so whatever the adapter
     * holds at call time is returned.
     */
    public List<NewBbsTagEntity> getSelectedTagList() {
        return mTagAdapter.getChoosenItemList();
    }

    private void onDataRead() {
        TagCacheController.getInst().loadTagList(mSecondCategoryId, mBlockId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int flag, int currentRound, Object o) {
                // Results are used only while the activity is alive and only when they are a List;
                // anything else is ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (o != null) {
                        if (o instanceof List) {
                            final int round = currentRound;
                            final List<NewBbsTagGroupEntity> data = (List<NewBbsTagGroupEntity>) o;
                            // The callback is not assumed to be on the main thread, so the list
                            // and adapter are changed there.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 第一轮数据到达时先清空旧列表
                                    if (mCategoryBlockTagList != null && round == 0) {
                                        mCategoryBlockTagList.clear();
                                    }
                                    // Later rounds append; for example, 2 groups in round 0 then 3
                                    // in round 1 leave 5 groups.
                                    mCategoryBlockTagList.addAll(data);
                                    mTagAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns only the arguments Bundle, not a fragment; its keys must match the ones read in
     * onCreateView.
     */
    public static Bundle newInstance(String secondCategoryId, String blockId, String choosenTagList) {
        Bundle bundle = new Bundle();
        bundle.putString("secondCategoryId", secondCategoryId);
        bundle.putString("blockId", blockId);
        bundle.putString("choosenTagList", choosenTagList);
        return bundle;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event passed to this listener.
        return true;
    }
}
