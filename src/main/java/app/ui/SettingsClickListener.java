/*
 * One click listener serves many controls of the lock settings screen, each instance fixed to an
 * action number at construction. Actions 0 to 2 hide or show the battery layout or open battery
 * optimization settings. Actions 3 and 4 toggle the PIN lock and sound preferences and swap their
 * toggle images. Actions 5 and 6 open the PIN and wallpaper screens, 7 the system password page, 8
 * a share sheet, and any other number the privacy policy page. Screens that report back go through
 * the activity's two result launchers.
 */
package app.ui;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;
import com.dralanor.puppy.dog.wallpapers.lock.screen.R;
import com.dralanor.puppy.dog.wallpapers.lock.screen.SetPinCodeActivity;
import com.dralanor.puppy.dog.wallpapers.lock.screen.WallpaperActivity;
import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final LockSettingPreference preference;

    public SettingsClickListener(LockSettingPreference pref, int action) {
        this.action = action;
        this.preference = pref;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:{// hide battery layout
                // This only hides the layout. Showing it again is action 2, so repeated taps here
                // keep it gone.
                if(preference.batteryLayout.getVisibility()== View.VISIBLE)
                {
                    preference.batteryLayout.setVisibility(View.GONE);
                }
            }break;
            case 1:{// start power mode activity
                if(preference.batteryLayout.getVisibility()== View.VISIBLE)
                {
                    preference.batteryLayout.setVisibility(View.GONE);
                }
                // adLoaded is cleared before leaving for the settings page. While it stays false,
                // ActivityResultHandler's non-zero actions skip refreshing the battery state.
                preference.adLoaded=false;
                // ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS exists only from API 23 (M). Below
                // that, this action just hides the layout and clears the flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // intent to open battery optimization settings
                        Intent intent = new Intent();
                        String packageName = preference.getPackageName();
                        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        // The intent carries this app's package as data. If no activity matches,
                        // ActivityNotFoundException sends control to the catch, which retries the
                        // same action without data.
                        intent.setData(Uri.parse("package:" + packageName));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        preference.secondResultLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        // intent to open full battery optimization settings
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS); // common intent
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        preference.secondResultLauncher.launch(intent);
                    }
                }
            }break;
            case 2:
                if(preference.batteryLayout.getVisibility()== View.GONE)
                {
                    preference.batteryLayout.setVisibility(View.VISIBLE);
                }break;
            case 3:{// update pin in shared->preference
                // The default is false, so with no stored value the PIN lock counts as off and a
                // tap opens SetPinCodeActivity.
                boolean pin=PreferenceManager.getDefaultSharedPreferences(preference).getBoolean("PinCodeLockScreen",false);
                if(!pin)
                {
                    // This branch writes no preference. In ActivityResultHandler action 0, an OK
                    // result is what switches both flags on and starts the service.
                    Intent intent = new Intent(preference,SetPinCodeActivity.class);
                    preference.firstResultLauncher.launch(intent);
                }else{
                    // Turning the lock off clears both PinCodeLockScreen and LockScreenUnlock,
                    // shows the off image and stops LockScreenService. It mirrors each step of the
                    // enable path.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    editor.putBoolean("PinCodeLockScreen", false);
                    editor.apply();
                    preference.pinLockToggle.setImageResource(R.drawable.off_btn);
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    editor2.putBoolean("LockScreenUnlock", false);
                    editor2.apply();
                    preference.stopService(new Intent(preference, LockScreenService.class));
                }
            }break;
            case 4:{// background sound for Pin lock
                // _Sound defaults to true, so the first tap with no stored value turns sound off
                // and shows the off image.
                boolean sound=PreferenceManager.getDefaultSharedPreferences(preference).getBoolean("_Sound",true);
                if(!sound)
                {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    editor.putBoolean("_Sound", true);
                    editor.apply();
                    preference.soundToggle.setImageResource(R.drawable.on_btn);
                }else{
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    editor.putBoolean("_Sound", false);
                    editor.apply();
                    preference.soundToggle.setImageResource(R.drawable.off_btn);
                }
            }break;
            case 5:{// open pincode set activity
                Intent intent = new Intent(preference,SetPinCodeActivity.class);
                preference.firstResultLauncher.launch(intent);
            }break;
            case 6:{
                Intent intent = new Intent(preference, WallpaperActivity.class);
                preference.firstResultLauncher.launch(intent);
            }break;
            case 7:{// open system password page
                preference.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
            }break;
            case 8:{// share via using any app
                // The package name, read through preference.activity, is appended to the store
                // link. That link follows the shareapp text after a newline.
                String appLink = preference.activity.getPackageName();
                String shareBody = preference.getResources().getString(R.string.shareapp)+" " +"\n" +
                        "Play store link : "+Uri.parse("https://play.google.com/store/apps/details?id="+appLink);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, preference.getResources().getString(R.string.shareapp)); // add the title
                try {
                    // A chooser is always shown, so the user picks from the apps that accept
                    // text/plain sends instead of a saved default.
                    preference.startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (ActivityNotFoundException anfe) {// if intent not handled show toast message
                    Toast.makeText(preference, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
            }break;
            default:{// show privacy policy
                try {
                    // Any action number not listed above lands here. With no app to handle
                    // ACTION_VIEW, the exception is only printed and nothing opens.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/privacypolicy-screenlock"));
                    preference.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }break;
        }
    }
}
