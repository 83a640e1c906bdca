package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class BottomBannerClickListener implements View.OnClickListener {
    final BannerManager manager;

    BottomBannerClickListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.openUrl(this.manager.link3);
    }
}
