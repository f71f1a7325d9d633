/*
 * Base for the entity DAOs. The constructor asks the subclass for its greenDAO DAO through getDAO,
 * and the query methods then run against that stored DAO. Sessions come from DaoOutSessionUtil for
 * the database named "target.db".
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;
import android.database.Cursor;

import fenrivo.green.dao.DaoSession;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class GenericDAOImp<T> implements GenericDAO {
	private String TAG = "GenericDAOImp";
	
	protected Context context;

	protected AbstractDao dao;
	//获取Dao
	
	public GenericDAOImp(Context context){
		// getDAO runs before context is stored, so overrides must use their parameter, because the
		// field is still null here.
		dao = getDAO(context);
		this.context = context;
	}

	@Override
	public List<T> query(String sortType, Property... property) {
		if (sortType.equals(GenericDAO.ASC)) {
			return (List<T>) dao.queryBuilder().orderAsc( property ).list();
		} else {
			return (List<T>) dao.queryBuilder().orderDesc( property ).list();
		}
	}

	@Override
	public List<T> query(String sortType, WhereCondition whereCondition,Property... property) {
		long _startTime = System.currentTimeMillis();
		QueryBuilder qb = dao.queryBuilder();
		if(whereCondition!=null){
			qb = qb.where(whereCondition);
		}
		// Anything other than "asc" sorts descending, and a null sortType throws
		// NullPointerException.
		if (sortType.equals(GenericDAO.ASC)) {
			qb = qb.orderAsc( property );
		} else {
			qb = qb.orderDesc( property );
		}
		List list = qb.list();
		long _endTime = System.currentTimeMillis();
		return (List<T>) list;
	}
	
	@Override
	public List<T> query(String sql,String ... params){
		// greenDAO's queryRaw treats sql as the clause that follows its own select on the table.
		return (List<T>) dao.queryRaw(sql, params);
	}

	@Override
	public Cursor queryCursor(String sql, String[] params) {
		// The caller owns the returned cursor and must close it.
		return dao.getDatabase().rawQuery(sql, params);
	}

	public DaoSession getOutSessionDao(Context mContext){
		return DaoOutSessionUtil.getDaoSession( mContext, "target.db" );
	}
	
	protected abstract AbstractDao getDAO(Context mContext);
	//留有实现的模版函数
}
