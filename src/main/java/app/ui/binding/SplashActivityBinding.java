package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_splash.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class SplashActivityBinding implements ViewBinding {

	/**
	 * The root must be a ConstraintLayout, or the cast in bind() throws ClassCastException.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final LinearLayout infoLayout;
	@NonNull
	public final ContentLoadingProgressBar progressBar;

	/**
	 * Both view parameters have distinct types, so an argument swap here would not compile.
	 */
	private SplashActivityBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout infoLayout,
			@NonNull ContentLoadingProgressBar progressBar) {
		this.rootView = rootView;
		this.infoLayout = infoLayout;
		this.progressBar = progressBar;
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
	 * @return A new instance of the SplashActivityBinding class.
	 */
	@NonNull
	public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is supplied, so the inflated root has no parent layout params until it is
		// attached elsewhere.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the SplashActivityBinding class.
	 */
	@NonNull
	public static SplashActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is told not to attach, so the returned View is always the layout root that
		// bind() expects.
		View root = inflater.inflate(LayoutRes.activity_splash, parent, false);
		// When true, parent must be non-null, or addView throws a NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new SplashActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the SplashActivityBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static SplashActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, IdRes.info_layout);
		// Checked before the progress bar is looked up, so only the first missing view is
		// reported.
		if (infoLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.info_layout)));
		}

		// A view with this ID but another type fails the cast with ClassCastException before the
		// null check.
		ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, IdRes.progress_bar);
		if (progressBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.progress_bar)));
		}

		// Return the new instance, caching the found views.
		return new SplashActivityBinding(
				(ConstraintLayout) rootView,
				infoLayout,
				progressBar);
	}
}
