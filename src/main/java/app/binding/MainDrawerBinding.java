/*
 * Holds typed references to the views of the main_drawer layout, so callers can reach them without
 * doing their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind. Bind looks up each required child by id in a fixed order and passes them to the private
 * constructor only when every lookup succeeds. A missing child ends the chain at once with a
 * NullPointerException naming that id, so a binding is never built half-filled. All fields are
 * final and set once, which ties an instance to the one view tree it was bound from.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvavia.net.gottime.AddConnectTimeItemView;
import com.syvavia.net.widget.ConnectView;
import com.syvavia.net.widget.HomeVipButton;

/**
 * app.binding MainDrawerBinding
 */
public final class MainDrawerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Filled from add_connect_time_item_view; like every public field below, it is final and was
     * checked for null in bind before the constructor ran.
     */
    @androidx.annotation.NonNull
    public final AddConnectTimeItemView addConnectTimeItemView;

    @androidx.annotation.NonNull
    public final FrameLayout bannerAdLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout clRoot;

    @androidx.annotation.NonNull
    public final ConnectView connectView;

    @androidx.annotation.NonNull
    public final FrameLayout container;

    /**
     * Holds the same DrawerLayout object as rootView, because bind gets it by casting the root
     * rather than by looking up a child.
     */
    @androidx.annotation.NonNull
    public final DrawerLayout dlDrawerMain;

    @androidx.annotation.NonNull
    public final LinearLayout hideIpButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView homeGuideView;

    @androidx.annotation.NonNull
    public final ImageView imgRegionVipTag;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivHideSwitch;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivServerNext;

    /**
     * Unlike the other fields, this is a nested binding for the header section, built from the
     * view under ll_drawer_main rather than storing that view itself.
     */
    @androidx.annotation.NonNull
    public final DrawerUserHeaderBinding llDrawerMain;

    @androidx.annotation.NonNull
    public final AppCompatImageView menuButton;

    @androidx.annotation.NonNull
    public final ImageView regionsCurrentRegionsIcon;

    @androidx.annotation.NonNull
    public final View rippleView;

    @androidx.annotation.NonNull
    public final ConstraintLayout rlMainSelectRegion;

    @androidx.annotation.NonNull
    public final TextView tvMainCurrentRegionsName;

    @androidx.annotation.NonNull
    public final TextView tvMainDownload;

    @androidx.annotation.NonNull
    public final TextView tvMainUpload;

    @androidx.annotation.NonNull
    public final HomeVipButton vipView;

    /**
     * Private root of the bound tree, reachable only through getRoot; it is typed DrawerLayout
     * because bind casts the root to that class.
     */
    @androidx.annotation.NonNull
    private final DrawerLayout rootView;


    /**
     * 取得根视图
     *
     * @return DrawerLayout
     */
    @androidx.annotation.NonNull
    @Override
    public DrawerLayout getRoot() {
        // Returns the root stored at construction, the same view that was passed to bind or
        // created by inflate, so callers can place it in their own hierarchy.
        return this.rootView;
    }


    /**
     * MainDrawerBinding 建構函數
     *
     * @param rootView                  參数 rootView
     * @param addConnectTimeItemView    參数 addConnectTimeItemView
     * @param bannerAdLayout            參数 bannerAdLayout
     * @param clRoot                    參数 clRoot
     * @param connectView               視圖 (View)
     * @param container                 參数 container
     * @param dlDrawerMain              參数 dlDrawerMain
     * @param hideIpButton              參数 hideIpButton
     * @param homeGuideView             視圖 (View)
     * @param imgRegionVipTag           參数 imgRegionVipTag
     * @param ivHideSwitch              參数 ivHideSwitch
     * @param ivServerNext              視圖 (View)
     * @param llDrawerMain              參数 llDrawerMain
     * @param menuButton                視圖 (View)
     * @param regionsCurrentRegionsIcon 參数 regionsCurrentRegionsIcon
     * @param rippleView                參数 rippleView
     * @param rlMainSelectRegion        參数 rlMainSelectRegion
     * @param tvMainCurrentRegionsName  參数 tvMainCurrentRegionsName
     * @param tvMainDownload            參数 tvMainDownload
     * @param tvMainUpload              參数 tvMainUpload
     * @param vipView                   視圖 (View)
     */
    private MainDrawerBinding(@androidx.annotation.NonNull DrawerLayout rootView,
    @androidx.annotation.NonNull AddConnectTimeItemView addConnectTimeItemView,
    @androidx.annotation.NonNull FrameLayout bannerAdLayout,
    @androidx.annotation.NonNull ConstraintLayout clRoot, @androidx.annotation.NonNull ConnectView connectView,
    @androidx.annotation.NonNull FrameLayout container, @androidx.annotation.NonNull DrawerLayout dlDrawerMain,
    @androidx.annotation.NonNull LinearLayout hideIpButton,
    @androidx.annotation.NonNull AppCompatImageView homeGuideView, @androidx.annotation.NonNull ImageView imgRegionVipTag,
    @androidx.annotation.NonNull AppCompatImageView ivHideSwitch,
    @androidx.annotation.NonNull AppCompatImageView ivServerNext, @androidx.annotation.NonNull DrawerUserHeaderBinding llDrawerMain,
    @androidx.annotation.NonNull AppCompatImageView menuButton, @androidx.annotation.NonNull ImageView regionsCurrentRegionsIcon,
    @androidx.annotation.NonNull View rippleView, @androidx.annotation.NonNull ConstraintLayout rlMainSelectRegion,
    @androidx.annotation.NonNull TextView tvMainCurrentRegionsName, @androidx.annotation.NonNull TextView tvMainDownload,
    @androidx.annotation.NonNull TextView tvMainUpload, @androidx.annotation.NonNull HomeVipButton vipView) {
        // Only stores references. The private constructor is called only from bind, after every
        // argument has passed its null check there, so it does no checks of its own.
        this.rootView = rootView;
        this.addConnectTimeItemView = addConnectTimeItemView;
        this.bannerAdLayout = bannerAdLayout;
        this.clRoot = clRoot;
        this.connectView = connectView;
        this.container = container;
        this.dlDrawerMain = dlDrawerMain;
        this.hideIpButton = hideIpButton;
        this.homeGuideView = homeGuideView;
        this.imgRegionVipTag = imgRegionVipTag;
        this.ivHideSwitch = ivHideSwitch;
        this.ivServerNext = ivServerNext;
        this.llDrawerMain = llDrawerMain;
        this.menuButton = menuButton;
        this.regionsCurrentRegionsIcon = regionsCurrentRegionsIcon;
        this.rippleView = rippleView;
        this.rlMainSelectRegion = rlMainSelectRegion;
        this.tvMainCurrentRegionsName = tvMainCurrentRegionsName;
        this.tvMainDownload = tvMainDownload;
        this.tvMainUpload = tvMainUpload;
        this.vipView = vipView;
    }


    /**
     * 绑定
     *
     * @param rootView 參数 rootView
     * @return MainDrawerBinding
     */
    @androidx.annotation.NonNull
    public static MainDrawerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the block, it still names
        // the view that failed, and the message below uses it.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after the block and skips the
        // rest, so only a full set of views reaches the return.
        missingId: {
            // Lookups run in this order and the first absent id decides the error. For example, if
            // add_connect_time_item_view is found but banner_ad_layout is not, id is left at
            // R.id.banner_ad_layout and no later view is looked up.
            id = R.id.add_connect_time_item_view;
            // The cast assumes this id is declared on an AddConnectTimeItemView; a view of another
            // class under the id throws ClassCastException here instead of the missing-view error.
            final AddConnectTimeItemView addConnectTimeItemView =
                  (AddConnectTimeItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addConnectTimeItemView == null) {
                break missingId;
            }
            id = R.id.banner_ad_layout;
            final FrameLayout bannerAdLayout =
                  (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerAdLayout == null) {
                break missingId;
            }
            id = R.id.cl_root;
            final ConstraintLayout clRoot =
                  (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.connect_view;
            final ConnectView connectView = (ConnectView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (connectView == null) {
                break missingId;
            }
            id = R.id.container;
            final FrameLayout container =
                  (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // No lookup happens here: the drawer field is the root itself. This cast throws
            // ClassCastException when rootView is not a DrawerLayout, before any later child is
            // checked, so that case never produces the missing-view message.
            DrawerLayout dlDrawerMain = (DrawerLayout) rootView;
            id = R.id.hide_ip_button;
            final LinearLayout hideIpButton =
                  (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hideIpButton == null) {
                break missingId;
            }
            id = R.id.home_guide_view;
            final AppCompatImageView homeGuideView =
                  (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (homeGuideView == null) {
                break missingId;
            }
            id = R.id.img_region_vip_tag;
            final ImageView imgRegionVipTag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgRegionVipTag == null) {
                break missingId;
            }
            id = R.id.iv_hide_switch;
            final AppCompatImageView ivHideSwitch =
                  (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivHideSwitch == null) {
                break missingId;
            }
            id = R.id.iv_server_next;
            final AppCompatImageView ivServerNext =
                  (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivServerNext == null) {
                break missingId;
            }
            // The header is fetched as a plain View because it is handed to another binding
            // instead of being cast to a widget class.
            id = R.id.ll_drawer_main;
            final View llDrawerMainView =
                  androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llDrawerMainView == null) {
                break missingId;
            }
            // The header view is wrapped in its own binding at this point, before the ids below
            // are checked, so anything that call throws surfaces ahead of later missing-view
            // errors.
            final DrawerUserHeaderBinding llDrawerMain = DrawerUserHeaderBinding.bind(llDrawerMainView);
            id = R.id.menu_button;
            final AppCompatImageView menuButton =
                  (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.regions_current_regions_icon;
            final ImageView regionsCurrentRegionsIcon =
                  (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (regionsCurrentRegionsIcon == null) {
                break missingId;
            }
            id = R.id.ripple_view;
            // Kept as a plain View with no cast, so any view class under ripple_view is accepted.
            final View rippleView =
                  androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }
            id = R.id.rl_main_select_region;
            final ConstraintLayout rlMainSelectRegion =
                  (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlMainSelectRegion == null) {
                break missingId;
            }
            id = R.id.tv_main_current_regions_name;
            final TextView tvMainCurrentRegionsName =
                  (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMainCurrentRegionsName == null) {
                break missingId;
            }
            id = R.id.tv_main_download;
            final TextView tvMainDownload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMainDownload == null) {
                break missingId;
            }
            id = R.id.tv_main_upload;
            final TextView tvMainUpload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMainUpload == null) {
                break missingId;
            }
            id = R.id.vip_view;
            final HomeVipButton vipView = (HomeVipButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vipView == null) {
                break missingId;
            }
            // Reached only after every lookup returned non-null. The root is cast again for the
            // private root field, which yields the same object already stored as dlDrawerMain.
            return new MainDrawerBinding((DrawerLayout) rootView, addConnectTimeItemView,
            bannerAdLayout, clRoot, connectView, container,  dlDrawerMain,
                  hideIpButton, homeGuideView, imgRegionVipTag, ivHideSwitch,
            ivServerNext, llDrawerMain, menuButton, regionsCurrentRegionsIcon,  rippleView,
                  rlMainSelectRegion, tvMainCurrentRegionsName, tvMainDownload, tvMainUpload,
            vipView);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the absent layout id; it throws Resources.NotFoundException if the id has no
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means every caller of bind or inflate gets
        // either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return MainDrawerBinding
     */
    @androidx.annotation.NonNull
    public static MainDrawerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return MainDrawerBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 參数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 參数 attachToParent
     * @return MainDrawerBinding
     */
    @androidx.annotation.NonNull
    public static MainDrawerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build layout params that suit it, with attach
        // false so the inflater does not add the view; attaching is left to the step below.
        final android.view.View root = inflater.inflate(R.layout.main_drawer, parent, false);
        // When attachToParent is true, parent is dereferenced directly, so it must be non-null in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing-view exception can be thrown with the root
        // already added to parent.
        return bind(root);
    }
}
