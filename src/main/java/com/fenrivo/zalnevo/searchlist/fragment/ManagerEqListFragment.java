/*
 * Lists one manager's equipment by adding that manager's id as the managerId condition of the base
 * list's request. A tapped row is copied into an EquipMentListEntity and posted on the bus under
 * ManagerEqSourceChosen.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.zalnevo.generator.entity.EquipMentListEntity;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.Map;

/**
 * 经纪人车源: the equipment the market lists for one manager; a tapped one is posted on
 * "ManagerEqSourceChosen" (ManagerEqListActivity sends it to the chat).
 */
public class ManagerEqListFragment extends BasicFilterEqListFragment {

    private static final String ARG_EMPLOYEE_ID = "employeeId";

    public static Bundle buildBundle(int employeeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EMPLOYEE_ID, employeeId);
        return bundle;
    }

    @Override
    protected void putConditions(Map<String, String> conditions) {
        // getInt gives 0 when the key is missing, so arguments not built by buildBundle ask for
        // manager "0"; getArguments() itself must not be null.
        conditions.put("managerId", Integer.toString(getArguments().getInt(ARG_EMPLOYEE_ID)));
    }

    @Override
    protected void onEquipmentClick(EquipmentRecordListEntity record) {
        // Subscribers see only the fields copied below; every other field of the new entity keeps
        // its default.
        EquipMentListEntity entity = new EquipMentListEntity();
        entity.setEqId(record.getEqId());
        entity.setEqTitle(record.getEqTitle());
        entity.setMidImageUrl(record.getMidImageUrl());
        entity.setPriceInfo(record.getPriceInfo());
        entity.setEqTimeInfo(record.getEqTimeInfo());
        entity.setAreaInfo(record.getAreaInfo());
        entity.setDetailUrl(record.getDetailUrl());
        entity.setOwnerId(record.getOwnerId());
        FenrivoBus.getDefault().post("ManagerEqSourceChosen", entity);
    }
}
