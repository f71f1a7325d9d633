/*
 * Filter queries over the session's Filter DAO, linking filters to categories through
 * CATEGORY_FILTER rows. Results are ordered ascending by Weight. This happens either through the
 * inherited query or, for the prefix lookup, through a query builder made directly.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.CategoryDao;
import fenrivo.green.dao.CategoryFilterDao;
import fenrivo.green.dao.FilterDao;

import com.zalnevo.db.entity.Filter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class FilterDBDAO extends GenericDAOImp<Filter>{

	public FilterDBDAO(Context mContext) {
		super(mContext);
	}

	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getFilterDao();
	}

	/****************************************************************************
	 * 功能一、无需考虑的条件查询
	 */

	/**
	 * 1、获取某一类别(及通用类别0)下的所有筛选项
	 */
	public List<Filter> selectFilterByCategory(String categoryId){
		// The IN list holds the bound categoryId and the literal 0, so filters linked to either
		// appear, each once.
		StringBuffer where_bm = new StringBuffer()
				.append(FilterDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryFilterDao.Properties.FilterId.name).append(" from ").append("CATEGORY_FILTER").append(" C")
				.append(" where ")
				.append("C.").append(CategoryFilterDao.Properties.CategoryId.name)
				.append(" in (? , ").append("0").append(" )) ");
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),categoryId);
		return query(GenericDAO.ASC,whereCondition_bm, FilterDao.Properties.Weight);
	}

	
	/****************************************************************************
	 * 功能二、需要考虑的条件查询
	 */

	/**
	 * 1、查询级联的子级别
	 */
	public List<Filter> selectFilterByParentId(String parentId){
		StringBuffer where_bm = new StringBuffer()
				.append(FilterDao.Properties.Id.name)
				.append(" like ? ");
		// In LIKE, _ matches exactly one character and % matches any run. A parentId of "12" gives
		// "12_%", which matches ids such as "123" or "12-4" but not "12" itself.
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(), parentId + "_%");
		return getDAO(context).queryBuilder().where(whereCondition_bm).orderAsc(FilterDao.Properties.Weight).list();
	}

	/**
	 * 2、查询吨位名称与挖机型号得到子级别
	 */
	public List<Filter> selectFilterBytonnageNameAndExcavatorName(String tonnageName , String excavatorName){
		// Uses alias T for the main filter table. The first placeholder tests the filter name, and
		// the second tests the name of a linked category.
		StringBuffer where_bm = new StringBuffer()
				.append(" T.")
				.append(FilterDao.Properties.Name.name)
				.append(" like ")
				.append(" ? and ")
				.append("T.")
				.append(FilterDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryFilterDao.Properties.FilterId.name).append(" from ").append("CATEGORY_FILTER").append(" C")
				.append(" where ")
				.append("C.").append(CategoryFilterDao.Properties.CategoryId.name)
				.append(" in ( select ")
				.append("B.").append(CategoryDao.Properties.Id.name).append(" from ").append("CATEGORY").append(" B")
				.append(" where ")
				.append("B.").append(CategoryDao.Properties.Name.name)
				.append(" like ").append(" ? ))");
		// Both inputs are wrapped in % for substring matching and bound in placeholder order,
		// tonnage first.
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),
				"%" + tonnageName + "%", "%" + excavatorName + "%");
		return query(GenericDAO.ASC,whereCondition_bm, FilterDao.Properties.Weight);
	}
}
