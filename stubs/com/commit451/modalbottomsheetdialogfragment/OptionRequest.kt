// Stand-in for com.commit451.modalbottomsheetdialogfragment.OptionRequest (modalbottomsheetdialogfragment
// library, not served): a choice added by code rather than from a menu resource.
package com.commit451.modalbottomsheetdialogfragment

class OptionRequest(val requestCode: Int, val title: String, val icon: Int? = null)
