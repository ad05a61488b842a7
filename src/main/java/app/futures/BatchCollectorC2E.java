/*
 * Puts null at the front of a caller-supplied list and hands that list to a result callback; a
 * failure hands over an error list instead.
 */
package app.futures;

import messaging.Callbacks;

import java.util.ArrayList;

public class BatchCollectorC2E implements FutureUtils.VoidCallback {
    public final ArrayList results;
    public final Callbacks.ResultCallback callback;

    public BatchCollectorC2E(ArrayList results, Callbacks.ResultCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onResult(FutureUtils.errorList(error));
    }

    /**
     * Existing entries shift right, e.g. [b] becomes [null, b]; the callback gets this same list,
     * not a copy.
     */
    @Override
    public void prependNullAndNotify() {
        this.results.add(0, null);
        this.callback.onResult(this.results);
    }
}
