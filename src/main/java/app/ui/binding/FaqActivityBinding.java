package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;
import com.syvavia.net.common.widget.baserecyclerview.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_faq.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class FaqActivityBinding implements ViewBinding {

	/**
	 * The root type must match the layout's top-level element, because bind() casts to it.
	 */
	@NonNull
	private final RelativeLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final BaseRecyclerView recyclerView;
	@NonNull
	public final ContentLoadingProgressBar loadingProgressBar;

	// Private constructor enforces the use of the inflate/bind methods.
	private FaqActivityBinding(
			@NonNull RelativeLayout rootView,
			@NonNull BaseRecyclerView recyclerView,
			@NonNull ContentLoadingProgressBar loadingProgressBar) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.loadingProgressBar = loadingProgressBar;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @return A new instance of the FaqActivityBinding class.
	 */
	@NonNull
	public static FaqActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root is returned detached and is not measured against any
		// container.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater        The LayoutInflater object used to inflate the layout.
	 * @param parent          The parent view that will host the newly created view.
	 * @param attachToParent  Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the FaqActivityBinding class.
	 */
	@NonNull
	public static FaqActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches the view itself, so bind() receives the layout root even
		// when a parent is supplied.
		View root = inflater.inflate(LayoutRes.activity_faq, parent, false);
		// A true flag with a null parent throws a NullPointerException from addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new FaqActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the FaqActivityBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static FaqActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, IdRes.recyler_fqa_list);
		// Each view is checked right after its lookup, so a missing list stops binding before the
		// progress bar is looked up.
		if (recyclerView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.recyler_fqa_list)));
		}

		// The cast runs before the null check, so a view with this ID of another type fails with
		// ClassCastException, not the message below.
		ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, IdRes.wl_loading);
		if (loadingProgressBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.wl_loading)));
		}

		// Return the new instance, caching the found views.
		return new FaqActivityBinding((RelativeLayout) rootView, recyclerView, loadingProgressBar);
	}
}
