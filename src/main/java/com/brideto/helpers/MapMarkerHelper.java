/*
 * Keeps map markers and annotation collections in line with what the map currently shows.
 * Visibility is decided by whether the marker's position falls inside the camera's visible bounds.
 * Markers outside the bounds are removed from both the caller's collection and the map.
 */
package com.brideto.helpers;

import com.brideto.model.interfaces.Annotation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.Collection;
import java.util.Iterator;

public class MapMarkerHelper {

    public void removeNonVisibleMarkers(GoogleMap map, Iterator<Marker> iterator) {
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            if (!isMarkerVisible(map, marker)) {
                // The marker is removed from the backing collection through the iterator, and then
                // from the map itself, so neither one keeps a marker the other has lost.
                iterator.remove();
                marker.remove();
            }
        }
    }

    /**
     * Removes from newAnnotations every item that is equal to one already in existingAnnotations,
     * so only new items remain. newAnnotations must support removal through its iterator.
     */
    public void filterExistingAnnotations(Collection<? extends Annotation> existingAnnotations, Collection<? extends Annotation> newAnnotations) {
        Iterator<? extends Annotation> iterator = newAnnotations.iterator();
        while(iterator.hasNext()) {
            Annotation annotation = iterator.next();
            if (existingAnnotations.contains(annotation)) {
                iterator.remove();
            }
        }
    }

    public boolean isMarkerVisible(GoogleMap map, Marker marker) {
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        LatLng markerPoint = marker.getPosition();

        return bounds.contains(markerPoint);
    }
}
