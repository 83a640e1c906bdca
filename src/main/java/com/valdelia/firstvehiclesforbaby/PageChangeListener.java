/*
 * When a page is selected, plays that item's sound and shows the next and previous buttons except
 * at the ends. With five vehicles, position 4 hides next and position 0 hides previous; a single
 * vehicle hides both. The scroll callbacks do nothing.
 */
package com.valdelia.firstvehiclesforbaby;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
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
    public void onPageScrollStateChanged(int state) {
    }
}
