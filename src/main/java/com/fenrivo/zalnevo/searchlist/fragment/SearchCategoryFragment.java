/*
 * Shows a two-level category list in an ExpandableListView and opens a search-result screen for
 * the chosen category. When the view is created, initView binds an adapter to an empty list, loads
 * each first-level category with its child list on a new thread, and copies the result into that
 * same list on the main thread. Tapping a group that has no children, or tapping any child, starts
 * NewCarListBySearchActivity and finishes the host activity one second later. Every click is also
 * reported through SensorsDataAutoTrackHelper before the listener returns.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.NewCarListBySearchActivity;
import com.fenrivo.zalnevo.searchlist.adapter.SearchCategoryTypeAdapter;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Category;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchCategoryFragment extends UmengTrackFragment {

    private ExpandableListView mListView;
    private SearchCategoryTypeAdapter mAdapter;
    private List<Category> mDataList;
    /**
     * Created lazily by getFilterApi so it is only built once an activity is attached.
     */
    private FilterApi filterApi;

    public FilterApi getFilterApi() {
        if (filterApi == null) {
            filterApi = new FilterApi(getActivity());
        }
        return filterApi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_category, null);
        initView(view);

        return view;
    }

    // 一级分类及其子分类
    public List<Category> getExpandableData() {
        // Runs on the worker thread started in initView, so it must not touch views.
        List<Category> list = new ArrayList<>();

        List<Category> temp = getFilterApi().selectFirstLevelCategory(getActivity(), false);

        Iterator<Category> iterator = temp.iterator();
        Category tempData;
        while (iterator.hasNext()) {
            tempData = iterator.next();
            // Builds a new Category instead of reusing the one returned by the query, copying only
            // these five fields before attaching the children.
            Category category = new Category();
            category.setEnFirstChar(tempData.getEnFirstChar());
            category.setHot(tempData.getHot());
            category.setId(tempData.getId());
            category.setName(tempData.getName());
            category.setWeight(tempData.getWeight());

            // Runs one child query per first-level entry. For example, three groups lead to three
            // calls, each keyed by that group's id.
            category.setmChildList(getFilterApi().selectCategoryByParentId(getActivity(), tempData.getId(), false));
            list.add(category);
        }
        return list;
    }

    private void initView(View view) {

        mListView = (ExpandableListView) view.findViewById(R.id.expandable_listview);
        mListView.setGroupIndicator(null);

        // This list instance is shared with the adapter and the click listeners, so later updates
        // refill it in place rather than replacing it.
        mDataList = new ArrayList<Category>();

        mAdapter = new SearchCategoryTypeAdapter(getActivity(), mDataList);

        mListView.setAdapter(mAdapter);

        // Loading happens on Schedulers.newThread() and the result is observed on the main thread,
        // where the adapter may be notified. Errors are only printed.
        Observable.create(new Observable.OnSubscribe<List<Category>>() {
            @Override
            public void call(Subscriber<? super List<Category>> subscriber) {
                List<Category> list = getExpandableData();
                subscriber.onNext(list);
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
                    public void call(List<Category> list) {
                        // An empty result leaves the list and adapter unchanged.
                        if (!list.isEmpty()) {
                            mDataList.clear();
                            mDataList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Reads from mDataList, so groupPosition must match the adapter's current group
                // order.
                Category category=mDataList.get(groupPosition);

                // A group without children cannot expand, so it opens the result screen directly,
                // passing the group id as the category.
                if (null==category.getmChildList()||category.getmChildList().isEmpty()){
                    startActivity(NewCarListBySearchActivity.buildIntentByCategory(getActivity(), category.getId(), category.getName(), "Y", "Search"));
                    // Finishes the host activity after a one-second delay on the main thread. The
                    // null check covers a fragment that has been detached by then.
                    Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    if (getActivity()!=null)
                                        getActivity().finish();

                                }
                            });
                }

                // Returning false lets ExpandableListView handle the click normally, so groups
                // that have children still expand or collapse.
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);return false;
            }
        });


        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, final long id) {
                // The child and its parent group are read through the adapter rather than
                // mDataList.
                final Category typeNew = (Category) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                final Category typeOld = (Category) parent.getExpandableListAdapter().getGroup(groupPosition);

                // If either entry is missing, the click is only tracked and returned as unhandled,
                // so no screen is opened.
                if (typeOld == null || typeNew == null) {
                    SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, view, groupPosition, childPosition);
                    return false;
                }


                //默认没 oldTypeId
                String typeOldId = typeOld.getId() == null ? "0" : typeOld.getId(); //二级分类在一级分类下的子分类，有可能没有
                String typeOldName = typeOld.getName();

                // A missing id falls back to "0", the same as the parent id above, so the intent
                // always receives a non-null id string.
                String typeNewId = typeNew.getId() == null ? "0" : typeNew.getId();
                String typeNewName = typeNew.getName();

                // Passes both levels: the parent's id and name, then the child's id and name.
                startActivity(NewCarListBySearchActivity.buildIntentByCategory(getActivity(), typeOldId, typeOldName, typeNewId, typeNewName, "Y", "Search"));
                Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (getActivity()!=null)
                                    getActivity().finish();
                            }
                        });
                // Returning true marks the child click as consumed.
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, view, groupPosition, childPosition);return true;
            }
        });

    }

    /**
     * Always returns an empty Bundle, so the fragment takes no arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

}
