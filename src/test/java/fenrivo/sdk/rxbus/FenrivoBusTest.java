package fenrivo.sdk.rxbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;
import rx.functions.Action1;

public class FenrivoBusTest {

    private final FenrivoBus bus = new FenrivoBus();

    private <T> Subscription collect(String tag, Class<T> type, final List<Object> into) {
        return bus.register(tag, type).subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                into.add(value);
            }
        });
    }

    @Test
    public void deliversToEachSubscriberOfTagAndType() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        List<Object> otherTag = new ArrayList<>();
        List<Object> integers = new ArrayList<>();
        collect("IS_LOGIN", Boolean.class, first);
        collect("IS_LOGIN", Boolean.class, second);
        collect("finish", Boolean.class, otherTag);
        collect("IS_LOGIN", Integer.class, integers);

        bus.post("IS_LOGIN", true);
        bus.post("IS_LOGIN", "not a boolean");

        assertEquals(1, first.size());
        assertEquals(true, first.get(0));
        assertEquals(first, second);
        assertEquals(0, otherTag.size());
        assertEquals(0, integers.size());
    }

    @Test
    public void primitiveTypeReceivesBoxedValue() {
        // Kotlin's Boolean::class.java / Int::class.java are boolean.class / int.class.
        List<Object> flags = new ArrayList<>();
        List<Object> counts = new ArrayList<>();
        collect("refresh", boolean.class, flags);
        collect("is_publish", int.class, counts);

        bus.post("refresh", false);
        bus.post("is_publish", 0);

        assertEquals(1, flags.size());
        assertEquals(1, counts.size());
    }

    @Test
    public void stopsAfterUnregister() {
        List<Object> kept = new ArrayList<>();
        List<Object> dropped = new ArrayList<>();
        collect("postmsgcount", String.class, kept);
        Subscription a = collect("postmsgcount", String.class, dropped);
        Subscription b = collect("postmsgcount", String.class, dropped);

        bus.post("postmsgcount", "1");
        bus.unregister(a, b, null);
        bus.post("postmsgcount", "2");

        assertEquals(2, kept.size());
        assertEquals(2, dropped.size());
    }
}
