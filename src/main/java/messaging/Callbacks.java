/*
 * Declares the one-method callback through which collectors hand a list back to callers.
 */
package messaging;

import java.util.List;

/**
 * Callbacks that a caller hands to the collectors.
 */
public class Callbacks {

    /**
     * Receives the caller's list after a value is added, or an error list on failure.
     */
    public interface ResultCallback {
        void onResult(List results);
    }
}
