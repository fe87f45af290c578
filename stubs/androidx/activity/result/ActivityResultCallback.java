/*
 * Stand-in for the AndroidX activity-result callback.
 */
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
