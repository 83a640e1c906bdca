/*
 * Opens link2 through openUrl when the centred square banner is clicked; link2 is the second id's
 * store link or the second link from the config.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class SecondBannerClickListener implements View.OnClickListener {
    final BannerManager manager;

    SecondBannerClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link2);
    }
}
