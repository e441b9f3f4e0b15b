// Replacement for the shadowsocks core's BaseService (com.github.shadowsocks.bg), which no registry
// serves: the service states, reported as their ordinals (Idle 0 .. Stopped 4).
package com.github.shadowsocks.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
