/*
 * Picks the label for the company registration number field by country. The country code is
 * lowercased and looked up in a fixed table of local names. A country not in the table falls back
 * to the app's generic string resource.
 */
package com.brideto.createaccount.extensions

import android.content.Context
import com.brideto.R

object CompanyUtils {

    /**
     * Keys are lowercase two-letter codes, which is why the lookup lowercases its input first.
     */
    private val chamberOfCommerceLabels = mapOf(
        "nl" to "KvK nr (Kamer van Koophandel)",
        "be" to "BCE / KBO",
        "fr" to "SIREN / SIRET",
        "es" to "NIF / NIE / CIF",
        "it" to "Codice Fiscale / Partita IVA",
        "de" to "Handelsregisternummer / USt-IdNr",
        "se" to "Organisationsnummer",
        "fi" to "Y-tunnus",
        "dk" to "CVR-nummer",
        "no" to "Organisasjonsnummer",
        "pl" to "REGON / NIP",
        "at" to "Firmenbuchnummer / UID-Nummer",
        "cz" to "IČO / DIČ",
        "sk" to "IČO / DIČ",
        "hu" to "Cégjegyzékszám",
        "ie" to "CRO Number",
        "gb" to "Company Registration Number (CRN)",
        "lu" to "RCSL Number",
        "ro" to "CUI",
        "bg" to "BULSTAT / EIK",
        "gr" to "GEMI Number",
        "si" to "Matična številka (MŠ)",
        "hr" to "OIB",
        "ee" to "Registrikood",
        "lv" to "Reģistrācijas numurs",
        "lt" to "Įmonės kodas",
        "mt" to "Company Registration Number",
        "cy" to "HE Number"
    )

    fun chamberOfCommerceLabel(context: Context, countryCode: String): String {
        // For example, "NL" becomes "nl" and returns the KvK label, while "US" has no entry and
        // returns registration_field_coc_number. The context is read only for that fallback.
        return chamberOfCommerceLabels[countryCode.lowercase()] ?: context.getString(R.string.registration_field_coc_number)
    }
}
