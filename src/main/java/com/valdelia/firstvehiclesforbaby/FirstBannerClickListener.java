/*
 * On click, opens the manager's link1 through openUrl; the listener keeps no state beyond the
 * manager it was given.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class FirstBannerClickListener implements View.OnClickListener {
    final BannerManager manager;

    FirstBannerClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link1);
    }
}
