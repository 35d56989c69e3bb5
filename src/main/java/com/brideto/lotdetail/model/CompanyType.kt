/*
 * Converts the GraphQL business type into the app's company type and supplies a localized title
 * resource for each of the five kinds.
 */
package com.brideto.lotdetail.model

import com.brideto.R
import com.brideto.type.BusinessType
import com.brideto.ui.Text

enum class CompanyType {
    COMPANY,
    INDIVIDUAL,
    NON_PROFIT,
    COMPANY_LIGHT,
    LIQUIDATOR;

    /**
     * Each case wraps a string resource id in Text.Resource instead of a resolved string.
     */
    val title: Text
        get() = when (this) {
            COMPANY -> Text.Resource(R.string.business_type_company)
            INDIVIDUAL -> Text.Resource(R.string.business_type_individual)
            NON_PROFIT -> Text.Resource(R.string.business_type_insolvency)
            COMPANY_LIGHT -> Text.Resource(R.string.business_type_company_light)
            LIQUIDATOR -> Text.Resource(R.string.business_type_liquidator)
        }

    companion object {
        /**
         * A null input passes through as null; UNKNOWN__, the client's catch-all for unrecognized
         * server values, throws instead of mapping.
         */
        fun fromApollo(type: BusinessType?): CompanyType? {
            return when (type) {
                null -> null
                BusinessType.COMPANY -> COMPANY
                BusinessType.INDIVIDUAL -> INDIVIDUAL
                BusinessType.NON_PROFIT -> NON_PROFIT
                BusinessType.COMPANY_LIGHT -> COMPANY_LIGHT
                BusinessType.LIQUIDATOR -> LIQUIDATOR
                BusinessType.UNKNOWN__ -> throw NotImplementedError("Apollo BusinessType $type not yet implemented!")
            }
        }
    }
}
