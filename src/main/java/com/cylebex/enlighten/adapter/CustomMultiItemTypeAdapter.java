/*
 * Serves a RecyclerView from an in-memory list, letting registered item view delegates choose each
 * row's view type, layout and binding. setmDatas replaces the list and redraws everything.
 * getItemViewType asks the delegate manager for each item's type, and onCreateViewHolder inflates
 * that delegate's layout, runs the onViewHolderCreated hook and then attaches click handlers.
 * onBindViewHolder hands the item to convert, which forwards it to the delegate manager, so
 * delegates must be added before rows are created.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ItemViewDelegateManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Owned by the adapter; setmDatas refills it in place rather than replacing the reference, so
     * the list returned by getDatas stays the live backing list.
     */
    protected List<T> mDatas = new ArrayList<>();

    protected MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    public CustomMultiItemTypeAdapter(Context context) {
        mContext = context;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    /**
     * The position is read when the click happens, so it follows later inserts and removals;
     * RecyclerView reports -1 (NO_POSITION) if the item was removed or adapter changes are not yet
     * laid out.
     */
    private void dispatchItemClick(ViewHolder viewHolder, View v) {
        if (mOnItemClickListener != null) {
            int position = viewHolder.getAdapterPosition();
            mOnItemClickListener.onItemClick(v, viewHolder, position);
        }
    }

    /**
     * Returns the listener's answer so that true consumes the long press; with no listener it
     * returns false and the press is not consumed.
     */
    private boolean dispatchItemLongClick(ViewHolder viewHolder, View v) {
        if (mOnItemClickListener != null) {
            int position = viewHolder.getAdapterPosition();
            return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
        }
        return false;
    }

    public CustomMultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T>
                                                                    itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered the base RecyclerView type is used, which is 0 for every
        // row.
        if (!useItemViewDelegateManager()) return super.getItemViewType(position);
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    /**
     * Handlers go on the holder's root view and are skipped for a view type when isEnabled returns
     * false; a subclass can override isEnabled, since the default allows every type.
     */
    public void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(v -> dispatchItemClick(viewHolder, v));
        viewHolder.getConvertView().setOnLongClickListener(v -> dispatchItemLongClick(viewHolder, v));
    }

    public boolean isEnabled(int viewType) {
        return true;
    }


    /**
     * The input is copied before mDatas is cleared, so passing mDatas itself (or getDatas()) does
     * not end up empty; without the copy, clear would wipe the source before addAll read it.
     */
    public void setmDatas(List<T> list) {
        List<T> items = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /***
     * 在setListener之上，新增对ViewHolder的控制，某些情景的调整
     *
     * @param holder
     * @param view
     */
    public void onViewHolderCreated(ViewHolder holder, View view) {

    }

    public CustomMultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T>
            itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        onViewHolderCreated(holder, holder.getConvertView());
        setListener(parent, holder, viewType);
        return holder;
    }

    public void convert(ViewHolder holder, T t) {
        // The position passed on is taken from the holder, not from onBindViewHolder's argument.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id marks a slot in the list, not a particular item.
        return position;
    }

}
