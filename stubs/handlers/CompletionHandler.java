/*
 * Stand-in for the Play Core listener at the end of the review flow: it logs the outcome.
 */
package handlers;

import android.util.Log;

import tasks.CompleteListener;
import tasks.TaskResult;

public final class CompletionHandler implements CompleteListener {
    public final int kind;

    public CompletionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
        Log.i("PlayCore", "Review flow ended, successful: " + task.isSuccessful());
    }
}
