/*
 * Exercises the home screen's "mine" tab under Robolectric, with TestApp acting as server and
 * `BbsGlobal` as the holder of the signed-in user. Each test configures the server's answers,
 * optionally signs in, and opens the tab through its `rb_mine` button. Activities the tab starts
 * are taken with `TestApp.next` and driven in turn. Results show up as view states and as the
 * latest toast, read through `toast()`. One test blocks an answer on a latch to check that a reply
 * arriving after the fragment is gone is absorbed.
 */
package bbs.cehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsAuthenticationActivity;
import bbs.cehome.activity.BbsAuthentingActivity;
import bbs.cehome.activity.BbsUserPublishActivity;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's fifth tab: without a signed-in user it offers the login row; with one it
 * shows the user's header with name and counts; its authentication entry opens the form, whose
 * switch turns it to the company form; its posts entry lists the user's threads and questions, a
 * like given on a thread's page counted in its row. An authentication answer that comes after the
 * user left the tab is passed over, with no crash and no error shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class BbsHomeUserCenterFragmentTest {

    @Test
    public void showsLoginRowOrTheSignedInUser() throws Exception {
        // No path pairs are given, so no answer is set up for any particular path.
        TestApp.serve();
        // Signed out, only the login row is visible.
        View loggedOut = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine).getView();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.include_person).getVisibility());

        // The expected name and counts below are what the header shows for the user
        // `TestApp.signIn` leaves in `BbsGlobal`.
        TestApp.signIn();
        View loggedIn = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine).getView();
        assertEquals(View.GONE, loggedIn.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.include_person).getVisibility());
        assertEquals("挖机老王", ((TextView) loggedIn.findViewById(R.id.tv_personname)).getText().toString());
        assertEquals("12", ((TextView) loggedIn.findViewById(R.id.tv_tjb_num)).getText().toString());
        assertEquals("4", ((TextView) loggedIn.findViewById(R.id.tv_thread_num)).getText().toString());
    }

    @Test
    public void aCertifiedUserKeepsTheLabelOnTheNextStart() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        // The user is changed and set back through `setUserEntity`, so the certification fields
        // reach wherever the user is stored.
        UserEntity user = BbsGlobal.getInst().getUserEntity();
        user.setDavName("认证专家");
        user.setDavColor("#FF6600");
        BbsGlobal.getInst().setUserEntity(user);
        // the next start reads the signed-in user back from where it was stored
        BbsGlobal.init(RuntimeEnvironment.getApplication(), BbsGlobal.getInst().getBbsConfig());

        View mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine).getView();
        // The label is only checked after `init` has reloaded the user, so it must survive the
        // store-and-reload trip.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_personlable).getVisibility());
        assertEquals("认证专家", ((TextView) mine.findViewById(R.id.tv_personlable)).getText().toString());
    }

    @Test
    public void authenticationOpensItsFormForAUserWithNone() throws Exception {
        // A non-zero ret of 201003 with an empty data object is the answer under which the tab
        // opens the blank form.
        TestApp.serve("/job/common/getUserAuthInfo", "{\"ret\":201003,\"msg\":\"还没有认证\",\"data\":{}}");
        TestApp.signIn();
        BbsHomeUserCenterFragment mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine);

        mine.getView().findViewById(R.id.user_authentication).performClick();
        // Returns the activity that the given one started, built as the named class.
        BbsAuthenticationActivity form = TestApp.next(mine.getActivity(), BbsAuthenticationActivity.class);
        // Submitting with every field empty produces a toast read through `toast()`.
        form.findViewById(R.id.auth_confirm).performClick();
        // the form's first check, not the refusal while a picture is uploading
        assertEquals(form.getString(R.string.auth_fill_name), toast());

        // the switch turns to the company form, whose fields alone show and are checked
        form.findViewById(R.id.auth_sb).performClick();
        // `isShown` also considers ancestors, so a hidden parent group counts as hidden.
        assertFalse(form.findViewById(R.id.et_auth_name).isShown());
        assertTrue(form.findViewById(R.id.et_auth_company_name).isShown());
        // An empty company form is refused on the company name first.
        form.findViewById(R.id.auth_confirm).performClick();
        assertEquals(form.getString(R.string.auth_company_name_warn), toast());
    }

    @Test
    public void anAuthenticationAnswerAfterTheTabWasLeftIsPassedOver() throws Exception {
        // Holds back the auth-info answer until the tab has been removed.
        CountDownLatch answer = new CountDownLatch(1);
        TestApp.serve(request -> {
            // The body is read from a clone so the request's own buffer stays unread. The path and
            // the body are joined so the name matches wherever it appears.
            if (!(request.getPath() + request.getBody().clone().readUtf8()).contains("getUserAuthInfo")) {
                return null;
            }
            try {
                // Blocks the server thread handling this request until `countDown` below; an
                // interrupt ends it with null.
                answer.await();
            } catch (InterruptedException e) {
                return null;
            }
            return "{\"ret\":201003,\"msg\":\"还没有认证\",\"data\":{}}";
        });
        TestApp.signIn();
        BbsHomeUserCenterFragment mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine);
        mine.getView().findViewById(R.id.user_authentication).performClick();
        // Once exactly one auth-info request has arrived, the answer is known to be pending when
        // the fragment is removed.
        TestApp.waitFor(() -> TestApp.count("/job/common/getUserAuthInfo") == 1);
        // commitNow removes the fragment synchronously, so it is already detached when the answer
        // lands.
        mine.getParentFragmentManager().beginTransaction().remove(mine).commitNow();
        // A one-element array lets the handler lambda record the exception.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception thrown off the main thread lands here instead of passing unnoticed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // as the app's process would end
        try {
            answer.countDown();
            // the late answer reaches the main thread, where the detached tab takes it quietly
            for (int i = 0; i < 30; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored in finally, so later tests get the original handler even if this one fails.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        // String.valueOf turns a missing toast into "null", which does not contain the message, so
        // no toast passes.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("数据处理异常"));
    }

    @Test
    public void aRefusedSubmitEndsTheLoadingAndShowsTheServersReason() throws Exception {
        // The stored info has reviewStatus "2" with a reason, which opens the refused-state
        // screen. The submit answer has ret 1 and a message.
        TestApp.serve("/job/common/getUserAuthInfo", TestApp.ok("{\"legalizeType\":\"1\",\"reviewStatus\":\"2\","
                        + "\"reviewReason\":\"照片不清楚\",\"personalName\":\"王强\",\"personalSex\":\"1\","
                        + "\"personalIdentityNumber\":\"370102198001010011\",\"personalPhoto\":\"http://img/p.jpg\"}"),
                "/job/common/authUser", "{\"ret\":1,\"msg\":\"身份证号与姓名不符\",\"data\":{}}");
        TestApp.signIn();
        BbsHomeUserCenterFragment mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine);
        mine.getView().findViewById(R.id.user_authentication).performClick();
        Activity refused = TestApp.next(mine.getActivity(), BbsAuthentingActivity.class);
        // the refused form is edited again and sent as it was
        refused.findViewById(R.id.btn_authing).performClick();
        // Editing again opens the form, filled from the stored info, so the submit below sends
        // without further input.
        BbsAuthenticationActivity form = TestApp.next(refused, BbsAuthenticationActivity.class);
        form.findViewById(R.id.auth_confirm).performClick();

        // The latest toast is checked for null first because `toast()` dereferences it.
        TestApp.waitFor(() -> TestApp.request("/job/common/authUser") != null && ShadowToast.getLatestToast() != null
                && "身份证号与姓名不符".equals(toast()));
        // The loading dialog shown for the submit must have been dismissed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aThreadLikedOnItsPageCountsOneMoreLikeInMyPosts() throws Exception {
        // One normal thread with praiseStr "3", not liked, and one question, so the thread row's
        // like count starts at 3.
        TestApp.serve("/v4/my/thread", TestApp.ok("{\"total\":2,\"list\":[{\"threadType\":\"normal\",\"tid\":\"5\","
                + "\"subject\":\"斗齿怎么换\",\"praiseStr\":\"3\",\"isPraise\":\"N\",\"repliesStr\":\"1\",\"shareStr\":\"0\"},"
                + "{\"threadType\":\"ask\",\"tid\":\"6\",\"summary\":\"挖机冒黑烟\",\"resolved\":\"N\",\"repliesStr\":\"0\"}]}"));
        TestApp.signIn();
        BbsHomeUserCenterFragment mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine);
        mine.getView().findViewById(R.id.user_publish).performClick();
        BbsUserPublishActivity posts = TestApp.next(mine.getActivity(), BbsUserPublishActivity.class);
        View page = posts.getWindow().getDecorView();

        // Tapping the subject opens the thread's page for a result, recorded by the shadow.
        TestApp.tap(page, "斗齿怎么换");
        // the thread's page, where it was liked ("state" 0), goes back
        shadowOf(posts).receiveResult(shadowOf(posts).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("tid", "5").putExtra("state", "0"));
        // The like count goes from 3 to 4 after the result with tid "5" and state "0".
        // `TestApp.lay` is used to read the row from the page.
        TestApp.waitFor(() -> "4".equals(TestApp.lay(page).<TextView>findViewById(R.id.tv_comment_like).getText().toString()));
    }

    /**
     * Reads the text of the latest toast from the `tv_thread_subject` view inside its custom view.
     * It throws if no toast has been shown or the toast lacks that view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_thread_subject)).getText().toString();
    }
}
