package com.fenrivo.cehomemodel.entity;

import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user as the login reads it: a user the server sends without a mobile is refused. */
@RunWith(RobolectricTestRunner.class)
public class UserEntityTest {

    private static JSONObject user(String uid) throws JSONException {
        return new JSONObject("{\"uid\":\"" + uid + "\",\"euid\":\"e" + uid + "\",\"username\":\"digger\","
                + "\"avatar\":\"a.png\",\"mobile\":\"13800000000\",\"lv\":\"3\",\"honor\":[\"x\",\"y\"],"
                + "\"money\":\"10\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"2\",\"isRecommend\":\"0\","
                + "\"ques\":\"1\",\"davColor\":\"#fff\",\"davImg\":\"d.png\",\"davName\":\"v\"}");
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
