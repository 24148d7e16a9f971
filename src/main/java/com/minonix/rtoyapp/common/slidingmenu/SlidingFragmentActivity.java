package com.minonix.rtoyapp.common.slidingmenu;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.minonix.rtoyapp.base.PlusBaseActivity;

/**
 * A screen with a menu behind its content: setBehindContentView gives the menu's layout, and the
 * content is moved into the SlidingMenu once the screen is created.
 */
public abstract class SlidingFragmentActivity extends PlusBaseActivity {
    private SlidingMenu slidingMenu;

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    public void setBehindContentView(int layoutResID) {
        getSlidingMenu().setMenu(LayoutInflater.from(this).inflate(layoutResID, null));
        // joined at once when the content is set: the fragments put in the menu are added as the screen starts
        if (slidingMenu.getParent() == null && findViewById(android.R.id.content) != null) {
            slidingMenu.attachToActivity(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (slidingMenu != null && slidingMenu.getParent() == null) {
            slidingMenu.attachToActivity(this);
        }
    }
}
