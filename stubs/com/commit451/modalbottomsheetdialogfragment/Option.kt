// Stand-in for com.commit451.modalbottomsheetdialogfragment.Option (modalbottomsheetdialogfragment
// library, not served): one choice shown in the sheet.
package com.commit451.modalbottomsheetdialogfragment

import android.graphics.drawable.Drawable

class Option(val id: Int, val title: CharSequence, val icon: Drawable?)
