package com.syvavia.net.common.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base screen.
 */
open class BaseActivity : AppCompatActivity()
