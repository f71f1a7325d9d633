// Stand-in for RxVolley's ProgressListener (com.kymjs.rxvolley, not served by the registry):
// progress of an upload or a download, reported on the main thread.
package com.kymjs.rxvolley.client;

public interface ProgressListener {
    void onProgress(long transferredBytes, long totalSize);
}
