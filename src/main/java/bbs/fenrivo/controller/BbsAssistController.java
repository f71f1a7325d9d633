/*
 * Keeps one Observer per integer type and, from the first add onward, runs a one-second repeating
 * tick on an Android Handler that calls each observer's update with its type as the argument.
 * addOb starts the tick. Removing the last observer clears bStarted, and the handler then stops
 * rescheduling after its next tick. clear empties the map without touching bStarted, so the next
 * tick finds the map empty and stops.
 */
package bbs.fenrivo.controller;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;

public class BbsAssistController {
    /**
     * True while a tick chain is meant to continue; the handler reschedules only while this stays
     * true.
     */
    private boolean bStarted = false;
    private TimerHandler timerHandler = new TimerHandler();
    private HashMap<Integer, Observer> observerMap = new HashMap<>();

    public void addOb(int type, Observer ob) {
        // Replacing an observer for an existing type leaves the timer as it is.
        if (observerMap.containsKey(type)) {
            observerMap.remove(type);
            observerMap.put(type, ob);
        } else {
            observerMap.put(type, ob);
            // The size check always passes right after the put, so only bStarted decides whether a
            // tick chain starts.
            if (observerMap.size() > 0 && !bStarted) {
                bStarted = true;
                // A tick may still be queued after bStarted was cleared; removing it first keeps a
                // fast re-add from running two chains at once.
                timerHandler.removeMessages(0);
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    public void removeOb(int type, Observer ob) {
        if (observerMap.containsKey(type)) {
            observerMap.remove(type);
        }
        // Clearing the flag does not cancel a queued tick; it fires once more and then stops.
        if (observerMap.size() == 0) {
            bStarted = false;
        }
    }

    /**
     * Matches by identity and removes only the first key found for ob; the break leaves the loop
     * right after the map changes under the iterator.
     */
    public void removeOb(Observer ob) {
        if (observerMap.containsValue(ob)) {
            for (Iterator<Integer> it = observerMap.keySet().iterator(); it.hasNext(); ) {
                int key = it.next();
                if (observerMap.get(key) == ob) {
                    observerMap.remove(key);
                    break;
                }
            }
        }
        if (observerMap.size() == 0) {
            bStarted = false;
        }
    }

    public void clear() {
        observerMap.clear();
    }

    /**
     * Each observer gets null as the Observable and its own type key as the argument.
     */
    private void timerEvent() {
        for (Iterator<Integer> it = observerMap.keySet().iterator(); it.hasNext(); ) {
            int key = it.next();
            Observer ob = observerMap.get(key);
            if (ob != null) {
                ob.update(null, key);
            }
        }
    }

    class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                timerEvent();
                // Catches a map emptied by clear, which does not reset the flag itself.
                if (observerMap.size() == 0) {
                    bStarted = false;
                }
                if (bStarted) {
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }
}
