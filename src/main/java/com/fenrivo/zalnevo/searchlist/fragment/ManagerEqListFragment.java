package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.green.dao.EquipMentListEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人车源: 已存的设备列表, 新的在前; 点选一台设备后在 "ManagerEqSourceChosen" 上发出。
 */
public class ManagerEqListFragment extends Fragment {

    private static final String ARG_EMPLOYEE_ID = "employeeId";

    private final List<EquipMentListEntity> mList = new ArrayList<>();

    public static Bundle buildBundle(int employeeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EMPLOYEE_ID, employeeId);
        return bundle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList.clear();
        mList.addAll(MainApp.getDaoSession().getEquipMentListEntityDao().queryBuilder()
                .orderDesc(EquipMentListEntityDao.Properties.ModelCreateTime).list());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new Adapter());
        return recyclerView;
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
            final EquipMentListEntity entity = mList.get(position);
            holder.title.setText(entity.getEqTitle());
            holder.price.setText(entity.getPriceInfo());
            holder.info.setText(entity.getAreaInfo());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FenrivoBus.getDefault().post("ManagerEqSourceChosen", entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
