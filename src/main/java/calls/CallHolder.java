/*
 * Immutable triple; what owner and data hold depends on the call, so users cast them. The test
 * wraps a request as CallHolder(CallHolder(null, method, false), null, false).
 */
package calls;

/**
 * A call's parts: owner (for a request, the holder whose data is the remote method), data (the
 * required features, or the remote method) and whether missing features auto-resolve.
 */
public final class CallHolder {
    public final Object owner;
    public final Object data;
    public final boolean autoResolve;

    public CallHolder(Object owner, Object data, boolean autoResolve) {
        this.owner = owner;
        this.data = data;
        this.autoResolve = autoResolve;
    }
}
