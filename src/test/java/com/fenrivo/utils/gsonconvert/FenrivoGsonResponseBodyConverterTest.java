/*
 * Feeds a JSON answer whose data field is an array through FenrivoGsonResponseBodyConverter with
 * Gson's JsonObject adapter. It checks that the array arrives with both items, in their order.
 */
package com.fenrivo.utils.gsonconvert;

import static org.junit.Assert.assertEquals;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The response converter: the data or items of an answer reach the adapter as an array.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader"})
public class FenrivoGsonResponseBodyConverterTest {

    @Test
    public void dataThatIsAnArrayIsKept() throws Exception {
        Gson gson = new Gson();
        // A JsonObject adapter lets the test inspect the raw tree the converter passes on, without
        // a model class.
        FenrivoGsonResponseBodyConverter<JsonObject> converter =
                new FenrivoGsonResponseBodyConverter<>(gson, gson.getAdapter(JsonObject.class));
        // An answer with ret 0, an empty msg and a two-item array in data.
        JsonObject answer = converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"ret\":0,\"msg\":\"\",\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}"));
        assertEquals(2, answer.getAsJsonArray("data").size());
        // Index 1 is the second item, whose id stays the string "2".
        assertEquals("2", answer.getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsString());
    }
}
