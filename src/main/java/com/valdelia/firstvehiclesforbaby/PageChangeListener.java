package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class PageChangeListener implements a.b.b.e.q.f {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        this.activity.playItemSound(position);

        if (position == (MainActivity.currentVehicles.size() - 1)) {
            this.activity.nextButton.setVisibility(View.GONE);
        } else {
            this.activity.nextButton.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            this.activity.previousButton.setVisibility(View.GONE);
        } else {
            this.activity.previousButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(int state) {
    }
}
