/*
 * Stand-in for the ad SDK's error report: a code and a message.
 */
package report;

public class ErrorReport {
    public final int code;
    public final String message;

    public ErrorReport(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
