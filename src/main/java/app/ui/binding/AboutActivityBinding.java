package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_about.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class AboutActivityBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final ImageFilterView logoImage;
	@NonNull
	public final RelativeLayout checkForUpdatesLayout;
	@NonNull
	public final TextView appNameTv;
	@NonNull
	public final TextView appVersionTv;
	@NonNull
	public final RelativeLayout privacyPolicyLayout;

	/**
	 * Positional arguments: logoImage and the two text views share types with their neighbours, so
	 * swapping any of them here still compiles but binds the wrong view.
	 */
	private AboutActivityBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ImageFilterView logoImage,
			@NonNull RelativeLayout checkForUpdatesLayout,
			@NonNull TextView appNameTv,
			@NonNull TextView appVersionTv,
			@NonNull RelativeLayout privacyPolicyLayout) {
		this.rootView = rootView;
		this.logoImage = logoImage;
		this.checkForUpdatesLayout = checkForUpdatesLayout;
		this.appNameTv = appNameTv;
		this.appVersionTv = appVersionTv;
		this.privacyPolicyLayout = privacyPolicyLayout;
	}

	/**
	 * Returns the same ConstraintLayout instance that bind() received, cast to the layout's root
	 * type.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @return A new instance of the AboutActivityBinding class.
	 */
	@NonNull
	public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root gets no layout params from a container, and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent   The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the AboutActivityBinding class.
	 */
	@NonNull
	public static AboutActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is always called with attachToParent false, so it returns the layout root
		// rather than the parent, and bind() always receives that root.
		View root = inflater.inflate(LayoutRes.activity_about, parent, false);
		// If attachToParent is true and parent is null, addView throws a NullPointerException
		// after inflation has already happened.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new AboutActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the AboutActivityBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static AboutActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		ImageFilterView logoImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, IdRes.iv_logo);
		// All five lookups run before any check, so a missing view is only reported after every
		// lookup has been tried.
		RelativeLayout checkForUpdatesLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.about_check_for_updates_layout);
		TextView appNameTv = (TextView) ViewBindings.findChildViewById(rootView, IdRes.tv_app_name);
		TextView appVersionTv = (TextView) ViewBindings.findChildViewById(rootView, IdRes.about_app_version_tv);
		RelativeLayout privacyPolicyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.about_privacy_policy_layout);

		// Ensure no required view is missing.
		if (appVersionTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.about_app_version_tv))); }
		// Checks run in this order, not lookup order, so when several views are missing only the
		// first one checked here is named.
		if (checkForUpdatesLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.about_check_for_updates_layout))); }
		if (privacyPolicyLayout == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.about_privacy_policy_layout))); }
		// getResourceName throws Resources.NotFoundException instead if the ID does not exist in
		// the resources at all.
		if (logoImage == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.iv_logo))); }
		if (appNameTv == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.tv_app_name))); }

		// Cast the root view to the layout's root type.
		return new AboutActivityBinding(
				(ConstraintLayout) rootView,
				logoImage,
				checkForUpdatesLayout,
				appNameTv,
				appVersionTv,
				privacyPolicyLayout);
	}
}
