/*
 * Shows an update dialog whose colours and texts come from the remote config JSON stored under
 * "force_update_config". Gson parses that JSON into an AppUpdateBanner, and updateBanner copies it
 * onto the inflated binding. The install button opens the Play Store listing and then dismisses
 * the dialog. Any dismissal finishes the host activity.
 */
package com.brideto.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import com.brideto.R
import com.brideto.databinding.DialogueAppUpdateBinding
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.AppUpdateBanner
import com.brideto.ui.Text
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

class AppUpdateDialogFragment : DialogFragment() {

  private lateinit var binding: DialogueAppUpdateBinding

  /**
   * The binding must be inflated before updateBanner runs, because updateBanner writes straight
   * into its views.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = DialogueAppUpdateBinding.inflate(layoutInflater)
    updateBanner()
    return MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // This runs on every dismissal, including the install button's dismiss(); when the fragment
    // has no activity, nothing is finished.
    activity?.finish()
  }

  private fun updateBanner() {
    val remoteConfigJson = RemoteConfigManagerImpl.getString("force_update_config")
    val updateBannerConfig: AppUpdateBanner = Gson().fromJson(remoteConfigJson, AppUpdateBanner::class.java)

    // Top section background
    val backgroundColorInt = updateBannerConfig.brand?.background?.let {
      // A colour string such as "#FF0000" becomes 0xFFFF0000; the resource colour is used only
      // when brand or background is null, and an unparsable string makes parseColor throw
      // IllegalArgumentException.
      Color.parseColor(it)
    } ?: ContextCompat.getColor(requireContext(), R.color.color_background_brand_primary_obvious_default)
    binding.container.setBackgroundColor(backgroundColorInt)

    // Top section icon
    val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bullhorn)!!
    // Wrapping lets DrawableCompat.setTint apply the tint on every supported API level.
    val wrappedIcon = DrawableCompat.wrap(icon)
    val tintColor = updateBannerConfig.brand?.icon?.let {
      Color.parseColor(it)
    } ?: ContextCompat.getColor(requireContext(), R.color.color_icon_brand_secondary_default)
    DrawableCompat.setTint(wrappedIcon, tintColor)
    binding.bullhornImage.setImageDrawable(wrappedIcon)

    // Texts
    binding.updateTitle.text = Text.ResourceName(updateBannerConfig.title).getString(resources)
    binding.body.text = Text.ResourceName(updateBannerConfig.body).getString(resources)

    // Button
    binding.installButton.text = Text.ResourceName(updateBannerConfig.button).getString(resources)
    val buttonTintColor = updateBannerConfig.brand?.button?.let {
      Color.parseColor(it)
    } ?: ContextCompat.getColor(requireContext(), R.color.color_background_brand_secondary_default)
    // setBackgroundColor replaces the button's background drawable with a flat colour.
    binding.installButton.setBackgroundColor(buttonTintColor)

    binding.installButton.setOnClickListener {
      val appPackageName = "com.brideto"
      // ACTION_VIEW on an https Play Store URL is opened by whichever app handles it;
      // startActivity throws ActivityNotFoundException if none does.
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
      // This dismissal goes through onDismiss, so the host activity finishes right after the store
      // is opened.
      dismiss()
    }
  }
}
