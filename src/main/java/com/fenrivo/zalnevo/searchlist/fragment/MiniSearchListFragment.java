package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.List;

import fenrivo.green.dao.EquipMentListEntityDao;

/**
 * 嵌在其他页面里的二手设备搜索结果: 标题含关键词、所在地含所选省/市的已存设备
 */
public class MiniSearchListFragment extends Fragment {

    private static final String ARG_KEYWORD = "keyword";
    private static final String ARG_PROVINCE = "province";
    private static final String ARG_PROVINCE_ID = "provinceId";
    private static final String ARG_CITY = "city";
    private static final String ARG_CITY_ID = "cityId";

    private final List<EquipMentListEntity> mList = new ArrayList<>();

    public static MiniSearchListFragment newInstants(String keyword, String province, String provinceId, String city, String cityId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEYWORD, keyword);
        bundle.putString(ARG_PROVINCE, province);
        bundle.putString(ARG_PROVINCE_ID, provinceId);
        bundle.putString(ARG_CITY, city);
        bundle.putString(ARG_CITY_ID, cityId);
        MiniSearchListFragment fragment = new MiniSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String keyword = args.getString(ARG_KEYWORD);
        String province = args.getString(ARG_PROVINCE);
        String city = args.getString(ARG_CITY);
        List<EquipMentListEntity> stored = MainApp.getDaoSession().getEquipMentListEntityDao().queryBuilder()
                .orderDesc(EquipMentListEntityDao.Properties.ModelCreateTime).list();
        mList.clear();
        for (EquipMentListEntity entity : stored) {
            if (contains(entity.getEqTitle(), keyword) && contains(entity.getAreaInfo(), province)
                    && contains(entity.getAreaInfo(), city)) {
                mList.add(entity);
            }
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new Adapter());
        return recyclerView;
    }

    /** 条件为空时不限 */
    private static boolean contains(String text, String part) {
        return TextUtils.isEmpty(part) || (text != null && text.contains(part));
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView price;
            final TextView info;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_eq_title);
                price = itemView.findViewById(R.id.tv_eq_price);
                info = itemView.findViewById(R.id.tv_eq_info);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eq_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EquipMentListEntity entity = mList.get(position);
            holder.title.setText(entity.getEqTitle());
            holder.price.setText(entity.getPriceInfo());
            holder.info.setText(entity.getAreaInfo());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
