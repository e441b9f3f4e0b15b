/*
 * Runs the app-wide setup once per process in Application.onCreate, before any activity is
 * created. It also keeps one ShadowsocksConnection for the whole process, which screens reach
 * through getShadowsocksConnection on the application object.
 */
package com.syvavia.net;

import android.app.Application;

import com.syvavia.net.chat.helper.ChatHelper;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.adlib.AppOpenManager;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.install.InstallAttributionHandler;
import com.syvavia.net.common.vip.VipManager;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;

/**
 * The app: sets up what every screen relies on (context, cache, VPN core, VIP state, app-open
 * manager, install attribution, chat roles) and holds the one connection to the VPN service.
 */
public class ByteApplication extends Application {
    /**
     * Created together with the application object, so every caller shares this one instance.
     */
    private final ShadowsocksConnection shadowsocksConnection = new ShadowsocksConnection();

    @Override
    public void onCreate() {
        // super.onCreate comes first. The setups below then run one after another on the main
        // thread, in this order.
        super.onCreate();
        AppContext.Companion.init(this, this, BuildConfig.IS_DEBUG);
        com.blankj.utilcode.util.Utils.init(this);
        CacheFacade.init(this);
        Core.INSTANCE.init(this);
        VipManager.INSTANCE.init(this);
        new AppOpenManager(this);
        InstallAttributionHandler.INSTANCE.checkReferrer(this);
        ChatHelper.INSTANCE.init();
    }

    public ShadowsocksConnection getShadowsocksConnection() {
        return shadowsocksConnection;
    }
}
