/*
 * Lists every brand name from FilterApi in a plain ArrayAdapter. On a tap it starts the search
 * result list for that brand and finishes the host activity. mBrands and the adapter's names share
 * one order, so a list position indexes straight back into mBrands.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.NewCarListBySearchActivity;
import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的品牌标签：本地字典里的全部品牌，点一个品牌即按它搜索并关闭搜索页。
 */
public class SearchBrandFragment extends UmengTrackFragment {

    private final List<Brand> mBrands = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_brand, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_brand);
        // Cleared first so that a re-created view does not list every brand twice.
        mBrands.clear();
        mBrands.addAll(new FilterApi(getActivity()).selectAllBrand(getActivity(), false, false));
        List<String> names = new ArrayList<>();
        for (Brand brand : mBrands) {
            names.add(brand.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_search_brand, R.id.tv_brand_name, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                startActivity(NewCarListBySearchActivity.buildIntent(getActivity(), mBrands.get(position).getName(), "Y", "Search"));
                // Because the host is finished right after the list starts, back from the results
                // does not return to the search page.
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * Always an empty Bundle.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }
}
