/*
 * A six-box PIN entry view built on a LinearLayout. Each box's EditText gets a text watcher that
 * moves focus forward after one character and pushes extra characters into the next box. It also
 * gets a key listener that, on delete in an empty box, clears and focuses the previous box. When
 * the sixth box receives a character and no box is blank, the listener gets the joined PIN and its
 * validity. Errors are shared: every input layout is marked while one status text shows the
 * message.
 */
package com.brideto.createaccount.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.brideto.R
import com.brideto.databinding.LayoutPinEntryBinding
import com.brideto.ui.FormTextInputLayout
import com.brideto.ui.Text

class PinView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  interface Listener {
    fun onPinEntered(pin: String, valid: Boolean)
  }

  /**
   * Listener used to handle view events.
   */
  var listener: Listener? = null

  /**
   * Inflating with this view as parent attaches the layout's children directly to the PinView.
   */
  private var binding = LayoutPinEntryBinding.inflate(LayoutInflater.from(context), this)
  /**
   * The onEach setup runs once, on first access, which happens during init through hideError.
   */
  private val inputLayouts by lazy {
    listOf(
      binding.pin1,
      binding.pin2,
      binding.pin3,
      binding.pin4,
      binding.pin5,
      binding.pin6
    ).onEach {
      it.isErrorEnabled = true
      it.errorIconDrawable = null
    }
  }
  private val edit1TextWatcher by lazy { GenericTextWatcher(binding.edit1, binding.edit2) }
  private val edit2TextWatcher by lazy { GenericTextWatcher(binding.edit2, binding.edit3) }
  private val edit3TextWatcher by lazy { GenericTextWatcher(binding.edit3, binding.edit4) }
  private val edit4TextWatcher by lazy { GenericTextWatcher(binding.edit4, binding.edit5) }
  private val edit5TextWatcher by lazy { GenericTextWatcher(binding.edit5, binding.edit6) }
  /**
   * Only the last box has no next view and reports completion.
   */
  private val edit6TextWatcher by lazy { GenericTextWatcher(binding.edit6, onEntered = { onPinEntered() }) }

  init {
    orientation = VERTICAL

    binding.statusTextView.visibility = GONE
    // Focusing the first box wipes every box and any error, so entry always restarts from the
    // beginning.
    binding.pin1.listener = (object : FormTextInputLayout.Listener {
      override fun onFocusGained(input: FormTextInputLayout) {
        clear()
        showKeyboard(input?.editText!!)
      }

      override fun onFocusLost(input: FormTextInputLayout, isValid: Boolean) {
      }

      override fun onTextChanged(input: FormTextInputLayout, isValid: Boolean) {
      }
    })
    binding.focusButton.setOnClickListener {
      binding.pin1.requestFocus()
      showKeyboard(binding.pin1.editText!!)
    }
    setupTextChangedListeners()
    binding.edit1.setOnKeyListener(GenericKeyEvent(binding.edit1, null))
    binding.edit2.setOnKeyListener(GenericKeyEvent(binding.edit2, binding.edit1))
    binding.edit3.setOnKeyListener(GenericKeyEvent(binding.edit3, binding.edit2))
    binding.edit4.setOnKeyListener(GenericKeyEvent(binding.edit4, binding.edit3))
    binding.edit5.setOnKeyListener(GenericKeyEvent(binding.edit5, binding.edit4))
    binding.edit6.setOnKeyListener(GenericKeyEvent(binding.edit6, binding.edit5))
    hideError()
  }

  private fun showKeyboard(view: EditText) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
      view,
      InputMethodManager.SHOW_IMPLICIT
    )
  }

  /**
   * Empty boxes add nothing, so a length below six means entry is incomplete.
   */
  val text: String
    get() = inputLayouts.joinToString(separator = "") { it.text }

  fun validate(): Boolean {
    if (!isValid()) {
      showError(Text.Resource(R.string.registration_required_short))
    } else {
      hideError()
    }

    return isValid()
  }

  fun showError(text: Text) {
    // A one-space error puts each box into its error state, while the real message appears only
    // once, in the status view.
    inputLayouts.forEach { it.error = " " }
    binding.statusTextView.text = text.getString(resources)
    binding.statusTextView.visibility = VISIBLE
  }

  fun hideError() {
    inputLayouts.forEach { it.error = null }
    binding.statusTextView.visibility = GONE
  }

  fun clear() {
    inputLayouts.forEach { it.editText?.setText(null) }
    hideError()
  }

  /**
   * Values shorter than six characters are ignored entirely, and only the first six characters of
   * longer values are used. For example, "1234567" fills the boxes with 1 to 6, and "12345" leaves
   * them unchanged.
   */
  fun setText(value: String) {
    val chars = value.toCharArray()
    if (chars.size >= PIN_DIGITS) {
      listOf(
        binding.pin1,
        binding.pin2,
        binding.pin3,
        binding.pin4,
        binding.pin5,
        binding.pin6
      ).forEachIndexed { index, editText ->
        editText.text = chars[index].toString()
      }
    }
  }

  fun startEntry() {
    binding.pin1.requestFocus()
  }

  /**
   * True when the joined text has six characters, which relies on each box holding at most one
   * character.
   */
  fun isValid() = text.length == inputLayouts.size

  private fun onPinEntered() {
    if (inputLayouts.all { it.text.isNotBlank() }) {
      listener?.onPinEntered(text, isValid())
    }
  }

  private fun setupTextChangedListeners() {
    binding.edit1.addTextChangedListener(edit1TextWatcher)
    binding.edit2.addTextChangedListener(edit2TextWatcher)
    binding.edit3.addTextChangedListener(edit3TextWatcher)
    binding.edit4.addTextChangedListener(edit4TextWatcher)
    binding.edit5.addTextChangedListener(edit5TextWatcher)
    binding.edit6.addTextChangedListener(edit6TextWatcher)
  }

  class GenericTextWatcher(
    private val currentView: EditText,
    private val nextView: EditText? = null,
    private val onEntered: (() -> Unit)? = null
  ) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
      // For example, typing "4" into a box holding "3" gives "34". The box is reset to "3", and
      // "4" goes to the next box, whose own watcher then runs. A pasted "123456" therefore
      // cascades across all six boxes. In the last box the extra characters are dropped.
      if (editable.toString().length > 1) {
        val string = editable.toString()
        val firstChar = string.first().toString()
        val secondChar = string.drop(1)
        currentView.setText(firstChar)
        nextView?.setText(secondChar)
      } else if (editable.toString().length == 1) {
        // Runs both for typed digits and for the one-character reset above; becoming empty
        // triggers nothing.
        onEntered?.invoke()
        nextView?.requestFocus()
      }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      // Do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // Do nothing
    }
  }

  class GenericKeyEvent(
    private val currentView: EditText,
    private val previousView: EditText?
  ) : View.OnKeyListener {
    /**
     * Consumes the delete only when stepping back, so normal deletion still happens inside a
     * non-empty box and in the first box.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent) =
      if (event.action == KeyEvent.ACTION_DOWN &&
        keyCode == KeyEvent.KEYCODE_DEL &&
        previousView != null &&
        currentView.text.isEmpty()
      ) {
        // Clear the previous digit
        previousView.setText(null)

        // Refocus on previous view
        previousView.requestFocus()
        true
      } else {
        false
      }
  }

  companion object {
    private const val PIN_DIGITS = 6
  }
}
