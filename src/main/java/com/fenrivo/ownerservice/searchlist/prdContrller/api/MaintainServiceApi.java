/*
 * Lists all maintenance service type models through the lazily created DAO inherited from BaseApi,
 * returning the query result unchanged.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.zalnevo.db.entity.MaintainServiceTypeModel;

import java.util.List;

public class MaintainServiceApi extends BasicDataApi {

    public MaintainServiceApi(Context context) {
        super(context);
    }

    public List<MaintainServiceTypeModel> selectAll(){
        return getMaintainServiceDBDAO().selectAll();
    };


}
