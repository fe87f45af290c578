/*
 * Stand-in for the Play services failure whose status carries a resolution.
 */
package playcore;

import com.google.android.gms.common.api.Status;

import common.ApiFailure;

public final class ResolvableFailure extends ApiFailure {
    public ResolvableFailure(Status status) {
        super(status);
    }
}
