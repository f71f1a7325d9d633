package fenrivo.sdk.rxbus;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. A value posted under a tag reaches every subscriber registered under that
 * tag whose type accepts the value. Subscribers touch views: delivery runs on the main thread, at
 * once for a value posted there, next on the main looper for one posted from another thread.
 */
public class FenrivoBus {

    private static volatile FenrivoBus sDefault;

    private final Subject<Object[], Object[]> mBus = new SerializedSubject<>(PublishSubject.<Object[]>create());

    public static FenrivoBus getDefault() {
        if (sDefault == null) {
            synchronized (FenrivoBus.class) {
                if (sDefault == null) {
                    sDefault = new FenrivoBus();
                }
            }
        }
        return sDefault;
    }

    public void post(final Object tag, final Object content) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    post(tag, content);
                }
            });
            return;
        }
        mBus.onNext(new Object[]{tag, content});
    }

    public <T> Observable<T> register(final Object tag, Class<T> clazz) {
        final Class<?> type = boxed(clazz);
        return mBus.filter(new Func1<Object[], Boolean>() {
            @Override
            public Boolean call(Object[] event) {
                return tag.equals(event[0]) && type.isInstance(event[1]);
            }
        }).map(new Func1<Object[], T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T call(Object[] event) {
                return (T) event[1];
            }
        });
    }

    public void unregister(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    // Kotlin's Boolean::class.java and Int::class.java are the primitive classes.
    private static Class<?> boxed(Class<?> clazz) {
        if (!clazz.isPrimitive()) return clazz;
        if (clazz == boolean.class) return Boolean.class;
        if (clazz == int.class) return Integer.class;
        if (clazz == long.class) return Long.class;
        if (clazz == double.class) return Double.class;
        if (clazz == float.class) return Float.class;
        if (clazz == short.class) return Short.class;
        if (clazz == byte.class) return Byte.class;
        if (clazz == char.class) return Character.class;
        return Void.class;
    }
}
