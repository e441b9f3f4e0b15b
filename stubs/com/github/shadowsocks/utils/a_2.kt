// Replacement for a shadowsocks core class (com.github.shadowsocks.utils.a_2) that no registry
// serves: the intent action on which the home screen connects (its activity declares it); the
// core's notifications send it.
package com.github.shadowsocks.utils

class a_2 {
    companion object a {
        fun a() = "com.syvavia.net.action.CONNECT"
    }
}
