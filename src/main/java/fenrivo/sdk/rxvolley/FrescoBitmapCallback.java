/*
 * Reports how loading the given Uri ended: with a result, with a throwable, or by cancellation.
 */
package fenrivo.sdk.rxvolley;

import android.net.Uri;

/**
 *   类说明：fresco加载图片回调参数
 */

public interface FrescoBitmapCallback<T> {
    void onSuccess(Uri uri, T result);

    void onFailure(Uri uri, Throwable throwable);

    void onCancel(Uri uri);
}
