// Stand-in for RongCloud IM (io.rong.imlib, not served): base of every message body.
package io.rong.imlib.model;

public abstract class MessageContent {
    private boolean destruct;

    public boolean isDestruct() {
        return destruct;
    }
}
