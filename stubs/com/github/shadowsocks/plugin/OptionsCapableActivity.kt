// Stand-in for the shadowsocks plugin library's OptionsCapableActivity, which no registry serves:
// the activity a plugin's configuration screen extends.
package com.github.shadowsocks.plugin

import androidx.appcompat.app.AppCompatActivity

open class OptionsCapableActivity : AppCompatActivity()
