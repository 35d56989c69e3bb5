/*
 * Screens MyBvaActivity can open at start, passed in intents by ordinal.
 */
package com.brideto.mybva

enum class MyBvaScreen {
    NotificationSettings
}
