package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener {

    final int index;
    final android.widget.ImageView firstImage;
    final ImageView secondImage;
    final MainActivity.CategoryPagerAdapter owner;

    ImageTouchListener(MainActivity.CategoryPagerAdapter owner, android.widget.ImageView firstImage, ImageView secondImage, int index) {
        this.owner = owner;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.activity.playRandomAnimation(this.firstImage, this.secondImage);
            this.owner.activity.playCategorySound(this.index);
        }
        return false;
    }
}
