package gmsbase;

import report.ErrorReport;

/**
 * Stand-in for the ad SDK's set-up listener; status is null when the set-up succeeded.
 */
public interface BaseInterface {
    void onInitialized(ErrorReport status);
}
