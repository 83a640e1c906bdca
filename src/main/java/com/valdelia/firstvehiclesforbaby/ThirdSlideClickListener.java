/*
 * Click handler for the third slide: opens the manager's link3 through openUrl.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class ThirdSlideClickListener implements View.OnClickListener {
    final BannerManager manager;

    ThirdSlideClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link3);
    }
}
