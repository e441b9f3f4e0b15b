// Replacement for a shadowsocks core class (its name there is obfuscated; here
// com.github.shadowsocks.HomeIntent) that no registry serves: the intent action that opens the home
// screen (its activity declares it).
package com.github.shadowsocks

class HomeIntent {
    companion object {
        fun action() = "com.syvavia.net.action.HOME"
    }
}
