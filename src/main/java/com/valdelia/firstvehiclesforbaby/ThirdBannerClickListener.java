/*
 * Opens link3 through openUrl when the right-hand square banner is clicked; link3 is the third
 * id's store link or the third link from the config.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class ThirdBannerClickListener implements View.OnClickListener {
    final BannerManager manager;

    ThirdBannerClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link3);
    }
}
