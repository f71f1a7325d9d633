/*
 * Shows a two-level category picker. A background thread loads every top-level category together
 * with its child list, and the main thread puts them into an expandable list adapter. Selection
 * state read from the fragment arguments is then pushed into that adapter, and the matching group
 * is expanded. Taps on groups and children work out a (categoryId, childId) pair, update the
 * adapter's highlight and pass the pair to the subclass through switchBrand. The running load is
 * held in mSubscription and dropped in onDestroyView.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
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
import com.fenrivo.ownerservice.adapter.ProductEqSelectCategoryAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the navigation response to back taps and to a chosen category. Arguments are
 * expected in the shape produced by buildBundle.
 */
public abstract class BbsEqSelectCategoryFragment extends BaseProductFragment implements View.OnTouchListener {

    private TextView mTvTitle;
    private TextView mTvRight;
    private ExpandableListView mExpandableListview;
    private RelativeLayout mRlToolbar;
    private ProductEqSelectCategoryAdapter mCategoryAdapter;
    /**
     * Parent category id from the arguments. The value "0" means no parent is selected. Callers
     * invoke equals on it directly, so it must be non-null once the data arrives.
     */
    private String mSelectCategoryId;
    /**
     * Child category id from the arguments, with "0" meaning none. Like mSelectCategoryId, it is
     * dereferenced without a null check.
     */
    private String mChildCategoryId;
    private String mSelectedBrandId;
    /**
     * Read from INTENT_EXTER_CATEGORY_DEFAULT_ID, which buildBundle does not write, so it falls
     * back to "0" unless a caller adds that key itself.
     */
    protected String mDefaultCategoryId;
    private ImageButton mTvBack;
    private TagCloudLayout mTagCloudByHotCategory;
    private TextView mTvSeeAll;
    protected String mDefaultBrandName;
    /**
     * Bundle keys shared by buildBundle and setUserVisibleHint. The brand name uses the literal
     * key "BrandName" instead of a constant.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "CategoryId";
    public static final String INTENT_EXTER_CHILD_CATEGORY_ID = "ChildCaegoryId";
    public static final String INTENT_EXTER_CATEGORY_DEFAULT_ID = "defaultId";
    public static final String INTENT_EXTER_SHOW_FIRST_CATEGORY = "defaultFalse";
    protected boolean mDefaultIsShowFist;
    protected String parentName;
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_product_category, null);
        mTvBack = (ImageButton) mView.findViewById(R.id.tv_back);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvRight = (TextView) mView.findViewById(R.id.tv_action);
        mExpandableListview = (ExpandableListView) mView.findViewById(R.id.expandable_listview);
        mRlToolbar = (RelativeLayout) mView.findViewById(R.id.root_view_by_toolbar);
        mTvSeeAll = (TextView) mView.findViewById(R.id.tv_see_all);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Views are configured before the asynchronous load starts, so the subscriber always finds
        // them ready.
        initView();
        onDataRead();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops the main-thread callback from setting an adapter on a view that has
        // already been destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Arguments are read again every time the page becomes visible. getArguments() must be
            // non-null at that point.
            mDefaultCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_DEFAULT_ID);
            mSelectCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
            mChildCategoryId = getArguments().getString(INTENT_EXTER_CHILD_CATEGORY_ID);
            mDefaultBrandName = getArguments().getString("BrandName");
            mDefaultIsShowFist = getArguments().getBoolean(INTENT_EXTER_SHOW_FIRST_CATEGORY);

            if (mDefaultCategoryId == null) {
                mDefaultCategoryId = "0";
            }

            // Existing highlights are refreshed only when data has already loaded. If the adapter
            // is still null, the subscriber later applies these same fields itself when it builds
            // the adapter.
            if (!mSelectCategoryId.equals("0") && mDefaultBrandName != null) {
                if (mCategoryAdapter != null) {
                    mCategoryAdapter.setCurrentSelectedCategoryId(mSelectCategoryId);
                    mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);
                    mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                    mCategoryAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Setting this fragment as the toolbar's touch listener means onTouch swallows every touch on
     * the toolbar.
     */
    private void initView() {

        mTvTitle.setText(getString(R.string.title_selection_equipment));
        mRlToolbar.setOnTouchListener(this);
        mExpandableListview.setGroupIndicator(null);
        mExpandableListview.setDivider(null);
        mExpandableListview.setChildDivider(null);
        mTvSeeAll.setVisibility(View.GONE);

        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mTvBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Runs on the background thread. It makes one parent query and then one child query per
     * parent, so N parents cost N+1 lookups. Each result is a new Category carrying the parent's
     * fields plus its child list, which the adapter later shows as group children.
     */
    private List<Category> getExpandableData() {
        List<Category> xl = getProductFatherCategory("0", false);
        List<Category> categorys = new ArrayList<>();
        for (Category category : xl) {
            Category categoryThis = new Category();
            categoryThis.setEnFirstChar(category.getEnFirstChar());
            categoryThis.setHot(category.getHot());
            categoryThis.setParentId(category.getParentId());
            categoryThis.setId(category.getId());
            categoryThis.setName(category.getName());
            categoryThis.setWeight(category.getWeight());
            categoryThis.setmChildList(getFilterApi().selectCategoryByParentId(getContext(), category.getId(), false));

            categorys.add(categoryThis);
        }

        return categorys;
    }


    private void onDataRead() {
        Observable<List<Category>> observable = Observable.create(new Observable.OnSubscribe<List<Category>>() {
            @Override
            public void call(Subscriber<? super List<Category>> subscriber) {

                // Emits one list on the thread chosen by subscribeOn. observeOn then delivers it
                // to the main thread, where views may be touched.
                subscriber.onNext(getExpandableData());
            }
        });
        mSubscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
                    @Override
                    public Observable<List<Category>> call(List<Category> categories) {
                        return Observable.just(categories);
                    }
                })
                .subscribe(new Action1<List<Category>>() {
                    @Override
                    public void call(final List<Category> categoryChilds) {
                        // An empty result sets no adapter, leaving mCategoryAdapter null and the
                        // list blank.
                        if (!categoryChilds.isEmpty()) {
                            // With the flag set, only groups whose name equals the fixed literal
                            // are kept. For example, 10 groups with one match give a one-group
                            // adapter, and no match gives an empty adapter.
                            if (mDefaultIsShowFist) {
                                List<Category> categorys = new ArrayList<Category>();

                                for (int i = 0; i < categoryChilds.size(); i++) {
                                    if (categoryChilds.get(i).getName().equals("挖掘机")) {
                                        categorys.add(categoryChilds.get(i));
                                    }
                                }
                                mCategoryAdapter = new ProductEqSelectCategoryAdapter(getActivity(), categorys);

                            } else {
                                mCategoryAdapter = new ProductEqSelectCategoryAdapter(getActivity(), categoryChilds);

                            }

                            // When the child id is non-zero and the parent id is "0", no branch
                            // runs and the adapter keeps its own defaults. Otherwise, both ids are
                            // passed on, e.g. parent "12", child "0" → adapter selects "12" with
                            // no child.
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
                            // The brand name is applied in every case, including when it is null.
                            mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);
                            mExpandableListview.setAdapter(mCategoryAdapter);
                            // Click listeners are attached only after the adapter exists, because
                            // both handlers read from it.
                            setListen();
                            if (!mSelectCategoryId.equals("0")) {
                                // Every group whose id equals the selected category is expanded
                                // and scrolled to. Positions refer to the list held by the
                                // adapter, filtered or not.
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


    private void setListen() {
        if (mExpandableListview != null) {
            mExpandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
                    // The group comes from the list view's own adapter, which is the filtered or
                    // unfiltered list set above.
                    Category category = (Category) expandableListView.getExpandableListAdapter().getGroup(position);
                    parentName = category.getName();
                    List<Category> categoryChildList = category.getmChildList();
                    // Groups with children return false so the list view expands or collapses them
                    // itself. When both argument ids are non-zero, the stored child and brand
                    // highlights are applied again first.
                    if (categoryChildList != null && !category.getmChildList().isEmpty()) {
                        if (!mSelectCategoryId.equals("0") && !mChildCategoryId.equals("0")) {
                            mCategoryAdapter.setmCurrentSelectedChildId(mChildCategoryId);
                            mCategoryAdapter.setCurrentSelectedBrandName(mDefaultBrandName);


                            mCategoryAdapter.notifyDataSetChanged();
                        }

                        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(expandableListView, view, position);
                        return false;
                    } else {
                        // A group with no children is chosen directly. A parent id of "-1" marks a
                        // top-level entry: id "12" with parent "-1" gives ("12","0"), while id
                        // "30" with parent "12" gives ("12","30").
                        String categoryId = "0";
                        String childId = "0";
                        if (category.getParentId().equals("-1")) {
                            categoryId = category.getId();
                        } else {
                            categoryId = category.getParentId();
                            childId = category.getId();
                        }

                        // Only the field is cleared, not the adapter's brand. It is cleared when
                        // the picked parent differs from the default id, e.g. default "0" and pick
                        // "12".
                        if (mDefaultCategoryId != null && !mDefaultCategoryId.equals(categoryId)) {
                            mDefaultBrandName = "";
                        }
                        mCategoryAdapter.setCurrentSelectedCategoryId(categoryId != null ? categoryId :
                                "0");
                        mCategoryAdapter.notifyDataSetChanged();
                        switchBrand(categoryId, category.getName(), childId);
                        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(expandableListView, view, position);
                        // Returning true consumes the click, so a childless group never tries to
                        // expand.
                        return true;
                    }
                }
            });

            mExpandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int
                        groupPosition, int childPosition, long id) {
                    // A null child returns false and leaves the default list handling in place.
                    Category childCategory = (Category) expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition);
                    if (childCategory == null) {
                        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                        return false;
                    }

                    String categoryId = "0";
                    String childId = "0";
                    // Uses the same "-1" rule as the group handler, so a child whose parent id is
                    // "-1" is treated as a top-level pick with child id "0".
                    if (childCategory.getParentId().equals("-1")) {
                        categoryId = childCategory.getId();
                    } else {
                        categoryId = childCategory.getParentId();
                        childId = childCategory.getId();
                    }

                    // The comparison is against the child id from the arguments, not the last
                    // click. Any other child clears the adapter's brand highlight.
                    if (!mChildCategoryId.equals(childId)) {
                        mCategoryAdapter.setCurrentSelectedBrandName("");
                    }

                    // Scrolls the list so that the clicked child's group is at the top.
                    mExpandableListview.setSelection(groupPosition);
                    mCategoryAdapter.setmCurrentSelectedChildId(childId != null ? childId : "0");
                    mCategoryAdapter.notifyDataSetChanged();
                    switchBrand(categoryId, childCategory.getName(), childId);
                    SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                    return true;
                }

            });
        }
    }


    /**
     * 返回上一层
     */
    public abstract void onBackClick();


    /**
     * Returning true consumes every toolbar touch, so the touches never reach views beneath it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }



    /**
     * Builds the arguments read in setUserVisibleHint. Pass "0" rather than null for an absent
     * category or child, because both ids are compared with equals without null checks.
     */
    public static Bundle buildBundle(String categoryId, String childCategoryId, String brandName, boolean isShowFisrtCategory) {
        Bundle result = new Bundle();
        result.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        result.putString(INTENT_EXTER_CHILD_CATEGORY_ID, childCategoryId);
        result.putString("BrandName", brandName);
        result.putBoolean(INTENT_EXTER_SHOW_FIRST_CATEGORY, isShowFisrtCategory);
        return result;
    }

    /**
     * Receives the parent id, the clicked entry's display name, and the child id, which is "0"
     * when a top-level entry with no children was picked.
     */
    public abstract void switchBrand(String categoryId, String category, String childId);

}
