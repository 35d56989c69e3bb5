/*
 * Contract for anything that can be logged as an analytics event: a name and an optional bundle of
 * parameters.
 */
package com.brideto.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface AnalyticsEventConvertible {

    String getName();

    @Nullable
    Bundle getParams();
}
