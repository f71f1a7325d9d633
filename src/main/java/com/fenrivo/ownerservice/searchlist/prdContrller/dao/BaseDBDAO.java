/*
 * Abstract query helper over a greenDAO AbstractDao that the subclass supplies through getDAO(),
 * offering raw, sorted and filtered-and-sorted queries. The dao field is set in an instance
 * initializer, which runs before any subclass constructor body. Each query method calls getDAO()
 * again instead of reading the field.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BaseDBDAO {
	private String TAG = "BaseDBDAO";
	
	protected AbstractDao dao;
	//获取Dao

	{
		dao = getDAO();
	}
	//实例化dao
	
	abstract AbstractDao getDAO();
	//留有实现的模版函数
	
	public interface SortType{
		String ASC = "asc";
		String DESC = "desc";
	}
	//排序方式,正序倒序
	
	List select(String sql, String ... params){
		return getDAO().queryRaw(sql, params);
	}
	
	List selectBySort(String sortType, Property... property){
		// Any sortType other than "asc" sorts descending, and a null sortType throws
		// NullPointerException.
		if (sortType.equals(SortType.ASC)) {
			return getDAO().queryBuilder().orderAsc( property ).list();
		} else {
			return getDAO().queryBuilder().orderDesc( property ).list();
		}
	}
	
	List selectByFirstCharOrWeight(String sortType, WhereCondition whereCondition, Property... property){
		long _startTime = System.currentTimeMillis();
		QueryBuilder qb = getDAO().queryBuilder();
		if(whereCondition!=null){
			qb = qb.where(whereCondition);
		}
		if (sortType.equals(SortType.ASC)) {
			qb = qb.orderAsc( property );
		} else {
			qb = qb.orderDesc( property );
		}
		List list = qb.list();
		long _endTime = System.currentTimeMillis();
		return list;
	}
}
