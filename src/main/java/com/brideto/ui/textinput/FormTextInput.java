/*
 * Contract for a form text field that exposes its text, its validity, its helper and error
 * messages, and a change listener.
 */
package com.brideto.ui.textinput;

public interface FormTextInput {

    void setListener(FormTextInputLayout.Listener listener);

    FormTextInputLayout.Listener getListener();

    boolean isValid();

    String getText();

    void setText(String text);

    void setHelperText(CharSequence helperText);

    CharSequence getHelperText();

    void setError(CharSequence error);

    CharSequence getError();
}
