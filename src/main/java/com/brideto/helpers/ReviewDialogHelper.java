/*
 * Decides when to ask the user for an app review, using three values stored in the default shared
 * preferences: a launch count, a count of significant events, and a do-not-show flag. Each launch
 * increases the count, or resets it to 1 after a crash, and then checks the criteria. The dialog
 * appears once 15 launches or 1 significant event has been counted, unless the user has declined.
 * Choosing "later" sets both counters back to 0. Choosing "rate" starts the in-app review flow, or
 * opens the store page if that flow cannot be requested.
 */
package com.brideto.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.brideto.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.microsoft.appcenter.crashes.Crashes;

public class ReviewDialogHelper {
    private static final String PREF_LAUNCH_COUNT = "launchCount_v2";
    private static final String PREF_SIGNIFICANT_EVENTS = "significantEvent_v2";
    private static final String PREF_DO_NOT_SHOW = "doNotShow_v2";
    
    /**
     * Either threshold on its own is enough to show the dialog.
     */
    private static final int COUNT_MIN_LAUNCHES = 15;
    private static final int COUNT_SIGNIFICANT_EVENTS = 1;
    
    /**
     * Call in onCreate in the main Activity (or the first activity which is loaded), this will increment
     * the app launches. After the criteria are met, it will show a dialog.
     *
     * @param activity Activity making the call.
     */
    public static void appLaunched(Activity activity) {
        boolean hasCrashed  = Crashes.hasCrashedInLastSession().get();

        SharedPreferences preferences = getPreferences(activity);
        long launchCount = preferences.getLong(PREF_LAUNCH_COUNT, 0);
        // Example: a stored count of 14 becomes 15, which meets the threshold; after a crash in
        // the last session, the count goes back to 1 no matter what was stored.
        launchCount = hasCrashed ? 1 : launchCount + 1;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREF_LAUNCH_COUNT, launchCount);
        editor.apply();

        // The criteria can read the new count at once, because apply() updates the in-memory
        // preferences before it writes them to disk.
        evaluatePromptCriteria(activity, preferences);
    }

    /**
     * Call to notify the helper that a significant event has occurred.
     *
     */
    public static void logSignificantEvent(Context context) {
        SharedPreferences preferences = getPreferences(context);
        long eventsCount = preferences.getLong(PREF_SIGNIFICANT_EVENTS, 0);
        // The count only grows here; only the "later" button sets it back to 0.
        eventsCount++;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREF_SIGNIFICANT_EVENTS, eventsCount);
        editor.apply();
    }

    /**
     * The dialog that shows up on screen
     *
     * @param activity Activity making the call.
     */
    public static void showReviewDialog(Activity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.rating_dialog_button_yes, rateAppClickListener(activity))
                .setNeutralButton(R.string.rating_dialog_button_later, laterClickListener(activity))
                .setNegativeButton(R.string.rating_dialog_button_no, declineClickListener(activity))
                .show();
    }

    private static void evaluatePromptCriteria(Activity activity, SharedPreferences preferences) {
        boolean dontShow = preferences.getBoolean(PREF_DO_NOT_SHOW, false);
        // Once the flag is set, by declining or by finishing the review flow, the dialog never
        // appears again.
        if (dontShow) {
            return;
        }

        long eventsCount = preferences.getLong(PREF_SIGNIFICANT_EVENTS, 0);
        long launchCount = preferences.getLong(PREF_LAUNCH_COUNT, 0);

        // Example: with 3 launches and 1 significant event, the event count alone meets its
        // threshold, so the dialog is shown.
        if (launchCount >= COUNT_MIN_LAUNCHES || eventsCount >= COUNT_SIGNIFICANT_EVENTS) {
            showReviewDialog(activity);
        }
    }

    private static DialogInterface.OnClickListener rateAppClickListener(Activity activity) {
        return (dialog, which) -> {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // The do-not-show flag is set when the review flow completes, whatever the
                    // outcome. If the ReviewInfo request fails, the store page opens instead and
                    // the flag stays unset.
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        SharedPreferences preferences = getPreferences(activity);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean(PREF_DO_NOT_SHOW, true);
                        editor.apply();
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brideto"));
                    activity.startActivity(intent);
                }
            });
        };
    }

    private static DialogInterface.OnClickListener laterClickListener(Context context) {
        return (dialog, which) -> {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            // Setting both counters to 0 means another 15 launches, or one more significant event,
            // are needed before the dialog shows again.
            editor.putLong(PREF_LAUNCH_COUNT, 0);
            editor.putLong(PREF_SIGNIFICANT_EVENTS, 0);
            editor.apply();
        };
    }

    private static DialogInterface.OnClickListener declineClickListener(Context context) {
        return (dialog, which) -> {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(PREF_DO_NOT_SHOW, true);
            editor.apply();
        };
    }

    private static SharedPreferences getPreferences(Context content) {
        return PreferenceManager.getDefaultSharedPreferences(content);
    }
}
