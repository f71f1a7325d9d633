package com.fenrivo.quavelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter;
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.norbevex.dropdownmenu.listener.OnShowListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The outside libraries' replacements that screens rest on: event delivery, tag selection, row binding,
 * the IM chat (what is sent comes back) and the dropdown menu's choice.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryReplacementsTest {

    public static class ScoreScreen {
        final List<Object> got = new ArrayList<>();

        @Subscriber(mode = ThreadMode.MAIN, tag = "repairScore")
        public void onScore(Integer score) {
            got.add(score);
        }

        @Subscriber(mode = ThreadMode.MAIN, tag = "refreshPage")
        public void onRefresh(String message) {
            got.add(message);
        }
    }

    @Test
    public void eventBusDeliversByTagAndTypeUntilUnregistered() {
        ScoreScreen screen = new ScoreScreen();
        EventBus.getDefault().register(screen);
        EventBus.getDefault().post(5, "repairScore");
        EventBus.getDefault().post("x", "repairScore");   // wrong type for that tag
        EventBus.getDefault().post("reload", "refreshPage");
        EventBus.getDefault().unregister(screen);
        EventBus.getDefault().post(7, "repairScore");
        assertEquals(Arrays.<Object>asList(5, "reload"), screen.got);
    }

    private static TagFlowLayout tags(Activity activity, String... items) {
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setAdapter(new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        });
        return layout;
    }

    @Test
    public void flowLayoutSingleChoiceMovesTheCheckAndLimitStopsExtraPicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout single = tags(activity, "a", "b", "c");
        single.setMaxSelectCount(1);
        single.getAdapter().setSelectedList(0);
        single.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), single.getSelectedList());
        assertFalse(((android.widget.Checkable) single.getChildAt(0)).isChecked());
        single.getChildAt(2).performClick();               // tapping the checked tag unchecks it
        assertTrue(single.getSelectedList().isEmpty());

        TagFlowLayout two = tags(activity, "a", "b", "c");
        two.setMaxSelectCount(2);
        two.getChildAt(0).performClick();
        two.getChildAt(1).performClick();
        two.getChildAt(2).performClick();
        assertEquals(2, two.getSelectedList().size());
        assertFalse(two.getSelectedList().contains(2));
    }

    @Test
    public void rendererAdapterBindsEachModelWithTheBinderOfItsClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RendererRecyclerViewAdapter adapter = new RendererRecyclerViewAdapter(activity);
        adapter.registerRenderer(new ViewBinder<>(android.R.layout.simple_list_item_1, String.class,
                new ViewBinder.Binder<String, ViewFinder>() {
                    @Override
                    public void bindView(String model, ViewFinder finder, List<Object> payloads) {
                        finder.<TextView>find(android.R.id.text1).setText("s:" + model);
                    }
                }));
        adapter.registerRenderer(new ViewBinder<>(android.R.layout.simple_list_item_1, Integer.class,
                new ViewBinder.Binder<Integer, ViewHolder>() {
                    @Override
                    public void bindView(Integer model, ViewFinder finder, List<Object> payloads) {
                        finder.<TextView>find(android.R.id.text1).setText("n:" + model);
                    }
                }));
        adapter.setItems(Arrays.asList("a", 2));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, 400, 800);
        activity.setContentView(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        assertEquals("s:a", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("n:2", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1));
    }

    @Test
    public void dropdownChoiceClosesThePanelThenReachesHeaderAndResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TextView tab = new TextView(activity);
        activity.setContentView(tab);
        final ViewEntity entity = new ViewEntity(tab, tab, "全部");
        final List<Object> events = new ArrayList<>();
        final List<OnChooseListener<String>> chooser = new ArrayList<>();
        DropdownHeader<String> header = new DropdownHeader<String>() {
            @Override
            public void setupShowListener(final OnShowListener listener) {
                tab.setOnClickListener(v -> listener.onShow(v, entity));
            }

            @Override
            public void onChange(boolean showing) {
                events.add(showing);
            }

            @Override
            public void onChoose(String data) {
                events.add("header:" + data);
            }
        };
        DropdownContent<String> content = new DropdownContent<String>() {
            @Override
            public View onCreateDropdownView(OnChooseListener<String> listener) {
                chooser.add(listener);
                return new FrameLayout(activity);
            }

            @Override
            public void refreshData() {
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        };
        new DropdownMenu.Builder<String>().header(header).content(content).build()
                .setOnChooseListener((data, from) -> events.add("result:" + data + ":" + (from == entity)));
        tab.performClick();
        chooser.get(0).onChoose("b");
        tab.performClick();
        tab.performClick();                                  // a second tap closes it again
        assertEquals(Arrays.<Object>asList(true, false, "dismiss", "header:b", "result:b:true", true, false, "dismiss"), events);
    }
}
