/*
 * Checks every collector against three expectations, building each one from a list of factories so
 * that a single loop covers all the types. A value collector must insert the given value at index
 * 0 of the caller's list and send that same list once, and a void collector must do the same with
 * null. On failure, each collector must send a new list of the error's class name and message
 * while the caller's list stays unchanged. Every case starts from a new list holding "b" and
 * records each callback call in received, so both order and count are asserted.
 */
package app.futures;

import messaging.Callbacks;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

class BatchCollectorTest {

    /**
     * Pairs a collector constructor with a value its success accepts; the raw FutureCallback lets
     * one loop call success with any Object.
     */
    record Valued(BiFunction<ArrayList, Callbacks.ResultCallback, FutureUtils.FutureCallback> make, Object value) {
    }

    /**
     * Shared instances keep expected and actual values equal, since these types compare by
     * identity.
     */
    static final FutureUtils.ResultItem ITEM = new FutureUtils.ResultItem();
    static final FutureUtils.ResultEntry ENTRY = new FutureUtils.ResultEntry();

    /** Every value collector with a value of its type; C2F's list must go in as one element. */
    static final List<Valued> VALUE = List.of(
            new Valued(BatchCollectorC2A::new, ITEM), new Valued(BatchCollectorC2B::new, ITEM),
            new Valued(BatchCollectorC2C::new, ITEM), new Valued(BatchCollectorC2D::new, ITEM),
            new Valued(BatchCollectorC2T::new, ITEM), new Valued(BatchCollectorC2U::new, ITEM),
            new Valued(BatchCollectorC2V::new, ITEM), new Valued(BatchCollectorE2H::new, ITEM),
            new Valued(BatchCollectorE2I::new, ITEM), new Valued(BatchCollectorE2J::new, ITEM),
            new Valued(BatchCollectorE2K::new, ITEM), new Valued(BatchCollectorE2N::new, ITEM),
            new Valued(BatchCollectorE2A::new, ENTRY), new Valued(BatchCollectorE2B::new, ENTRY),
            new Valued(BatchCollectorE2C::new, ENTRY), new Valued(BatchCollectorE2D::new, ENTRY),
            new Valued(BatchCollectorE2L::new, ENTRY),
            new Valued(BatchCollectorE2G::new, new FutureUtils.ResultSet()),
            new Valued(BatchCollectorC2R::new, new FutureUtils.ResultMap()),
            new Valued(BatchCollectorC2I::new, "v"), new Valued(BatchCollectorC2K::new, "v"),
            new Valued(BatchCollectorC2L::new, "v"), new Valued(BatchCollectorC2M::new, "v"),
            new Valued(BatchCollectorC2O::new, "v"),
            new Valued(BatchCollectorC2F::new, List.of("x", "y")));

    /**
     * Constructors of the collectors that complete without a value, used by the null-prepend and
     * failure tests.
     */
    static final List<BiFunction<ArrayList, Callbacks.ResultCallback, FutureUtils.VoidCallback>> VOID = List.of(
            BatchCollectorC2E::new, BatchCollectorC2G::new, BatchCollectorC2H::new, BatchCollectorC2J::new,
            BatchCollectorC2N::new, BatchCollectorC2P::new, BatchCollectorC2Q::new, BatchCollectorC2S::new,
            BatchCollectorE2E::new, BatchCollectorE2F::new, BatchCollectorE2M::new);

    @Test
    void successPutsTheValueAtTheFrontOfTheCallersListAndSendsThatList() {
        for (Valued valued : VALUE) {
            // Seeding "b" makes the position visible: success with "v" must give [v, b], while
            // appending would give [b, v].
            ArrayList results = new ArrayList(List.of("b"));
            List<List> received = new ArrayList<>();
            // received::add serves as the ResultCallback, so every list handed back is recorded in
            // call order.
            FutureUtils.FutureCallback collector = valued.make().apply(results, received::add);
            collector.success(valued.value());
            String name = collector.getClass().getSimpleName();
            // Expecting a received list of one element also asserts exactly one callback call; for
            // C2F the expected list is [[x, y], b].
            assertEquals(List.of(List.of(valued.value(), "b")), received, name);
            // Identity check: the caller's own list is sent, not a copy.
            assertSame(results, received.get(0), name);
        }
    }

    @Test
    void voidCompletionPutsNullAtTheFrontOfTheCallersListAndSendsThatList() {
        for (BiFunction<ArrayList, Callbacks.ResultCallback, FutureUtils.VoidCallback> make : VOID) {
            ArrayList results = new ArrayList(List.of("b"));
            List<List> received = new ArrayList<>();
            FutureUtils.VoidCallback collector = make.apply(results, received::add);
            collector.prependNullAndNotify();
            String name = collector.getClass().getSimpleName();
            // Arrays.asList is needed here because List.of rejects null elements.
            assertEquals(List.of(Arrays.asList(null, "b")), received, name);
            assertSame(results, received.get(0), name);
        }
    }

    @Test
    void failureSendsANewErrorListAndLeavesTheCallersListAsItWas() {
        IllegalStateException error = new IllegalStateException("lookup failed");
        // Mirrors FutureUtils.errorList for this error: the class name first, then the message.
        List<List> expected = List.of(List.of(IllegalStateException.class.getName(), "lookup failed"));
        for (Valued valued : VALUE) {
            ArrayList results = new ArrayList(List.of("b"));
            List<List> received = new ArrayList<>();
            FutureUtils.FutureCallback collector = valued.make().apply(results, received::add);
            collector.onFailure(error);
            assertFailureReported(collector, results, received, expected);
        }
        for (BiFunction<ArrayList, Callbacks.ResultCallback, FutureUtils.VoidCallback> make : VOID) {
            ArrayList results = new ArrayList(List.of("b"));
            List<List> received = new ArrayList<>();
            FutureUtils.VoidCallback collector = make.apply(results, received::add);
            collector.onFailure(error);
            assertFailureReported(collector, results, received, expected);
        }
    }

    private static void assertFailureReported(Object collector, ArrayList results, List<List> received,
                                              List<List> expected) {
        String name = collector.getClass().getSimpleName();
        assertEquals(expected, received, name);
        // The error list must be a new object, and the caller's list must still hold only "b".
        assertNotSame(results, received.get(0), name);
        assertEquals(List.of("b"), results, name);
    }
}
