/*
 * Opens the URL found under the "url" key of a bundle with an ACTION_VIEW intent shown through a
 * chooser. The whole bundle is copied on as extras, and the URL serves as the chooser title.
 */
package com.brideto.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class WebViewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Context context, Bundle bundle) {
        String url = bundle.getString("url");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.putExtras(bundle);
        context.startActivity(Intent.createChooser(i, url));
    }
}
