/*
 * Groups the callback interfaces that collectors implement, the empty value types used as
 * collected values, and errorList, which turns a failure into a two-element list.
 */
package app.futures;

import java.util.ArrayList;

/**
 * The callback types that the collectors implement, the values they collect, and the error list they report.
 */
public class FutureUtils {

    /**
     * Receives the value of a future, or the error it failed with.
     */
    public interface FutureCallback<T> {
        void success(T result);

        void onFailure(Throwable error);
    }

    /**
     * Receives the completion of a future that has no value, or the error it failed with.
     */
    public interface VoidCallback {
        void onFailure(Throwable error);

        void prependNullAndNotify();
    }

    /**
     * Declares no fields and no equals, so two instances are equal only when they are the same
     * object.
     */
    public static class ResultItem {
    }

    public static class ResultEntry {
    }

    public static class ResultSet {
    }

    public static class ResultMap {
    }

    /**
     * A new list that describes the error: its class name, then its message.
     */
    public static ArrayList errorList(Throwable error) {
        ArrayList list = new ArrayList();
        list.add(error.getClass().getName());
        // A null message stays as a null second element; IllegalStateException("lookup failed")
        // yields [java.lang.IllegalStateException, lookup failed].
        list.add(error.getMessage());
        return list;
    }
}
