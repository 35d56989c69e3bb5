/*
 * Handles taps on links in a TextView by passing the tapped URL to the subclass instead of the
 * default link handling. Only the finger-up event is handled here: its position is turned into a
 * text offset, and the first URLSpan at that offset is reported.
 */
package com.brideto.helpers;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class CustomLinkMovementMethod extends LinkMovementMethod {
    public abstract void onLinkClick(String url);
    
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action != MotionEvent.ACTION_UP) {
            // Down, move and cancel events go to the default LinkMovementMethod handling.
            return super.onTouchEvent(widget, buffer, event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Removes the padding and adds the scroll offset, so x and y are measured in the text
        // layout's own coordinates before it is queried.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
            onLinkClick(link[0].getURL());
        }

        // The up event is always consumed, even when no link was hit, and the parent's link
        // handling does not run for it.
        return true;
    }
}
