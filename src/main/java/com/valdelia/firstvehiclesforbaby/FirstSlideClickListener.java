/*
 * Click handler for the first slide, opening link1 through the manager's openUrl, the same target
 * the first banner uses.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class FirstSlideClickListener implements View.OnClickListener {
    final BannerManager manager;

    FirstSlideClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link1);
    }
}
