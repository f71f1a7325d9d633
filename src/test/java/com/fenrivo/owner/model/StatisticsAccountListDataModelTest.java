/*
 * Checks that the statistics data model turns an empty JSON array served for its endpoint into a
 * success with an empty list, not a failure. The test stubs the endpoint, signs in and issues one
 * request. Whichever callback fires writes into a shared list, and the test polls that list until
 * an answer arrives.
 */
package com.fenrivo.owner.model;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrivo.fw.IBaseView;
import com.fenrivo.ownerservice.model.StatisticsAccountListBean;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner's account statistics by page (/appAccntPage/getStatisticsAccountList) for the filters chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class StatisticsAccountListDataModelTest {

    @Test
    public void anEmptyListIsAnEmptyPage() throws Exception {
        // The body is a bare empty array, not an object with a list field, so the model has to map
        // it to an empty page on its own.
        TestApp.serve("/appAccntPage/getStatisticsAccountList", TestApp.ok("[]"));
        TestApp.signIn();
        // Both callbacks append here, and the first entry decides the outcome. A Throwable from
        // failure makes the instanceof check below fail, with the throwable's text as the message.
        List<Object> answers = new ArrayList<>();
        // The view's error hooks are left empty, so only the callback records what happened.
        new StatisticsAccountListDataModel().getStatisticsAccountList("2", "20", "2026-12-1", "2026-12-17", "0", "0", "", "", "",
                new IBaseView() {
                    @Override
                    public void showErrorMsg(String msg) {
                    }

                    @Override
                    public void stateError() {
                    }
                }, new StatisticsAccountListDataModel.GetStatisticsAccountListCallback() {
                    @Override
                    public void success(StatisticsAccountListBean result) {
                        answers.add(result);
                    }

                    @Override
                    public void failure(String msg, Throwable t) {
                        answers.add(t);
                    }
                });

        // The answer comes back asynchronously, so the assertions wait until a callback has run.
        waitFor(() -> !answers.isEmpty());
        assertTrue(String.valueOf(answers.get(0)), answers.get(0) instanceof StatisticsAccountListBean);
        // getList() must be non-null even though the body had no list field; size() on null would
        // throw.
        assertEquals(0, ((StatisticsAccountListBean) answers.get(0)).getList().size());
    }
}
