/*
 * Groups notification settings under one section heading, given by sectionTitleRes.
 */
package com.brideto.mybva.notifications.model

data class NotificationSettings(
    val sectionTitleRes: Int,
    val settings: List<NotificationSetting>,
)
