package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class TopBannerClickListener implements View.OnClickListener {
    final BannerManager manager;

    TopBannerClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link1);
    }
}
