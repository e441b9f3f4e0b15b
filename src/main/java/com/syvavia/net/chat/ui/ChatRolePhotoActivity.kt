/*
 * Shows one image full screen from a URL passed in the launch intent, with a close button that
 * behaves like back. start puts the URL into the intent. onCreate inflates the layout, makes the
 * status bar transparent, offsets the close button by the top inset, wires the close button and
 * then loads the image with Glide as a bitmap. A request listener hides the progress indicator on
 * either outcome and shows a bundled fallback bitmap on failure. On success, the custom target
 * hands the bitmap to the photo view.
 */
package com.syvavia.net.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.ChatRolePhotoBinding
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.syvavia.net.R
import com.syvavia.net.common.ui.BaseActivity
import com.syvavia.net.common.utils.setTopInsetMargin

class ChatRolePhotoActivity : BaseActivity() {

    private lateinit var binding: ChatRolePhotoBinding

    /**
     * Read once on first use; a missing extra becomes an empty string, which is passed to Glide
     * unchanged.
     */
    private val urlLazy by lazy {
        intent.getStringExtra(EXTRA_URL) ?: ""
    }

    private fun loadImage() {
        Glide.with(this)
            .asBitmap()
            .load(urlLazy)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                    binding.progress.visibility = View.GONE
                    // Returning false lets Glide go on to deliver the bitmap to the CustomTarget
                    // below, which is where it is actually shown.
                    return false
                }

                override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    binding.progress.visibility = View.GONE
                    val placeholder = android.graphics.BitmapFactory.decodeResource(resources, R.mipmap.img_load_fail)
                    binding.photoView.showBitmap(placeholder)
                    // Returning true marks the failure as handled, so Glide skips the target's own
                    // failure handling and the fallback bitmap stays on screen.
                    return true
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.photoView.showBitmap(resource)
                }

                // Left empty because the activity holds no reference to the bitmap that would need
                // releasing here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.ivClose.setTopInsetMargin(true)
        setupListeners()

        // Runs after setContentView, so binding is initialized before either Glide callback can
        // touch it.
        loadImage()
    }

    companion object Launcher {

        /**
         * The same key is written by start and read by urlLazy; both must match for the URL to
         * arrive.
         */
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}
