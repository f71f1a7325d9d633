/*
 * Category queries over the session's Category DAO. The simple lookups filter by ParentId, by name
 * or by the hot flag. The rest find categories through CATEGORY_BRAND_MODEL link rows, using an IN
 * subquery on the category Id with the brand or model id bound to its placeholder. Every result is
 * sorted ascending by Weight, either directly or through a raw where clause.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.CategoryBrandModelDao;
import fenrivo.green.dao.CategoryDao;

import com.zalnevo.db.entity.Category;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class CategoryDBDAO extends GenericDAOImp<Category>{

	public CategoryDBDAO(Context mContext) {
		super(mContext);
	}

	@Override
	protected AbstractDao getDAO(Context mContext) {
		return (AbstractDao) getOutSessionDao(mContext).getCategoryDao();
	}


	/****************************************************************************
	 * 功能一、查询所有某一类别
	 */

	public List<Category> selectFirstLevelCategory(){
		// Only rows whose ParentId equals the string "-1" are returned.
		return query(ASC, CategoryDao.Properties.ParentId.eq("-1"), CategoryDao.Properties.Weight);
	}
	//查询所有第一级类别

	public List<Category> selectAllCategory(){
		// Has no where condition, so every category row is returned.
		return query(ASC, CategoryDao.Properties.Weight);
	}
	//查询所有类别

	/****************************************************************************
	 * 功能二、查询某一个或多个级别
	 */

	public List<Category> selectAllCategory(String name){
		String string = "%" + name + "%";
		// The % on both sides makes a substring match, so "ab" matches "xaby". An empty name
		// matches every row.
		return query(ASC, CategoryDao.Properties.Name.like(string) , CategoryDao.Properties.Weight);
	}
	//查询匹配为name的级别
	
	public List<Category> selectCategoryByParentId(String parentId){
		return query(GenericDAO.ASC, CategoryDao.Properties.ParentId.eq(parentId) ,
				CategoryDao.Properties.Weight);
	}
	//查询某个父级下的所有级别

	public List<Category> selectCategoryByModel(String modelId){
		// Id is matched with IN against the subquery, so every CategoryId linked to the
		// model is used.
		StringBuffer where = new StringBuffer()
				.append(CategoryDao.Properties.Id.name)
				.append(" in ( select C.")
				.append(CategoryBrandModelDao.Properties.CategoryId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.ModelId.name).append(")");
		WhereCondition whereCondition = new WhereCondition.StringCondition(where.toString(),modelId);
		return query(GenericDAO.ASC,whereCondition, CategoryDao.Properties.Weight);
	}
	//查询车型下的所有级别

	public List<Category> selectCategoryByBrandAndCategoryId(String brandId , String categoryId){
		StringBuffer where_bm = new StringBuffer()
				.append(CategoryDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.BrandId.name).append(") ").append("and ").append(CategoryDao.Properties.ParentId.name).append(" = ?");
		// The two values bind to the placeholders in order: brandId to the subquery and categoryId
		// to the ParentId test. The result is the children of categoryId that are linked to the
		// brand.
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),brandId,categoryId);
		return query(GenericDAO.ASC,whereCondition_bm, CategoryDao.Properties.Weight);
	}
	//查询品牌下的某个二级类别排序

	public List<Category> selectCategoryByBrand(String brandId){
		StringBuffer where_bm = new StringBuffer()
				.append(CategoryDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.BrandId.name).append(") ").append("and ").append(CategoryDao.Properties.ParentId.name).append(" = -1");
		// Only brandId is bound; the ParentId filter is the fixed literal -1 written into the SQL.
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),brandId);
		return query(GenericDAO.ASC,whereCondition_bm, CategoryDao.Properties.Weight);
	}
	//查询品牌下的所有一级类别
	
	/****************************************************************************
	 * 功能三、热门类别查询
	 */

	public List<Category> selectCategoryByHot(){
		// This overload hands the string to greenDAO's queryRaw, which appends it after its own
		// select on the table. The string must therefore start with where, and it carries its own
		// order by. Weight sorts ascending by SQL default.
		return query("where " + CategoryDao.Properties.Hot.name + " = ?"
				+ " order by " + CategoryDao.Properties.Weight.name,String.valueOf(true));
	}
	//查询热门类型

	public List<Category> selectHotCategoryByBrand(String brandId){
		// The hot test is written into the SQL as the literal 'true' rather than bound. This is
		// the same value that selectCategoryByHot binds.
		StringBuffer where_bm = new StringBuffer()
				.append(CategoryDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.BrandId.name).append(") ")
				.append(" and ").append(CategoryDao.Properties.Hot.name).append(" = 'true' ");
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),brandId);
		return query(GenericDAO.ASC,whereCondition_bm, CategoryDao.Properties.Weight);
	}
	//查询品牌下的所有热门级别

	public List<Category> selectHotCategoryByModel(String modelId){
		// Same shape as selectHotCategoryByBrand, but the link row is matched on ModelId instead
		// of BrandId.
		StringBuffer where_bm = new StringBuffer()
				.append(CategoryDao.Properties.Id.name)
				.append(" in ").append("( select ")
				.append("C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C")
				.append(" where ? = C.")
				.append(CategoryBrandModelDao.Properties.ModelId.name).append(") ")
				.append(" and ").append(CategoryDao.Properties.Hot.name).append(" = 'true' ");
		WhereCondition whereCondition_bm = new WhereCondition.StringCondition(where_bm.toString(),modelId);
		return query(GenericDAO.ASC,whereCondition_bm, CategoryDao.Properties.Weight);
	}
	//查询车型下的所有热门级别

}
