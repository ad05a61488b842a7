/*
 * Prepends each received String to a caller-owned list and sends that list to the callback; a
 * failure sends an error list and leaves the list unchanged.
 */
package app.futures;

import messaging.Callbacks;

import java.util.ArrayList;

public class BatchCollectorC2K implements FutureUtils.FutureCallback<String> {
    public final ArrayList results;
    public final Callbacks.ResultCallback callback;

    public BatchCollectorC2K(ArrayList results, Callbacks.ResultCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void success(String result) {
        prependAndNotify(result);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onResult(FutureUtils.errorList(error));
    }

    /**
     * With results [q], success("p") gives ["p", q]; the callback sees the constructor's list
     * object after the change.
     */
    public void prependAndNotify(String value) {
        this.results.add(0, value);
        this.callback.onResult(this.results);
    }
}
