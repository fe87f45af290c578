/*
 * Handles the splash screen's initialization result. A non-null report is logged as a code:
 * message warning, and the splash proceeds only when adGate is open, with or without a report.
 */
package app.ui;

import android.util.Log;

import com.dralanor.puppy.dog.wallpapers.lock.screen.Splash;

import report.ErrorReport;

public final class SplashLoadHandler{
    public final Splash splash;

    public SplashLoadHandler(Splash splash){
        this.splash = splash;
    }

    public final void handleResult(ErrorReport initializationStatus) {
        if (initializationStatus != null) {
            Log.w("Oscillator", initializationStatus.code + ": " + initializationStatus.message);
        }
        if (splash.adGate.isOpen()) {
            splash.proceed();
        }
    }
}
