package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;
import com.syvavia.net.common.webview.CustomWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_webview.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class WebviewActivityBinding implements ViewBinding {

	/**
	 * The root must be a LinearLayout, because bind() casts the given view to it.
	 */
	@NonNull
	private final LinearLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final CustomWebView webView;

	/**
	 * There is a single required child, so a binding always holds a non-null webView.
	 */
	private WebviewActivityBinding(
			@NonNull LinearLayout rootView,
			@NonNull CustomWebView webView) {
		this.rootView = rootView;
		this.webView = webView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @return A new instance of the WebviewActivityBinding class.
	 */
	@NonNull
	public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the view unattached, with no parent layout params applied.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the WebviewActivityBinding class.
	 */
	@NonNull
	public static WebviewActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is never asked to attach, so the returned View is the layout root.
		View root = inflater.inflate(LayoutRes.activity_webview, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new WebviewActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the WebviewActivityBinding class.
	 * @throws NullPointerException if the web view is missing.
	 */
	@NonNull
	public static WebviewActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		CustomWebView webView = (CustomWebView) ViewBindings.findChildViewById(rootView, IdRes.wv_common_webview_webview);
		// A view with this ID of another type fails the cast with ClassCastException before
		// reaching this check.
		if (webView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.wv_common_webview_webview)));
		}

		// Return the new instance, caching the found views.
		return new WebviewActivityBinding(
				(LinearLayout) rootView,
				webView);
	}
}
