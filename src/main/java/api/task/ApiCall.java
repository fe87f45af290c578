/*
 * Plain holder that every task's doExecute receives; a task reads the client from it and may read
 * or change its registrations.
 */
package api.task;

import java.util.HashMap;
import java.util.Map;

/**
 * A connected client and the registrations made on it.
 */
public final class ApiCall {
    public final Object client;
    /**
     * A HashMap, so a null key is allowed; the feature-check test registers one and expects the
     * task to remove it.
     */
    public final Map<Object, Object> registrations = new HashMap<>();

    public ApiCall(Object client) {
        this.client = client;
    }
}
