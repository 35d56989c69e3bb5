// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (firebase-config, not served): the keys a
// real-time update changed.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)
