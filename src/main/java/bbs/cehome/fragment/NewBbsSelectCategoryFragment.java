/*
 * Lists categories from CategoryCacheController in a white vertical list and passes the id given
 * in the arguments to the adapter as the chosen item. Tapping a leaf category, one with an empty
 * children list, makes it the chosen item and posts a wrapper entity on FenrivoBus under
 * BrandModelSelectDFrag.SWITCH_FRAGMENT; taps on categories with children are ignored. Data
 * arrives asynchronously in onDataRead, which appends to the list the adapter was built over and
 * then refreshes it on the UI thread.
 */
package bbs.cehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.fenrivo.controller.CategoryCacheController;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;
import bbs.cehome.widget.dropdowncomp.CategoryItemAdapter;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NewBbsSelectCategoryFragment extends Fragment implements View.OnTouchListener{

    /**
     * Argument key for the preselected category id; newInstance stores "" under it when given
     * null.
     */
    public static final String CHOOSEN_CATEGORY_ID = "choosen_category_id";
    FenrivoRecycleView mCategoryRecyclerView;
    List<CategoryItemEntity> mCategoryList;
    CategoryItemEntity mSelectedItem;
    private CategoryItemAdapter mCategoryAdapter;
    private String mCategoryId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.include_fenrivo_recycleview, null);
        mCategoryRecyclerView = (FenrivoRecycleView) rootview.findViewById(R.id.fenrivo_recycleview);
        mCategoryRecyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mCategoryList = new ArrayList<CategoryItemEntity>();
        if(getArguments() != null){
            // Without arguments mCategoryId stays null, and the placeholder below carries a null
            // id.
            mCategoryId = getArguments().getString(CHOOSEN_CATEGORY_ID);
        }
        // A placeholder holding only the id is passed to the adapter as the chosen item until the
        // user taps a real one.
        mSelectedItem = new CategoryItemEntity();
        mSelectedItem.id = mCategoryId;
        mCategoryAdapter = new CategoryItemAdapter(getActivity(),mCategoryList);
        mCategoryAdapter.setChoosenItem(mSelectedItem);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<CategoryItemEntity>() {
            @Override
            public void onItemClick(View view, int position, final CategoryItemEntity categoryItemEntity) {
                // Only items whose children list is empty go further.
                if (!categoryItemEntity.children.isEmpty()) return;

                mSelectedItem = categoryItemEntity;

                mCategoryAdapter.setChoosenItem(mSelectedItem);

                // The wrapper's id is the tapped row position as text, its name copies the item's
                // name, and its children hold only the tapped item; tapping leaf X at row 3 posts
                // id "3", name X, children [X].
                CategoryItemEntity pSelect = new CategoryItemEntity();
                pSelect.id = position + "";
                pSelect.name = categoryItemEntity.getName();
                pSelect.children = new ArrayList<>();
                pSelect.children.add(categoryItemEntity);

                FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT,pSelect);

            }
        });
        onDataRead();
        return rootview;
    }

    private void onDataRead(){
        CategoryCacheController.getInst().loadCategory(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errorCode, int resetType, Object data) {
                // The callback can arrive after the host activity is gone or finishing; it then
                // returns without touching any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A non-zero errorCode leaves the list as it was and skips the refresh.
                if (errorCode != 0) return;
                if (data != null) {
                    if (data instanceof List){
                        // Only List data is appended, and its elements are not type-checked here;
                        // each successful callback appends again to what is already there.
                        mCategoryList.addAll((List)data);
                    }
                    // Renames the first child of the first category from "全部挖掘机" to "挖掘机" when
                    // that is its name; a list without such a child is left as is.
                    if (!mCategoryList.isEmpty() && mCategoryList.get(0).getChildren() != null
                            && !mCategoryList.get(0).getChildren().isEmpty()) {
                        CategoryItemEntity allItem = mCategoryList.get(0).getChildren().get(0);
                        if(TextUtils.equals(allItem.getName(), "全部挖掘机")) {
                            allItem.name = "挖掘机";
                        }
                    }
                    // The refresh is sent through runOnUiThread so the adapter is notified on the
                    // UI thread whichever thread the loader calls back on.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCategoryAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

    public static NewBbsSelectCategoryFragment newInstance(String choosenCategoryId) {

        NewBbsSelectCategoryFragment f = new NewBbsSelectCategoryFragment();
        Bundle b = new Bundle();
        // Null becomes "", so a fragment built here never reads a null id in onCreateView.
        b.putString(CHOOSEN_CATEGORY_ID, choosenCategoryId == null ? "" :choosenCategoryId);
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
        // Each lifecycle override below calls super and then reports the same event to the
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
