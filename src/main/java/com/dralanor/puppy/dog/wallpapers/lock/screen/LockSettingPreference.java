/*
 * Settings screen for the lock screen. It shows a banner ad and starts an in-app review request.
 * It binds each settings row to a SettingsClickListener with its own selector, and shows the pin,
 * sound and battery-optimisation states as toggle images read from default preferences. From API
 * 23 it registers batteryReceiver for power-save whitelist changes in onCreate and unregisters it
 * in onDestroy under the same version check, and updateBatteryState keeps the "batteryStu"
 * preference and the toggle in step with the exemption. It also starts LockScreenService when
 * overlay permission exists and the service is not flagged as running.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import receiver.BatteryStateReceiver;

import F1.o_2;

import I2.q_2;

import K0.f;
import K0.g_2;
import K0.h_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.C_2;

import com.google.android.gms.common.api.Status;
import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;

import e.i_2;

import g2.e_2;

import i2.a_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.ui.ActivityResultHandler;
import app.ui.ButtonClickListener;
import app.ui.FinishDismissListener;
import app.ui.PlayCoreCompleteListener;
import app.ui.SettingsClickListener;

import callback.CallbackDispatcher;

import helper.TaskWrapper;

import util.PermissionHelper;

public class LockSettingPreference extends i_2 {
   public static final int INITIAL_STATE = 0;
   public h_2 adView;
   public boolean adLoaded;
   public LinearLayout batteryLayout;
   public ImageView batteryToggle;
   public ImageView pinLockToggle;
   public ImageView soundToggle;
   /**
    * Set to this activity in onCreate, so it is null until then.
    */
   public LockSettingPreference activity;
   /**
    * Built with this activity and selector 9 at construction time, but registered only from API 23
    * in onCreate.
    */
   public final BatteryStateReceiver batteryReceiver = new BatteryStateReceiver(this, 9);
   public final androidx.activity.result.c_2 firstResultLauncher;
   public final androidx.activity.result.c_2 secondResultLauncher;

   /**
    * Both launchers are created in the constructor, before onCreate runs. Each gets a fresh C_2(2)
    * contract, an ActivityResultHandler that differs by selector (0 for the first, 1 for the
    * second), and its own key from the next value of v. If v stood at 4, for example, the keys
    * would be "activity_rq#4" and then "activity_rq#5", so the two never share a key.
    */
   public LockSettingPreference() {
      C_2 contract = new C_2(2);
      ActivityResultHandler handler = new ActivityResultHandler(this, 0);
      String key = "activity_rq#" + v.getAndIncrement();
      this.firstResultLauncher = w.c(key, this, contract, handler);
      C_2 secondContract = new C_2(2);
      ActivityResultHandler secondHandler = new ActivityResultHandler(this, 1);
      String secondKey = "activity_rq#" + v.getAndIncrement();
      this.secondResultLauncher = w.c(secondKey, this, secondContract, secondHandler);
   }

   /**
    * Asks PowerManager whether this package is exempt from battery optimisation, stores the answer
    * under "batteryStu" (true when exempt), and shows the exempt slide or the greyish slide to
    * match. It does nothing below API 23. It needs batteryToggle to be set already, and onCreate
    * sets it, again only from API 23, before its first call.
    */
   public final void updateBatteryState() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         PowerManager powerManager = (PowerManager)this.getApplicationContext().getSystemService(Context.POWER_SERVICE);
         if (!powerManager.isIgnoringBatteryOptimizations(this.getPackageName())) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("batteryStu", false);
            editor.apply();
            this.batteryToggle.setBackgroundResource(R.drawable.ic_slide_greyish);
         } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("batteryStu", true);
            editor.apply();
            this.batteryToggle.setBackgroundResource(R.drawable.ic_slide_exempt);
         }
      }
   }

   /**
    * Back does not close the screen directly. It opens a non-cancelable exit dialog in which OK
    * goes to FinishDismissListener and Cancel to ButtonClickListener with selector 4. Because
    * setCancelable(false) and setCanceledOnTouchOutside(false) are both set, neither the back key
    * nor a touch outside dismisses it.
    */
   @Override
   public final void onBackPressed() {
      Dialog dialog = new Dialog(this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.exit_dialog);
      // A transparent window background leaves only the exit_dialog layout's own drawing visible.
      Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCancelable(false);
      dialog.findViewById(R.id.btnDialogOK).setOnClickListener(new FinishDismissListener(this, dialog));
      dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(new ButtonClickListener(dialog, 4));

      // Full width, height fitted to content.
      Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.activity = this;
      this.setContentView(R.layout.setting_activity);
      this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
      // Banner Ads Code
      this.adView = new h_2(this);
      this.adView.setAdSize(g_2.j);
      this.adView.setAdUnitId(this.getResources().getString(R.string.ads_banner));
      LinearLayout adContainer = this.findViewById(R.id.ad_container);
      adContainer.addView(this.adView);
      this.adView.b(new f(new CallbackDispatcher(5)));
      // Falls back to the activity itself when no application context is returned, so the review
      // service always gets a non-null context.
      Context context = this.getApplicationContext();
      if (context == null) {
         context = this;
      }

      // Request the in-app review flow
      g2.g_2 reviewService = new g2.g_2(context);
      final TaskWrapper flow = new TaskWrapper(reviewService);
      g2.g_2 service = (g2.g_2) flow.delegate;
      q_2 logger = g2.g_2.c;
      logger.e("requestInAppReview (%s)", service.b);
      h2.j_2 connection = service.a;
      o_2 reviewTask;
      // Without a connection, reviewTask is a locally built o_2 handed a g2.a_2 wrapping a Status
      // with code -1. With a connection, requestRunnable is posted to connection.a() and
      // reviewTask is taken from taskSource. Either way, PlayCoreCompleteListener is attached to
      // reviewTask afterwards.
      if (connection == null) {
         if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", q_2.g(logger.n, "Play Store app is either not installed or not the official version"));
         }
         Locale locale = Locale.getDefault();
         Integer errorCode = -1;
         HashMap errorMessages = a_2.a;
         // The ternary covers the table entry and the reference suffix. With errorCode -1 and no
         // -1 key in a_2.a, the message is just "Review Error(-1): ". With the key present, it is
         // the entry text followed by a parenthesised suffix that ends with a_2.b's entry for -1.
         String message = String.format(locale, "Review Error(%d): %s", errorCode,
               !errorMessages.containsKey(errorCode) ? ""
               : errorMessages.get(errorCode)
               + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
               + a_2.b.get(errorCode) + ")");
         Status status = new Status(-1, message, null, null);
         g2.a_2 reviewError = new g2.a_2(status);
         reviewTask = new o_2();
         reviewTask.f(reviewError);
      } else {
         F1.f taskSource = new F1.f();
         e_2 requestTask = new e_2(service, taskSource, taskSource);
         h2.g_2 requestRunnable = new h2.g_2(connection, taskSource, taskSource, requestTask);
         connection.a().post(requestRunnable);
         reviewTask = taskSource.a;
      }
      reviewTask.a(new PlayCoreCompleteListener(this, flow));

      // Each row gets a SettingsClickListener on this activity with a distinct selector from 3 to
      // 9. Selectors 0 to 2 go to the battery controls below, so a new row needs an unused
      // selector.
      RelativeLayout pinRow = this.findViewById(R.id.sList);
      this.pinLockToggle = this.findViewById(R.id.Pinset);
      pinRow.setOnClickListener(new SettingsClickListener(this, 3));
      RelativeLayout soundRow = this.findViewById(R.id.sSound);
      this.soundToggle = this.findViewById(R.id.tSound);
      soundRow.setOnClickListener(new SettingsClickListener(this, 4));
      LinearLayoutCompat changePinRow = this.findViewById(R.id.sPrivacy);
      changePinRow.setOnClickListener(new SettingsClickListener(this, 5));
      LinearLayoutCompat themesRow = this.findViewById(R.id.sNotificationAccess);
      themesRow.setOnClickListener(new SettingsClickListener(this, 6));
      LinearLayoutCompat passwordRow = this.findViewById(R.id.sRate);
      passwordRow.setOnClickListener(new SettingsClickListener(this, 7));
      LinearLayoutCompat shareRow = this.findViewById(R.id.sShare);
      shareRow.setOnClickListener(new SettingsClickListener(this, 8));
      LinearLayoutCompat privacyRow = this.findViewById(R.id.sMoreApp);
      privacyRow.setOnClickListener(new SettingsClickListener(this, 9));
      // The battery rows exist only from API 23. Below that the section is hidden and
      // batteryLayout and batteryToggle stay null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         this.batteryLayout = this.findViewById(R.id.infoMessage);
         this.batteryToggle = this.findViewById(R.id.tBatteryOptimisation);
         Button enableOptimizationButton = this.findViewById(R.id.enableBatteryOptimization);
         Button disableOptimizationButton = this.findViewById(R.id.disableOptimization);
         enableOptimizationButton.setOnClickListener(new SettingsClickListener(this, 0));
         disableOptimizationButton.setOnClickListener(new SettingsClickListener(this, 1));
         RelativeLayout batteryRow = this.findViewById(R.id.sBattery);
         batteryRow.setOnClickListener(new SettingsClickListener(this, 2));
         // Registered for the power-save whitelist broadcast, so batteryReceiver is called when
         // the exemption changes while the screen exists. The updateBatteryState call right after
         // sets the toggle now instead of waiting for such a broadcast.
         IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
         this.registerReceiver(this.batteryReceiver, filter);
         this.updateBatteryState();
      } else {
         // hide the layout of battery optimization
         RelativeLayout batteryRow = this.findViewById(R.id.sBattery);
         batteryRow.setVisibility(View.GONE);
      }

      // The service is started only if overlay permission exists and LockScreenService.isRunning
      // is false. This uses the same API 26 split between foreground and plain starts as
      // AppUpdateReceiver.
      if (PermissionHelper.hasOverlayPermission(this) && !LockScreenService.isRunning) {
         Intent intent = new Intent(this, LockScreenService.class);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
         } else {
            this.startService(intent);
         }
      }

      this.pinLockToggle.setImageResource(R.drawable.ic_slide_knob);
      // The pin knob shows as on only when "PinCodeLockScreen" is true, which defaults to false.
      if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false)) {
         this.pinLockToggle.setImageResource(R.drawable.ic_slide_knob);
      } else {
         this.pinLockToggle.setImageResource(R.drawable.ic_slide_knobline1);
      }

      // "_Sound" defaults to true here, the same default PinLockScreenActivity uses when deciding
      // whether to create its lock sound player, so an unset preference shows as on and also
      // plays.
      if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("_Sound", true)) {
         this.soundToggle.setImageResource(R.drawable.ic_slide_knob);
      } else {
         this.soundToggle.setImageResource(R.drawable.ic_slide_knobline1);
      }
   }

   @Override
   public final void onDestroy() {
      if (this.adView != null) {
         this.adView.a();
      }
      // Registered in onCreate from API 23 only.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // Unregistering a receiver that was never registered throws IllegalArgumentException, so
         // this check has to match the one that guards registration in onCreate.
         this.unregisterReceiver(this.batteryReceiver);
      }
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Calls adView.c() on each pause, paired with adView.d() in onResume.
      if (this.adView != null) {
         this.adView.c();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.adView != null) {
         this.adView.d();
      }
   }
}
