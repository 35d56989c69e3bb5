/*
 * Persists the tour-shown flag in SharedPreferences under the key TOUR_VERSION; an absent key
 * reads as false, meaning not shown.
 */
package com.brideto.tour.services;

import android.content.SharedPreferences;

import com.brideto.tour.interfaces.TourCache;

public class TourSharedPreferencesCache implements TourCache {

    /**
     * Changing this key makes every install treat the tour as unseen, because the old flag stays
     * under the old key and the new key defaults to false.
     */
    public static final String TOUR_VERSION = "v1.0";

    private final SharedPreferences preferences;

    public TourSharedPreferencesCache(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean hasTourShown() {
        return preferences.getBoolean(TOUR_VERSION, false);
    }

    @Override
    public void setTourShown() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TOUR_VERSION, true);
        editor.apply();
    }

    @Override
    public void resetTourShown() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TOUR_VERSION, false);
        editor.apply();
    }
}
