package com.fenrivo.cehomemodel.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The county page gets its list as one string argument: what boxing writes, unBoxing reads back. */
@RunWith(RobolectricTestRunner.class)
public class CountyEntityTest {

    @Test
    public void boxedCountiesComeBackInOrder() throws Exception {
        CountyEntity a = CountyEntity.newInstance(new JSONObject(
                "{\"id\":\"1\",\"code\":\"130102\",\"province\":\"河北\",\"city\":\"石家庄\",\"district\":\"长安区\"}"));
        CountyEntity b = CountyEntity.newInstance(new JSONObject(
                "{\"id\":\"2\",\"code\":\"130104\",\"province\":\"河北\",\"city\":\"石家庄\",\"district\":\"桥西区\"}"));

        List<CountyEntity> back = CountyEntity.unBoxing(CountyEntity.boxing(Arrays.asList(a, b)));

        assertEquals(2, back.size());
        assertEquals("长安区", back.get(0).getDistrict());
        assertEquals("130104", back.get(1).getCode());
        assertEquals("石家庄", back.get(1).getCity());
    }

    @Test
    public void emptyListBoxesToEmptyString() {
        assertEquals("", CountyEntity.boxing(null));
        assertTrue(CountyEntity.unBoxing("").isEmpty());
    }
}
