// Stand-in for com.blueconic.plugin.events.AdvancedEvent (BlueConic SDK, not served): a named event with
// context values.
package com.blueconic.plugin.events

class AdvancedEvent(val eventName: String, val context: List<String>)
