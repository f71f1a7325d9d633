/*
 * Shows the device category picker inside a drawer: an expandable list of parent categories with
 * their child categories, loaded on a new thread and optionally narrowed to one brand. Arguments
 * built by buildBundle give the bus tags, brand id and preselected ids; each time the fragment
 * becomes visible these are read again and the list is reloaded. A click on a child, or on a
 * parent without children, marks it in the adapter and posts the choice on the bus: the close tag
 * at once, then a FilterBusEntity on the selected tag after 400 ms. With a brand set, a map of
 * loaded id pairs decides the clear flag sent with each choice, and a "see all" button resets the
 * brand to "0" and reloads every category.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.DimensionPixelUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.ProductCategoryAdapter;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.ownerservice.widget.MGridViewOS;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 请选择您的设备
 */

public class ProductCategoryFragment extends BaseProductNomalEqFragment implements View.OnTouchListener {

    /**
     * Argument keys shared by buildBundle and the readers in onCreateView and setUserVisibleHint;
     * a change here must be mirrored in both.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "SeletedCategoryChildId";
    public static final String INTENT_EXTER_CATEGORY_PARENT_ID = "selectedCategoryParentId";
    public static final String INTENT_EXTER_BRAND = "SeletedBrandId";
    public static final String INTENT_EXTER_HOT_CATEGORY = "SelectHotCategory";

    //原点击选择的Id值
    public static final String INTENT_EXTER_SORT_ID = "SelectedId";

    /**
     * Key for the bus tag posted to close the drawer, both on back and on every selection.
     */
    public static final String INTENT_EXTER_DRAWER_BUS_CLOSE_TAG = "drawerBusCloseTag";

    private ImageButton mTvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ExpandableListView mExpandableListview;
    private RelativeLayout mRootViewByToolbar;

    private ProductCategoryAdapter mCategoryAdapter;
    private List<KeyValue<String, String>> mParentNameList;
    private List<Category> mCategoryList;
    private List<Category> mHotByCategoryList;

    private String mSelectedChildCategoryId;
    private String mSelectedParentCategoryId;
    private String mBusCloseTag;
    private String mDefaultBrandId;
    private String mBusSelectedTag;

    private LinearLayout mProductByHotRootView;
    private MGridViewOS mTagCloudByHotCategory;
    private Button mTvSeeAll;
    /**
     * Keys are a category id joined directly with its parent id, values the parent id; written
     * whole from the loader thread, hence volatile.
     */
    private volatile Map<String, String> tempCategoryMap;//存放已加载的子父分类数据
    /**
     * Kept between calls, so when the map is null or empty isHasClear returns whatever value the
     * previous call left here.
     */
    boolean hasClearFlag = false;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present, as these reads dereference them without a check; buildBundle
        // supplies them.
        mBusCloseTag = getArguments().getString(INTENT_EXTER_DRAWER_BUS_CLOSE_TAG);
        mBusSelectedTag = getArguments().getString("DrawerSelectedTag");

        View mainView = inflater.inflate(R.layout.fragment_product_category, null);

        mTvBack = (ImageButton) mainView.findViewById(R.id.tv_back);
        mTvTitle = (TextView) mainView.findViewById(R.id.tv_title);
        mTvRight = (TextView) mainView.findViewById(R.id.tv_action);
        mExpandableListview = (ExpandableListView) mainView.findViewById(R.id.expandable_listview);
        mTvSeeAll = (Button) mainView.findViewById(R.id.tv_see_all);
        mRootViewByToolbar = (RelativeLayout) mainView.findViewById(R.id.root_view_by_toolbar);

        mTvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackOnclick();
            }
        });
        initView();

        return mainView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The parent name list is created even when hidden, so later loads can append to it.
        super.setUserVisibleHint(isVisibleToUser);
        if (mParentNameList == null) {
            mParentNameList = new ArrayList<>();
        }
        if (!isVisibleToUser) {
            return;
        }
        // A missing selection id becomes the "-1" marker, which setData treats as no selected
        // parent and no expanded group.
        mSelectedChildCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID, null);
        mSelectedChildCategoryId = (null == mSelectedChildCategoryId) ? "-1" : mSelectedChildCategoryId;

        mSelectedParentCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_PARENT_ID,
                null);
        mSelectedParentCategoryId = (null == mSelectedParentCategoryId) ? "-1" : mSelectedParentCategoryId;

        mDefaultBrandId = getArguments().getString(INTENT_EXTER_BRAND);

        // Every switch to visible reloads both the category list and the hot list from the current
        // arguments.
        onDataRead();
    }

    // 判断选中的是一级分类还是二级分类id
    private String checkSelectedId(String parentID, String childId) {
        if (childId.equals("-1")) {
            return parentID;
        }
        if (parentID.equals("0")) {
            return childId;
        }

        return parentID;
    }

    private void initView() {
        mTvTitle.setText(getString(R.string.title_selection_equipment));

        mRootViewByToolbar.setOnTouchListener(this);
        mExpandableListview.setGroupIndicator(null);
        mExpandableListview.setDivider(null);
        mExpandableListview.setChildDivider(null);

        mCategoryList = new ArrayList<>();
        mHotByCategoryList = new ArrayList<>();

        mCategoryAdapter = new ProductCategoryAdapter(getActivity(), mCategoryList);
        mExpandableListview.setAdapter(mCategoryAdapter);

        setListen();

        mTvSeeAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSeeClick();
            }
        });
    }

    /**
     * 加载适配器数据
     *
     * @return 二级列表数据集合
     */
    private List<Category> getExpandableData() {
        // Runs on the loader thread; each parent is copied into a new Category so the list given
        // to the adapter carries its own child lists.
        List<Category> list = new ArrayList<>();

        //一级分类数据源
        List<Category> parentList = getProductFatherCategory((mDefaultBrandId == null) ? "0" : mDefaultBrandId, true);
        for (Category parentCategory : parentList) {
            Category info = new Category();
            info.setEnFirstChar(parentCategory.getEnFirstChar());
            info.setHot(parentCategory.getHot());
            info.setId(parentCategory.getId());
            info.setName(parentCategory.getName());
            info.setWeight(parentCategory.getWeight());
            info.setParentId(parentCategory.getParentId());
            List<Category> childList;

            // A real brand id loads only the children that brand has under this parent; empty or
            // "0" loads every child of the parent.
            if (!TextUtils.isEmpty(mDefaultBrandId) && !mDefaultBrandId.equals("0")) {
                //根据品牌和父id加载子类
                childList = getFilterApi().selectChildCategoryByBrandAndCategoryParentId(getContext(), mDefaultBrandId, info.getId(), true);
            } else {
                childList = getFilterApi().selectCategoryByParentId(getContext(), info.getId(), true);
            }
            info.setmChildList(childList);

            //封装一级分类名
            if (parentCategory.getParentId().equals("-1")) {
                KeyValue<String, String> value = new KeyValue<>();
                value.setKey(parentCategory.getId());
                value.setValue(parentCategory.getName());
                mParentNameList.add(value);
            }

            list.add(info);
        }
        // The map is rebuilt from the whole list once the loop is done, so it covers every group
        // and child.
        if (mDefaultBrandId != null && !mDefaultBrandId.equals("0"))
            copyLoadData(list);

        return list;
    }

    //汇总数据源
    private void copyLoadData(List<Category> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Filled here on the loading thread and swapped in whole, as clicks read the map on the
        // main thread meanwhile.
        Map<String, String> map = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            //一级数据
            map.put(list.get(i).getId() + list.get(i).getParentId(), list.get(i).getParentId());
            // Each group's child list must be non-null, as the inner loop reads its size directly.
            List<Category> list2 = list.get(i).getmChildList();
            //二级数据
            for (int j = 0; j < list2.size(); j++) {
                map.put(list2.get(j).getId() + list2.get(j).getParentId(), list2.get(j).getParentId());

            }
        }
        tempCategoryMap = map;
    }

    //判断点击的项是否在数据汇总的表中，如果有，不能清除
    private boolean isHasClear(String parentID, String childID) {
        if (tempCategoryMap != null) {
            String parentFlag = "";
            for (Map.Entry<String, String> entry : tempCategoryMap.entrySet()) {
                if (entry.getKey().equals(childID + parentID)) {
                    parentFlag = entry.getValue();
                    if (parentFlag.equals(parentID)) {
                        hasClearFlag = false;
                        break;
                    }
                }

                hasClearFlag = true;
            }
        }
        return hasClearFlag;
    }

    /**
     * 设置数据到界面
     *
     * @param list
     */
    private void setData(List<Category> list) {
        // Selection ids go to the adapter before the data changes, so the refresh below draws the
        // marks.
        mCategoryAdapter.setCurrentSelectedChildCategoryId(mSelectedChildCategoryId);
        mCategoryAdapter.setCurrentSelectedParentCategoryId(mSelectedParentCategoryId);

        // The list is refilled in place because the adapter holds this same list object.
        mCategoryList.clear();
        mCategoryList.addAll(list);

        mCategoryAdapter.notifyDataSetChanged();

        // With four or fewer groups, every group from index 1 is expanded, leaving group 0
        // untouched; for example, three groups expand groups 1 and 2. With more groups, every
        // group is collapsed.
        if (mCategoryList.size() <= 4) {
            for (int i = 1; i < mCategoryList.size(); i++) {
                mExpandableListview.expandGroup(i);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                mExpandableListview.collapseGroup(i);
            }
        }

        // The group whose id equals the preselected parent id is expanded in either case.
        if (!mSelectedParentCategoryId.equals("-1")) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(mSelectedParentCategoryId)) {
                    mExpandableListview.expandGroup(i);
                }
            }
        }
    }


    /**
     * Starts two independent loads, each on its own new thread and delivered on the main thread:
     * the category tree goes to setData, and the hot list updates the hot section.
     */
    private void onDataRead() {
        Observable.create(new Observable.OnSubscribe<List<Category>>() {
            @Override
            public void call(Subscriber<? super List<Category>> subscriber) {
                subscriber.onNext(getExpandableData());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
                    @Override
                    public Observable<List<Category>> call(List<Category> list) {
                        return Observable.just(list);
                    }
                })
                .subscribe(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {
                        setData(categories);
                        // The see-all button is shown only under a real brand filter; a null or
                        // "0" brand hides it.
                        if (mDefaultBrandId != null) {
                            Log.w("wzh", "mDefaultBrandId=" + mDefaultBrandId);
                            if (mDefaultBrandId.equals("0")) {
                                hideAllCategoryBtn();
                            } else {
                                showAllCategoryBtn();
                            }
                        } else {
                            hideAllCategoryBtn();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        Observable.create(new Observable.OnSubscribe<List<Category>>() {
            @Override
            public void call(Subscriber<? super List<Category>> subscriber) {
                subscriber.onNext(getHotProductCategory((mDefaultBrandId == null) ? "0" : mDefaultBrandId));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Category>, Observable<List<Category>>>() {
                    @Override
                    public Observable<List<Category>> call(List<Category> list) {
                        return Observable.just(list);
                    }
                })
                .subscribe(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {
                        // An empty or null hot list hides the hot section; the null checks skip
                        // the visibility change while that view is unset.
                        if (categories == null || categories.isEmpty()) {
                            if (null != mProductByHotRootView) {
                                mProductByHotRootView.setVisibility(View.GONE);
                            }
                            return;
                        }

                        if (null != mProductByHotRootView) {
                            mProductByHotRootView.setVisibility(View.VISIBLE);
                        }
                        mHotByCategoryList.clear();
                        mHotByCategoryList.addAll(categories);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void setListen() {
        if (null != mExpandableListview) {
            // A group with children returns false so the list expands or collapses it; a childless
            // group is itself the selection and is posted with null child fields.
            mExpandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    Category category = (Category) parent.getExpandableListAdapter().getGroup(groupPosition);
                    if (null != category.getmChildList() && !category.getmChildList().isEmpty()) {
                        return false;
                    }

                    mCategoryAdapter.setCurrentSelectedParentCategoryId(category.getParentId());
                    mCategoryAdapter.setCurrentSelectedChildCategoryId(category.getId());
                    mCategoryAdapter.notifyDataSetChanged();
                    // The series flag is computed from the group's own id, and the clear flag from
                    // its parent and id pair.
                    boolean isClearPromotions = isShowSeries(category.getId());
                    postSelectedCategory(category.getId(), category.getName(), null, null,
                            isHasClear(category.getParentId(), category.getId()), isClearPromotions, false);
                    return true;
                }
            });

            // A child click posts the group as the parent entity and the child as the child
            // entity.
            mExpandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                    Category secondCategory = (Category) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                    if (null == secondCategory) {
                        return false;
                    }

                    Category firstCategory = (Category) parent.getExpandableListAdapter().getGroup(groupPosition);
                    mCategoryAdapter.setCurrentSelectedChildCategoryId(secondCategory.getId());
                    mCategoryAdapter.setCurrentSelectedParentCategoryId(secondCategory.getParentId());
                    mCategoryAdapter.notifyDataSetChanged();
                    // A child id of "0" falls back to the group id. Example: group "5" with child
                    // "0" checks the series count of "5".
                    boolean isClearPromotions = isShowSeries((secondCategory.getId().equals("0")) ? firstCategory.getId() : secondCategory.getId());

                    postSelectedCategory(firstCategory.getId(), firstCategory.getName(), secondCategory.getId(), secondCategory.getName(),
                            isHasClear(secondCategory.getParentId(), secondCategory.getId()), isClearPromotions, false);
                    return true;
                }
            });
        }

        //显示或隐藏加入刷新监听
        mExpandableListview.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Scroll offset from the previous onScroll call, used to get the step between calls.
            int lastSelY = 0;
            int[] mDisplayWidthAndHeight;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mExpandableListview.getExpandableListAdapter() == null) {
                    return;
                }
                //滑动开始时即为滑动中判断条件,其他时候弹出和移除
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // When the first visible row is 0 and the last visible position equals the
                    // group count, a touch scroll toggles the button; otherwise it is shown under
                    // a real brand filter.
                    if (mExpandableListview.getFirstVisiblePosition() == 0 && mExpandableListview.getLastVisiblePosition() == mExpandableListview.getExpandableListAdapter().getGroupCount()) {
                        if (isShowAllCategory()) {
                            hideAllCategoryBtn();
                        } else {
                            showAllCategoryBtn();
                        }
                    } else {
                        if ((mDefaultBrandId != null) && !(mDefaultBrandId.equals("0"))) {
                            showAllCategoryBtn();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only runs while the button is visible; it slides the button's parent with the
                // list scroll so the button moves in or out at the screen bottom.
                if (mTvSeeAll.getVisibility() != View.VISIBLE) {
                    return;
                }

                int[] mSeeAllLocation = new int[2];
                //获取View坐标如果一个View 的layout_xml的margin为负数坐标会不精确
                mTvSeeAll.getLocationOnScreen(mSeeAllLocation);

                if (mDisplayWidthAndHeight == null) {
                    mDisplayWidthAndHeight = DimensionPixelUtil.getDisplayWidthAndHeight(getActivity());
                }

                int scrollY = getScrollY();
                //减后为正数说明滑动顶部方向,负数则往下
                int dy = lastSelY - scrollY;
                lastSelY = scrollY;

                // Steps of 100 px or more either way are ignored, so large jumps do not move the
                // button.
                if (dy < 100 && dy > -100) {
                    // When the button's bottom is at or past the screen height, the parent is
                    // scrolled by the overflow capped at dy. Example: top 1900, height 120, screen
                    // 1920 gives overflow 100, capped to a dy of 50.
                    if (dy > 0 && (mSeeAllLocation[1] + mTvSeeAll.getHeight() >= mDisplayWidthAndHeight[1])) {//向顶部滑动
                        //计算还差多少距离才能全显示
                        int showAllRang = mSeeAllLocation[1] + mTvSeeAll.getHeight() - mDisplayWidthAndHeight[1];

                        //移动距离大于滑动距离,按滑动距离来
                        if (showAllRang > dy) {
                            showAllRang = dy;
                        }

                        //滑动父布局来移动按钮
                        ((View) mTvSeeAll.getParent()).scrollBy(mTvSeeAll.getScrollX(), showAllRang);

                    } else if (dy < 0 && (mSeeAllLocation[1] <= mDisplayWidthAndHeight[1])) {//向底部滑动
                        //计算还差多少距离才能全显示
                        int hideRang = mDisplayWidthAndHeight[1] - mSeeAllLocation[1];

                        if (hideRang > dy) {
                            hideRang = dy;
                        }

                        ((View) mTvSeeAll.getParent()).scrollBy(mTvSeeAll.getScrollX(), hideRang);

                    }
                }
            }
        });
    }

    /**
     * Estimates the list offset assuming every row shares the first visible row's height. Example:
     * position 3, height 100, top -40 gives 340; an empty list gives 0.
     */
    public int getScrollY() {
        View c = mExpandableListview.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mExpandableListview.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * @param categoryId
     * @return 是否显示系列
     */

    private boolean isShowSeries(String categoryId) {
        boolean result = false;

        if ((mDefaultBrandId != null) && !(mDefaultBrandId.equals("0"))) {
            List<Model> mModelList = getModelByBrand(categoryId, mDefaultBrandId, true);
            if (mModelList.size() > 2) {//大于2条时显示
                result = true;
            }
        }
        return result;
    }

    /**
     * 通过总线发送选中的分类
     */
    private void postSelectedCategory(final String parentId, final String parentName, final String categoryId, final String name,
                                      final boolean isClear, final boolean isShowSeries, final boolean ishotRecommendCategory) {
        // The close tag and the hot flag are posted at once; the selection follows 400 ms later on
        // the timer's scheduler, off the main thread.
        FenrivoBus.getDefault().post(mBusCloseTag, "");
        FenrivoBus.getDefault().post(INTENT_EXTER_HOT_CATEGORY, ishotRecommendCategory);

        Observable.timer(400, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                FilterBusEntity categoryEntity = new FilterBusEntity();
                categoryEntity.setType(1);
                categoryEntity.setParentEntity(new KeyValue<>(parentId, parentName));
                categoryEntity.setChildEntity(new KeyValue<>(categoryId, name));
                // The clear and series flags travel together as one key/value pair in the
                // grandchild slot; type 1 marks a category selection.
                categoryEntity.setGrandChildEntity(new KeyValue<>(isClear, isShowSeries));
                categoryEntity.setHotRecommend(ishotRecommendCategory);

                FenrivoBus.getDefault().post(mBusSelectedTag, categoryEntity);
            }
        });

    }

    //显示全部分类按钮
    private void showAllCategoryBtn() {
        // Visibility is set before the animation starts, so the exit animation plays on a view
        // already marked gone.
        if (null != mTvSeeAll) {
            mTvSeeAll.setVisibility(View.VISIBLE);

            allCategoryBtnShowAnimation();
        }
    }

    //隐藏全部分类按钮
    private void hideAllCategoryBtn() {
        if (null != mTvSeeAll) {
            mTvSeeAll.setVisibility(View.GONE);

            allCategoryBtnHideAnimation();
        }
    }

    private boolean isShowAllCategory() {
        return mTvSeeAll.getVisibility() == View.VISIBLE;
    }

    //显示全部分类动画
    private void allCategoryBtnShowAnimation() {
        if (null != mTvSeeAll) {
            Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_enter_anim);
            mTvSeeAll.startAnimation(showAnimation);
        }
    }

    //隐藏全部分类动画
    private void allCategoryBtnHideAnimation() {
        if (null != mTvSeeAll) {
            Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_exit_anim);
            mTvSeeAll.startAnimation(hideAnimation);
        }
    }

    /**
     * Posts an empty payload on the close tag, the same signal sent before each selection.
     */
    public void onBackOnclick() {
        FenrivoBus.getDefault().post(mBusCloseTag, "");
    }

    /**
     * The selected tag uses the literal "DrawerSelectedTag", which must match the read in
     * onCreateView.
     */
    public static Bundle buildBundle(String closeTag, String selectTag, String brandId, String seletedCategoryChildId, String selectedCategoryParentId) {
        Bundle bundle = new Bundle();
        bundle.putString(ProductCategoryFragment.INTENT_EXTER_DRAWER_BUS_CLOSE_TAG, closeTag);
        bundle.putString("DrawerSelectedTag", selectTag);
        bundle.putString(ProductCategoryFragment.INTENT_EXTER_BRAND, brandId);
        bundle.putString(ProductCategoryFragment.INTENT_EXTER_CATEGORY_ID, seletedCategoryChildId);
        bundle.putString(ProductCategoryFragment.INTENT_EXTER_CATEGORY_PARENT_ID, selectedCategoryParentId);

        return bundle;
    }

    /**
     * Drops the brand filter with "0" and clears both selections, then reloads; the loader then
     * hides the button and skips rebuilding the id map.
     */
    public void onSeeClick() {
        mDefaultBrandId = "0";

        mSelectedParentCategoryId = "-1";
        mSelectedChildCategoryId = "-1";

        onDataRead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != tempCategoryMap) {
            tempCategoryMap.clear();
        }
    }

    /**
     * Returning true consumes every touch on the toolbar root, so events stop at this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
