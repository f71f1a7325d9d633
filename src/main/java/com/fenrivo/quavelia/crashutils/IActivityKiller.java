/*
 * Declares callbacks that finish an activity from a Message at its launch, resume, pause or stop
 * step.
 */
package com.fenrivo.quavelia.crashutils;

import android.os.Message;

/**
 * Activity杀手接口
 */
public interface IActivityKiller {
    void finishLaunchActivity(final Message msg);
    void finishResumeActivity(final Message msg);
    void finishPauseActivity(final Message msg);
    void finishStopActivity(final Message msg);
}
