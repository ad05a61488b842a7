/*
 * Adds each received ResultItem to the front of a caller-owned list and notifies the callback with
 * it; on failure it notifies with an error list.
 */
package app.futures;

import messaging.Callbacks;

import java.util.ArrayList;

public class BatchCollectorE2K implements FutureUtils.FutureCallback<FutureUtils.ResultItem> {
    public final ArrayList results;
    public final Callbacks.ResultCallback callback;

    public BatchCollectorE2K(ArrayList results, Callbacks.ResultCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void success(FutureUtils.ResultItem result) {
        prependAndNotify(result);
    }

    @Override
    public void onFailure(Throwable error) {
        this.callback.onResult(FutureUtils.errorList(error));
    }

    /**
     * add(0, ...) shifts prior entries right, e.g. [a, b] becomes [value, a, b]; the callback gets
     * the same list object the constructor stored.
     */
    public void prependAndNotify(FutureUtils.ResultItem value) {
        this.results.add(0, value);
        this.callback.onResult(this.results);
    }
}
