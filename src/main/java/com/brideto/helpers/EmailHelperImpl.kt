package com.brideto.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.brideto.R
import com.brideto.lotdetail.model.Lot
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider
import com.jaredrummler.android.device.DeviceName
import java.util.Locale

object EmailHelperImpl : EmailHelper {
    /**
     * Used for the user id in generated subjects and the username in the footer.
     */
    private val credentialProvider: CredentialProvider by lazy { LoginPreferences }

    /**
     * Sends an e-mail and automatically generates a generic subject and message body when no custom properties are set.
     */
    override fun sendEmail(context: Context, to: String, subject: String, body: String?) {
        // Cut off the 'mailto:' prefix.
        val cleanEmail = if (to.startsWith("mailto:")) {
            to.removePrefix("mailto:")
        } else {
            to
        }

        // If the subject is blank we generate a subject.
        val mutableSubject = if (subject.isBlank()) {
            // Parse the display name for the email address.
            val displayName: String = cleanEmail.split("@").first().replaceFirstChar { char ->
                char.titlecase(Locale.getDefault())
            }
            // The part of the address before '@' with its first letter title-cased, then the user
            // id, e.g. "Info: 42".
            displayName + ": " + credentialProvider.getUserId()
        } else {
            subject
        }

        val intent = Intent(Intent.ACTION_SENDTO)
        // The footer is always added. A null body sends the footer alone.
        val mutableMessage: String = if (body == null) {
            // A generic e-mail body with helpful troubleshooting information, only for the most vague of
            // support requests.
            generateFooter(context)
        } else {
            body + generateFooter(context)
        }

        // Each part is URI-encoded so spaces, '&', '?' or line breaks in the subject or body
        // cannot break the mailto query.
        val uriText = "mailto:%s?subject=%s&body=%s".format(
            Uri.encode(cleanEmail),
            Uri.encode(mutableSubject),
            Uri.encode(mutableMessage)
        )
        intent.data = Uri.parse(uriText)

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        context.startActivity(Intent.createChooser(intent, "E-mail"))
    }

    /**
     * Sends the app feedback to the corporate email address.
     */
    override fun sendFeedbackMail(context: Context, body: String?) {
        sendEmail(
            context,
            "info@auctionhouse.example",
            context.getString(R.string.app_name) + " Android App 7.22",
            body
        )
    }

    override fun sendAppointmentMail(
        context: Context, email: String, type: Int, auctionName: String, lot: Lot?
    ) {
        // The type must be a string resource id. Its text appears in the subject and, lowercased,
        // in the body.
        val typeString = context.getString(type)
        val subject = context.getString(R.string.appointment_subject, typeString, auctionName)
        val smallTypeString = typeString.lowercase()
        // Without a lot, both the name and the id placeholders read "[no lot]".
        val lotName = lot?.name ?: "[no lot]"
        val lotId = lot?.displayId ?: "[no lot]"

        val message =
            context.getString(
                R.string.appointment_body, smallTypeString, lotName, lotId, auctionName
            )
        sendEmail(context, email, subject, message)
    }

    /**
     * Generates a generic footer with app version and device name.
     */
    private fun generateFooter(context: Context): String {
        val userName = credentialProvider.username
        val appName = context.getString(R.string.app_name)
        return "\n\n-----------------------------------------\n$appName 7.22\n${DeviceName.getDeviceName()}, Android ${Build.VERSION.RELEASE}\nUsername: $userName\n-----------------------------------------\n\n"
    }
}
