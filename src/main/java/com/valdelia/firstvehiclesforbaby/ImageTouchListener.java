/*
 * Plays a random animation on the given icon and item image, plus the sound for index, when a
 * touch on the item is released. onTouch returns false for every event, so the view's own touch
 * handling still runs. ACTION_UP reaches this listener only when that handling consumed the
 * ACTION_DOWN.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener {

    final int index;
    final ImageView musicIcon;
    final ImageView itemImage;
    final MainActivity.CategoryPagerAdapter owner;

    ImageTouchListener(MainActivity.CategoryPagerAdapter owner, ImageView musicIcon, ImageView itemImage, int index) {
        this.owner = owner;
        this.musicIcon = musicIcon;
        this.itemImage = itemImage;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.activity.playRandomAnimation(this.musicIcon, this.itemImage);
            this.owner.activity.playCategorySound(this.index);
        }
        return false;
    }
}
