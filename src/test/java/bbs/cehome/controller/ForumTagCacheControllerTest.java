/*
 * Asks ForumTagCacheController for the group named "维修" of board "77" against a served tag list,
 * and checks that the callback's object is that group.
 */
package bbs.cehome.controller;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A board's tag groups, as /newForum/getForumTags gives them, looked up by a group's name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ForumTagCacheControllerTest {

    @Test
    public void findsTheGroupNamedAfterAGroupWithTags() throws Exception {
        // Two groups are served: the first has one tag and the named one has none. The lookup must
        // therefore match by name and accept an empty children list.
        TestApp.serve("/newForum/getForumTags", TestApp.ok("[{\"name\":\"品牌\",\"children\":[{\"id\":\"1\",\"tagId\":\"1\","
                + "\"name\":\"卡特\"}]},{\"name\":\"维修\",\"children\":[]}]"));
        // The callback is awaited by polling, so its result is kept in an AtomicReference that the
        // callback and the test thread both read.
        AtomicReference<Object> found = new AtomicReference<>();

        ForumTagCacheController.getInst().getTagByName("77", "维修", (status, subStatus, object) -> found.set(object));

        waitFor(() -> found.get() != null);
        assertEquals("维修", ((NewBbsTagGroupEntity) found.get()).getName());
    }
}
