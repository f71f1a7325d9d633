/*
 * Covers the two screens reached from the Q&A list header, plus one boxing round trip of the rank
 * entity. The rank tests serve warmUserRanking with a list and a mine block. One checks where the
 * first and fourth answerers and the user's answer count appear. Another refreshes to a shorter
 * list and checks that a podium place left empty opens nothing. The hot-list test serves two
 * questions and waits for both titles. Each test sets its server answers before it builds its
 * activity, because the screens ask for their data as they start.
 */
package com.calvofen.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static com.fenrivo.quavelia.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.calvofen.R;
import com.fenrivo.cehomemodel.entity.greendao.QARankByAllEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Q&A list header's "问答达人" and "热门问答" screens: the rank puts the first three of
 * /appQaPage/warmUserRanking on its podium, the rest in its list and the signed-in user's
 * answers below; the hot list shows /appQaPage/hotList's questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class QARankAndHotListTest {

    // Builds one ranking entry in which only rank, uid and name vary. The answer counts and reward
    // are fixed.
    private static String answerer(String rank, String uid, String name) {
        return "{\"rank\":\"" + rank + "\",\"uid\":\"" + uid + "\",\"username\":\"" + name
                + "\",\"avatar\":\"\",\"suitCnt\":\"6\",\"reward\":\"50\"}";
    }

    // Builds one hot-list question in which only id and subject vary. Every other field is a fixed
    // string.
    private static String question(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"desc\":\"\",\"typeList\":[],\"uid\":\"5\","
                + "\"username\":\"老王\",\"avatar\":\"\",\"datelineStr\":\"1小时前\",\"views\":\"3\",\"replies\":\"1\","
                + "\"isSolve\":\"0\",\"allowTel\":\"0\",\"isVideo\":\"0\",\"appUrl\":\"\",\"viewsStr\":\"3\","
                + "\"repliesStr\":\"1\",\"isFav\":\"0\",\"categoryName\":\"\",\"brandName\":\"\",\"modelName\":\"\",\"image\":[]}";
    }

    @Test
    public void rankShowsThePodiumTheListAndMine() throws Exception {
        // Four answerers are served. The first three fill the podium, so the fourth can only
        // appear in the list below it.
        TestApp.serve("warmUserRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"list\":[" + answerer("1", "21", "修机王师傅") + ","
                + answerer("2", "22", "老马") + "," + answerer("3", "23", "阿东") + "," + answerer("4", "24", "小孙") + "],"
                + "\"mine\":{\"avatar\":\"\",\"uid\":\"7\",\"username\":\"小张\",\"ansCount\":\"12\",\"suitAnsCount\":\"5\","
                + "\"lastSuitAnsCount\":\"2\"}}}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        QARankActivity activity = Robolectric.buildActivity(QARankActivity.class, QARankActivity.buildIntent(context)).setup().get();
        View root = activity.getWindow().getDecorView();

        // Waiting for the fourth name means the list has been bound before the podium and the
        // counts are read.
        waitFor(() -> find(root, "小孙") != null);
        assertEquals("修机王师傅", ((TextView) activity.findViewById(R.id.bbs_rank_name_first)).getText().toString());
        // The search is limited to fl_stub, so the fourth answerer must be found in the list part
        // and not on the podium.
        assertNotNull(find(activity.findViewById(R.id.fl_stub), "小孙"));
        // The ansCount of 12 from mine is expected formatted through the qa_ans_sumcount string.
        assertEquals(context.getString(R.string.qa_ans_sumcount, "12"),
                ((TextView) activity.findViewById(R.id.qa_myanswer_sumnum)).getText().toString());
    }

    @Test
    public void hotListShowsTheHotQuestions() throws Exception {
        TestApp.serve("appQaPage/hotList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"2\",\"list\":["
                + question("61", "柴油滤芯多久换") + "," + question("62", "回转异响是什么原因") + "]}}");
        QAHotListActivity activity = Robolectric.buildActivity(QAHotListActivity.class,
                QAHotListActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> find(root, "回转异响是什么原因") != null && find(root, "柴油滤芯多久换") != null);
    }

    @Test
    public void afterARefreshWithTwoAnswerersTheOldThirdPlaceOpensNobody() throws Exception {
        String mine = "\"mine\":{\"avatar\":\"\",\"uid\":\"7\",\"username\":\"小张\",\"ansCount\":\"12\","
                + "\"suitAnsCount\":\"5\",\"lastSuitAnsCount\":\"2\"}";
        // Three answerers are served first, so the third podium place starts with someone behind
        // it.
        TestApp.serve("warmUserRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"list\":[" + answerer("1", "21", "修机王师傅") + ","
                + answerer("2", "22", "老马") + "," + answerer("3", "23", "阿东") + "]," + mine + "}}");
        TestApp.signIn();
        QARankActivity activity = Robolectric.buildActivity(QARankActivity.class,
                QARankActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView first = activity.findViewById(R.id.bbs_rank_name_first);
        waitFor(() -> "修机王师傅".equals(first.getText().toString()));

        // pulled down again, only two answerers are ranked now
        TestApp.serve("warmUserRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"list\":[" + answerer("1", "22", "老马") + ","
                + answerer("2", "23", "阿东") + "]," + mine + "}}");
        ((SpringView) activity.findViewById(R.id.bbs_spring_view)).callFresh();
        // The former second answerer now in first place shows that the refreshed two-entry list
        // has been applied.
        waitFor(() -> "老马".equals(first.getText().toString()));

        activity.findViewById(R.id.bbs_rank_third_rl).performClick();
        // After the refresh, a click on the third place must start no activity, so the answerer
        // who held it before is not opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRankedAnswerersEuidSurvivesBoxing() {
        // boxing and unBoxing are chained on a one-item list, and the euid set here must come back
        // unchanged.
        QARankByAllEntity answerer = new QARankByAllEntity();
        answerer.setUid("21");
        answerer.setEuid("e21");
        assertEquals("e21", QARankByAllEntity.unBoxing(QARankByAllEntity.boxing(Collections.singletonList(answerer))).get(0).getEuid());
    }
}
