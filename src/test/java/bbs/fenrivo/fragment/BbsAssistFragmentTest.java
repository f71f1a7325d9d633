package bbs.fenrivo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forum's assist page: its first page joins the tag row, the month's stars and the threads,
 * as the forum gives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsAssistFragmentTest {

    private static final String THREAD = "{\"tid\":\"1\",\"uid\":\"7\",\"username\":\"挖机老王\",\"avatar\":\"\","
            + "\"summary\":\"液压泵异响\",\"resolved\":\"0\",\"datelineStr\":\"刚刚\",\"province\":\"\",\"city\":\"\","
            + "\"district\":\"\",\"repliesStr\":\"0\",\"viewsStr\":\"10\",\"images\":[]}";

    @Test
    public void aPullToRefreshIsNotBuiltWithTheTagRowOfTheLoadBefore() throws Exception {
        CountDownLatch firstTags = new CountDownLatch(1);
        AtomicInteger tagsAsked = new AtomicInteger();
        TestApp.serve(request -> {
            String form = TestApp.form(request);
            if (form.contains("/assist/problem/list/tags")) {
                // the first load's tag row answers late
                if (tagsAsked.incrementAndGet() == 1) {
                    try {
                        firstTags.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                return TestApp.ok("{\"tags\":[]}");
            }
            if (form.contains("/assist/monthlyStars")) {
                return TestApp.ok("[]");
            }
            if (form.contains("/assist/problem/list")) {
                return TestApp.ok("{\"total\":1,\"list\":[" + THREAD + "]}");
            }
            return null;
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BbsAssistFragment page = BbsAssistFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        SpringView spring = view.findViewById(R.id.bbs_spring_view);
        RecyclerView rows = view.findViewById(R.id.bbs_recycle_view);

        // pulled down again once the first load's threads have come, its tag row still on the way
        TestApp.waitFor(() -> {
            if (tagsAsked.get() < 2) {
                spring.callFresh();
            }
            return tagsAsked.get() >= 2;
        });
        settle();
        // the tag row, the stars, the thread and the list's foot
        assertEquals(4, rows.getAdapter().getItemCount());

        firstTags.countDown();
        settle();
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /** About a second of the main looper, for the answers still coming. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
