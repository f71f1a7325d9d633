/*
 * Model query helper over GenericDAOImp. Each method builds a raw SQL WHERE fragment with ?
 * placeholders and wraps it with its arguments in a greenDAO StringCondition. It then passes that
 * to the inherited query along with a sort direction and the order properties. Most methods select
 * Model ids through a subquery on the CATEGORY_BRAND_MODEL link table, aliased C. The Hot checks
 * compare the column with the text true.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.CategoryBrandModelDao;
import fenrivo.green.dao.ModelDao;

import com.zalnevo.db.entity.Model;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class ModelDBDAO extends GenericDAOImp<Model> {

    public ModelDBDAO(Context context) {
        super(context);
    }


    /**
     * 根据上级ID 查找车型
     */
    public List<Model> selectModelBySeriesId(String brandId) {
        StringBuffer subSql = null;
        subSql = new StringBuffer();
        // For brandId "7" the fragment is the ParentId property name followed by " = ? ", with "7"
        // bound to the placeholder, so the argument is matched against ParentId.
        subSql.append(ModelDao.Properties.ParentId.name).append(" = ? ");
        // Passes "asc" with EnFirstChar then Weight as the order properties; how query applies
        // them is up to GenericDAOImp.
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), brandId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    /**
     * 根据品牌Id 去查找所有对应的车系
     *
     * @param categoryId
     * @return
     */
    public List<Model> selectModelByBrand(String categoryId) {
        StringBuffer subSql = null;
        subSql = new StringBuffer();
        // Keeps a Model when its Id is among the ModelId values of link rows whose BrandId equals
        // categoryId; IN only tests membership, so duplicate link rows do not repeat a model.
        subSql.append(ModelDao.Properties.Id.name).append(" in ")
                .append( "( select C." ).append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL").append(" C where ? = C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(")");
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), categoryId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    /**
     * 根据车系ID 去查找热门车型
     *
     * @param brandId
     * @return
     */
    public List<Model> selectHotModelBySeriesId(String brandId) {
        StringBuffer subSql = null;
        subSql = new StringBuffer();
        // Placeholders bind in order: brandId to ParentId, then String.valueOf(true), which is
        // "true", to Hot.
        subSql.append(ModelDao.Properties.ParentId.name).append(" = ? and ").append(ModelDao.Properties.Hot.name).append(" = ?");
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), brandId, String.valueOf(true)), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    /**
     * 得到该品牌下所有的热销车型
     * 根据分类ID  和 品牌Id 去查找相关的热销车型
     *
     * @param seriesId
     * @param categoryId
     * @return
     */
    public List<Model> selectHotModelByBrandIdAndCategorId(String seriesId, String categoryId) {
        StringBuffer subSql = new StringBuffer();
        // Hot is compared with the literal 'true' in the SQL, so two placeholders remain: seriesId
        // binds to the link table's BrandId and categoryId to its CategoryId, in that order.
        subSql.append(ModelDao.Properties.Hot.name).append(" = 'true' and ")
                .append(ModelDao.Properties.Id.name)
                .append( " in " )
                .append( "( select C." )
                .append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL")
                .append(" C ").append("where ? = C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(" and ? = C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" )");
        // Only Weight is given as an order property here, unlike the other queries in this class.
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), seriesId, categoryId), ModelDao.Properties.Weight);
    }

    /**
     * 根据品牌ID  找到热门车型的品牌
     *
     * @param categoryId
     * @return
     */
    public List<Model> selectHotModelByCategory(String categoryId) {
        StringBuffer subSql = new StringBuffer();
        // Same subquery as selectModelByBrand, with categoryId matched against BrandId, plus Hot =
        // 'true' tested on the Model row.
        subSql.append(ModelDao.Properties.Id.name)
                .append( " in " )
                .append( "( select C." )
                .append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL")
                .append(" C where ? = C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(")")
                .append(" and ").append(ModelDao.Properties.Hot.name).append(" = 'true' ");
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), categoryId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    public List<Model> selectSeriesByCategory(String sort, String categoryId) {
        StringBuffer subSql = new StringBuffer();
        subSql.append(ModelDao.Properties.Id.name)
                .append( " in " )
                .append( "( select C." )
                .append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL")
                .append(" C where ? = C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(") ");
        // The caller's sort goes straight through as the direction, where the other methods fix it
        // at "asc"; categoryId is matched against the link table's CategoryId.
        return query(sort, new WhereCondition.StringCondition(subSql.toString(), categoryId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    public List<Model> selectSeriesByCategoryAndBrand(String categoryId, String brandId) {
        StringBuffer subSql = new StringBuffer();
        // Both tests sit inside the subquery, so a model qualifies only through a single link row
        // that carries both values; categoryId binds first, brandId second.
        subSql.append(ModelDao.Properties.Id.name)
                .append( " in " )
                .append( "( select C." )
                .append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL")
                .append(" C where ? = C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" and ? = C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(") ");
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), categoryId, brandId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }

    public List<Model> selectHotSeriesByCategoryAndBrand(String categoryId, String brandId) {
        StringBuffer subSql = new StringBuffer();
        // Same subquery as selectSeriesByCategoryAndBrand, plus Hot = 'true' applied to the Model
        // row itself.
        subSql.append(ModelDao.Properties.Id.name)
                .append( " in " )
                .append( "( select C." )
                .append( CategoryBrandModelDao.Properties.ModelId.name ).append(" from ").append("CATEGORY_BRAND_MODEL")
                .append(" C where ? = C.").append(CategoryBrandModelDao.Properties.CategoryId.name).append(" and ? = C.").append(CategoryBrandModelDao.Properties.BrandId.name).append(") ")
                .append(" and ").append(ModelDao.Properties.Hot.name).append(" = 'true' ");
        return query("asc", new WhereCondition.StringCondition(subSql.toString(), categoryId, brandId), ModelDao.Properties.EnFirstChar, ModelDao.Properties.Weight);
    }


    /**
     * Supplies GenericDAOImp with the Model DAO from the session getOutSessionDao returns; every
     * query above runs against it.
     */
    @Override
    protected AbstractDao getDAO(Context context) {
        return getOutSessionDao(context).getModelDao();
    }
}
