/*
 * Builds a four-box PIN entry. Each box's text watcher keeps one character, pushes any extra
 * characters into the next box and moves focus forward. Key listeners handle delete on an empty
 * box by clearing the previous box and focusing it. The fourth box's watcher calls onPinEntered,
 * which reports the joined text to the listener only when no box is blank. Watchers are attached
 * in init and detached only while restoreText fills the boxes, so restored digits do not cascade
 * between boxes.
 */
package com.brideto.creataccount.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.brideto.R
import com.brideto.databinding.LayoutPinEntryBinding
import com.brideto.ui.Text
import com.brideto.ui.textinput.FormTextInputLayout

class PinView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = LayoutPinEntryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the layouts are set up on first use; errors are enabled with no icon, so the
     * one-space error set in showError only highlights the boxes.
     */
    private val inputLayouts by lazy {
        listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4).apply {
            forEach {
                it.setErrorEnabled(true)
                it.setErrorIconDrawable(null)
            }
        }
    }

    /**
     * Each watcher links one box to the next; the fourth has no next box and calls onPinEntered
     * instead.
     */
    private val edit1TextWatcher by lazy { GenericTextWatcher(binding.edit1, binding.edit2) }
    private val edit2TextWatcher by lazy { GenericTextWatcher(binding.edit2, binding.edit3) }
    private val edit3TextWatcher by lazy { GenericTextWatcher(binding.edit3, binding.edit4) }
    private val edit4TextWatcher by lazy { GenericTextWatcher(binding.edit4, onEntered = ::onPinEntered) }

    var listener: Listener? = null

    val isValid: Boolean
        get() {
            // Counts characters, not filled boxes: "12" with two empty boxes has length 2, not 4,
            // so it is invalid.
            return text.length == inputLayouts.size
        }

    var text: String
        get() {
            return inputLayouts.joinToString("") { it.text }
        }
        set(value) {
            // Writes the whole value into the first box, and its watcher splits it: "1234" keeps
            // "1" and passes "234" on, and so on down to the fourth box.
            binding.edit1.setText(value)
        }

    init {
        orientation = VERTICAL

        binding.statusTextView.isVisible = false

        binding.pin1.setListener(object : FormTextInputLayout.Listener {
            override fun onTextChanged(input: FormTextInputLayout, valid: Boolean) {}
            override fun onFocusLost(input: FormTextInputLayout, valid: Boolean) {}
            // Focusing the first box wipes all four boxes and any error, so entry starts over.
            override fun onFocusGained(input: FormTextInputLayout) {
                clear()
            }
        })

        setupTextChangedListeners()

        binding.edit1.setOnKeyListener(GenericKeyEvent(binding.edit1, null))
        binding.edit2.setOnKeyListener(GenericKeyEvent(binding.edit2, binding.edit1))
        binding.edit3.setOnKeyListener(GenericKeyEvent(binding.edit3, binding.edit2))
        binding.edit4.setOnKeyListener(GenericKeyEvent(binding.edit4, binding.edit3))

        hideError()
    }

    interface Listener {
        fun onPinEntered(pin: String, valid: Boolean)
    }

    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        override fun onKey(p0: View, keyCode: Int, event: KeyEvent): Boolean {
            // Acts only on key-down of delete with a previous box, and only when the current box
            // is already empty, so one press deletes the current digit and the next press clears
            // and focuses the previous box; returning true consumes the event.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && previousView != null) {
                // Only clear the previous view if there is no text in the current view.
                if (currentView.text.isEmpty()) {
                    previousView.text = null
                    previousView.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Handles moving to the next edit text once a character is entered, passing any extra characters on to it.
     */
    class GenericTextWatcher(
            private val currentView: EditText,
            private val nextView: EditText? = null,
            private val onEntered: (() -> Unit)? = null
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            // Setting the rest on the next box re-enters that box's watcher, which repeats the
            // split; in the fourth box the extra characters are dropped.
            if (text.length > 1) {
                val firstChar = text.first()
                val nextText = text.drop(1)
                currentView.setText(firstChar.toString())
                nextView?.setText(nextText)
            } else if (editable.toString().length == 1) {
                // Only exactly one character notifies and advances focus; empty text after a
                // deletion does nothing.
                onEntered?.invoke()
                nextView?.requestFocus()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    internal fun onPinEntered() {
        // A blank box means the PIN is incomplete, so the listener hears nothing.
        if (inputLayouts.any { it.text.isBlank() }) return
        listener?.onPinEntered(text, isValid)
    }

    private fun setupTextChangedListeners() {
        binding.edit1.addTextChangedListener(edit1TextWatcher)
        binding.edit2.addTextChangedListener(edit2TextWatcher)
        binding.edit3.addTextChangedListener(edit3TextWatcher)
        binding.edit4.addTextChangedListener(edit4TextWatcher)
    }

    private fun removeTextChangedListeners() {
        binding.edit1.removeTextChangedListener(edit1TextWatcher)
        binding.edit2.removeTextChangedListener(edit2TextWatcher)
        binding.edit3.removeTextChangedListener(edit3TextWatcher)
        binding.edit4.removeTextChangedListener(edit4TextWatcher)
    }

    fun validate(): Boolean {
        if (isValid) {
            hideError()
        } else {
            // Marks all four boxes and shows the required-code message under them.
            showError(Text.Resource(R.string.account_sms_code_required))
        }
        return isValid
    }

    fun showError(text: Text) {
        inputLayouts.forEach {
            it.error = " " // Highlight the layouts.
        }
        binding.statusTextView.text = text.getString(resources)
        binding.statusTextView.isVisible = true
    }

    fun hideError() {
        inputLayouts.forEach {
            it.error = null // Clear the highlight.
        }
        binding.statusTextView.isVisible = false
    }

    fun clear() {
        inputLayouts.forEach {
            // Setting empty text fires each watcher with length 0, which neither moves focus nor
            // reports.
            it.editText?.setText(null)
        }
        hideError()
    }

    fun restoreText(savedText: String?) {
        savedText?.let {
            // Detached so each digit stays in its own box without moving focus or calling
            // onPinEntered.
            removeTextChangedListeners()
            try {
                binding.edit1.setText(savedText[0].toString())
                binding.edit2.setText(savedText[1].toString())
                binding.edit3.setText(savedText[2].toString())
                binding.edit4.setText(savedText[3].toString())
            } catch (e: IndexOutOfBoundsException) {
                // A shorter saved text only restores the digits it has.
            } finally {
                // Runs in finally, so the watchers are attached again even when the saved text is
                // too short.
                setupTextChangedListeners()
            }
        }
        // Hides the error whether or not any text was restored.
        hideError()
    }
}
