/*
 * Sort query helper over GenericDAOImp that binds to the session's Sort DAO and offers a single
 * unfiltered query.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.dao;

import android.content.Context;

import fenrivo.green.dao.SortDao;

import com.zalnevo.db.entity.Sort;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SortDBDAO extends GenericDAOImp<Sort> {
    private Context context;

    public SortDBDAO(Context context) {
        super(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected AbstractDao getDAO(Context context) {

        return getOutSessionDao(context).getSortDao();
    }


    /**
     * @return 得到默认人气排序
     */
    public List<Sort> selectByDefault() {
        // No condition is passed, so every Sort row is requested, with "asc" and Weight as the
        // order.
        return query("asc", SortDao.Properties.Weight);
    }

}
