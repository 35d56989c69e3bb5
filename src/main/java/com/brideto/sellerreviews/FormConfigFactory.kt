/*
 * Defines the seller-review form as a FormConfig: a like/dislike input is the required field,
 * followed by five star ratings and a free-text remark. Three of the star ratings (delivery time,
 * pickup day, pickup location) pass true to Star so their toggle rows also offer a not-applicable
 * choice, and each of them carries an extra description string.
 */
package com.brideto.sellerreviews

import com.brideto.R

class FormConfigFactory {
    /**
     * Exposed through the companion so callers use FormConfigFactory.newReviewForm() without
     * creating an instance.
     */
    companion object {
        /**
         * Builds new InputField objects on every call, so the mutable value of each field starts
         * empty and is not shared between forms made by separate calls.
         */
        fun newReviewForm(): FormConfig = FormConfig(
            requiredInput = InputField(
                titleRes = R.string.seller_review_general_title,
                inputType = InputField.InputType.LikeDislike,
                fieldKey = "ReviewGeneral"
            ),
            otherFields = listOf(
                InputField(
                    titleRes = R.string.seller_review_description_title,
                    inputType = InputField.InputType.Star(),
                    fieldKey = "ReviewDescription"
                ),
                InputField(
                    titleRes = R.string.seller_review_photos_title,
                    inputType = InputField.InputType.Star(),
                    fieldKey = "ReviewPhoto"
                ),
                InputField(
                    titleRes = R.string.seller_review_delivery_title,
                    descriptionRes = R.string.seller_review_delivery_extra,
                    inputType = InputField.InputType.Star(true),
                    fieldKey = "ReviewDeliveryTime"
                ),
                InputField(
                    titleRes = R.string.seller_review_pickup_day_title,
                    descriptionRes = R.string.seller_review_pickup_day_extra,
                    inputType = InputField.InputType.Star(true),
                    fieldKey = "ReviewPickupDay"
                ),
                InputField(
                    titleRes = R.string.seller_review_pickup_location_title,
                    descriptionRes = R.string.seller_review_pickup_location_extra,
                    inputType = InputField.InputType.Star(true),
                    fieldKey = "ReviewPickupLocation"
                ),
                InputField(
                    titleRes = R.string.seller_review_remark_title,
                    inputType = InputField.InputType.Text(R.string.seller_review_remark_hint),
                    fieldKey = "ReviewRemark"
                )
            )
        )
    }
}
