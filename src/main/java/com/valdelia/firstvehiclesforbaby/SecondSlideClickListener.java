/*
 * Click handler for the second slide: opens the manager's link2 through openUrl.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class SecondSlideClickListener implements View.OnClickListener {
    final BannerManager manager;

    SecondSlideClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link2);
    }
}
