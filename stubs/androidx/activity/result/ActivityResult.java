/*
 * Stand-in for the AndroidX activity result: m is the result code.
 */
package androidx.activity.result;

/**
 * Carries no data Intent, unlike the AndroidX ActivityResult, which also holds the returned
 * Intent.
 */
public final class ActivityResult {
    public final int m;

    public ActivityResult(int m) {
        this.m = m;
    }
}
