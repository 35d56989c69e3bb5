/*
 * Lets the user change their password: three fields carry validators, typing in the new-password
 * field drives a strength meter, and the submit button sends the current and new values to
 * ChangePasswordController. The controller is built lazily with a listener that reports back.
 * Success shows a message and pops back to the previous screen. An APIError hides the loading
 * overlay and shows the error. binding is inflated in onCreateView, and both the listener and the
 * strength meter depend on that having happened first.
 */
package com.brideto.mydetails

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brideto.R
import com.brideto.databinding.FragmentChangePasswordBinding
import com.brideto.factory.HandlerFactory
import com.brideto.home.hideKeyboard
import com.brideto.home.showMessage
import com.brideto.managers.MessageManager
import com.brideto.network.APIError
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.ZxcvbnPasswordStrengthProvider
import com.brideto.validators.MaterialMatchValidator
import com.brideto.validators.MaterialMinMaxValidator
import com.brideto.validators.MaterialRequiredValidator
import com.brideto.validators.MaterialUniqueReverseValidator
import com.brideto.validators.MaterialUniqueValidator
import com.brideto.activities.ChangePasswordController

class ChangePasswordFragment : Fragment() {

  /**
   * Assigned in onCreateView; controllerListener and updatePasswordStrength read it, so neither
   * may run before inflation.
   */
  lateinit var binding: FragmentChangePasswordBinding

  private val loginPreferences by lazy {
    LoginPreferences
  }

  private val controllerListener = object : ChangePasswordController.Listener {

    override fun onPasswordUpdated() {
      showMessage(
        MessageManager.MessageType.SUCCESS,
        getString(R.string.change_password_changed_successfully)
      )
      // Returns to the previous destination after the success message is shown.
      findNavController().popBackStack()
    }

    override fun onError(error: APIError) {
      binding.loadingLayout.loadingView.visibility = View.GONE
      showMessage(error)
    }
  }

  /**
   * Created on first use, which is either the first strength calculation while typing or the first
   * submit. It captures controllerListener, so every response comes back through that object.
   */
  private val controller by lazy {
    ChangePasswordController(
        HandlerFactory.createUserProfileService(),
        loginPreferences,
        ZxcvbnPasswordStrengthProvider(),
        controllerListener
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentChangePasswordBinding.inflate(inflater, container, false)

    binding.passwordCurrentTextInputLayout.apply {
      addValidator(MaterialRequiredValidator(resources))
      // The 5 to 30 length bounds are repeated on all three fields, so changing one without the
      // others can make a valid new password fail on the confirm field.
      addValidator(MaterialMinMaxValidator(resources, 5, 30, false))
    }

    binding.passwordNewTextInputLayout.apply {
      addValidator(MaterialRequiredValidator(resources))
      // Takes the current-password layout itself rather than its text, so it compares against
      // whatever is typed there when validation runs.
      addValidator(MaterialUniqueValidator(resources, binding.passwordCurrentTextInputLayout))
      addValidator(MaterialMinMaxValidator(resources, 5, 30, false))
      // This check and the reverse one below both use the stored username and share one error
      // message.
      addValidator(
        MaterialUniqueValidator(
          resources,
          loginPreferences.username,
          getString(R.string.change_password_not_unique)
        )
      )
      addValidator(
        MaterialUniqueReverseValidator(
          resources,
          loginPreferences.username,
          getString(R.string.change_password_not_unique)
        )
      )
      // Each edit recomputes the meter from the full text, including when the field is cleared.
      setTextWatcher(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
          updatePasswordStrength(s.toString())
        }

        override fun beforeTextChanged(
          s: CharSequence,
          start: Int,
          count: Int,
          after: Int
        ) {}

        override fun onTextChanged(
          s: CharSequence,
          start: Int,
          before: Int,
          count: Int
        ) {}

      })
    }

    binding.passwordConfirmTextInputLayout.apply {
      addValidator(MaterialRequiredValidator(resources))
      addValidator(MaterialMinMaxValidator(resources, 5, 30, false))
      addValidator(MaterialMatchValidator(resources, binding.passwordNewTextInputLayout))
    }

    binding.submitButton.setOnClickListener {
      submitPasswordChange()
    }

    return binding.root
  }

  private fun submitPasswordChange() {
    hideKeyboard()
    // Kotlin's || short-circuits, so fields after the first failing one are not validated on this
    // tap.
    if (
      !binding.passwordCurrentTextInputLayout.validate() ||
      !binding.passwordNewTextInputLayout.validate() ||
      !binding.passwordConfirmTextInputLayout.validate()
    ) return

    // The overlay stays visible until the listener reports back; only onError hides it here.
    binding.loadingLayout.loadingView.visibility = View.VISIBLE
    controller.updatePassword(
            binding.passwordCurrentTextInputLayout.text,
            binding.passwordNewTextInputLayout.text
    )
  }

  private fun updatePasswordStrength(password: String) = with(binding) {
    // Blank input resets the meter without calling the controller, so no strength is computed for
    // it.
    if (TextUtils.isEmpty(password)) {
      // If empty set to default state
      progressBar.progress = 0
      progressBar.progressDrawable.setColorFilter(
          ContextCompat.getColor(requireContext(), R.color.light_gray),
          PorterDuff.Mode.SRC_IN)
      passwordStrengthTextView.text = ""
      return@with
    }

    val strength = controller.calculateStrength(password)
    val colorInt = ContextCompat.getColor(
        requireContext(),
        strength.color
    )
    val description = strength.description
    // Scales factor to a percentage: 0.75 gives progress 75, and toInt truncates, so 0.999 gives
    // 99.
    val progress = (strength.factor * 100).toInt()

    // The animated setProgress overload exists only from API 24 (Nougat), so older devices set the
    // progress directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      progressBar.setProgress(progress, true)
    } else {
      progressBar.progress = progress
    }
    // The same color tints both the bar and the label so they read as one state.
    progressBar.progressDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    passwordStrengthTextView.setText(description)
    passwordStrengthTextView.setTextColor(colorInt)
  }
}
