/*
 * Stand-in for the ad SDK's set-up listener; status is null when the set-up succeeded.
 */
package gmsbase;

import report.ErrorReport;

public interface BaseInterface {
    void onInitialized(ErrorReport status);
}
