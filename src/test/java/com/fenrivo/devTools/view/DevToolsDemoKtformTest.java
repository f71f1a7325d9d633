package com.fenrivo.devTools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The form library as the developer tools show it: the equipment form builds its rows (a typed
 * price within its limits reaches its element; the tag group keeps only the preset id it offers), and its save
 * button opens the login form, whose required fields refuse to be empty; opened for a known machine
 * it shows the machine, locks its hours and opens the details form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class DevToolsDemoKtformTest {

    @Test
    public void formRowsReportTheirValuesAndRequiredFieldsRefuseEmpty() throws Exception {
        DevToolsDemoKtformActivity demo = Robolectric.buildActivity(DevToolsDemoKtformActivity.class).setup().get();
        RecyclerView rows = lay(demo.findViewById(R.id.owner_edit_equi_recycleview));
        assertEquals(8, rows.getAdapter().getItemCount());
        // the price takes 5 digits, 2 decimals, at most 99999: a third decimal and a sixth digit are refused
        EditText price = (EditText) demo.getStub().getEquiPrice().getEditView();
        price.setText("12.5");
        price.append("5");
        price.append("9");
        assertEquals("12.55", demo.getStub().getEquiPrice().getValue());
        price.setText("12345");
        price.append("6");
        assertEquals("12345", price.getText().toString());
        // a price below one can be typed, and none above the maximum
        price.setText("0");
        price.append("5");
        assertEquals("0.5", demo.getStub().getEquiPrice().getValue());
        price.setText("99999.");
        price.append("5");
        assertEquals("99999.", price.getText().toString());
        // ids 1..32 are offered without 29: of the preset {29, 15} only 15 (the 15th tag) is picked
        TagFlowLayout tags = rows.getLayoutManager().findViewByPosition(5).findViewById(com.sellevia.ktform.R.id.formElementValue);
        int checked = 0;
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((Checkable) tags.getChildAt(i)).isChecked()) {
                checked++;
                assertEquals("圆的", ((TextView) ((android.view.ViewGroup) tags.getChildAt(i)).getChildAt(0)).getText().toString());
            }
        }
        assertEquals(1, checked);

        demo.findViewById(R.id.tv_save).performClick();
        DevToolsDemoLoginFormActivity login = TestApp.next(demo, DevToolsDemoLoginFormActivity.class);
        lay(login.findViewById(R.id.recyclerView));

        assertFalse(login.getEmail().isValid());
        ((EditText) login.getEmail().getEditView()).setText("driver01");
        assertTrue(login.getEmail().isValid());
        assertFalse(login.getPassword().isValid());
    }

    @Test
    public void aKnownMachineFillsTheFormAndOpensItsDetails() throws Exception {
        DevToolsDemoNiuBiRecycleViewItemBean machine = new DevToolsDemoNiuBiRecycleViewItemBean();
        machine.eqBrandName = "卡特";
        machine.eqModelName = "320D";
        machine.eqPrice = "45";
        machine.totalHours = "1200";
        machine.nickName = "老黄";
        machine.buyTime = "201905";
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), DevToolsDemoKtformActivity.class).putExtra("entity", machine);
        DevToolsDemoKtformActivity demo = Robolectric.buildActivity(DevToolsDemoKtformActivity.class, edit).setup().get();
        lay(demo.findViewById(R.id.owner_edit_equi_recycleview));
        assertEquals("卡特-320D", demo.getStub().getEquiInfo().getValue());
        assertEquals("45", ((EditText) demo.getStub().getEquiPrice().getEditView()).getText().toString());
        assertFalse(demo.getStub().getEquiHourNum().isEnabled());
        assertEquals(View.VISIBLE, demo.findViewById(R.id.tv_delete).getVisibility());

        demo.findViewById(R.id.tv_delete).performClick();
        DevToolsDemoKtformDetailsActivity details = TestApp.next(demo, DevToolsDemoKtformDetailsActivity.class);
        assertEquals("老黄", details.getStub().getEquiNickname().getValue());
        assertEquals(2019, details.getStub().getEquiBuyDateTime().getDateValue().get(java.util.Calendar.YEAR));
    }

    private static RecyclerView lay(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }
}
