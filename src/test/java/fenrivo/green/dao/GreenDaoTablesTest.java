package fenrivo.green.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsAdvertiseMentEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path's greenDAO tables, opened the way MainEntryActivity reaches them: through BbsGlobal. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTablesTest {

    @Test
    public void startAdIsStoredAndReadThroughBbsGlobal() {
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(RuntimeEnvironment.getApplication(), (BbsGlobal.RefreshTokenListener) null);
        }
        DaoSession session = BbsGlobal.getInst().getBbsConfig().getDaoSessoin();
        assertSame(session, BbsGlobal.getInst().getBbsConfig().getDaoSessoin());

        BbsAdvertiseMentEntityDao dao = session.getBbsAdvertiseMentEntityDao();
        dao.insert(new BbsAdvertiseMentEntity("1", "a.png", "https://x.example/ad", "N", "", "start", "1", 1000L));

        List<BbsAdvertiseMentEntity> ads = dao.loadAll();
        assertEquals(1, ads.size());
        assertEquals("a.png", ads.get(0).getPath());
        assertEquals("N", ads.get(0).getIsRN());
    }

    @Test
    public void everyTableOfTheSchemaExists() {
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(RuntimeEnvironment.getApplication(), (BbsGlobal.RefreshTokenListener) null);
        }
        DaoSession session = BbsGlobal.getInst().getBbsConfig().getDaoSessoin();
        // clearUserData's tables and the home screen's caches
        assertEquals(0, session.getBbsHomeNewThreadEntityDao().count());
        assertEquals(0, session.getBbsNearByEntityDao().count());
        assertEquals(0, session.getQAPeopleInfoEntityDao().count());
    }
}
