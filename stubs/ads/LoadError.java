package ads;

import report.ErrorReport;

/**
 * Stand-in for the ad SDK's load error.
 */
public final class LoadError extends ErrorReport {
    public static final int INVALID_REQUEST = 1;

    public LoadError(int code, String message) {
        super(code, message);
    }
}
