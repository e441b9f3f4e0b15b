/*
 * Renders a chat transcript in a RecyclerView. getItemViewType maps each message's sender value to
 * a row kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills that
 * row and wires its taps to callback lambdas the owner supplies through the setters.
 * setFormattedText adds inline bold and italic spans to text rows with two regex passes. Photo and
 * video rows load bitmaps with Glide into a CustomTarget kept on the holder, and each rebind
 * clears that target before starting a new load. Listener fields are read when a tap happens,
 * while roleName is read during binding.
 */
package com.syvavia.net.chat.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationTipBinding
import app.binding.ImageRowBinding
import app.binding.ItemConstraintBinding
import app.binding.PhotoAdItemBinding
import app.binding.PhotoItemBinding
import app.binding.ResendMessageBinding
import app.binding.ResendViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvavia.net.R
import com.syvavia.net.chat.data.entity.ChatConstants
import com.syvavia.net.chat.data.entity.ChatMessageInfo
import com.syvavia.net.common.utils.setRoundOutline
import java.util.regex.Pattern

class ConversationChatAdapter(data: List<ChatMessageInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The given list is held as is and read on every getItemCount and onBindViewHolder call, so an
     * owner that changes it must call the matching notify method for rows to update.
     */
    val items = data
    /**
     * Matches a doubled marker (** or __, and also a mixed pair such as *_), then lazily the
     * shortest text up to the same pair again. For "a **b** c" the match runs from index 2 to 7,
     * so the markers fall inside the bold span and stay visible. MULTILINE only affects ^ and $,
     * which neither pattern uses.
     */
    private var boldPattern =
        Pattern.compile("([\\*_]{2})(.*?)\\1", Pattern.MULTILINE)
    /**
     * Matches a single * or _ that is not preceded by another marker, then at least one non-marker
     * character, then the same marker. For "**b**", no match starts at index 0 because the next
     * character is a marker, and the lookbehind blocks index 1, so bold text is not also
     * italicised. For "x *y* z" the match covers indices 2 to 5.
     */
    private var italicPattern = Pattern.compile("(?<![\\*_])(\\*|_)([^\\*_]+?)\\1", Pattern.MULTILINE)

    /**
     * The bold pass runs first and the italic pass second, and the result is assigned only at the
     * end. This way the view shows either the fully styled text or, if anything throws, the plain
     * string. Italic matches also get the given color, while bold matches keep the view's own text
     * color.
     */
    private fun setFormattedText(text: String, view: TextView, color: Int) {
        try {
            val spannableStringBuilder = SpannableStringBuilder(text)
            val matcherBold = boldPattern.matcher(text)
            while (matcherBold.find()) {
                val start = matcherBold.start()
                val end = matcherBold.end()
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val matcherItalic = italicPattern.matcher(text)
            while (matcherItalic.find()) {
                val start = matcherItalic.start()
                val end = matcherItalic.end()
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            view.text = spannableStringBuilder
        } catch (e: Throwable) {
            // Setting the plain text here means a formatting failure never leaves a recycled view
            // showing the previous row's content.
            view.text = text
        }
    }

    private var roleName: String = ""
    /**
     * These no-op defaults let a row invoke any callback before the owner sets one. Click handlers
     * read these fields at tap time, not at bind time, so a setter called after rows are bound
     * still takes effect for them.
     */
    private var resendListener: (ChatMessageInfo) -> Unit = {}
    private var retryResponseListener: (ChatMessageInfo) -> Unit = {}
    private var copyMessageListener: (ChatMessageInfo) -> Unit = {}
    private var photoClickListener: (ChatMessageInfo) -> Unit = {}
    private var videoClickListener: (ChatMessageInfo) -> Unit = {}

    private var photoCountEndListener: () -> Unit = {}
    private var videoCountEndListener: () -> Unit = {}

    private var userResendListener: (ChatMessageInfo) -> Unit = {}

    fun setCopyMessageListener(listener: (ChatMessageInfo) -> Unit) {
        copyMessageListener = listener
    }

    fun setPhotoClickListener(listener: (ChatMessageInfo) -> Unit) {
        photoClickListener = listener
    }

    fun setPhotoCountEndListener(listener: () -> Unit) {
        photoCountEndListener = listener
    }

    fun setResendListener(listener: (ChatMessageInfo) -> Unit) {
        resendListener = listener
    }

    fun setRetryResponseListener(listener: (ChatMessageInfo) -> Unit) {
        retryResponseListener = listener
    }

    /**
     * The name is read only when a new-conversation row binds, so rows already on screen keep the
     * old name until they are rebound. Until this is called, {role} is replaced with an empty
     * string.
     */
    fun setRoleName(name: String) {
        roleName = name
    }

    fun setUserResendListener(listener: (ChatMessageInfo) -> Unit) {
        userResendListener = listener
    }

    fun setVideoClickListener(listener: (ChatMessageInfo) -> Unit) {
        videoClickListener = listener
    }

    fun setVideoCountEndListener(listener: () -> Unit) {
        videoCountEndListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These are the row kinds that getItemViewType returns and onCreateViewHolder switches on.
     * RecyclerView only requires the values to be distinct.
     */
    companion object {
        private const val TYPE_USER = 1
        private const val TYPE_SERVER = 2
        private const val TYPE_WAIT = 3
        private const val TYPE_NEW_CONVERSATION = 4
        private const val TYPE_PHOTO = 5
        private const val TYPE_RETRY_RESPONSE = 6
        private const val TYPE_VIDEO = 7
    }

    override fun getItemViewType(position: Int): Int {
        // "preset" and "server" both map to TYPE_SERVER, while "user" and any unrecognised sender
        // fall through to TYPE_USER. onCreateViewHolder has no TYPE_USER branch, so those rows
        // get UserMessageViewHolder through its else branch.
        return when (items[position].from) {
            ChatConstants.MessageSource.PRESET -> TYPE_SERVER
            ChatConstants.MessageSource.SERVER -> TYPE_SERVER
            ChatConstants.MessageSource.USER -> TYPE_USER
            ChatConstants.MessageSource.WAIT -> TYPE_WAIT
            ChatConstants.MessageSource.NEW_CONVERSATION -> TYPE_NEW_CONVERSATION
            ChatConstants.MessageSource.PHOTO -> TYPE_PHOTO
            ChatConstants.MessageSource.VIDEO -> TYPE_VIDEO
            ChatConstants.MessageSource.RETRY_RESPONSE -> TYPE_RETRY_RESPONSE
            else -> TYPE_USER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, not by the item's sender, so binding relies
        // on getItemViewType and onCreateViewHolder agreeing. A WaitViewHolder matches no branch
        // and stays as inflated.
        val item = items[position]
        if (holder is UserMessageViewHolder) {
            // item.messageItems must not be empty. Only the first entry's content is shown, formatted.
            setFormattedText(
                item.messageItems[0].content,
                holder.binding.serverMessage,
                android.graphics.Color.parseColor("#99FFFFFF")
            )
            // The resend button shows only for "fail". Its tap goes to userResendListener, not
            // resendListener as in the server row.
            holder.binding.resendButton.visibility = if (item.state == ChatConstants.MessageState.FAIL) View.VISIBLE else View.GONE
            holder.binding.serverMessage.setOnLongClickListener {
                copyMessageListener(item)
                true
            }
            holder.binding.resendButton.setOnClickListener {
                userResendListener(item)
            }
        } else if (holder is ServerMessageViewHolder) {
            // Each state branch below sets the text color and resend visibility explicitly,
            // because the holder may still carry a previous row's values. Only SUCCESS reformats
            // the text with spans. FAIL and other states show the plain content set here.
            holder.binding.message.text = item.messageItems[0].content
            when (item.state) {
                ChatConstants.MessageState.FAIL -> {
                    holder.binding.message.setTextColor(android.graphics.Color.parseColor("#C63150"))
                    holder.binding.resendButton.visibility = View.VISIBLE
                    // The resend tap is attached only in the fail state and passes the item bound
                    // at this position.
                    holder.binding.resendButton.setOnClickListener {
                        resendListener(item)
                    }
                }

                ChatConstants.MessageState.SUCCESS -> {
                    holder.binding.message.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    holder.binding.resendButton.visibility = View.GONE
                    setFormattedText(
                        item.messageItems[0].content,
                        holder.binding.message,
                        android.graphics.Color.parseColor("#99FFFFFF")
                    )
                }

                else -> {
                    holder.binding.message.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    holder.binding.resendButton.visibility = View.GONE
                }
            }
            holder.binding.message.setOnLongClickListener {
                copyMessageListener(item)
                true
            }
        } else if (holder is PhotoViewHolder) {
            // item.messageItems must not be empty here. The first entry's content is used as the image
            // model.
            val photo = item.messageItems.first().content
            // The reload button stays hidden unless the load below fails. The unblur button and ad
            // flag show for any state other than SUCCESS, including EXPIRE.
            holder.binding.reloadButton.visibility = View.GONE
            if (item.state == ChatConstants.MessageState.SUCCESS) {
                holder.binding.unblurButton.visibility = View.GONE
                holder.binding.adFlag.visibility = View.GONE
            } else {
                holder.binding.unblurButton.visibility = View.VISIBLE
                holder.binding.adFlag.visibility = View.VISIBLE
            }
            // This cancels the load started for whatever item the holder showed before, so a late
            // bitmap from that item cannot land in the reused view.
            Glide.with(holder.binding.photo).clear(holder.imageTarget)
            holder.imageTarget = Glide.with(holder.binding.photo)
                .asBitmap()
                .load(photo)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(8f))
                        )
                )
                .listener(object : RequestListener<Bitmap> {
                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure callback is skipped. The row shows the loading drawable and the
                    // reload button instead.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): kotlin.Boolean {
                        holder.binding.reloadButton.visibility = View.VISIBLE
                        holder.binding.photo.setImageResource(R.drawable.loading)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: kotlin.Boolean
                    ): kotlin.Boolean {
                        // Returning false lets Glide go on to deliver the bitmap to the target
                        // below, which draws it.
                        holder.binding.reloadButton.visibility = View.GONE
                        return false
                    }
                })
                .into(object : CustomTarget<Bitmap>() {
                    // The bitmap arrives already center-cropped and rounded by the request's
                    // transforms.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        holder.binding.photo.setImageBitmap(resource)
                    }

                    // A cleared target gives its bitmap back to Glide, so the view lets go of it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.binding.photo.setImageDrawable(placeholder)
                    }
                })
            holder.binding.photo.setOnClickListener {
                // Taps on an expired photo do nothing. Every other state, including the blurred
                // one, goes to photoClickListener.
                if (item.state == ChatConstants.MessageState.EXPIRE) {
                    return@setOnClickListener
                } else {
                    photoClickListener(item)
                }
            }
            holder.binding.reloadButton.setOnClickListener {
                // notifyItemChanged rebinds this row, which reruns this branch: it clears the old
                // target, hides the button and starts the load again.
                notifyItemChanged(position)
            }
        } else if (holder is VideoViewHolder) {
            holder.binding.photoView.setRoundOutline(
                SizeUtils.dp2px(8f)
            )
            // The preview URL is derived by replacing every ".mp4" with "_preview.jpg", so
            // "clips/a.mp4" loads "clips/a_preview.jpg". A URL without ".mp4" is loaded unchanged.
            // Unlike photo rows, no unblur or ad state is applied.
            val video = item.messageItems.first().content.replace(".mp4", "_preview.jpg")
            holder.binding.reloadButton.visibility = View.GONE
            // This uses the same clear-then-load order as the photo row, so a stale load cannot
            // draw into the reused view.
            Glide.with(holder.binding.photoView).clear(holder.imageTarget)
            holder.imageTarget = Glide.with(holder.binding.photoView)
                .asBitmap()
                .load(video)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(8f))
                        )
                )
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): kotlin.Boolean {
                        // On failure the row shows the loading drawable and the reload button, and
                        // returning true keeps Glide from passing the failure to the target.
                        holder.binding.reloadButton.visibility = View.VISIBLE
                        holder.binding.photoView.setImageResource(R.drawable.loading)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: kotlin.Boolean
                    ): kotlin.Boolean {
                        holder.binding.reloadButton.visibility = View.GONE
                        return false
                    }
                })
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        holder.binding.photoView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.binding.photoView.setImageDrawable(placeholder)
                    }
                })
            holder.binding.photoView.setOnClickListener {
                // Expired videos ignore taps. Otherwise videoClickListener receives the item.
                if (item.state == ChatConstants.MessageState.EXPIRE) {
                    return@setOnClickListener
                } else {
                    videoClickListener(item)
                }
            }
            holder.binding.reloadButton.setOnClickListener {
                // Rebinding the row restarts the preview load from the top of this branch.
                notifyItemChanged(position)
            }
        } else if (holder is RetryResponseViewHolder) {
            holder.binding.zanButton.setOnClickListener {
                // These two taps only change the tapped button's tint locally, and no callback is
                // invoked.
                holder.binding.zanButton.imageTintList = ColorStateList.valueOf(android.graphics.Color.parseColor("#6659FE"))
            }
            holder.binding.caiButton.setOnClickListener {
                holder.binding.caiButton.imageTintList = ColorStateList.valueOf(android.graphics.Color.parseColor("#6659FE"))
            }
            holder.binding.retryButton.setOnClickListener {
                // Retry is the only tap in this row that reaches the owner.
                retryResponseListener(item)
            }
        } else if (holder is NewConversationViewHolder) {
            // The resource string's "{role}" placeholder is replaced with roleName at bind time,
            // and every occurrence is replaced.
            holder.binding.tip.text =
                holder.binding.tip.context.getString(R.string.new_conversation_tip).replace("{role}", roleName)
        }
    }

    /**
     * Each binding is inflated with attachToParent false, because RecyclerView adds the row view
     * to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SERVER -> ServerMessageViewHolder(
                ResendMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_WAIT -> WaitViewHolder(
                ItemConstraintBinding.inflateWithParent(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_NEW_CONVERSATION -> NewConversationViewHolder(
                ConversationTipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_PHOTO -> PhotoViewHolder(
                PhotoAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_RETRY_RESPONSE -> RetryResponseViewHolder(
                ImageRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_VIDEO -> VideoViewHolder(
                PhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> UserMessageViewHolder(
                ResendViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class UserMessageViewHolder(val binding: ResendViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This runs once per holder, at creation, so the cap uses the screen width at that moment.
         * On a 1080-pixel-wide screen the message can grow to at most 756 pixels. The cast
         * requires the message view's parent to be a ConstraintLayout, or creation throws
         * ClassCastException.
         */
        init {
            // Limit the message width to 70% of the screen width
            val layoutParams = binding.serverMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class ServerMessageViewHolder(val binding: ResendMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the same 70% cap as the user row, computed once per holder and requiring a
         * ConstraintLayout parent.
         */
        init {
            // Limit the message width to 70% of the screen width
            val layoutParams = binding.message.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    /**
     * No binding code touches this row, so it shows its layout as inflated.
     */
    class WaitViewHolder(val binding: ItemConstraintBinding) : RecyclerView.ViewHolder(binding.root)
    class NewConversationViewHolder(val binding: ConversationTipBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PhotoViewHolder(val binding: PhotoAdItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the target of this holder's latest Glide load, so the next bind can clear it
         * before starting another.
         */
        var imageTarget: CustomTarget<Bitmap>? = null
    }
    class VideoViewHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the target of the latest preview load, cleared on each rebind of a video row.
         */
        var imageTarget: CustomTarget<Bitmap>? = null
    }

    class RetryResponseViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
}
