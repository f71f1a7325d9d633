package bbs.fenrivo.api;

import static org.junit.Assert.assertEquals;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenrivo.green.dao.BbsEquipmentEntityDao;

/**
 * The equipment list caches page 1 and decides from the first row's dbcreatetime (5 minutes) and
 * total whether to refetch: a parsed page must come back from the table with both.
 */
@RunWith(RobolectricTestRunner.class)
public class ListCacheTest {

    @Test
    public void parsedEquipmentPageKeepsIdTotalAndTimeThroughTheTable() throws Exception {
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(RuntimeEnvironment.getApplication(), (BbsGlobal.RefreshTokenListener) null);
        }
        JSONObject json = new JSONObject("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"7\",\"list\":[{"
                + "\"id\":\"31\",\"catId\":\"2\",\"catName\":\"挖掘机\",\"uid\":\"9\",\"brandId\":\"5\","
                + "\"brandName\":\"B\",\"modelId\":\"6\",\"modelName\":\"M\",\"hour\":\"120\","
                + "\"buydate\":\"2020-01-01\",\"nickName\":\"小挖\",\"picture\":\"p.png\",\"price\":\"30\"}]}}");
        BbsEquipmentListApi.BbsFansListResponse page = new BbsEquipmentListApi().new BbsFansListResponse(json);

        BbsEquipmentEntityDao dao = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsEquipmentEntityDao();
        dao.deleteAll();
        dao.insertInTx(page.getSList());

        List<BbsEquipmentEntity> rows = dao.loadAll();
        assertEquals(1, rows.size());
        BbsEquipmentEntity row = rows.get(0);
        assertEquals("31", row.getId());
        assertEquals(Integer.valueOf(7), row.getTotal());
        assertEquals(page.getSList().get(0).getDbcreatetime(), row.getDbcreatetime());
        assertEquals("120", row.getHour());
    }
}
