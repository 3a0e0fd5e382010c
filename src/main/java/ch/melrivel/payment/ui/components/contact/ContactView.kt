/*
 * Builds a contact row showing an avatar, a display name and a phone number, styled from the
 * ContactView XML attributes. Construction inflates the layout, sizes the avatar from the declared
 * layout height, then applies attribute text sizes and colors. setContact fills the texts and
 * starts an avatar load whose callbacks choose between the loaded picture, a generic icon and a
 * one-letter placeholder. The name color stored at setup is shared with setCanBePicked, which dims
 * or restores the row, and the avatar loader from the last setContact call is cleared when the
 * view detaches.
 */
package ch.melrivel.payment.ui.components.contact

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto

import com.bumptech.glide.Glide

import o.UiThread as GlideImageLoader
import o.AppRequestManager
import o.ImageLoader
import o.Logger
import o.formatPhoneNumber

class ContactView : ConstraintLayout {

    private lateinit var displayNameView: TextView
    private lateinit var numberView: TextView
    lateinit var avatarView: ImageView
    lateinit var avatarPlaceholderView: TextView

    /**
     * Created fresh on every setContact call; onDetachedFromWindow checks it is initialized before
     * clearing, since setContact may never run.
     */
    private lateinit var avatarRequest: GlideImageLoader

    /**
     * Last name color set by setContactNameTextColor, so setCanBePicked can restore it after
     * greying the name.
     */
    private var nameColor: Int = 0
    /**
     * Gravity the layout gave the name view, restored for named contacts after a blank-name
     * contact switched it to CENTER.
     */
    private var defaultNameGravity: Int = Gravity.NO_GRAVITY
    private var showPhoneType = false

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inflateLayout()
        displayNameView = findViewById(R.id.tvDisplayName)
        defaultNameGravity = displayNameView.gravity
        numberView = findViewById(R.id.tvNumber)
        avatarView = findViewById(R.id.ivAvatar)
        avatarPlaceholderView = findViewById(R.id.tvAvatarPlaceholder)

        // Order matters: applyLayoutHeight sets the 19sp and 17sp text sizes, and applyTextSizes
        // then overrides them only with positive attribute sizes.
        applyLayoutHeight(context, attrs)
        applyTextSizes(context, attrs)
        applyColors(context, attrs)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactView)
        // Styleable index 6: whether the phone type label is appended to the number
        setShowPhoneType(typedArray.getBoolean(6, true))
        typedArray.recycle()
    }

    private fun applyTextSizes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactView)

        // Styleable indices 3 and 4: name and number text sizes in pixels
        typedArray.getDimensionPixelSize(3, 0).toFloat()
            .takeIf { it > 0.0f }?.also {
                displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        typedArray.getDimensionPixelSize(4, 0).toFloat()
            .takeIf { it > 0.0f }?.also {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

        typedArray.recycle()
    }

    /**
     * Fallbacks: name black, number and avatar text grey_8; a missing background attribute gives
     * null, which setAvatarTextBackground turns into the default placeholder drawable.
     */
    private fun applyColors(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactView)

        setContactNameTextColor(
            typedArray.getColor(
                2,
                context.getColor(R.color.melrivel_black)
            )
        )
        setContactPhoneTextColor(
            typedArray.getColor(
                5,
                getContext().getColor(R.color.grey_8)
            )
        )
        setAvatarTextColor(
            typedArray.getColor(
                1,
                getContext().getColor(R.color.grey_8)
            )
        )

        setAvatarTextBackground(typedArray.getDrawable(0))

        typedArray.recycle()
    }

    fun setContactPhoneTextColor(color: Int) {
        numberView.setTextColor(color)
    }

    fun setContactNameTextColor(color: Int) {
        nameColor = color
        displayNameView.setTextColor(nameColor)
    }

    fun setAvatar(avatarColor: Int, drawable: Drawable?) {
        setAvatarTextColor(avatarColor)
        setAvatarTextBackground(drawable)
    }

    fun setAvatarTextColor(avatarColor: Int) {
        avatarPlaceholderView.setTextColor(avatarColor)
    }

    fun setAvatarTextBackground(drawable: Drawable?) {
        if (drawable != null) {
            avatarPlaceholderView.background = drawable
        } else {
            avatarPlaceholderView.setBackgroundResource(R.drawable.avatar_placeholder)
        }
    }

    fun setShowPhoneType(showPhoneType: Boolean) {
        this.showPhoneType = showPhoneType
    }

    /**
     * With layout_height unset, WRAP_CONTENT becomes the avatar width; with a non-dimension value
     * such as match_parent, getDimensionPixelSize throws, the warning is logged and avatar widths
     * and text sizes stay as inflated.
     */
    private fun applyLayoutHeight(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height)).apply {
            try {
                applyLayoutSize(getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT))
            } catch (exception: UnsupportedOperationException) {
                Logger.warn("UI", "No fixed layout height is set")
            }
            recycle()
        }
    }

    /**
     * Uses the row height as the avatar width, e.g. a 56px-high row gets 56px-wide avatar views,
     * and resets both text sizes to fixed sp values.
     */
    private fun applyLayoutSize(sizeInPixels: Int) {
        avatarPlaceholderView.layoutParams = (avatarPlaceholderView.layoutParams as LayoutParams).apply {
            width = sizeInPixels
        }
        avatarView.layoutParams = (avatarView.layoutParams as LayoutParams).apply {
            width = sizeInPixels
        }
        displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    /**
     * Replaces the layout params with plain ViewGroup params and reapplies the height-based avatar
     * width, which also resets any earlier custom text sizes.
     */
    fun setSize(width: Int, height: Int) {
        layoutParams = ViewGroup.LayoutParams(width, height)
        applyLayoutSize(height)
    }

    protected fun inflateLayout() {
        inflate(context, R.layout.component_contact, this)
    }

    fun setContact(contact: ContactDetailsDto) {
        // With no usable name, the raw unformatted phone number becomes the centered title and the
        // number row is hidden.
        if (contact.displayName.isNullOrBlank()) {
            displayNameView.apply {
                text = contact.phoneNumber
            }
            numberView.visibility = View.GONE
            displayNameView.gravity = Gravity.CENTER
        } else {
            displayNameView.apply {
                text = contact.displayName
                gravity = defaultNameGravity
            }
            numberView.apply {
                var formatPhoneNumber = contact.phoneNumber.formatPhoneNumber()
                // A negative phoneType or a disabled setting skips the label; otherwise e.g. a
                // formatted number gains a suffix like " (Mobile)", unless getTypeLabel returns an
                // empty string.
                if (contact.phoneType >= 0 && showPhoneType) {
                    val type = ContactsContract.CommonDataKinds.Phone
                        .getTypeLabel(resources, contact.phoneType, "").toString()
                    if (type.isNotEmpty()) {
                        formatPhoneNumber = "$formatPhoneNumber ($type)"
                    }
                }
                text = formatPhoneNumber
                visibility = View.VISIBLE
            }
        }
        // Glide's request manager for this view plus a main-looper Handler back the loader used
        // for this contact.
        avatarRequest = GlideImageLoader(Glide.with(this) as AppRequestManager, Handler(Looper.getMainLooper()))
        // Clearing first stops an earlier contact's avatar request from reaching this reused view.
        avatarRequest.clear(avatarView)
        avatarRequest.options.circleCrop = true
        avatarRequest.options.centerCrop = true
        // The avatar is only loaded for contacts that come from the address book
        val avatarUri = if (contact.uri != null) contact.avatarUri?.let { Uri.parse(it) } else null
        avatarRequest.preload(avatarUri, object : ImageLoader.Callback {
            override fun onSuccess(image: Drawable) {
                avatarView.setImageDrawable(image)
                showAvatar()
            }

            // No URI or a failed load ends here: the own contact, matched by the localized myself
            // string, gets the generic icon, others get their name's first character or "#" when
            // the name is blank.
            override fun onError(t: Throwable?) {
                if (contact.useGenericIcon(context)) {
                    avatarView.setImageResource(R.drawable.ic_list_avatar_myself)
                    showAvatar()
                } else {
                    showAvatarPlaceHolder()
                    if (contact.displayName.isNullOrBlank()) {
                        avatarPlaceholderView.text = "#"
                    } else {
                        avatarPlaceholderView.text = contact.displayName.substring(0, 1)
                    }
                }
            }
        })
    }

    /**
     * Cancels the pending avatar request for avatarView before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        if (::avatarRequest.isInitialized) {
            avatarRequest.clear(avatarView)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Unpickable rows grey the name and fade both avatar views to 0.7 alpha; pickable rows restore
     * nameColor and full opacity.
     */
    fun setCanBePicked(canBePicked: Boolean) {
        if (canBePicked) {
            displayNameView.setTextColor(nameColor)
            avatarView.alpha = 1f
            avatarPlaceholderView.alpha = 1f
        } else {
            displayNameView.setTextColor(getContext().getColor(R.color.grey_8))
            avatarView.alpha = 0.7f
            avatarPlaceholderView.alpha = 0.7f
        }
    }

    /**
     * The placeholder becomes INVISIBLE rather than GONE, so it keeps taking up layout space
     * behind the image; showAvatarPlaceHolder does the same in reverse.
     */
    private fun showAvatar() {
        avatarPlaceholderView.visibility = View.INVISIBLE
        avatarView.visibility = View.VISIBLE
    }

    private fun showAvatarPlaceHolder() {
        avatarView.visibility = View.INVISIBLE
        avatarPlaceholderView.visibility = View.VISIBLE
    }

    /**
     * False when context is null or the name is null, so onError then falls back to the letter
     * placeholder.
     */
    private fun ContactDetailsDto.useGenericIcon(context: Context?) =
        this.displayName != null && context != null &&
                this.displayName == context.getString(R.string.pkapp_p2pRequestAndSplit_text_myself)

    /**
     * Sizes are in pixels; zero or negative values leave the current size unchanged.
     */
    fun setContactTextSize(nameTextSize: Float, numberTextSize: Float) {
        if (nameTextSize > 0.0f) {
            displayNameView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                nameTextSize
            )
        }
        if (numberTextSize > 0.0f) {
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize)
        }
    }
}
