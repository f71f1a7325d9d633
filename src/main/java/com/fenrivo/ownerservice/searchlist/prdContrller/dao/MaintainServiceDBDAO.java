/*
 * Access object for maintain service type rows on the session's MaintainServiceTypeModel DAO.
 * selectAll returns every row, with no where condition, sorted ascending by Weight.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.MaintainServiceTypeModelDao;

import com.zalnevo.db.entity.MaintainServiceTypeModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MaintainServiceDBDAO extends GenericDAOImp<MaintainServiceTypeModel>{

	public MaintainServiceDBDAO(Context mContext) {
		super(mContext);
	}
	
	public List<MaintainServiceTypeModel> selectAll(){
		return query(GenericDAO.ASC, MaintainServiceTypeModelDao.Properties.Weight );
	}

	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getMaintainServiceTypeModelDao();
	}

}
