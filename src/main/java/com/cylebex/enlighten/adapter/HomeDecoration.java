/*
 * Adds horizontal gaps to some items of a staggered grid whose adapter is a MainFragmentAdapter.
 * Items of view types 13, 14 and 15 get a gap on one side only: on the left in span 0 and on the
 * right in any other span. Items of other types, and every item under any other adapter, get no
 * offset from this class.
 */
package com.cylebex.enlighten.adapter;

import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cylebex.common.utils.ScreenUtils;

public class HomeDecoration extends RecyclerView.ItemDecoration {

    /**
     * 7dp converted to pixels once, when the class loads, and shared by every instance.
     */
    private static int spacing = ScreenUtils.dp2px(7);

    /**
     * Cached from the first parent whose adapter is a MainFragmentAdapter and never refreshed. If
     * the parent's adapter is swapped later, this still reads the first one.
     */
    private MainFragmentAdapter adapter;

    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (adapter == null && parent.getAdapter() instanceof MainFragmentAdapter) {
            adapter = (MainFragmentAdapter)parent.getAdapter();
        }
        if (adapter != null) {
            int position = parent.getChildAdapterPosition(view);
            // Views with no adapter position, for example during removal, get no offset.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.getItemCount();
            adapter.getBuyershowCount();
            int viewType = adapter.getItemViewType(position);
            if((viewType == 13 || viewType == 14 ||
                    viewType == 15) && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
                // Example with two spans: the left column gets a left gap and the right column a
                // right gap, so the columns sit spacing pixels in from the grid edges.
                if(((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0){//左列
                    outRect.set(spacing,0,0,0);
                }else{//右列
                    outRect.set(0,0,spacing,0);
                }
            }
        }
    }
}
