/*
 * Brand queries over the session's Brand DAO, covering default listing, hot brands, and brands
 * reached through categories or models. Most methods build a where condition and pass it to the
 * inherited query, which applies it and then sorts. The two that need a value not held on Brand
 * run a raw join against Category_Brand_Model through queryCursor. They build each Brand by
 * reading columns by position.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;
import android.database.Cursor;

import fenrivo.green.dao.BrandDao;
import fenrivo.green.dao.CategoryBrandModelDao;
import fenrivo.green.dao.CategoryDao;

import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class BrandDBDAO extends GenericDAOImp<Brand>{

	public BrandDBDAO(Context mContext) {
		super(mContext);
	}
	
	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getBrandDao();
	}
	
	/**********************************************************************************
	 * 功能一、默认以首字母排序
	 */
	
	/**
	 * 1、默认以首字母和权重排序
	 */
	public List<Brand> selectAllByDefault(){
		// Orders by EnFirstChar first; Weight only breaks ties. Both sorts are ascending.
		return query( GenericDAO.ASC, BrandDao.Properties.EnFirstChar, BrandDao.Properties.Weight );
	}

	/**
	 * 2、按名称匹配,以首字母,权重排序
	 */
	public List<Brand> selectAllByDefault(String modelName){
		// The % on both sides makes the LIKE a substring match, so "ab" matches "xaby". An empty
		// name matches every row, and a null name searches for the text "null".
		String string = "%" + modelName + "%";
		return query( GenericDAO.ASC, BrandDao.Properties.Name.like(string) ,BrandDao.Properties.EnFirstChar, BrandDao.Properties.Weight );
	}
	

	/**********************************************************************************
	 * 功能二、品牌按照热门排序
	 */
	
	/**
	 * 1、AllHot,获取全部热门品牌
	 */
	public List<Brand> selectHotBrandByDefault(){
		StringBuffer where_b = new StringBuffer()
				.append(BrandDao.Properties.Hot.name)
				.append(" = ? ");
		// The hot column is compared with the bound string "true", so only rows holding exactly
		// that text qualify.
		WhereCondition whereCondition = new WhereCondition.StringCondition(where_b.toString(),"true");
		return query(GenericDAO.ASC,whereCondition,BrandDao.Properties.Weight);
	}

	/**
	 * 2、某种类型的热门排序
	 */
	public List<Brand> selectHotBrandByCategory(String categoryId){
		// Grouping by brandId keeps one row per brand even when the brand is linked several times
		// to the category. The brandWeight used for ordering then comes from one row of that
		// group.
		String sql = "select * from Brand as b join (select c.categoryId as categoryId , c.brandId as brandId \n"
				+ ", c.brandWeight as brandWeight from Category_Brand_Model as c where \n"
				+ "categoryId = ? and isHotBrand = ? group by brandId) as c on b.id = c.brandId order by c.brandWeight asc\n";

		Cursor cursor = null;
		List<Brand> brands = new ArrayList<Brand>();
		try{
			cursor = queryCursor( sql ,  new String[]{categoryId , String.valueOf(true)} );
			// Columns are read by position from select *, which lists Brand's columns before the
			// subquery's. The seven indexes therefore follow the Brand table's column order.
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				String name = cursor.getString(1);
				String enFirstChar = cursor.getString(2);
				int weight = cursor.getInt(3);
				String isHot = cursor.getString(4);
				String imageURL = cursor.getString(5);
				int seriesCount = cursor.getInt(6);
				Brand brand = new Brand(id , name , enFirstChar , weight , isHot , imageURL , seriesCount);
				brands.add(brand);
			}
		}finally {
			if(cursor!=null){
				cursor.close();
			}
		}
		return brands;
	}



	/**********************************************************************************
	 * 功能三、品牌的De级联方式
	 */

	/**
	 * 1、按类别名称查询品牌
	 */
	public List<Brand> selectAllBrandByCategoryIds(String model){

		// Refers to the main table through the alias T that greenDAO's query builder gives it. Two
		// nested IN subqueries select brands linked to any category whose name contains the model
		// text.
		StringBuffer where_bm = new StringBuffer()
				.append(" T.").append(BrandDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ")
				.append("C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" in ").append("( select ")
				.append("B.").append(CategoryDao.Properties.Id.name).append(" from ").append("CATEGORY").append(" B")
				.append(" where ")
				.append("B.").append(CategoryDao.Properties.Name.name).append(" like ")
				.append("?")
				.append(" )) ");

		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(), "%" + model + "%");

		return query(GenericDAO.ASC,whereCondition_bm, BrandDao.Properties.EnFirstChar, BrandDao.Properties.Weight);
	}

	/**
	 * 2、获取品牌下的系列个数
	 */
	public List<Brand> selectBrandAndSeriesCountByCategory(String category){
		// seriesCount is the count(*) of link rows per brand for the category. For example, three
		// Category_Brand_Model rows for brand B under the category give 3. Brands with no link row
		// drop out of the inner join.
		String query = "select b.id as id , b.name as name , b.enFirstChar as enFirstChar " +
				", b.weight as weight , b.hot as hot , b.imageURL as imageURL , c.seriesCount as seriesCount from Brand as"+
				"\tb join (select c.categoryId as categoryId , c.brandId as brandId " +
				", count(*) as seriesCount from Category_Brand_Model as c " +
				"where categoryId = ? group by brandId) as c on b.id = c.brandId order by b.enFirstChar , b.weight asc";
		Cursor cursor = null;
		List<Brand> brands = new ArrayList<Brand>();
		try{
			cursor = queryCursor( query , new String[]{category} );
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				String name = cursor.getString(1);
				String enFirstChar = cursor.getString(2);
				int weight = cursor.getInt(3);
				String isHot = cursor.getString(4);
				String imageURL = cursor.getString(5);
				int seriesCount = cursor.getInt(6);
				Brand brand = new Brand(id , name , enFirstChar , weight , isHot , imageURL , seriesCount);
				brands.add(brand);
			}
		}finally {
			if(cursor!=null){
				cursor.close();
			}
		}
		return brands;
	}

	/**
	 * 3、某种类型下的品牌
	 */
	public List<Brand> selectBrandByCategory(String category){
		// A brand qualifies when at least one link row pairs it with the category. IN returns it
		// once, however many such rows exist.
		StringBuffer where_bm = new StringBuffer()
				.append(BrandDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.CategoryId.name).append(") ");
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),category);
		return query(GenericDAO.ASC,whereCondition_bm, BrandDao.Properties.EnFirstChar, BrandDao.Properties.Weight);
	}

	/**
	 * 4、某个车型下的品牌
	 */
	public List<Brand> selectBrandByModel(String sort , String modelId){
		StringBuffer where_bm = new StringBuffer()
				.append(BrandDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.ModelId.name).append(") ");
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),modelId);
		// The sort argument is passed through, so anything but "asc" sorts both EnFirstChar and
		// Weight descending.
		return query(sort,whereCondition_bm, BrandDao.Properties.EnFirstChar, BrandDao.Properties.Weight);
	}
}
