/*
 * Pairs a Google Maps LatLng position with the text shown for it.
 */
package com.brideto.model.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface Annotation {
   LatLng getPosition();
   CharSequence getAnnotationText();
}
