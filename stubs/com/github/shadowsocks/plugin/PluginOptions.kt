// Stand-in for the shadowsocks plugin library's PluginOptions, which no registry serves: a plugin's
// options, written as key=value pairs separated by ';'.
package com.github.shadowsocks.plugin

class PluginOptions : LinkedHashMap<String, String?>() {
    /**
     * Writes ';', '=' and '\' unescaped, unlike the plugin library.
     */
    override fun toString() = entries.joinToString(";") { (key, value) -> if (value == null) key else "$key=$value" }
}
