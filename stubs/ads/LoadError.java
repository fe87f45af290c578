/*
 * Stand-in for the ad SDK's load error.
 */
package ads;

import report.ErrorReport;

public final class LoadError extends ErrorReport {
    public static final int INVALID_REQUEST = 1;

    public LoadError(int code, String message) {
        super(code, message);
    }
}
