/*
 * Shows filter choices as a RecyclerView list of typed rows: title text, choice cells, divider
 * lines and a final OK row that setItems appends. Two selections are kept, one age choice and one
 * content choice, each matched to cells by id. Tapping an age cell records it and reports it to
 * the listener. Tapping a content cell records it and rebinds every row, which redraws highlights
 * and lets the OK row enable itself when the chosen content is among the rows. Pressing OK hands
 * both selections to the listener; there are no rows until setItems is called.
 */
package com.minonix.rtoyapp.resource.ui.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.utils.Util;

import java.util.List;

/**
 * Rows are FilterResourceItem values whose type field doubles as the RecyclerView view type, so
 * each row type needs a matching case in onCreateViewHolder.
 */
@SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
public class FilterResourceBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TITLE = 0x0000;
    public static final int TYPE_CONTENT = 0x0001;
    public static final int TYPE_LINE = 0x0002;
    public static final int TYPE_OK_BUTTON = 0x0003;
    // TYPE_CONTENT_AGE is not used as a row type here: it is compared against a cell's
    // FilterContentItem.contentType to tell age choices from content choices.
    public static final int TYPE_CONTENT_AGE = 0x0004;
    public static final int TYPE_CONTENT_CAT = 0x0005;

    private Context context;
    private OnFilterResoutceFrmgmentListener listener;

    // Fixed pixel size given to every content cell so four fit across the screen; set once in the
    // constructor.
    private int itemWidth;
    private int itemHeight;

    /**
     * 默认选中的年龄项
     */
    private FilterContentItem defaultAgeItem;
    /**
     * 默认选中的内容项
     */
    private FilterContentItem defaultContentItem;


    public FilterResourceBaseAdapter(Context context, OnFilterResoutceFrmgmentListener listener) {
        this.context = context;
        // The screen width, less Util.dip2px of 20 and four times Util.dip2px of 12, is split into
        // four columns. If those come to 60 and 144 px on a 1080 px-wide screen, the width is
        // (1080 - 204) / 4 = 219 and the height is 219 / 1.875, truncated to 116, a 15:8 ratio.
        itemWidth = (Util.getDisplayMetrics().widthPixels - (Util.dip2px(this.context, 10 + 10) + Util.dip2px(this.context, 12) * 4)) / 4;
        itemHeight = (int) (itemWidth * 1.0f / 1.875);
        this.listener = listener;
    }

    // Null until setItems; getItemCount treats that as zero rows, and getItem must not be called
    // before then.
    private List<FilterResourceItem> items;

    public FilterResourceItem getItem(int position) {
        return items.get(position);
    }

    // The list is kept, not copied, and the OK row is appended to it, so the caller's list grows
    // by one and must be mutable; passing the same list again appends a second OK row. Every row
    // is then rebound.
    public void setItems(@NonNull List<FilterResourceItem> items) {
        this.items = items;
        //增加OK按钮的item
        this.items.add(createOkItem());
        notifyDataSetChanged();
    }

    private FilterResourceItem createOkItem() {
        return new FilterResourceItem(TYPE_OK_BUTTON, "");
    }

    public void setDefaultAgeItem(FilterContentItem defaultAgeItem) {
        this.defaultAgeItem = defaultAgeItem;
    }

    public void setDefaultContentItem(FilterContentItem defaultContentItem) {
        this.defaultContentItem = defaultContentItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than title, content, line and OK leaves holder null.
        RecyclerView.ViewHolder holder = null;
        Context context = this.context;

        switch (viewType) {
            case TYPE_TITLE: {
                View titleView = LayoutInflater.from(context).inflate(R.layout.item_filter_resource_title, parent, false);
                holder = new TitleViewHolder(titleView);
                break;
            }
            case TYPE_CONTENT: {
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_filter_resource_content, parent, false);
                holder = new ContentViewHolder(contentView);
                break;
            }
            case TYPE_LINE: {
                View lineView = LayoutInflater.from(context).inflate(R.layout.item_filter_resource_line, parent, false);
                holder = new LineViewHolder2(lineView);
                break;
            }

            case TYPE_OK_BUTTON: {
                View okButtonView = LayoutInflater.from(context).inflate(R.layout.item_filter_resource_ok_button, parent, false);
                holder = new OkButtonViewHolder(okButtonView);
                break;
            }
            default:
                break;
        }
        return holder;
    }

    // The tapped cell's FilterContentItem comes from the tag set in onBindViewHolder. An age tap
    // stores the choice and tells the listener without rebinding here. Any other tap replaces the
    // content choice and rebinds all rows, so the old highlight clears and the OK row re-checks
    // its state.
    private View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterContentItem tag = (FilterContentItem) v.getTag(R.id.tag_first);
            int contentType = tag.getContentType();

            if (contentType == TYPE_CONTENT_AGE) {
                defaultAgeItem = tag;
                if (listener != null) {
                    listener.onAgeItemClick(defaultAgeItem);
                }

            } else {
                defaultContentItem = tag;
                notifyDataSetChanged();
            }
        }
    };

    // Set while binding the selected content cell. The OK row reads the selection itself through
    // hasSelectedContent(), so it does not depend on the order in which rows are bound.
    private boolean okEnabled;

    // Returns true only when a content choice is set and some TYPE_CONTENT row holds a non-age
    // item with the same id. Example: content choice id 7 and a content cell with id 7 gives true.
    // If id 7 exists only as an age cell, or the rows were replaced and no longer contain it, the
    // result is false.
    private boolean hasSelectedContent() {
        if (defaultContentItem == null || items == null) {
            return false;
        }
        for (FilterResourceItem row : items) {
            if (row.getType() == TYPE_CONTENT) {
                // TYPE_CONTENT rows must carry a FilterContentItem, or this cast fails.
                FilterContentItem data = (FilterContentItem) row.getData();
                if (data.getContentType() != TYPE_CONTENT_AGE && data.getId() == defaultContentItem.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterResourceItem item = getItem(position);

        switch (item.getType()) {
            case TYPE_CONTENT: {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                FilterContentItem itemData = (FilterContentItem) item.getData();
                // The size is applied on each bind from itemWidth and itemHeight, replacing
                // whatever size the row layout declares.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                contentViewHolder.tvContent.setLayoutParams(layoutParams);

                contentViewHolder.tvContent.setText(itemData.getContent());
                boolean select;
                // Age and content choices are matched separately, so an age cell and a content
                // cell may share an id without one choice lighting up both.
                if (itemData.getContentType() == TYPE_CONTENT_AGE) {
                    select = (defaultAgeItem != null && defaultAgeItem.getId() == itemData.getId());
                } else {
                    if (defaultContentItem != null && defaultContentItem.getId() == itemData.getId()) {
                        select = true;
                        //选中了内容项时才启用OK按钮
                        okEnabled = true;
                    } else {
                        select = false;
                    }
                }
                if (select) {
                    contentViewHolder.tvContent.setBackgroundResource(R.drawable.shape_filter_resource_item_select_bg);
                    contentViewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    contentViewHolder.tvContent.setBackgroundResource(R.drawable.shape_filter_resource_item_normal_bg);
                    contentViewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.color_9b9b9b));
                }
                // Storing the item under tag_first is what lets the shared click listener know
                // which choice was tapped.
                contentViewHolder.tvContent.setTag(R.id.tag_first, itemData);
                contentViewHolder.tvContent.setOnClickListener(contentClickListener);
                break;
            }

            case TYPE_TITLE: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                String itemData = (String) item.getData();
                titleViewHolder.tvTitle.setText(itemData);
                break;
            }

            case TYPE_OK_BUTTON: {
                OkButtonViewHolder buttonHolder = (OkButtonViewHolder) holder;
                buttonHolder.okButton.setOnClickListener(okClickListener);
                // With no content choice, or one that is not among the rows, the button gets the
                // grey background and is disabled; an age choice alone never enables it.
                if (hasSelectedContent()) {
                    // The button is enabled whenever the selected content choice is among the rows.
                    okEnabled = false;
                    buttonHolder.okButton.setBackgroundResource(R.drawable.shape_filter_resource_ok_bg);
                    buttonHolder.okButton.setEnabled(true);
                } else {
                    buttonHolder.okButton.setBackgroundResource(R.drawable.shape_filter_resource_ok_grey_bg);
                    buttonHolder.okButton.setEnabled(false);
                }
                break;
            }

            default:
                break;
        }
    }

    // The age choice is still null here if no age cell was tapped and no default age was set.
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onOk(defaultAgeItem, defaultContentItem);
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }


    /**
     * 过滤条件fragment监听
     */
    public interface OnFilterResoutceFrmgmentListener {
        /**
         * Called from the OK row with both current selections.
         */
        void onOk(FilterContentItem ageItem, FilterContentItem contentItem);

        /**
         * Called on each age cell tap, after the adapter has stored the choice.
         */
        void onAgeItemClick(FilterContentItem item);
    }


    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Divider row; it binds no views.
    static class LineViewHolder2 extends RecyclerView.ViewHolder {

        LineViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OkButtonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_ok)
        Button okButton;

        public OkButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Generic row holder: type picks the view type and layout, and data is a String for title rows
    // and a FilterContentItem for content rows; the OK row carries an empty string.
    public static class FilterResourceItem<T> {
        private int type;
        private T data;

        public FilterResourceItem() {
        }

        public FilterResourceItem(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    // One selectable choice. id is what selections are matched on; contentType decides whether the
    // cell counts as an age choice (TYPE_CONTENT_AGE) or a content choice.
    public static class FilterContentItem implements Parcelable {
        private int id;
        private String content;
        private int contentType;

        public FilterContentItem() {

        }

        /**
         * Leaves contentType at 0, which is not TYPE_CONTENT_AGE, so such an item is treated as a
         * content choice.
         */
        public FilterContentItem(int id, String content) {
            this.id = id;
            this.content = content;
        }

        public FilterContentItem(int id, String content, int contentType) {
            this.id = id;
            this.content = content;
            this.contentType = contentType;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written as id, content, contentType; the Parcel constructor reads them in the
         * same order, so both must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
        }

        protected FilterContentItem(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
            this.contentType = in.readInt();
        }

        /**
         * Parcelable needs this static CREATOR to rebuild items, for example when one travels in
         * an Intent or Bundle.
         */
        public static final Creator<FilterContentItem> CREATOR = new Creator<FilterContentItem>() {
            @Override
            public FilterContentItem createFromParcel(Parcel source) {
                return new FilterContentItem(source);
            }

            @Override
            public FilterContentItem[] newArray(int size) {
                return new FilterContentItem[size];
            }
        };
    }
}
