/*
 * Runs collectors over completed futures, all sharing one list and one printing callback: a value
 * per argument, then a completion with no value, then a failure.
 */
import app.futures.BatchCollectorC2E;
import app.futures.BatchCollectorC2I;
import messaging.Callbacks;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

/**
 * A caller's part: its own list, a callback that prints each list it receives, and futures handed to collectors.
 */
public class Example {
    public static void main(String[] args) {
        ArrayList results = new ArrayList();
        Callbacks.ResultCallback print = list -> System.out.println(list);

        for (String arg : args) {
            // A completed future runs this callback immediately on this thread, so the arguments
            // arrive in order.
            CompletableFuture.completedFuture(arg).thenAccept(new BatchCollectorC2I(results, print)::success);
        }
        CompletableFuture.completedFuture(null).thenRun(new BatchCollectorC2E(results, print)::prependNullAndNotify);
        // The lambda receives the IllegalStateException itself, and returning null completes the
        // recovered future.
        CompletableFuture.failedFuture(new IllegalStateException("lookup failed")).exceptionally(error -> {
            new BatchCollectorC2I(results, print).onFailure(error);
            return null;
        });
    }
}
