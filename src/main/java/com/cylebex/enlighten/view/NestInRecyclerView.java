/*
 * A RecyclerView for use inside another scrolling container. It never intercepts touches, so its
 * children see gestures first. Every touch that reaches the list itself is reported as handled
 * without calling super, so RecyclerView's own touch handling never runs on those events and they
 * are not passed on to the parent.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestInRecyclerView extends RecyclerView {
    public NestInRecyclerView(Context context) {
        super(context);
    }

    public NestInRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestInRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false; //不拦截Touch事件
    }

    //消费所有到达自身的Touch事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }


}
