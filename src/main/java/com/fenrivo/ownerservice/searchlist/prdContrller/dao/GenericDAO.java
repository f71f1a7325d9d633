/*
 * Contract for the sorted, filtered and raw queries that each entity DAO offers. The sort
 * direction is passed as one of the two string constants.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.database.Cursor;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public interface GenericDAO {
	
	public static final String ASC = "asc";
	public static final String DESC = "desc";
	
	public List query(String sortType,Property... property);
	
	public List query(String sortType,WhereCondition whereCondition,Property... property);
	
	public List query(String sql,String ... params);
	
	public Cursor queryCursor(String sql,String[] params);
}
