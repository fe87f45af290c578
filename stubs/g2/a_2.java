/*
 * Stand-in for the Play Core review error.
 */
package g2;

import com.google.android.gms.common.api.Status;

import common.ApiFailure;

public final class a_2 extends ApiFailure {
    public a_2(Status status) {
        super(status);
    }
}
