/*
 * Holds the item passed to setup and forwards resume to it; the activity argument, release and
 * onClick do nothing.
 */
package com.syvavia.net;

import android.view.View;

import com.syvavia.net.gottime.AddConnectTimeItemView;

public class ConnectTimeClickListener implements View.OnClickListener {

    private AddConnectTimeItemView timeItem;

    public com.syvavia.net.ConnectTimeClickListener setup(HomeActivity activity,
                                                          AddConnectTimeItemView item) {
        this.timeItem = item;

        return this;
    }

    public void release() {

    }

    /**
     * Needs setup first, or timeItem is null.
     */
    public void resume() {
        timeItem.onResume();
    }

    @Override
    public void onClick(View view) {

    }

}
