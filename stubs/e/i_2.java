/*
 * Stand-in for the shrunk AndroidX activity base: the real AppCompatActivity plus the counter that
 * names result launchers (v) and the activity-result registry (w).
 */
package e;

import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class i_2 extends AppCompatActivity {
    public final AtomicInteger v = new AtomicInteger();
    public final ActivityResultRegistry w = new ActivityResultRegistry();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.w.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
