/*
 * Checks the coupon screen and the failure paths of the coupon request. The first test serves two
 * coupons on the path ending in 7, signs in and waits for both rows. It then lays the list out to
 * reach the row views and checks which row offers use-now and which one opens a page. The second
 * test bypasses the screen: run() executes the coupon request directly three times against an
 * answerer that returns the next canned body on each call. An error handler installed in
 * FenrivoRequestClient records which failures it is asked to intercept.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.api.InfoApiGetCouponList;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My coupons: the screen asks the market server for the signed-in user's coupons and lists them;
 * an expired one offers no "use now", a valid one opens its page. Failures reach the callback as
 * errors through the handler the Application installs.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class MyCouponListActivityTest {

    @Test
    public void listsTheUsersCouponsAndOpensAValidOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Status 1 with a future end date is the row that stays usable; status 2 is the one shown
        // as expired, and only the first carries a jumpUrl.
        TestApp.serve("/app/couponList/7", "{\"ret\":0,\"msg\":\"ok\",\"items\":["
                + "{\"name\":\"oil\",\"status\":1,\"jumpUrl\":\"https://market.example/oil\",\"useEndTimeStr\":\"2030-01-01\"},"
                + "{\"name\":\"tyre\",\"status\":2,\"useEndTimeStr\":\"2024-01-01\"}]}");
        TestApp.signIn();

        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class,
                MyCouponListActivity.buildIntent(context)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.fenrivo_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        RecordedRequest request = TestApp.request("/app/couponList/7");
        assertEquals("GET", request.getMethod());
        assertEquals("/api/app/couponList/7", request.getPath());
        // RecyclerView creates no child views until a layout pass; measuring unspecified and
        // laying out at 1080 by 1920 yields rows 0 and 1 in the served order.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View valid = list.getChildAt(0);
        View expired = list.getChildAt(1);
        assertEquals("oil", ((TextView) valid.findViewById(R.id.t_txt_coupon_title)).getText().toString());
        assertEquals(View.VISIBLE, valid.findViewById(R.id.tv_coupan_use_now).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tv_coupan_use_now).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_coupon_expired).getVisibility());

        expired.findViewById(R.id.t_ll_normal_item).performClick();
        // Tapping the expired coupon must start nothing, so the queue of started activities is
        // still empty before the valid row is tapped.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        valid.findViewById(R.id.t_ll_normal_item).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://market.example/oil", opened.getStringExtra("browser_url"));
    }

    @Test
    public void serverErrorAndBadBodyReachTheCallbackAsErrors() throws Exception {
        // Each call to the coupon path takes the next body, so the three run() calls below get
        // them in this order; a fourth call would throw NoSuchElementException from the iterator.
        Iterator<String> bodies = Arrays.asList("500", "<html>busy</html>", "{\"ret\":7,\"msg\":\"no coupons\"}").iterator();
        // Paths other than the one ending in /couponList/42 get null from this answerer.
        TestApp.serve(request -> request.getPath().endsWith("/couponList/42") ? bodies.next() : null);
        Context context = RuntimeEnvironment.getApplication();
        final List<FenrivoBasicResponse> intercepted = new ArrayList<>();
        // Re-initialising the client with a subclassed handler keeps the stock handling through
        // super while recording each response passed to interceptError.
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context) {
            @Override
            public FenrivoBasicResponse interceptError(FenrivoBasicResponse basicResponse) {
                intercepted.add(basicResponse);
                return super.interceptError(basicResponse);
            }
        }, false);

        FenrivoBasicResponse failed = run();
        assertEquals(500, failed.mStatus);
        assertEquals(context.getString(com.fenrivo.quavelia.R.string.http_error_code_500), failed.mMsg);

        FenrivoBasicResponse unreadable = run();
        assertEquals(3, unreadable.mStatus);
        assertEquals(context.getString(com.fenrivo.quavelia.R.string.json_exception), unreadable.mMsg);

        FenrivoBasicResponse refused = run();
        assertEquals(7, refused.mStatus);
        assertEquals("no coupons", refused.mMsg);

        // The 500 reply is not expected to pass through interceptError; only the unreadable body
        // (status 3) and the refused one (ret 7) do, in that order, and they are the same objects
        // the callback got.
        assertEquals(2, intercepted.size());
        assertSame(unreadable, intercepted.get(0));
        assertSame(refused, intercepted.get(1));
    }

    private static FenrivoBasicResponse run() throws InterruptedException {
        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(new InfoApiGetCouponList("42"), result::add);
        waitFor(() -> !result.isEmpty());
        // Exactly one callback per request; a second one would mean a response was delivered
        // twice.
        assertEquals(1, result.size());
        return result.get(0);
    }
}
