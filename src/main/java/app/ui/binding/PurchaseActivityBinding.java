package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_purhcase.xml} layout file.
 * <p>
 * This class provides type-safe access to views within the layout.
 * </p>
 */
public final class PurchaseActivityBinding implements ViewBinding {

	/**
	 * bind() casts the root to ConstraintLayout, so the layout's top-level element must be one.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	// Public views accessible from the Activity.
	@NonNull
	public final AppCompatTextView purchaseButton;
	/**
	 * Three AppCompatTextView and two AppCompatImageView fields share types, so constructor
	 * argument order alone decides which view each field holds.
	 */
	@NonNull
	public final AppCompatImageView closeButton;
	@NonNull
	public final AppCompatImageView iconImage;
	@NonNull
	public final View divider;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final AppCompatTextView restoreButton;
	@NonNull
	public final AppCompatTextView termButton;

	/**
	 * The arguments are positional. Swapping purchaseButton, restoreButton or termButton compiles
	 * but rebinds the buttons.
	 */
	private PurchaseActivityBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView purchaseButton,
			@NonNull AppCompatImageView closeButton,
			@NonNull AppCompatImageView iconImage,
			@NonNull View divider,
			@NonNull RecyclerView recyclerView,
			@NonNull AppCompatTextView restoreButton,
			@NonNull AppCompatTextView termButton) {
		this.rootView = rootView;
		this.purchaseButton = purchaseButton;
		this.closeButton = closeButton;
		this.iconImage = iconImage;
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.restoreButton = restoreButton;
		this.termButton = termButton;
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
	 * @return A new instance of the PurchaseActivityBinding class.
	 */
	@NonNull
	public static PurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// The result stays detached. The caller must attach getRoot() itself, for example through
		// setContentView.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout XML file and binds its views to the new class fields.
	 *
	 * @param inflater The LayoutInflater object used to inflate the layout.
	 * @param parent The parent view that will host the newly created view.
	 * @param attachToParent Whether the inflated hierarchy should be attached to the
	 * parent.
	 * @return A new instance of the PurchaseActivityBinding class.
	 */
	@NonNull
	public static PurchaseActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout name activity_purhcase is used as it stands. Renaming the resource requires
		// changing this reference.
		View root = inflater.inflate(LayoutRes.activity_purhcase, parent, false);
		// A null parent with attachToParent true throws a NullPointerException after inflation.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given View to a new PurchaseActivityBinding instance.
	 *
	 * @param rootView the root view of the inflated layout.
	 * @return A new instance of the PurchaseActivityBinding class.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static PurchaseActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		AppCompatTextView purchaseButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdRes.btn_purchase);
		// Binding fails fast, so views after a missing one are never looked up.
		if (purchaseButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.btn_purchase))); }

		AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.close_button);
		if (closeButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.close_button))); }

		AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, IdRes.iv_1);
		if (iconImage == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.iv_1))); }

		// No cast is applied, so any view type with this ID is accepted.
		View divider = ViewBindings.findChildViewById(rootView, IdRes.line);
		if (divider == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.line))); }

		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, IdRes.recycler_view);
		if (recyclerView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.recycler_view))); }

		AppCompatTextView restoreButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdRes.restore_button);
		if (restoreButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.restore_button))); }

		AppCompatTextView termButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdRes.term_button);
		if (termButton == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.term_button))); }

		// Return the new instance, caching all found views.
		return new PurchaseActivityBinding(
				(ConstraintLayout) rootView,
				purchaseButton,
				closeButton,
				iconImage,
				divider,
				recyclerView,
				restoreButton,
				termButton);
	}
}
