package com.fenrivo.teibaobeibbs.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forum's greenDAO tables: created by DaoMaster, written and read back through the DAOs. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTablesTest {

    private DaoSession open(String name) {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), name, null).getWritableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void storesAndReadsARow() {
        NearbyEntityDao dao = open("nearby.db").getNearbyEntityDao();
        long id = dao.insert(new NearbyEntity(null, 42L, "digger", "a.png", "Beijing", "1.2", 1000L));

        List<NearbyEntity> rows = dao.queryBuilder().where(NearbyEntityDao.Properties.Nid.eq(42L)).list();
        assertEquals(1, rows.size());
        assertEquals("digger", rows.get(0).getUsername());
        assertEquals(Long.valueOf(id), rows.get(0).getId());

        dao.deleteByKey(id);
        assertEquals(0, dao.count());
    }

    @Test
    public void everyTableOfTheSchemaExists() {
        DaoSession session = open("all.db");
        // one DAO of each kind: existing in the first commit and written from the generator
        assertNotNull(session.getThreadEntityDao().loadAll());
        assertNotNull(session.getForumEntityDao().loadAll());
        assertTrue(session.getSearchEntityDao().count() == 0);
    }
}
