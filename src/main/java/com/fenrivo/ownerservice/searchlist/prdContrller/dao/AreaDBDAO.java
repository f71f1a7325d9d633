/*
 * Area access object bound to the Area DAO of the session that GenericDAOImp opens. Both queries
 * return the children of one parent, each sorted ascending by a different column.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.AreaDao;

import com.zalnevo.db.entity.Area;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class AreaDBDAO extends GenericDAOImp<Area>{
	
	public AreaDBDAO(Context mContext) {
		super(mContext);
	}

	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getAreaDao();
	}
	//实现模版函数,获取Dao

	public List<Area> selectOrderEnFirstChar(String parentId){
		// Matches ParentId by equality, so an unknown parentId gives an empty list.
		return query(GenericDAO.ASC, AreaDao.Properties.ParentId.eq(parentId) , AreaDao.Properties.EnFirstChar);
	}
	//按首字母排序

	public List<Area> selectOrderWeight(String parentId){
		return query(GenericDAO.ASC, AreaDao.Properties.ParentId.eq(parentId) , AreaDao.Properties.Weight);
	}
	//按权重排序
	
}
