package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;
import com.syvavia.net.common.ui.ByteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_toolbar_base.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class ToolbarBaseBinding implements ViewBinding {

	/**
	 * Both the root and contentWrapper are FrameLayouts. rootView is the inflated root, while
	 * contentWrapper is found by ID inside it.
	 */
	@NonNull
	private final FrameLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final FrameLayout contentWrapper;
	@NonNull
	public final AppCompatImageView backIcon;
	@NonNull
	public final ByteTextView titleText;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * contentWrapper and rootView share a type, so swapping them compiles but points
	 * contentWrapper at the root.
	 */
	private ToolbarBaseBinding(
			@NonNull FrameLayout rootView,
			@NonNull FrameLayout contentWrapper,
			@NonNull AppCompatImageView backIcon,
			@NonNull ByteTextView titleText,
			@NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.contentWrapper = contentWrapper;
		this.backIcon = backIcon;
		this.titleText = titleText;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @return A new instance of the ToolbarBaseBinding class.
	 */
	@NonNull
	public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
		// The result is not attached. The caller places getRoot() itself.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the ToolbarBaseBinding class.
	 */
	@NonNull
	public static ToolbarBaseBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches, which keeps bind() working on the layout root.
		View root = inflater.inflate(LayoutRes.activity_toolbar_base, parent, false);
		// A true flag with a null parent throws a NullPointerException after inflation.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new ToolbarBaseBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the ToolbarBaseBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static ToolbarBaseBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		FrameLayout contentWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, IdRes.content_wrapper_view);
		// All four lookups happen before the checks. The check order below decides which missing
		// ID is reported first.
		AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.toolbar_back_iv);
		ByteTextView titleText = (ByteTextView) ViewBindings.findChildViewById(rootView, IdRes.toolbar_title_tv);
		Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, IdRes.toolbar_view);

		// Ensure no required view is missing.
		if (contentWrapper == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.content_wrapper_view))); }
		// getResourceName throws Resources.NotFoundException if the ID is not defined, hiding this
		// message.
		if (backIcon == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.toolbar_back_iv))); }
		if (titleText == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.toolbar_title_tv))); }
		if (toolbar == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.toolbar_view))); }

		// Cast the root view to the layout's root type.
		return new ToolbarBaseBinding(
				(FrameLayout) rootView,
				contentWrapper,
				backIcon,
				titleText,
				toolbar);
	}
}
