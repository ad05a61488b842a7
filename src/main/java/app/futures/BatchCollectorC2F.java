/*
 * Puts a received List at the front of a caller-supplied list as a single element and reports the
 * outer list; a failure reports an error list.
 */
package app.futures;

import messaging.Callbacks;

import java.util.ArrayList;
import java.util.List;

public class BatchCollectorC2F implements FutureUtils.FutureCallback<List> {
    public final ArrayList results;
    public final Callbacks.ResultCallback callback;

    public BatchCollectorC2F(ArrayList results, Callbacks.ResultCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void success(List result) {
        prependAndNotify(result);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onResult(FutureUtils.errorList(error));
    }

    /**
     * The value is nested, not spread: with results [b] and value [x, y], the list becomes [[x,
     * y], b].
     */
    public void prependAndNotify(List value) {
        this.results.add(0, value);
        this.callback.onResult(this.results);
    }
}
