/*
 * Writes one entry into the forum's file cache, empties the folder, and checks that reading the
 * key then gives back nothing.
 */
package bbs.fenrivo.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The forum's file cache: one text file per key in the data folder's DataCacheFolder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsFileUtilTest {

    @Test
    public void cleaningTheFolderRemovesTheCachedFiles() {
        BbsFileUtil files = new BbsFileUtil();
        files.saveFile("BbsTagList", "[{\"id\":\"1\"}]");

        // cleanFolder reports success with true.
        assertTrue(files.cleanFolder());
        // A key whose file is gone reads back as an empty string, not null.
        assertEquals("", files.readFile("BbsTagList"));
    }
}
