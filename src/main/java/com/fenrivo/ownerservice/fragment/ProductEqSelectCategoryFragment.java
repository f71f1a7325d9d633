/*
 * Shows a two-level equipment category picker as an expandable list and reports the chosen
 * category to the host EditEquipmentActivity through switchBrand. Arguments built by buildBundle
 * are read in setUserVisibleHint into the selected parent id, child id and brand name.
 * onCreateView wires the views and starts onDataRead, which builds the category tree on a new
 * thread and, back on the main thread, creates the adapter, applies those ids, installs the click
 * listeners and expands the preselected group. Later visibility changes push the arguments into
 * the existing adapter again.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.tagcloud.TagCloudLayout;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.EditEquipmentActivity;
import com.fenrivo.ownerservice.adapter.ProductEqSelectCategoryAdapter;
import com.zalnevo.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductEqSelectCategoryFragment extends BaseProductFragment implements View.OnTouchListener {

    public static final String INTENT_EXTER_CATEGORY_ID = "CategoryId";
    /**
     * buildBundle never writes this key, so bundles built there leave the default id null, which
     * setUserVisibleHint turns into "0".
     */
    public static final String INTENT_EXTER_CATEGORY_DEFAULT_ID = "defaultId";
    public static final String INTENT_EXTER_CHILD_CATEGORY_ID = "ChildCaegoryId";
    /**
     * When the stored boolean is true, onDataRead keeps only the top-level group whose name
     * matches one fixed literal.
     */
    public static final String INTENT_EXTER_SHOW_FIRST_CATEGORY = "defaultFalse";
    private ImageButton mTvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ExpandableListView mExpandableListview;
    private RelativeLayout mRlToolbar;
    private TextView mTvSeeAll;
    private TagCloudLayout mTagCloudByHotCategory;
    protected String parentName;
    protected String mDefaultBrandName;
    protected boolean mDefaultIsShowFist;
    private String mSelectCategoryId;//一级分类id
    private String mSelectedBrandId; //品牌id
    private String mChildCategoryId;//二级分类id
    private ProductEqSelectCategoryAdapter mCategoryAdapter;
    protected String mDefaultCategoryId;
    protected EditEquipmentActivity mActivity;

    public ProductEqSelectCategoryFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_category, null);
        mTvBack = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvRight = (TextView) view.findViewById(R.id.tv_action);
        mExpandableListview = (ExpandableListView) view.findViewById(R.id.expandable_listview);


        mRlToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);
        mTvSeeAll = (TextView) view.findViewById(R.id.tv_see_all);

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        initView();

        onDataRead();

        return view;
    }

    /**
     * Re-reads the arguments on every show so the adapter highlights what was passed in. The first
     * time, the adapter may not exist yet; then only the fields are set, and onDataRead's
     * subscriber applies them once the data arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mDefaultCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_DEFAULT_ID);
            mSelectCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
            mChildCategoryId = getArguments().getString(INTENT_EXTER_CHILD_CATEGORY_ID);
            mDefaultBrandName = getArguments().getString("BrandName");
            mDefaultIsShowFist = getArguments().getBoolean(INTENT_EXTER_SHOW_FIRST_CATEGORY);

            if (mDefaultCategoryId == null)
                mDefaultCategoryId = "0";

            // Refreshes the adapter only for a real parent id (not "0") with a brand name present;
            // otherwise the current highlight is kept.
            if (!mSelectCategoryId.equals("0") && mDefaultBrandName != null && mCategoryAdapter != null) {
                mCategoryAdapter.setCurrentSelectedCategoryId(mSelectCategoryId);
                mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);
                mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                mCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        mTvTitle.setText(getString(R.string.title_selection_equipment));
        // Together with onTouch returning true, this consumes every touch on the toolbar so it
        // does not fall through to views beneath it.
        mRlToolbar.setOnTouchListener(this);
        mExpandableListview.setGroupIndicator(null);
        mExpandableListview.setDivider(null);
        mExpandableListview.setChildDivider(null);

        mTvSeeAll.setVisibility(View.GONE);
        // The host must be an EditEquipmentActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (EditEquipmentActivity) getActivity();

        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mTvBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Runs on the worker thread from onDataRead, querying top-level categories with parent "0" and
     * then the children of each one, so it issues one query per top-level category plus the first
     * one.
     */
    private List<Category> getExpandableData() {
        List<Category> result = new ArrayList<Category>();
        List<Category> tmpProduct1 = getProductFatherCategory("0", false);

        for (Category type : tmpProduct1) {
            // setmChildList is applied to this copy, not to the object returned by
            // getProductFatherCategory; only the six copied fields and the child list reach the
            // adapter.
            Category typeCopy1 = new Category();
            typeCopy1.setEnFirstChar(type.getEnFirstChar());
            typeCopy1.setHot(type.getHot());
            typeCopy1.setParentId(type.getParentId());
            typeCopy1.setId(type.getId());
            typeCopy1.setName(type.getName());
            typeCopy1.setWeight(type.getWeight());

            List<Category> tmps = getFilterApi().selectCategoryByParentId(getContext(), type.getId(), false);
            typeCopy1.setmChildList(tmps);
            result.add(typeCopy1);
        }

        return result;
    }

    /**
     * The tree is built on Schedulers.newThread and consumed on the main thread, because the
     * subscriber touches views and the adapter. The error action only prints the stack trace,
     * leaving the list with no adapter.
     */
    private void onDataRead() {
        Observable.create(new Observable.OnSubscribe<List<Category>>() {
            @Override
            public void call(Subscriber<? super List<Category>> subscriber) {
                List<Category> tempProductType = getExpandableData();
                subscriber.onNext(tempProductType);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
                    @Override
                    public Observable<List<Category>> call(List<Category> categories) {
                        return Observable.just(categories);
                    }
                }).subscribe(new Action1<List<Category>>() {
            @Override
            public void call(List<Category> categories) {
                // An empty tree leaves the list without an adapter and without click listeners.
                if (!categories.isEmpty()) {

                    if (mDefaultIsShowFist) {
                        List<Category> categoryExc = new ArrayList<>();
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getName().equals("挖掘机")) {
                                categoryExc.add(categories.get(i));
                            }
                        }
                        mCategoryAdapter = new ProductEqSelectCategoryAdapter(getActivity(), categoryExc);
                    } else {
                        mCategoryAdapter = new ProductEqSelectCategoryAdapter(getActivity(), categories);

                    }
                    // The three branches cover parent and child both "0", only the child "0", and
                    // neither "0"; a nonzero child with parent "0" sets neither id on the adapter.
                    if (mChildCategoryId.equals("0") && mSelectCategoryId.equals("0")) {
                        mCategoryAdapter.setCurrentSelectedCategoryId(mSelectCategoryId);
                        mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                    } else if (mChildCategoryId.equals("0") && !mSelectCategoryId.equals("0")) {
                        mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                        mCategoryAdapter.setCurrentSelectedCategoryId(mSelectCategoryId);
                    } else if (!mChildCategoryId.equals("0") && !mSelectCategoryId.equals("0")) {
                        mCategoryAdapter.setCurrentSelectedCategoryId(mSelectCategoryId);
                        mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                    }

                    // The brand name is applied in every case, including null when none was
                    // passed.
                    mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);
                    mExpandableListview.setAdapter(mCategoryAdapter);
                    setListen();
                    // Expands and scrolls to each group whose id equals the preselected parent id;
                    // with parent id "0" nothing is expanded.
                    if (!mSelectCategoryId.equals("0")) {
                        for (int i = 0; i < mCategoryAdapter.getGroupCount(); i++) {
                            if (((Category) mCategoryAdapter.getGroup(i)).getId().equals(mSelectCategoryId)) {
                                mExpandableListview.expandGroup(i);
                                mExpandableListview.setSelection(i);
                            }
                        }
                    }

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Needs mCategoryAdapter and mActivity to be set, so it is only called after the adapter is
     * built in onDataRead.
     */
    private void setListen() {
        if (mExpandableListview != null) {
            mExpandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    Category category = (Category) parent.getExpandableListAdapter().getGroup(groupPosition);
                    parentName = category.getName();

                    // A group without children behaves as a leaf: the selection is committed at
                    // once, and returning true stops the list from trying to expand it.
                    if (category.getmChildList() == null || category.getmChildList().isEmpty()) {
                        String id_p = null;
                        String id_child = null;
                        // A parent id of "-1" marks a top-level category. For example, id "12"
                        // with parent "-1" gives switchBrand("12", name, "0"), while id "34" with
                        // parent "12" gives switchBrand("12", name, "34").
                        if (category.getParentId().equals("-1")) {
                            id_p = category.getId();
                            id_child = "0";
                        } else {
                            id_p = category.getParentId();
                            id_child = category.getId();
                        }
                        // Picking a parent other than the default one clears the remembered brand
                        // name, since that brand belongs to the old category.
                        if (mDefaultCategoryId != null && !mDefaultCategoryId.equals(id_p)) {
                            mDefaultBrandName = "";
                        }
                        mCategoryAdapter.setCurrentSelectedCategoryId(id_p == null ? "0" : id_p);
                        mCategoryAdapter.notifyDataSetChanged();
                        mActivity.switchBrand(id_p, category.getName(), id_child);
                        return true;
                    }

                    // For a group with children, returning false lets the list expand or collapse
                    // it; when a parent and child were preselected, their child id and brand
                    // highlight are applied again first.
                    if (!mSelectCategoryId.equals("0") && !mChildCategoryId.equals("0")) {
                        mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                        mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);
                        mCategoryAdapter.notifyDataSetChanged();
                    }
                    return false;
                }

            });
            mExpandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    Category category = (Category) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                    if (category == null) {
                        return false;
                    }
                    String p_id = null;
                    String child_id = null;
                    // Uses the same "-1" rule as the group handler to split the clicked category
                    // into a parent id and a child id.
                    if (category.getParentId().equals("-1")) {
                        p_id = category.getId();
                        child_id = "0";
                    } else {
                        p_id = category.getParentId();
                        child_id = category.getId();
                    }

                    // Comparison is against the child id from the arguments, not the last click,
                    // so only the originally passed child keeps its brand highlight.
                    if (!mChildCategoryId.equals(child_id)) {
                        mCategoryAdapter.setCurrentSelectedBrandName("");
                    }

                    mExpandableListview.setSelection(groupPosition);
                    // child_id is never null here, because both branches above assign it, so "0"
                    // is only a fallback.
                    mCategoryAdapter.setmCurrentSelectedChildId(child_id == null ? "0" : child_id);
                    mCategoryAdapter.notifyDataSetChanged();
                    mActivity.switchBrand(p_id, category.getName(), child_id);
                    return true;
                }
            });
        }
    }

    /**
     * Leaves the picker by asking the host activity to close its drawers; no selection is
     * reported.
     */
    public void onBackClick() {
        mActivity.closeDrawers();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Packs the keys that setUserVisibleHint reads, except the default category id. parentId must
     * not be null, because setUserVisibleHint and onDataRead call equals on it.
     */
    public static Bundle buildBundle(String parentId, String childId, String brandName, boolean isShowFirstCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CATEGORY_ID, parentId);
        bundle.putString(INTENT_EXTER_CHILD_CATEGORY_ID, childId);
        bundle.putString("BrandName", brandName);
        bundle.putBoolean(INTENT_EXTER_SHOW_FIRST_CATEGORY, isShowFirstCategory);
        return bundle;
    }
}
