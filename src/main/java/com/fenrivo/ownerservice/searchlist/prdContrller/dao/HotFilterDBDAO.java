/*
 * Hot filter access object on the session's HotFilter DAO. Its one query returns every row, with
 * no where condition, sorted ascending by Weight.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.HotFilterDao;

import com.zalnevo.db.entity.HotFilter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class HotFilterDBDAO extends GenericDAOImp<HotFilter>{

	public HotFilterDBDAO(Context mContext) {
		super(mContext);
	}

	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getHotFilterDao();
	}
	
	/**
	 * 1、查询所有的热门筛选
	 */
	public List<HotFilter> selectHotAll(){
		return query(GenericDAO.ASC, HotFilterDao.Properties.Weight);
	}

}
