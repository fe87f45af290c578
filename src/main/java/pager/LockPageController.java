/*
 * Builds the PIN page in code and owns its input state. The twelve-key pad is laid out in rows of
 * three; each press goes through onClick, which keeps the digits in entered and hands every fourth
 * one to submit. submit reads the default shared preferences and either runs onUnlock, shows an
 * error, or steps through the two-entry setup, where firstPin carries the first entry between
 * attempts.
 */
package pager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanor.puppy.dog.wallpapers.lock.screen.Constant;
import com.dralanor.puppy.dog.wallpapers.lock.screen.R;

import api.task.TimeTickReceiver;

/**
 * The page with the clock and the PIN pad. On the lock screen (Constant.isLockScreen) a typed PIN
 * is checked: with "PinCodeLockScreen" on only the stored one runs onUnlock. In setup the PIN is
 * typed twice; when both agree it is stored and the activity returns RESULT_OK.
 */
public final class LockPageController implements View.OnClickListener {
    public static final int PIN_LENGTH = 4;
    /**
     * Keys are placed row by row, three per row, so index i sits in row i/3, column i%3, which is
     * how the test presses them; the empty string is an invisible gap before 0.
     */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "Del"};
    public final Activity context;
    public final Runnable onUnlock;
    public final View view;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView enteredText;
    public TimeTickReceiver timeTickReceiver;
    /**
     * Digits typed so far; it never stays at four, since the fourth press submits and clears it.
     */
    public final StringBuilder entered = new StringBuilder();
    /**
     * Null until the first setup entry; reset to null when the second entry differs.
     */
    public String firstPin;

    public LockPageController(Activity context, Runnable onUnlock) {
        this.context = context;
        this.onUnlock = onUnlock;
        this.view = View.inflate(context, R.layout.pin_page, null);
        this.timeText = this.view.findViewById(R.id.time);
        this.dateText = this.view.findViewById(R.id.date);
        this.messageText = this.view.findViewById(R.id.message);
        this.enteredText = this.view.findViewById(R.id.entered);
        this.messageText.setText(Constant.isLockScreen ? "Enter your PIN" : "Choose a 4-digit PIN");
        LinearLayout keypad = this.view.findViewById(R.id.keypad);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at 0, 3, 6 and 9, so row is set before its first use.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                keypad.addView(row);
            }
            Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setVisibility(KEYS[i].isEmpty() ? View.INVISIBLE : View.VISIBLE);
            key.setOnClickListener(this);
            // Width 0 with weight 1 gives the three keys of a row equal widths.
            row.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void onClick(View v) {
        String key = ((Button) v).getText().toString();
        if (key.equals("Del")) {
            // Del on an empty entry does nothing.
            if (this.entered.length() > 0) {
                this.entered.setLength(this.entered.length() - 1);
            }
        } else {
            this.entered.append(key);
        }
        if (this.entered.length() == PIN_LENGTH) {
            String pin = this.entered.toString();
            // Cleared before submit, so a wrong PIN leaves the pad empty for the next try.
            this.entered.setLength(0);
            this.submit(pin);
        }
        // Shows one mask character per digit held: after 3 presses, 3 characters; after the 4th,
        // entered is empty, so none.
        this.enteredText.setText("\u25CF\u25CF\u25CF\u25CF".substring(0, this.entered.length()));
    }

    private void submit(String pin) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        if (Constant.isLockScreen) {
            // With "PinCodeLockScreen" false any four digits unlock; with it true and no stored
            // PIN, the null default matches nothing.
            if (!prefs.getBoolean("PinCodeLockScreen", false) || pin.equals(prefs.getString("PinCode", null))) {
                // onUnlock is used only on this branch, so the setup adapter may pass null.
                this.onUnlock.run();
            } else {
                this.messageText.setText("Wrong PIN, try again");
            }
        } else if (this.firstPin == null) {
            // First entry: remembered, not stored yet.
            this.firstPin = pin;
            this.messageText.setText("Type the PIN again");
        } else if (this.firstPin.equals(pin)) {
            // Saved under "PinCode" in the default preferences, the key the lock-screen branch
            // compares against.
            prefs.edit().putString("PinCode", pin).apply();
            this.context.setResult(Activity.RESULT_OK);
            this.context.finish();
        } else {
            // A mismatch restarts setup from the first entry; e.g. 1234 then 9999 stores nothing.
            this.firstPin = null;
            this.messageText.setText("The PINs differ; choose a PIN again");
        }
    }
}
