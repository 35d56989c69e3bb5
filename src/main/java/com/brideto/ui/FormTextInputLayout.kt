/*
 * A Material text input layout that runs an ordered list of validators against its nested edit
 * text and shows the first failure's message as the error. Its edit text listeners are attached on
 * the first layout pass rather than at construction, because the nested edit text is normally
 * added after the constructor runs. After that, edits either re-run validation or clear the error,
 * losing focus validates without pulling focus back, and Next/Done actions are consumed while the
 * input is invalid. Callers get forwarded watcher and editor-action callbacks plus a Listener for
 * focus and text events. onValidate shows helper text in a colour that follows an externally
 * supplied validation state.
 */
package com.brideto.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brideto.R
import com.brideto.validators.Validator
import com.google.android.material.textfield.TextInputLayout

class FormTextInputLayout(
    context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs), FormTextInput, FormTextInputValidationListener {

    /**
     * Receives focus and text events; every event that carries isValid re-runs all validators to
     * compute it.
     */
    override var listener: Listener? = null
    /**
     * External watcher. Its callbacks are forwarded, but afterTextChanged reaches it only after
     * the built-in validation or error clearing has run.
     */
    var textWatcher: TextWatcher? = null
    /**
     * When set, its return value is always the one used, so the built-in blocking of Next/Done on
     * invalid input is skipped.
     */
    var onEditorActionListener: TextView.OnEditorActionListener? = null

    /**
     * Created lazily on the first addValidator. Order matters, because only the first failing
     * validator's message is shown.
     */
    private var validators: MutableList<Validator>? = null
    /**
     * When true, every edit re-runs validation, which can request focus. When false, edits only
     * clear the error.
     */
    var autoValidate: Boolean = false
    var validateOnFocusLost: Boolean = false
    var requestFocusOnValidationFailure: Boolean = false
    /**
     * When true, Next/Done are consumed while the input is invalid, so the IME does not move on.
     */
    var blockNextFocusOnValidationFailure: Boolean = false

    /**
     * Colours are resolved once, from the constructing context.
     */
    val warningColor = ContextCompat.getColor(context, R.color.color_icon_warning_default)
    val successColor = ContextCompat.getColor(context, R.color.color_icon_success_default)
    val errorColor: ColorStateList? = ContextCompat.getColorStateList(context, R.color.color_icon_danger_default)

    /**
     * These defaults are applied after commonInit; autoValidate stays false unless a caller
     * changes it.
     */
    init {
        commonInit()
        validateOnFocusLost = true
        requestFocusOnValidationFailure = true
        blockNextFocusOnValidationFailure = true
    }

    /**
     * Returns this so calls can be chained. Adding the same validator twice makes it run twice.
     */
    fun addValidator(validator: Validator): FormTextInputLayout {
        if (null == validators) {
            validators = ArrayList()
        }
        validators?.add(validator)
        return this
    }

    /**
     * Removes all validators but leaves any error already shown.
     */
    fun clearValidators() {
        validators?.clear()
    }

    /**
     * Passes false, so a failure may also request focus for the edit text.
     */
    fun validate() = validate(false)

    /**
     * Runs the validators without changing the displayed error.
     */
    override val isValid: Boolean
        get() = getFailingValidator() == null

    /**
     * Reads an empty string when there is no edit text. Setting the text fires the internal
     * watcher and its validation path.
     */
    override var text: String
        get() = editText?.text?.toString() ?: ""
        set(value) {
            editText?.setText(value)
        }

    private fun commonInit() {
        setBoxStrokeErrorColor(errorColor)
        setErrorTextColor(errorColor)
        // Hook up the edit text listeners once, on the first layout pass
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so later layouts do not attach duplicate
                // watchers or listeners.
                removeOnLayoutChangeListener(this)
                initTextWatcher()
                initFocusChangeListener()
                initOnEditorActionListener()
            }
        })
    }

    private fun initTextWatcher() {

        // If there is no edit text at this first layout, no watcher is attached and none is
        // attached later.
        val inputText = editText ?: return

        inputText.addTextChangedListener(object : TextWatcher {

            // region Implementation of TextWatcher
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textWatcher ?: return
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textWatcher ?: return
                textWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                // Updating the error first means the external watcher and listener run after the
                // error display reflects the new text.
                if (autoValidate) validate() else error = null
                textWatcher?.afterTextChanged(s)
                listener?.onTextChanged(this@FormTextInputLayout, isValid)
            }
            // endregion
        })
    }

    private fun initFocusChangeListener() {

        val inputText = editText ?: return

        // Replaces any focus listener already set on the edit text. Passing true shows the error
        // without requesting focus back, which would fight the focus move. onFocusLost reports
        // validity even when validateOnFocusLost is false.
        inputText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (validateOnFocusLost && !hasFocus) {
                validate(true)
            }
            if (!hasFocus) {
                listener?.onFocusLost(this, isValid)
            }
            if (hasFocus) {
                listener?.onFocusGained(this)
            }
        }
    }

    private fun initOnEditorActionListener() {

        val inputText = editText ?: return

        inputText.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->

            onEditorActionListener?.onEditorAction(view, actionId, event)?.let {
                return@OnEditorActionListener it
            }

            if (blockNextFocusOnValidationFailure) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true consumes the action. For example, a failing required
                    // validator on Next shows its error, requests focus and returns true. A
                    // passing input returns false, so the default Next/Done handling proceeds.
                    return@OnEditorActionListener !validate()
                }
            }

            false
        })
    }

    /**
     * Shows or clears the error and returns true when every validator passes. Focus is requested
     * only for failures outside focus loss, and only when requestFocusOnValidationFailure is set.
     */
    private fun validate(onFocusLost: Boolean): Boolean {
        val failingValidator = getFailingValidator()
        if (null == failingValidator) {
            error = null
        } else {
            error = failingValidator.errorMessage
            if (!onFocusLost && requestFocusOnValidationFailure) {
                editText?.requestFocus()
            }
        }
        // Schedules a redraw so the new error state is drawn.
        postInvalidate()
        return failingValidator == null
    }

    /**
     * Returns the first validator whose check fails, or null when all pass or none exist. Each
     * validator also gets an emptiness flag. For example, with validators [A, B] where A passes
     * and B fails, B is returned and B's message becomes the error.
     */
    private fun getFailingValidator(): Validator? {

        val inputIsEmpty = TextUtils.isEmpty(text)

        validators?.let {
            for (v in it) {
                if (!v.isValid(text, inputIsEmpty)) {
                    return v
                }
            }
        }

        return null
    }

    /**
     * Shows helper text coloured by an external state, separate from the validator list. Neutral
     * states use the box stroke colour and blank helper text. Error sets the error field instead,
     * and that error is cleared by the next edit when autoValidate is false.
     */
    override fun onValidate(state: TextInputValidationState) {
        when (state) {
            is TextInputValidationState.NoValidationRequired, is TextInputValidationState.Validating -> {
                setHelperTextColor(ColorStateList.valueOf(boxStrokeColor))
                helperText = ""
            }

            is TextInputValidationState.Warning -> {
                setHelperTextColor(ColorStateList.valueOf(warningColor))
                helperText = state.message
            }

            is TextInputValidationState.Success -> {
                setHelperTextColor(ColorStateList.valueOf(successColor))
                helperText = state.message
            }

            is TextInputValidationState.Error -> {
                error = state.message
            }
        }
    }

    /**
     * Callbacks raised from the edit text's focus listener and text watcher.
     */
    interface Listener {
        fun onFocusGained(input: FormTextInputLayout)
        fun onFocusLost(input: FormTextInputLayout, isValid: Boolean)
        fun onTextChanged(input: FormTextInputLayout, isValid: Boolean)
    }
}
