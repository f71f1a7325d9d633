package com.fenrivo.ownerservice.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrivo.ownerservice.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 记一笔支出: the owner's machine and the expense types come from the bookkeeping dictionary; an
 * expense without an amount is refused, one with an amount and a type is saved for the machine.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class OwnerRecordPayActivityTest {

    @Test
    public void refusesAnExpenseWithoutAmountThenSavesItForTheMachine() throws Exception {
        TestApp.serve("/app/appAccntPage/getDictionaries", "{\"ret\":0,\"msg\":\"\",\"data\":{"
                + "\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                + "\"expenditureTypes\":[{\"value\":\"0\",\"name\":\"不限\"},{\"value\":\"1\",\"name\":\"油费\"},"
                + "{\"value\":\"2\",\"name\":\"维修\"}],\"incomeTypes\":[],\"suppliers\":[]}}",
                "/app/appAccntPage/saveExpenditure", "{\"ret\":0,\"msg\":\"\",\"data\":{}}");
        TestApp.signIn();

        OwnerRecordPayActivity activity = Robolectric.buildActivity(OwnerRecordPayActivity.class,
                OwnerRecordPayActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ViewGroup types = activity.findViewById(R.id.tfl_owner_type);
        waitFor(() -> types.getChildCount() == 2);

        types.getChildAt(0).performClick();
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals(activity.getString(R.string.please_choose_price), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_price)).setText("800");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the save button ignores a second tap within a second
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> TestApp.count("/app/appAccntPage/saveExpenditure") > 0);
        assertEquals("31", TestApp.field("/app/appAccntPage/saveExpenditure", "equipmentId"));
        assertEquals("800", TestApp.field("/app/appAccntPage/saveExpenditure", "amount"));
        assertEquals("1", TestApp.field("/app/appAccntPage/saveExpenditure", "expenditureType"));
        waitFor(() -> "恭喜，您已成功添加一笔新支出".equals(ShadowToast.getTextOfLatestToast()));
    }
}
