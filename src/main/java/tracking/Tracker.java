/*
 * Shared map from completer to flag; the tracker test shows an entry added when a task is recorded
 * and removed once its task completes.
 */
package tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * The completers of tasks still under way, each with the flag it was recorded with.
 */
public final class Tracker {
    public final Map<Object, Boolean> pending = new HashMap<>();
}
