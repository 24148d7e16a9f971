package com.cylebex.enlighten.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * Bottom sheet behavior whose half-expanded position is given as a height in px above the bottom
 * (halfExpandHeight), that can be limited to the collapsed state (collapseOnly) and that can change
 * state without the settle animation.
 */
public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    private int halfExpandHeight;
    private int expandedOffset;
    private boolean collapseOnly;
    private WeakReference<V> sheetRef;

    public CustomBottomSheetBehavior() {
        super();
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a child of a CoordinatorLayout; one is installed if the child has none yet.
     * Null when the view is not a CoordinatorLayout child or already has another behavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> CustomBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return null;
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (behavior instanceof CustomBottomSheetBehavior) {
            return (CustomBottomSheetBehavior<V>) behavior;
        }
        if (behavior != null) {
            return null;
        }
        CustomBottomSheetBehavior<V> created = new CustomBottomSheetBehavior<>();
        ((CoordinatorLayout.LayoutParams) params).setBehavior(created);
        return created;
    }

    public int getHalfExpandHeight() {
        return halfExpandHeight;
    }

    public void setHalfExpandHeight(int halfExpandHeight) {
        this.halfExpandHeight = halfExpandHeight;
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null && sheet.getParent() instanceof View) {
            applyHalfExpandHeight(((View) sheet.getParent()).getHeight());
            sheet.requestLayout();
        }
    }

    @Override
    public void setExpandedOffset(int offset) {
        super.setExpandedOffset(offset);
        expandedOffset = offset;
    }

    /**
     * In fit-to-contents mode too the expanded sheet stops at the offset its caller set: the sheet
     * is padded at the bottom by that offset, so its content ends up above the bottom edge instead
     * of at the top of the screen.
     */
    @Override
    public int getExpandedOffset() {
        return isFitToContents() ? Math.max(super.getExpandedOffset(), expandedOffset) : super.getExpandedOffset();
    }

    public boolean isCollapseOnly() {
        return collapseOnly;
    }

    /**
     * A collapse-only sheet cannot be dragged open and ignores requests for any other state.
     */
    public void setCollapseOnly(boolean collapseOnly) {
        this.collapseOnly = collapseOnly;
        setDraggable(!collapseOnly);
        if (collapseOnly && getState() != STATE_COLLAPSED) {
            super.setState(STATE_COLLAPSED);
        }
    }

    @Override
    public void setState(int state) {
        if (collapseOnly && state != STATE_COLLAPSED) {
            return;
        }
        super.setState(state);
    }

    /**
     * Without animation the sheet is first moved to the state's position, so the settle that
     * follows ends at once.
     */
    public void setState(int state, boolean animate) {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (!animate && sheet != null && ViewCompat.isLaidOut(sheet) && sheet.getParent() instanceof View
                && !(collapseOnly && state != STATE_COLLAPSED)) {
            int top = topForState(state, ((View) sheet.getParent()).getHeight(), sheet.getHeight());
            if (top >= 0) {
                ViewCompat.offsetTopAndBottom(sheet, top - sheet.getTop());
            }
        }
        setState(state);
    }

    public String getStateStr(int state) {
        switch (state) {
            case STATE_DRAGGING:
                return "STATE_DRAGGING";
            case STATE_SETTLING:
                return "STATE_SETTLING";
            case STATE_EXPANDED:
                return "STATE_EXPANDED";
            case STATE_COLLAPSED:
                return "STATE_COLLAPSED";
            case STATE_HIDDEN:
                return "STATE_HIDDEN";
            case STATE_HALF_EXPANDED:
                return "STATE_HALF_EXPANDED";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        sheetRef = new WeakReference<>(child);
        applyHalfExpandHeight(parent.getHeight());
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void applyHalfExpandHeight(int parentHeight) {
        if (halfExpandHeight > 0 && parentHeight > 0) {
            float ratio = (float) halfExpandHeight / parentHeight;
            setHalfExpandedRatio(Math.max(0.01f, Math.min(0.99f, ratio)));
        }
    }

    private int topForState(int state, int parentHeight, int sheetHeight) {
        switch (state) {
            case STATE_EXPANDED:
                return isFitToContents() ? Math.max(parentHeight - sheetHeight, getExpandedOffset()) : getExpandedOffset();
            case STATE_HALF_EXPANDED:
                return (int) (parentHeight * (1 - getHalfExpandedRatio()));
            case STATE_COLLAPSED:
                return getPeekHeight() == PEEK_HEIGHT_AUTO ? -1 : parentHeight - getPeekHeight();
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return -1;
        }
    }
}
