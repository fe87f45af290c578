/*
 * Continues a review flow once the request for a PendingReview finishes. When no dialog is needed,
 * it uses an already-completed task with a null result. Otherwise it starts
 * PlayCoreDialogWrapperActivity with the confirmation intent, the current system UI visibility
 * flags and a ReviewResultReceiver, and uses the task of a fresh Completer. Either way that task
 * gets a CompletionHandler. A failed request does nothing.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;

import handlers.CompletionHandler;
import playcore.PendingReview;
import playcore.ReviewResultReceiver;
import support.TaskCallback;
import tasks.CompleteListener;
import tasks.Completer;
import tasks.TaskResult;

public final class PlayCoreCompleteListener implements CompleteListener {
    public final LockSettingPreference activity;
    public final TaskCallback taskSource;

    public PlayCoreCompleteListener(LockSettingPreference activity, TaskCallback taskSource){
        this.activity = activity;
        this.taskSource = taskSource;
    }

    @Override
    public void onComplete(TaskResult response) {
        if (response.isSuccessful()) {
            PendingReview pendingReview = (PendingReview) response.getResult();
            TaskResult playCoreDialogResultTask;
            if (pendingReview.noDialog) {
                // Nothing to show, complete right away
                playCoreDialogResultTask = new TaskResult();
                playCoreDialogResultTask.setResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra(
                        "confirmation_intent", pendingReview.confirmationIntent);
                intent.putExtra(
                        "window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                // The Completer goes into the ReviewResultReceiver together with the Handler taken
                // from taskSource.payload. The cast fails if the payload is not a Handler. The
                // Completer's task is the one that receives the completion listener below.
                Completer completer = new Completer();
                intent.putExtra(
                        "result_receiver",
                        new ReviewResultReceiver((Handler) taskSource.payload, completer));
                activity.startActivity(intent);
                playCoreDialogResultTask = completer.task;
            }
            playCoreDialogResultTask.addCompleteListener(
                    new CompletionHandler(3));
        }
    }
}
