/*
 * Schema helper for the greenDAO database files that DaoOutSessionUtil opens. It declares schema
 * version 4231 to the open helper and creates the ten entity tables when a file is new. On upgrade
 * it drops all ten tables and creates them again, so rows in an older file are discarded, not
 * migrated.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fenrivo.green.dao.AreaDao;
import fenrivo.green.dao.BrandDao;
import fenrivo.green.dao.CategoryBrandModelDao;
import fenrivo.green.dao.CategoryDao;
import fenrivo.green.dao.CategoryFilterDao;
import fenrivo.green.dao.FilterDao;
import fenrivo.green.dao.MaintainServiceTypeModelDao;
import fenrivo.green.dao.ModelDao;
import fenrivo.green.dao.SortDao;
import fenrivo.green.dao.VersionDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DBHelper extends DatabaseOpenHelper {
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 4231);
    }

    public void onCreate(SQLiteDatabase db) {
        // wrap turns the platform SQLiteDatabase into greenDAO's Database; ifNotExists true lets
        // this run on a file that already holds some of the tables without failing.
        createTables(wrap(db), true);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Drops with ifExists true so a file missing some tables does not fail, then rebuilds
        // through onCreate; oldVersion and newVersion are not consulted.
        dropTables(wrap(db), true);
        onCreate(db);
    }

    /**
     * createTables and dropTables list the same ten DAOs; a new entity must go into both, or an
     * upgrade either never creates its table or leaves the old one in place.
     */
    public void createTables(Database db, boolean ifNotExists) {
        ModelDao.createTable(db, ifNotExists);
        BrandDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        CategoryFilterDao.createTable(db, ifNotExists);
        CategoryBrandModelDao.createTable(db, ifNotExists);
        FilterDao.createTable(db, ifNotExists);
        SortDao.createTable(db, ifNotExists);
        VersionDao.createTable(db, ifNotExists);
        MaintainServiceTypeModelDao.createTable(db, ifNotExists);
    }

    public void dropTables(Database db, boolean ifExists) {
        ModelDao.dropTable(db, ifExists);
        BrandDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        CategoryFilterDao.dropTable(db, ifExists);
        CategoryBrandModelDao.dropTable(db, ifExists);
        FilterDao.dropTable(db, ifExists);
        SortDao.dropTable(db, ifExists);
        VersionDao.dropTable(db, ifExists);
        MaintainServiceTypeModelDao.dropTable(db, ifExists);
    }

}
