/*
 * Sends a poster card through `BbsSavePosterApi` on the real request client and checks, through
 * TestApp, the fields that reached the save path. The test waits for the response callback before
 * reading what was sent.
 */
package bbs.fenrivo.api;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import bbs.fenrivo.entity.BbsPosterEntity;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Saving a poster card (/card/poster/save): the card's fields go to the forum, each under its own name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsSavePosterApiTest {

    @Test
    public void sendsTheCardsUserNameAndBackground() throws Exception {
        TestApp.serve("/card/poster/save", TestApp.ok("{}"));
        BbsPosterEntity card = new BbsPosterEntity();
        card.setBgImg("https://img.forum.example/poster/1.jpg");
        card.setUsername("挖机老王");
        List<FenrivoBasicResponse> result = new ArrayList<>();
        // The client passes its response to `result::add`, so a non-empty list marks the request's
        // completion.
        FenrivoRequestClient.execute(new BbsSavePosterApi(card), result::add);

        waitFor(() -> !result.isEmpty());
        // Each field is read back under the same name as the card's setter.
        assertEquals("挖机老王", TestApp.field("/card/poster/save", "username"));
        assertEquals("https://img.forum.example/poster/1.jpg", TestApp.field("/card/poster/save", "bgImg"));
    }
}
