/*
 * Joins the currency picker contract with the bottom sheet's option-selection listener.
 */
package com.brideto.multicurrency.dialog

import com.commit451.modalbottomsheetdialogfragment.ModalBottomSheetDialogFragment

interface CurrencySelectListenerWrapper : CurrencySelectListener, ModalBottomSheetDialogFragment.Listener
