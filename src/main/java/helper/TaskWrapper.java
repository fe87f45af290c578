/*
 * Extends TaskCallback and reuses its payload and extra fields per kind. The delegate constructor
 * passes kind 0, so execute does nothing for it; only kind 17 writes text.
 */
package helper;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

import support.TaskCallback;

/**
 * Either wraps the review service (delegate) with the main-thread Handler (payload) that the
 * review dialog's result is posted on, or, kind 17, writes the time and the date into two text
 * views.
 */
public final class TaskWrapper extends TaskCallback {
    public final Object delegate;

    public TaskWrapper(Object delegate) {
        super(new Handler(Looper.getMainLooper()), null, 0, false);
        this.delegate = delegate;
    }

    public TaskWrapper(TextView timeText, TextView dateText, int kind, boolean unused) {
        super(timeText, dateText, kind, unused);
        this.delegate = null;
    }

    public void execute() {
        if (this.kind == 17) {
            TextView timeText = (TextView) this.payload;
            // One Date is read once, so the time and the date describe the same instant.
            Date now = new Date();
            // The time follows the device's 12- or 24-hour setting; the date pattern gives the
            // full weekday, the day without a leading zero and the full month name.
            timeText.setText(DateFormat.getTimeFormat(timeText.getContext()).format(now));
            ((TextView) this.extra).setText(DateFormat.format("EEEE, d MMMM", now));
        }
    }
}
