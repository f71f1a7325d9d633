/*
 * A single shared slot for the handler that opens post editing. setThreadEditImp replaces any
 * earlier handler. doEdit forwards to the current handler, and does nothing while none is set.
 */
package com.fenrivo.utils;

public class ShareMoreAcitonInterface {
    private static ShareMoreAcitonInterface inst = new ShareMoreAcitonInterface();

    private ThreadPostOp threadPostOp;

    private ShareMoreAcitonInterface() {

    }

    public static ShareMoreAcitonInterface getInst() {
        return inst;
    }

    public void setThreadEditImp(ThreadPostOp imp) {
        threadPostOp = imp;
    }

    public void doEdit(String tid, String pid) {
        if (threadPostOp != null) {
            threadPostOp.jumpToEdit(tid, pid);
        }
    }

    public interface ThreadPostOp {
        void jumpToEdit(String tid, String pid);
    }
}
