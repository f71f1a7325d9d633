package com.fenrivo.cehomemodel.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user: parsed from the server's JSON, stored as boxed parcels and read back. */
@RunWith(RobolectricTestRunner.class)
public class UserEntityTest {

    private static JSONObject user(String uid) throws JSONException {
        return new JSONObject("{\"uid\":\"" + uid + "\",\"euid\":\"e" + uid + "\",\"username\":\"digger\","
                + "\"avatar\":\"a.png\",\"mobile\":\"13800000000\",\"lv\":\"3\",\"honor\":[\"x\",\"y\"],"
                + "\"money\":\"10\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"2\",\"isRecommend\":\"0\","
                + "\"ques\":\"1\",\"davColor\":\"#fff\",\"davImg\":\"d.png\",\"davName\":\"v\"}");
    }

    @Test
    public void parsesAndSurvivesBoxing() throws JSONException {
        UserEntity first = UserEntity.newInstance(user("7"));
        UserEntity second = UserEntity.newInstance(user("8"));
        assertEquals("[\"x\",\"y\"]", first.getHonor());
        assertEquals("", first.getBbsToken());

        List<UserEntity> back = UserEntity.unBoxing(UserEntity.boxing(Arrays.asList(first, second)));
        assertEquals(2, back.size());
        assertEquals("7", back.get(0).getUid());
        assertEquals("e8", back.get(1).getEuid());
        assertEquals("digger", back.get(1).getUserName());
        assertTrue(UserEntity.unBoxing(UserEntity.boxing(null)).isEmpty());
    }

    @Test
    public void missingRequiredKeyFails() throws JSONException {
        JSONObject json = user("7");
        json.remove("mobile");
        try {
            UserEntity.newInstance(json);
            fail("a user without mobile was accepted");
        } catch (JSONException expected) {
        }
    }
}
