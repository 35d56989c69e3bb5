/*
 * Collects form input fields and attaches validation rules to them, then checks the collected
 * fields. Each add method records the field in a list at most once and appends a validator to the
 * field itself, so one field can stack several rules. Checking calls validate() on the stored
 * fields: invalidField stops at the first failure, while fieldsAreValid runs every field.
 * removeField drops the field from the list and clears its validators.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.ui.FormTextInputLayout
import java.util.Locale

class EditTextValidator(private val resources: Resources) {
  private val fields = ArrayList<FormTextInputLayout>()

  @JvmOverloads
  fun addRequiredField(field: FormTextInputLayout, errorMessage: String = "") {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    // The validator is appended even when the field is already listed, so repeated calls stack
    // duplicate rules; an empty message lets RequiredValidator fall back to its default string.
    field.addValidator(RequiredValidator(resources, errorMessage))
  }

  fun addRequiredRegexField(field: FormTextInputLayout, regex: String?) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    field.addValidator(RequiredValidator(resources))
    field.addValidator(RegexpValidator(resources, regex!!))
  }

  fun addOptionalRegexField(field: FormTextInputLayout, regex: String?) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    field.addValidator(RegexpValidator(resources, regex!!))
  }

  fun addRequiredPostalCodeField(field: FormTextInputLayout, countryCode: String) {
    // Clearing first keeps an earlier country's pattern from staying attached when the country
    // changes.
    field.clearValidators()
    addRequiredField(field)

    // Only "nl" and "be" add a pattern; other codes just require input. For example, "NL"
    // lowercases to "nl" and needs four digits and two letters, such as "1234AB".
    when (countryCode.toLowerCase(Locale.getDefault())) {
      "nl" -> field.addValidator(RegexpValidator(resources, "\\d{4}[a-zA-Z]{2}"))
      "be" -> field.addValidator(RegexpValidator(resources, "\\d{4}"))
    }
  }

  fun addMinMaxField(field: FormTextInputLayout, minimum: Int, maximum: Int) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    // Passing false means empty text fails unless the minimum is zero.
    field.addValidator(MinMaxValidator(resources, minimum, maximum, false))
  }

  fun addUniqueField(field: FormTextInputLayout, compareField: FormTextInputLayout?) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    field.addValidator(UniqueValidator(resources, compareField!!))
  }

  fun addUniqueReverseField(field: FormTextInputLayout, compareField: FormTextInputLayout?) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    field.addValidator(UniqueReverseValidator(resources, compareField!!))
  }

  fun addMatchField(field: FormTextInputLayout, compareField: FormTextInputLayout?) {
    if (!fields.contains(field)) {
      fields.add(field)
    }
    field.addValidator(MatchValidator(resources, compareField!!))
  }

  /**
   * Each field gets the default required message.
   */
  fun addRequiredFields(vararg fields: FormTextInputLayout) = fields.forEach { addRequiredField(it) }

  /**
   * The first stored field that does not validate, or null when all do.
   */
  fun invalidField(): FormTextInputLayout? = fields.firstOrNull { !it.validate() }

  fun removeField(field: FormTextInputLayout) {
    fields.remove(field)
    field.clearValidators()
  }

  fun fieldsAreValid(): Boolean {
    // Validate every field, without stopping at the first invalid one
    var valid = true
    for (field in fields) {
      if (!field.validate()) {
        valid = false
      }
    }
    return valid
  }
}
