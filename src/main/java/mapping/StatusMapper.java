/*
 * Lets each caller choose which exception type a failed Status becomes.
 */
package mapping;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failed status into the exception that a caller sees.
 */
public interface StatusMapper {
    Exception toException(Status status);
}
