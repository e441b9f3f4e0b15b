package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;
import com.syvavia.net.common.widget.SplashTipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_splash_hot.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class SplashHotActivityBinding implements ViewBinding {

	/**
	 * bind() casts to ConstraintLayout, so changing the root element of activity_splash_hot also
	 * requires changing this type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final SplashTipTextView splashTip;
	@NonNull
	public final AppCompatTextView tipText;

	/**
	 * splashTip and tipText have different declared types, so the compiler catches a swapped
	 * argument.
	 */
	private SplashHotActivityBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull SplashTipTextView splashTip,
			@NonNull AppCompatTextView tipText) {
		this.rootView = rootView;
		this.splashTip = splashTip;
		this.tipText = tipText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @return A new instance of the SplashHotActivityBinding class.
	 */
	@NonNull
	public static SplashHotActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// Returns a detached hierarchy. Nothing is added to any container.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the SplashHotActivityBinding class.
	 */
	@NonNull
	public static SplashHotActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches, so the returned value is the layout root, not the parent.
		View root = inflater.inflate(LayoutRes.activity_splash_hot, parent, false);
		// A null parent combined with a true flag throws a NullPointerException from addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new SplashHotActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the SplashHotActivityBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static SplashHotActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		SplashTipTextView splashTip = (SplashTipTextView) ViewBindings.findChildViewById(rootView, IdRes.splash_tip);
		// Fails on the first missing view, so tv_tip is not looked up when splash_tip is absent.
		if (splashTip == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.splash_tip)));
		}

		// The cast requires the tv_tip view to be an AppCompatTextView. Otherwise
		// ClassCastException is thrown before the null check.
		AppCompatTextView tipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdRes.tv_tip);
		if (tipText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.tv_tip)));
		}

		// Return the new instance, caching the found views.
		return new SplashHotActivityBinding(
				(ConstraintLayout) rootView,
				splashTip,
				tipText);
	}
}
