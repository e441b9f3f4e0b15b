// Replacement for a shadowsocks core class (com.github.shadowsocks.d_2) that no registry serves:
// the intent action that opens the home screen (its activity declares it).
package com.github.shadowsocks

class d_2 {
    companion object a {
        fun e() = "com.syvavia.net.action.HOME"
    }
}
