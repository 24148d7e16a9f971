package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rotating album disc of the portrait play page; it draws and animates like the landscape
 * AlbumCoverViewHor.
 */
public class AlbumCoverView extends AlbumCoverViewHor {

    public AlbumCoverView(Context context) {
        super(context);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
