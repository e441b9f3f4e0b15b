package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.common.ResourceIds.IdRes;
import com.syvavia.net.common.ResourceIds.LayoutRes;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_proxy_app.xml} layout file.
 */
public final class ProxyAppActivityBinding implements ViewBinding {
	// The root view of the layout, returned by getRoot().
	@NonNull
	private final LinearLayout rootView;
	/**
	 * All thirteen views are required. A layout variant that lacks any of them cannot be bound.
	 */
	@NonNull
	public final ImageView customModeImage;

	@NonNull
	public final ImageView globalModeImage;

	@NonNull
	public final ImageView moreMenuIcon;

	@NonNull
	public final ImageView selectAllIcon;

	@NonNull
	public final ImageView toolbarBackIcon;

	@NonNull
	public final AppBarLayout appBarLayout;

	@NonNull
	public final LinearLayout customModeLayout;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView proxyList;

	@NonNull
	public final RelativeLayout globalModeLayout;

	@NonNull
	public final RelativeLayout proxyListLayout;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView proxyInfoText;

	/**
	 * Private constructor to enforce instantiation through inflate() or bind() methods.
	 *
	 * @param rootView The root view of the layout.
	 * @param proxyList The RecyclerView for the proxy list.
	 * @param progressBar The ProgressBar.
	 * @param customModeImage The ImageView for custom mode status.
	 * @param globalModeImage The ImageView for global mode status.
	 * @param toolbarBackIcon The ImageView for the toolbar back button.
	 * @param customModeLayout The LinearLayout for custom mode.
	 * @param moreMenuIcon The ImageView for the more menu.
	 * @param selectAllIcon The ImageView for the select all button.
	 * @param toolbar The Toolbar.
	 * @param proxyListLayout The RelativeLayout for the list container.
	 * @param globalModeLayout The RelativeLayout for global mode.
	 * @param appBarLayout The AppBarLayout for the toolbar.
	 * @param proxyInfoText The TextView for proxy info.
	 */
	private ProxyAppActivityBinding(
			@NonNull LinearLayout rootView,
			@NonNull RecyclerView proxyList,
			@NonNull ProgressBar progressBar,
			@NonNull ImageView customModeImage,
			@NonNull ImageView globalModeImage,
			@NonNull ImageView toolbarBackIcon,
			@NonNull LinearLayout customModeLayout,
			@NonNull ImageView moreMenuIcon,
			@NonNull ImageView selectAllIcon,
			@NonNull Toolbar toolbar,
			@NonNull RelativeLayout proxyListLayout,
			@NonNull RelativeLayout globalModeLayout,
			@NonNull AppBarLayout appBarLayout,
			@NonNull TextView proxyInfoText) {
		// The constructor takes views in a different order from the field declarations. Several
		// parameters are ImageViews or RelativeLayouts, so a swapped argument compiles and binds
		// the wrong view.
		this.rootView = rootView;
		this.proxyList = proxyList;
		this.progressBar = progressBar;
		this.customModeImage = customModeImage;
		this.globalModeImage = globalModeImage;
		this.toolbarBackIcon = toolbarBackIcon;
		this.customModeLayout = customModeLayout;
		this.moreMenuIcon = moreMenuIcon;
		this.selectAllIcon = selectAllIcon;
		this.toolbar = toolbar;
		this.proxyListLayout = proxyListLayout;
		this.globalModeLayout = globalModeLayout;
		this.appBarLayout = appBarLayout;
		this.proxyInfoText = proxyInfoText;
	}

	/**
	 * Returns the LinearLayout that bind() was given. Its type must match the root element of
	 * activity_proxy_app.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@link ProxyAppActivityBinding} from its layout XML.
	 */
	@NonNull
	public static ProxyAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
		// Equivalent to inflate(inflater, null, false): the result is not attached to anything.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@link ProxyAppActivityBinding} from its layout XML and optionally
	 * attaches it to a parent ViewGroup.
	 *
	 * @param inflater       The LayoutInflater used to inflate the layout.
	 * @param parent         The parent ViewGroup to attach the inflated view to, if
	 * attachToParent is true. Can be null.
	 * @param attachToParent True to attach the inflated hierarchy to the parent.
	 * @return A new instance of {@link ProxyAppActivityBinding} containing all
	 * views.
	 */
	@NonNull
	public static ProxyAppActivityBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflate from the layout file.
		View root = inflater.inflate(LayoutRes.activity_proxy_app, parent, false);
		// Attaching is done here rather than by the inflater. This keeps the return value the
		// layout root. A null parent with a true flag throws a NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		// Bind the inflated view to our binding class.
		return bind(root);
	}

	/**
	 * Binds the given View to a new {@link ProxyAppActivityBinding}.
	 *
	 * @param rootView The root View of the inflated layout.
	 * @return A new instance of {@link ProxyAppActivityBinding} with all views bound.
	 * @throws NullPointerException if a required view is missing.
	 */
	@NonNull
	public static ProxyAppActivityBinding bind(@NonNull View rootView) {
		// Find each view by its ID.
		RelativeLayout globalModeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.rl_global_mode_status);
		// All lookups run first. Each cast runs before its null check, so a view of the wrong type
		// throws ClassCastException even if a later view is missing.
		RelativeLayout proxyListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.rl_app_proxy_list);
		Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, IdRes.proxy_toolbar_view);
		ImageView moreMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.menu_app_proxy_more);
		ImageView selectAllIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.menu_app_proxy_select_all);
		ImageView customModeImage = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.img_custom_mode_status);
		ImageView globalModeImage = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.img_global_mode_status);
		RecyclerView proxyList = (RecyclerView) ViewBindings.findChildViewById(rootView, IdRes.app_proxy_list);
		ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, IdRes.app_proxy_progress_bar);
		ImageView toolbarBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdRes.iv_toolbar_back);
		LinearLayout customModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, IdRes.ll_custom_mode_status);
		AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, IdRes.toolbar_container);
		TextView proxyInfoText = (TextView) ViewBindings.findChildViewById(rootView, IdRes.tv_proxy_info);

		// If any required view is missing, throw a NullPointerException.
		if (proxyList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.app_proxy_list)));
		// The null checks follow constructor order, not lookup order. That order decides which
		// missing ID is reported when more than one is absent.
		if (progressBar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.app_proxy_progress_bar)));
		if (customModeImage == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.img_custom_mode_status)));
		if (globalModeImage == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.img_global_mode_status)));
		if (toolbarBackIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.iv_toolbar_back)));
		if (customModeLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.ll_custom_mode_status)));
		if (moreMenuIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.menu_app_proxy_more)));
		if (selectAllIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.menu_app_proxy_select_all)));
		if (toolbar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.proxy_toolbar_view)));
		// getResourceName throws Resources.NotFoundException if the ID is not a known resource,
		// replacing the intended message.
		if (proxyListLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.rl_app_proxy_list)));
		if (globalModeLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.rl_global_mode_status)));
		if (appBarLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.toolbar_container)));
		if (proxyInfoText == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IdRes.tv_proxy_info)));

		// Return a new instance with all found views.
		return new ProxyAppActivityBinding(
				(LinearLayout) rootView,
				proxyList,
				progressBar,
				customModeImage,
				globalModeImage,
				toolbarBackIcon,
				customModeLayout,
				moreMenuIcon,
				selectAllIcon,
				toolbar,
				proxyListLayout,
				globalModeLayout,
				appBarLayout,
				proxyInfoText);
	}
}
