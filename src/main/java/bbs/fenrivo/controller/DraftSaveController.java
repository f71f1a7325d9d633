/*
 * Each triggerSave puts the current time in milliseconds at the front of savingList; while bSaving
 * is true it then drops the last entry and calls doSave, which has an empty body.
 */
package bbs.fenrivo.controller;

import java.util.ArrayList;
import java.util.List;

public class DraftSaveController {
    private boolean bSaving = false;
    private List<String> savingList = new ArrayList<>();

    public void triggerSave() {
        savingList.add(0, "" + System.currentTimeMillis());
        if (bSaving) {
            savingList.remove(savingList.size() - 1);
            doSave();
        }
    }

    public void doSave() {
    }
}
