/*
 * Shows a fixed list of ten website shortcuts inside a host FrameLayout. The panel is inflated,
 * added to the container, and its list gets a WebsiteListAdapter. Tapping a row opens that site's
 * URL through an ACTION_VIEW intent. Each call inflates and adds a new panel, so calling it twice
 * stacks two lists in the container.
 */
package com.syvavia.net.plugin

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.syvavia.net.R

object WebsiteHandler {

    /**
     * The list order is the order the shortcuts appear in; each entry pairs a URL, a display name
     * and an icon resource.
     */
    private val sites = arrayListOf(
        WebsiteItem(
            "https://www.google.com",
            "Google",
            R.drawable.ic_google_logo
        ),
        WebsiteItem(
            "https://www.youtube.com",
            "Youtube",
            R.drawable.ic_youtube_logo
        ),
        WebsiteItem(
            "https://www.facebook.com",
            "Facebook",
            R.drawable.ic_facebook_logo
        ),
        WebsiteItem(
            "https://www.tiktok.com",
            "Tiktok",
            R.drawable.ic_tiktok_logo
        ),
        WebsiteItem(
            "https://www.twitter.com",
            "Twitter",
            R.drawable.ic_twitter_logo
        ),
        WebsiteItem(
            "https://www.instagram.com",
            "Instagram",
            R.drawable.ic_instagram_logo
        ),
        WebsiteItem(
            "https://www.snapchat.com",
            "Snapchat",
            R.drawable.ic_snapchat_logo
        ),
        WebsiteItem(
            "https://www.reddit.com",
            "Reddit",
            R.drawable.ic_reddit_logo
        ),
        WebsiteItem(
            "https://www.netflix.com",
            "Netflix",
            R.drawable.ic_netflix_logo
        ),
        WebsiteItem(
            "https://www.amazon.com",
            "Amazon",
            R.drawable.ic_amazon_logo
        )
    )

    fun showWebsites(container: FrameLayout) {
        val inflater = LayoutInflater.from(container.context)
        // Inflating with attachToRoot false keeps the parent's layout params; the view is then
        // added explicitly.
        val view = inflater.inflate(R.layout.plugin_website_list, container, false)
        container.addView(view)

        // The list is looked up by the id rvRoles inside the website layout.
        view.findViewById<RecyclerView>(R.id.rvRoles)!!.apply {
            adapter = WebsiteListAdapter().apply {
                setItemClickListener {
                    // Any exception from starting the activity, such as ActivityNotFoundException
                    // when no app can handle the URL, is caught and dropped, so the tap then does
                    // nothing.
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it.url)
                        container.context.startActivity(intent)
                    }
                }
            }.apply {
                setItems(sites)
            }
        }
    }
}
