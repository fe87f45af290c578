/*
 * Callback that TaskResult invokes once per listener when the task completes.
 */
package tasks;

/**
 * Told when a task completes.
 */
public interface CompleteListener {
    void onComplete(TaskResult task);
}
