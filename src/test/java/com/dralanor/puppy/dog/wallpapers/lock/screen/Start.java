/*
 * Walks the app's launch chain: each step builds the activity named by the last intent, then takes
 * the next start queued on the application shadow. The walk stops when nothing more was started or
 * when an intent names no component, such as a system settings action. Only the last screen built
 * is printed and drawn.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app on its host, Robolectric: launches the manifest's launcher activity, runs the
 * main looper and follows each screen of this app that is started, as a device would; then prints
 * the screen that shows with its texts and saves it as target/screen.png.
 * Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // An intent with no component ends the walk, since only classes on the classpath can be
        // built.
        while (intent != null && intent.getComponent() != null) {
            System.out.println("Opened: " + intent.getComponent().getClassName());
            // Class.forName needs the component's class on the test classpath, and asSubclass
            // fails at once if that class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Only the first queued start is followed; any others are left in the queue.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // If the package has no launch intent, the loop never runs, activity stays null, and this
        // line throws.
        View screen = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(screen);
        // createBitmap throws for a width or height of zero, so the decor view must already have
        // been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream fails if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
