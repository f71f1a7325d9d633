package fenrivo.sdk.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomesdk.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list screen's parts together: FenrivoRecycleView with a FenrivoRecycleViewBaseAdapter inside a
 * SpringView. Rows show, taps reach the item listener, a pull down refreshes, a pull up at the end
 * and a tap on the load-error row load more.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleViewAndSpringViewTest {

    /** Rows are plain TextViews; the header row, when asked for, shows "head". */
    static class TextAdapter extends FenrivoRecycleViewBaseAdapter<String> {
        boolean withHeader;

        TextAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int getViewResource() {
            return R.layout.fenrivo_recycle_footer;
        }

        @Override
        protected int getViewHeaderResource() {
            return withHeader ? R.layout.fenrivo_recycle_footer : 0;
        }

        @Override
        protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View view) {
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        protected void dataRead(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.fenrivo_more_msg)).setText(mList.get(position));
        }

        @Override
        protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.fenrivo_more_msg)).setText("head");
        }
    }

    private Context context;
    private List<String> list;
    private TextAdapter adapter;
    private FenrivoRecycleView recycleView;
    private SpringView springView;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        recycleView = new FenrivoRecycleView(context);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TextAdapter(context, list);
        recycleView.setAdapter(adapter);
        springView = new SpringView(context);
        springView.addView(recycleView);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new AliHeader(context, true));
        springView.setFooter(new AliFooter(context, true));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadmore() {
                calls.add("loadmore");
            }
        });
        layout();
    }

    private void layout() {
        springView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 480, 800);
    }

    private String rowText(int child) {
        return ((TextView) recycleView.getChildAt(child).findViewById(R.id.fenrivo_more_msg)).getText().toString();
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void showsRowsAndReportsTapsWithTheListIndex() {
        adapter.withHeader = true;
        adapter.notifyDataSetChanged();
        layout();
        // header, three rows, the load-more row
        assertEquals(5, recycleView.getChildCount());
        assertEquals("head", rowText(0));
        assertEquals("a", rowText(1));
        assertEquals(context.getString(R.string.fenrivo_recycle_auto_load), rowText(4));

        adapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int position, String item) {
                calls.add(position + item);
            }
        });
        adapter.notifyDataSetChanged();
        layout();
        recycleView.getChildAt(2).performClick();
        assertEquals(Arrays.asList("1b"), calls);
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        FrameLayout empty = new FrameLayout(context);
        list.clear();
        adapter.notifyDataSetChanged();
        recycleView.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, recycleView.getVisibility());

        list.add("z");
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, recycleView.getVisibility());
    }

    @Test
    public void endAndErrorRows() {
        adapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                calls.add("load");
            }
        });
        adapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(context.getString(R.string.fenrivo_recycle_load_end), rowText(3));

        adapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(context.getString(R.string.fenrivo_recycle_load_error), rowText(3));
        recycleView.getChildAt(3).findViewById(R.id.fenrivo_more_msg).performClick();
        assertEquals(Arrays.asList("load"), calls);
        assertEquals(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD, adapter.getMoreType());
    }

    @Test
    public void pullDownRefreshesAndPullUpAtTheEndLoadsMore() {
        // A short pull springs back without a refresh.
        drag(100, 120);
        assertTrue(calls.isEmpty());
        assertEquals(0, springView.getScrollY());

        drag(100, 700);
        assertEquals(Arrays.asList("refresh"), calls);
        assertTrue(springView.getScrollY() < 0);
        springView.onFinishFreshAndLoad();
        assertEquals(0, springView.getScrollY());

        // The three rows fit the screen, so the list is at its end as well.
        drag(700, 100);
        assertEquals(Arrays.asList("refresh", "loadmore"), calls);
        springView.onFinishFreshAndLoad();

        // Give.TOP: no load-more pull; callFresh refreshes without a pull.
        springView.setGive(SpringView.Give.TOP);
        drag(700, 100);
        springView.callFresh();
        assertEquals(Arrays.asList("refresh", "loadmore", "refresh"), calls);
        assertNotNull(springView.getHeader());
    }
}
