/*
 * Broadcast receiver that redraws a clock: each delivery builds a new kind-17 TaskWrapper over the
 * same two views and runs it at once on the receiving thread.
 */
package api.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import helper.TaskWrapper;

/**
 * Writes the time and the date into their views on each minute tick.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final TextView timeText;
    public final TextView dateText;

    public TimeTickReceiver(TextView timeText, TextView dateText) {
        this.timeText = timeText;
        this.dateText = dateText;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh wrapper per tick, so nothing is kept between ticks.
        new TaskWrapper(this.timeText, this.dateText, 17, false).execute();
    }
}
