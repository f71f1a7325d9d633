/*
 * Exercises the profile screens against forum endpoints that TestApp serves with canned responses.
 * Each test registers its responses, signs in, builds an activity, then polls with waitFor until a
 * request count or a view's text shows that the asynchronous work has finished. The address tests
 * go from the profile to the address editor and check the fields sent to the update endpoint and
 * the region text shown afterwards. The birth date tests open the wheel dialog through
 * openBirthWheels, move the wheels with scrollBy, and check either the birth field sent or the
 * size of the day wheel.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bbs.cehome.R;
import bbs.cehome.widget.BirthDataDialogFragment;

import com.fenrivo.ownerservice.widget.WheelView;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 个人资料: the address row opens BbsEditUserAddressActivity; the region picked in its chooser and the
 * street typed are saved to the forum and the profile shows the new region. The birth date row's
 * wheels offer, on the last (earliest) year, the earliest date, and open on 1 January of the first
 * (most recent) year; a month reached by scrolling back shows its own days, and so does each month
 * stepped to in the earliest year and the month shown after the year is changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsUserInformationActivityTest {

    @Test
    public void savesTheAddressEditedFromTheProfile() throws Exception {
        // Serves two endpoints: the profile load, which returns a full region, and the update,
        // which returns an empty ok body so that the save succeeds.
        TestApp.serve("/user/basicInfo/update", TestApp.ok("{}"), "/user/basicInfo", TestApp.ok("{\"uid\":\"7\",\"gender\":\"1\","
                + "\"address\":\"建设路1号\",\"bio\":\"\",\"marry\":\"0\",\"birth\":\"\",\"lv\":\"3\",\"honor\":\"\","
                + "\"money\":\"12\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\",\"bindWx\":\"0\","
                + "\"province\":\"河北省\",\"city\":\"石家庄市\",\"area\":\"长安区\"}"));
        TestApp.signIn();

        BbsUserInformationActivity profile = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView region = profile.findViewById(R.id.tv_user_info_address);
        // The profile loads asynchronously. Waiting for the exact loaded region text, with two
        // spaces between its parts, ensures the data has been applied before the row is clicked.
        waitFor(() -> region.getText().toString().equals("河北省  石家庄市  长安区"));

        profile.findViewById(R.id.rl_user_info_address).performClick();
        BbsEditUserAddressActivity editor = TestApp.next(profile, BbsEditUserAddressActivity.class);
        editor.findViewById(R.id.ll_address_select).performClick();
        // chooseRegion drives the editor's region chooser. The assertions below expect it to end
        // on 玄武区 and the matching province and city.
        TestApp.chooseRegion(editor);
        ((EditText) editor.findViewById(R.id.bbs_et_username_address)).setText("科技园2号");
        editor.findViewById(R.id.bbs_btn_ok).performClick();

        // Polls until the update request has been recorded, so its fields can be read.
        waitFor(() -> TestApp.count("/user/basicInfo/update") > 0);
        assertEquals("玄武区", TestApp.field("/user/basicInfo/update", "area"));
        assertEquals("科技园2号", TestApp.field("/user/basicInfo/update", "address"));
        // After a successful save the editor finishes, and the profile's region row then shows the
        // chosen region with single spaces, unlike the two spaces of the loaded text.
        waitFor(editor::isFinishing);
        assertEquals("江苏省 南京市 玄武区", region.getText().toString());
    }

    @Test
    public void showsWhyTheAddressWasNotSaved() throws Exception {
        // This response is a raw body with ret 1 and a message, not one wrapped by TestApp.ok. The
        // save therefore fails, and the message is expected in a plain toast.
        TestApp.serve("/user/basicInfo/update", "{\"ret\":1,\"msg\":\"地址保存失败\"}");
        TestApp.signIn();

        // Opens the editor directly with an existing address and region, so clicking OK sends them
        // without using the chooser.
        BbsEditUserAddressActivity editor = Robolectric.buildActivity(BbsEditUserAddressActivity.class,
                BbsEditUserAddressActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), "建设路1号",
                        "河北省", "石家庄市", "长安区")).setup().get();
        editor.findViewById(R.id.bbs_btn_ok).performClick();

        waitFor(() -> "地址保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLastBirthYearOffersTheEarliestDate() throws Exception {
        TestApp.serve("/user/basicInfo/update", TestApp.ok("{}"), "/user/basicInfo", TestApp.ok(PROFILE));
        View wheels = openBirthWheels();
        // the year wheel scrolled, a year at a time, down to its last year: the earliest
        ((WheelView) wheels.findViewById(R.id.WheelView_year_dialog)).scrollBy(0, -100000);
        wheels.findViewById(R.id.tv_wheel_dialog_right).performClick();

        waitFor(() -> TestApp.count("/user/basicInfo/update") > 0);
        // The earliest date is expected to be today minus 100 years, with month and day not
        // zero-padded. For example, day D of month M in year Y is sent as (Y-100)-M-D.
        LocalDate earliest = LocalDate.now().minusYears(100);
        assertEquals(earliest.getYear() + "-" + earliest.getMonthValue() + "-" + earliest.getDayOfMonth(),
                TestApp.field("/user/basicInfo/update", "birth"));
    }

    @Test
    public void theFirstBirthYearOffersItsFirstOfJanuary() throws Exception {
        TestApp.serve("/user/basicInfo/update", TestApp.ok("{}"), "/user/basicInfo", TestApp.ok(PROFILE));
        View wheels = openBirthWheels();
        // the wheels as they open: the first (most recent) year, its first month and day
        wheels.findViewById(R.id.tv_wheel_dialog_right).performClick();

        waitFor(() -> TestApp.count("/user/basicInfo/update") > 0);
        // The first year offered is expected to be one less than the year of the date two days
        // ahead, so in the last two days of a year the expected year has already moved on. Month
        // and day are both 1.
        assertEquals((LocalDate.now().plusDays(2).getYear() - 1) + "-1-1", TestApp.field("/user/basicInfo/update", "birth"));
    }

    @Test
    public void aMonthScrolledBackToKeepsItsOwnDays() throws Exception {
        TestApp.serve("/user/basicInfo", TestApp.ok(PROFILE));
        View wheels = openBirthWheels();
        WheelView months = wheels.findViewById(R.id.WheelView_month_dialog);
        // a month at a time down to 12月, back up to 1月, then one on to 2月
        months.scrollBy(0, -100000);
        months.scrollBy(0, 100000);
        while (months.getValue() == 0) {
            months.scrollBy(0, -1);
        }

        assertEquals("2月", months.getDisplayedValues()[months.getValue()]);
        WheelView days = wheels.findViewById(R.id.WheelView_data_dialog);
        // The day wheel's values start at 0, so its maximum plus one is the number of days. Here
        // that is February of the first year offered, 28 or 29.
        assertEquals(YearMonth.of(LocalDate.now().plusDays(2).getYear() - 1, 2).lengthOfMonth(), days.getMaxValue() + 1);
    }

    @Test
    public void theStartYearsMonthsStepOnOneAtATime() throws Exception {
        TestApp.serve("/user/basicInfo", TestApp.ok(PROFILE));
        View wheels = openBirthWheels();
        WheelView years = wheels.findViewById(R.id.WheelView_year_dialog);
        // the earliest date as on a day in March, so that its year lists months after its first
        BirthDataDialogFragment birth = FragmentManager.findFragment(years);
        Field start = BirthDataDialogFragment.class.getDeclaredField("starttime");
        start.setAccessible(true);
        start.set(birth, ((DateTime) start.get(birth)).withMonthOfYear(3));
        // Moving to the earliest year after the change makes the month wheel list 3月 at index 0,
        // so index 2 is 5月.
        years.scrollBy(0, -100000);
        WheelView months = wheels.findViewById(R.id.WheelView_month_dialog);
        // a month at a time from 3月 on to 5月
        while (months.getValue() < 2) {
            months.scrollBy(0, -1);
        }

        assertEquals("5月", months.getDisplayedValues()[months.getValue()]);
        WheelView days = wheels.findViewById(R.id.WheelView_data_dialog);
        // May has 31 days in every year, so this expectation does not depend on which year is the
        // earliest.
        assertEquals(31, days.getMaxValue() + 1);
    }

    @Test
    public void aYearScrolledToAfterAMonthKeepsMonthAndDaysTogether() throws Exception {
        TestApp.serve("/user/basicInfo", TestApp.ok(PROFILE));
        View wheels = openBirthWheels();
        WheelView months = wheels.findViewById(R.id.WheelView_month_dialog);
        WheelView years = wheels.findViewById(R.id.WheelView_year_dialog);
        // one month on to 2月, then one year on
        while (months.getValue() == 0) {
            months.scrollBy(0, -1);
        }
        while (years.getValue() == 0) {
            years.scrollBy(0, -1);
        }

        String month = months.getDisplayedValues()[months.getValue()];
        WheelView days = wheels.findViewById(R.id.WheelView_data_dialog);
        // The expected year is one less than the first year offered, so the day count must follow
        // the newly chosen year, not the old one. With 2月 shown, a change between a leap year and
        // a common year shows up as 29 against 28 days.
        assertEquals(YearMonth.of(LocalDate.now().plusDays(2).getYear() - 2, Integer.parseInt(month.replace("月", "")))
                .lengthOfMonth(), days.getMaxValue() + 1);
    }

    @Test
    public void showsTheBoundMobileMasked() throws Exception {
        TestApp.serve("/user/basicInfo", TestApp.ok("{\"uid\":\"7\",\"gender\":\"1\",\"address\":\"\",\"bio\":\"\","
                + "\"marry\":\"0\",\"birth\":\"\",\"lv\":\"3\",\"honor\":\"\",\"money\":\"12\",\"username\":\"挖机老王\","
                + "\"avatar\":\"\",\"mobile\":\"13812345678\",\"bindWx\":\"0\",\"province\":\"\",\"city\":\"\",\"area\":\"\"}"));
        TestApp.signIn();

        BbsUserInformationActivity profile = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView mobile = profile.findViewById(R.id.info_mobile);
        // Waiting for both the request and text starting with 138 ensures that the text checked
        // comes from the loaded profile.
        waitFor(() -> TestApp.count("/user/basicInfo") > 0 && mobile.getText().toString().startsWith("138"));
        // 13812345678 is expected to keep its first three and last four digits, with the four
        // digits between them shown as asterisks.
        assertEquals("138****5678", mobile.getText().toString());
    }

    // A profile with an empty birth date, address and region, served by the birth date tests.
    private static final String PROFILE = "{\"uid\":\"7\",\"gender\":\"1\",\"address\":\"\",\"bio\":\"\",\"marry\":\"0\","
            + "\"birth\":\"\",\"lv\":\"3\",\"honor\":\"\",\"money\":\"12\",\"username\":\"挖机老王\",\"avatar\":\"\","
            + "\"mobile\":\"13800000000\",\"bindWx\":\"0\",\"province\":\"\",\"city\":\"\",\"area\":\"\"}";

    /** Signs in, opens the profile and its birth date row, and gives the dialog's wheels. */
    private static View openBirthWheels() throws Exception {
        TestApp.signIn();
        BbsUserInformationActivity profile = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits for the profile request before clicking, so the birth date row acts on loaded
        // data.
        waitFor(() -> TestApp.count("/user/basicInfo") > 0);

        profile.findViewById(R.id.edit_birth).performClick();
        // Idles the main looper so that the dialog started by the click is attached and listed by
        // the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment birth = null;
        // Keeps the last BirthDataDialogFragment found. If there is none, birth stays null and the
        // getDialog call below throws.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            birth = f instanceof BirthDataDialogFragment ? (DialogFragment) f : birth;
        }
        // The dialog's decor view goes through TestApp.lay, and the view it returns is the one the
        // tests search for the wheels.
        View wheels = TestApp.lay(birth.getDialog().getWindow().getDecorView());
        return wheels;
    }
}
