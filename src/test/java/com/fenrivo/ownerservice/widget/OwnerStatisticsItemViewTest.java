package com.fenrivo.ownerservice.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One bookkeeping entry in the owner's statistics: income with an unpaid part is split, expense is negative. */
@RunWith(RobolectricTestRunner.class)
public class OwnerStatisticsItemViewTest {

    private static OwnerStatisticsItemView show(OwnerAccountListDataBean bean) {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        OwnerStatisticsItemView view = new OwnerStatisticsItemView(context);
        view.setData(context, bean);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeWithUnpaidPartShowsReceivedAndUnpaid() {
        OwnerAccountListDataBean income = new OwnerAccountListDataBean();
        income.setAtType("1");
        income.setEquipmentName("小松PC200挖掘机");
        income.setAmount("1000");
        income.setPayment("600");
        income.setNotPayment("400");
        OwnerStatisticsItemView view = show(income);

        assertEquals("收入", text(view, R.id.tv_statistics_type));
        assertEquals("小松PC2...", text(view, R.id.tv_statistics_device));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_statistics_price).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_statistics_price).getVisibility());
        assertEquals("+600", text(view, R.id.tv_receive_price));
        assertEquals("400", text(view, R.id.tv_unreceive_price));
    }

    @Test
    public void expenseShowsNegativeAmount() {
        OwnerAccountListDataBean expense = new OwnerAccountListDataBean();
        expense.setAtType("2");
        expense.setExpenditureTypeStr("油费");
        expense.setEquipmentName("PC200");
        expense.setAmount("300");
        OwnerStatisticsItemView view = show(expense);

        assertEquals("油费", text(view, R.id.tv_statistics_type));
        assertEquals(View.GONE, view.findViewById(R.id.ll_statistics_price).getVisibility());
        assertEquals("-300", text(view, R.id.tv_statistics_price));
    }
}
