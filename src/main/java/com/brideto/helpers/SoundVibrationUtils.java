/*
 * Plays the device's default notification sound once.
 */
package com.brideto.helpers;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class SoundVibrationUtils {

    public static void playAlarmSound(Context context){
        // Any exception while getting or playing the ringtone is printed and then ignored, so the
        // caller never sees a failure.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
