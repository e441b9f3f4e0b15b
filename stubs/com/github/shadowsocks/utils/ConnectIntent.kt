// Replacement for a shadowsocks core class (its name there is obfuscated; here
// com.github.shadowsocks.utils.ConnectIntent) that no registry serves: the intent action on which the
// home screen connects (its activity declares it); the core's notifications send it.
package com.github.shadowsocks.utils

class ConnectIntent {
    companion object {
        fun action() = "com.syvavia.net.action.CONNECT"
    }
}
