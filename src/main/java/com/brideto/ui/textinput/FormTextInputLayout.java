/*
 * A Material text input layout that runs a chain of validators over its edit text's content and
 * shows the first failing validator's message as the error. The constructor sets the error colors,
 * then waits for the first global layout to attach a text watcher, a focus listener and an editor
 * action listener, because the child edit text is needed for each of them. Text edits validate
 * only when autoValidate is set; otherwise they clear the error. Each edit is then forwarded to an
 * optional caller text watcher and to the Listener. Losing focus validates without pulling focus
 * back, while the keyboard next or done action can be held back when validation fails.
 */
package com.brideto.ui.textinput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brideto.R;
import com.brideto.validators.Validator;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class FormTextInputLayout extends TextInputLayout implements FormTextInput {

    /**
     * Checked in insertion order. It is null until the first addValidator call, and a null or
     * empty list makes the field count as valid.
     */
    private List<Validator> validators;
    /**
     * When true, every text change runs a full validation, which can pull focus to this field on
     * failure. When false, text changes only clear the error.
     */
    private boolean autoValidate = false;
    private boolean validateOnFocusLost = true;
    private boolean requestFocusOnValidationFailure = true;
    private boolean blockNextFocusOnValidationFailure = true; //If keyboard next on form component
    /**
     * Caller handler that, when set, fully replaces the built-in next/done validation in the edit
     * text's action listener.
     */
    private TextView.OnEditorActionListener onEditorActionListener;
    /**
     * Caller watcher that gets the callbacks forwarded from the internal watcher. It receives
     * afterTextChanged only after the error state has been updated.
     */
    private TextWatcher textWatcher;
    private Listener listener;

    public FormTextInputLayout(@NonNull Context context) {
        super(context);
        commonInit();
    }

    public FormTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        commonInit();
    }

    public FormTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit();
    }

    /**
     * Lazily creates the list and appends to it. Duplicates are kept and are checked twice.
     * Returns this so that calls can be chained.
     */
    public FormTextInputLayout addValidator(Validator validator) {
        if (validators == null) {
            validators = new ArrayList<>();
        }
        validators.add(validator);
        return this;
    }

    /**
     * Returns the live list itself, or null if no validator was ever added, so callers must check
     * for null.
     */
    public List<Validator> getValidators() {
        return validators;
    }

    /**
     * Empties the list but keeps it, so getValidators afterwards returns an empty list rather than
     * null. Any error already shown stays until the next validation or edit.
     */
    public void clearValidators() {
        if (validators != null) {
            validators.clear();
        }
    }

    public boolean isAutoValidate() {
        return autoValidate;
    }

    /**
     * Turning the flag on validates at once, so an empty required field shows its error, and may
     * take focus, right away.
     */
    public void setAutoValidate(final boolean autoValidate) {
        this.autoValidate = autoValidate;
        if (autoValidate) {
            validate();
        }
    }

    public boolean isValidateOnFocusLost() {
        return validateOnFocusLost;
    }

    public void setValidateOnFocusLost(boolean validateOnFocusLost) {
        this.validateOnFocusLost = validateOnFocusLost;
    }

    public boolean isRequestFocusOnValidationFailure() {
        return requestFocusOnValidationFailure;
    }

    public void setRequestFocusOnValidationFailure(boolean requestFocusOnValidationFailure) {
        this.requestFocusOnValidationFailure = requestFocusOnValidationFailure;
    }

    public boolean isBlockNextFocusOnValidationFailure() {
        return blockNextFocusOnValidationFailure;
    }

    public void setBlockNextFocusOnValidationFailure(boolean blockNextFocusOnValidationFailure) {
        this.blockNextFocusOnValidationFailure = blockNextFocusOnValidationFailure;
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return onEditorActionListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.onEditorActionListener = onEditorActionListener;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Counts as a call that does not come from focus loss, so a failure may request focus for the
     * edit text.
     */
    public boolean validate() {
        return validate(false);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Listener getListener() {
        return listener;
    }

    /**
     * Runs the validators without changing the error text or the focus.
     */
    @Override
    public boolean isValid() {
        return getFailingValidator() == null;
    }

    /**
     * Returns an empty string while no edit text is attached, so validators never receive null.
     */
    @Override
    public String getText() {
        EditText editText = getEditText();
        if (editText == null) {
            return "";
        } else {
            return editText.getText().toString();
        }
    }

    /**
     * Does nothing while no edit text is attached. Once the watcher is installed, setting text
     * fires it and so may validate.
     */
    @Override
    public void setText(String text) {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        } else {
            editText.setText(text);
        }
    }

    /**
     * Both the box stroke and the error text take one color resource. Wiring the listeners waits
     * for layout, since getEditText may still be null during construction.
     */
    private void commonInit() {
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.figma_red);
        setBoxStrokeErrorColor(colorStateList);
        setErrorTextColor(colorStateList);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the edit text listeners are not added
                // again on later layout passes.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initTextWatcher();
                initFocusChangeListener();
                initOnEditorActionListener();
            }
        });
    }

    private void initTextWatcher() {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                if (textWatcher == null) {
                    return;
                }
                textWatcher.beforeTextChanged(sequence, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (textWatcher == null) {
                    return;
                }
                textWatcher.onTextChanged(sequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error is updated before the caller watcher and the Listener run, so the
                // isValid value they see matches the error that is shown.
                if (autoValidate) {
                    validate();
                } else {
                    // Without auto validation, editing clears a stale error until the next
                    // explicit check.
                    setError(null);
                }
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }
                if (listener != null) {
                    listener.onTextChanged(FormTextInputLayout.this, isValid());
                }
            }
        });
    }

    /**
     * Replaces any focus change listener set earlier on the edit text.
     */
    private void initFocusChangeListener() {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            // Passing true skips the focus request on failure. Otherwise, moving away from an
            // invalid field would pull focus straight back to it.
            if (validateOnFocusLost && !hasFocus) {
                validate(true);
            }
            // The Listener hears of focus loss after validation, so its isValid argument matches
            // the error now shown.
            if (listener != null && !hasFocus) {
                listener.onFocusLost(FormTextInputLayout.this, isValid());
            }
            if (listener != null && hasFocus) {
                listener.onFocusGained(FormTextInputLayout.this);
            }
        });
    }

    private void initOnEditorActionListener() {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setOnEditorActionListener((textView, imeOption, keyEvent) -> {
            // A caller handler takes over completely, and its return value decides whether the
            // action is consumed.
            if (onEditorActionListener != null) {
                return onEditorActionListener.onEditorAction(textView, imeOption, keyEvent);
            }
            // Returning true consumes next or done, so an invalid field stops the keyboard from
            // moving on; a failed validate gives !false, which is true. Other actions return false
            // and get default handling.
            if (blockNextFocusOnValidationFailure && (imeOption == EditorInfo.IME_ACTION_NEXT ||
                    imeOption == EditorInfo.IME_ACTION_DONE)) {
                return !validate();
            }
            return false;
        });
    }

    /**
     * Shows the first failing validator's message, or clears the error when none fails. On failure
     * it requests focus only when the call did not come from focus loss and
     * requestFocusOnValidationFailure is set. Returns true when every validator passes.
     */
    private boolean validate(boolean viaFocusLost) {
        Validator failingValidator = getFailingValidator();
        if (failingValidator == null) {
            setError(null);
        } else {
            setError(failingValidator.getErrorMessage());
            if (!viaFocusLost && requestFocusOnValidationFailure) {
                EditText editText = getEditText();
                if (editText != null) {
                    editText.requestFocus();
                }
            }
        }
        postInvalidate();
        return failingValidator == null;
    }

    /**
     * Reads the text and its emptiness once, then stops at the first validator that rejects it, so
     * the order of the validators decides which message is shown. For example, with a required
     * check before a min-max check, an empty field shows the required message.
     */
    private Validator getFailingValidator() {
        if (validators != null && !validators.isEmpty()) {
            String text = getText();
            boolean isEmpty = TextUtils.isEmpty(text);
            for (Validator validator : validators) {
                if (!validator.isValid(text, isEmpty)) {
                    return validator;
                }
            }
        }
        return null;
    }

    /**
     * Callbacks fired from the edit text's listeners. onTextChanged follows each edit, and
     * onFocusLost carries the validity after any focus-loss validation.
     */
    public interface Listener {

        void onFocusGained(FormTextInputLayout layout);

        void onFocusLost(FormTextInputLayout layout, boolean isValid);

        void onTextChanged(FormTextInputLayout layout, boolean isValid);
    }
}
