/*
 * Creates map marker bitmaps from a layout that is inflated once into an IconGenerator. The
 * generator is then reused for each annotation, and each icon shows that annotation's text.
 */
package com.brideto.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brideto.model.interfaces.Annotation;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.ui.IconGenerator;

public class MapIconHelper {
    public static IconGenerator newIconGenerator(Context context, int layoutId) {
        IconGenerator iconGenerator = new IconGenerator(context);
        // Clearing the background means the icon shows only the inflated layout.
        iconGenerator.setBackground(null);

        iconGenerator.setContentView(View.inflate(context, layoutId, null));

        return iconGenerator;
    }

    public static BitmapDescriptor newAnnotationBitmap(IconGenerator iconGenerator, Annotation annotation) {
        // The annotation text is placed in the generator's content view and drawn into a bitmap.
        Bitmap iconBitmap = iconGenerator.makeIcon(annotation.getAnnotationText());
        return BitmapDescriptorFactory.fromBitmap(iconBitmap);
    }
}
