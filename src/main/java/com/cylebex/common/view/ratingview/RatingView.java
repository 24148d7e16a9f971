/*
 * Builds a vertical rating form with one RatingDimensionView row per rating_dimension entry,
 * followed by a FlowLayout of selectable tag chips that starts hidden. A star click sets a row's
 * score, and applyScore then updates the description, lights the row's StarView children and
 * notifies the listener. When a score drops to 3 or below, the row asks RatingView to show that
 * dimension's tags; when it rises above 3 again, they are hidden. expandedCount counts the
 * dimensions whose tags are shown, and the tag area is hidden when none are. Scores are read and
 * written by child index, so the rows must stay the first children.
 */
package com.cylebex.common.view.ratingview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.cylebex.common.R;
import com.cylebex.common.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class RatingView extends LinearLayout {

    //用来缓存每个评分维度各自的标签
    public ArrayMap<String, List<String>> tagsByDimension;
    /**
     * Description text for each star count; entry score - 1 describes that score, and all rows
     * share the array.
     */
    public String[] descriptions;
    public FlowLayout tagLayout;

    //触摸生效
    public boolean enabled = true;
    //星级变动监听
    public OnStarCountChangeListener listener;

    //当前展开的数量，变为0的时候，需要将标签布局FlowLayout设置为Gone，
    public int expandedCount = 0;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * The rows are the first children, in rating_dimension order, so index 0, 1 and 2 select the
     * rows; the tag FlowLayout, which is not a row, gives 0.
     */
    public final int getScore(int index) {
        // An index past the last child gives null, which fails the instanceof check, so it also
        // returns 0.
        View view = getChildAt(index);
        if (view instanceof RatingDimensionView) {
            return ((RatingDimensionView) view).getScore();
        }
        return 0;
    }

    /**
     * The chip text is also the view tag, which findViewWithTag uses to find the chip later in
     * visibleTagViews, goneTagViews and selectTags.
     */
    public final View createTagView(String text) {
        TextView tagView = generateTextView();
        tagView.setText(text);
        tagView.setTag(text);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do not toggle a chip while setEnabled(false) is in effect.
                if (enabled) {
                    view.setSelected(!view.isSelected());
                    if (listener != null) {
                        Log.e("RatingView", "onClick: 店家tag");
                        // An empty name with -1 tells the listener that the tag selection changed,
                        // not a star count.
                        listener.onStarCountChanged("", -1);
                    }
                }
            }
        });
        return tagView;
    }

    public final void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        // Tag data must load first, because addDimensionRows reads descriptions and the size of
        // the map.
        loadTagData();
        addDimensionRows();
    }

    /**
     * 加载标签数据
     */
    public final void loadTagData() {
        tagsByDimension = new ArrayMap<>();
        // The first three dimension names are paired with the teaching, service and environment
        // tag arrays, in that order, so rating_dimension needs at least three entries.
        String[] dimensions = getResources().getStringArray(R.array.rating_dimension);
        String[] teachingTags = getResources().getStringArray(R.array.teaching_tags);
        String[] serviceTags = getResources().getStringArray(R.array.service_tags);
        String[] environmentTags = getResources().getStringArray(R.array.environment_tags);
        tagsByDimension.put(dimensions[0], Arrays.asList(teachingTags));
        tagsByDimension.put(dimensions[1], Arrays.asList(serviceTags));
        tagsByDimension.put(dimensions[2], Arrays.asList(environmentTags));
        descriptions = getResources().getStringArray(R.array.rating_description);
    }

    public TextView generateTextView() {
        TextView tv = new TextView(getContext());
        int v = Utils.dp2px(getContext(), 4);
        int h = Utils.dp2px(getContext(), 12);
        Log.e("RatingView", "generateTextView: v = " + v + "; h = " + h);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setBackgroundResource(R.drawable.selector_bg_rating_tag);
        tv.setPadding(h, v, h, v);
        tv.setTextColor(getContext().getResources().getColorStateList(R.color.selector_bg_rating_txt));
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(lp);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    public String getSelectedTagsByComma() {
        StringBuilder builder = new StringBuilder();
        // Only visible chips count, so chips of a group that was hidden again keep their selected
        // state but are left out; visible selected "A" and "B" give "A,B".
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            View child = tagLayout.getChildAt(i);
            if (child.getVisibility() == VISIBLE &&
                    child.isSelected() &&
                    child instanceof TextView) {
                builder.append(((TextView) child).getText().toString()).append(",");
            }
        }
        // Removes the trailing comma; when no chip is selected it returns "".
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    public int getTeachScore() {
        return getScore(0);
    }

    public void setTeachScore(int teachScore) {
        setScore(0, teachScore);
    }

    /**
     * 隐藏标签列表
     */
    public void goneTagViews(List<String> tags) {
        // Reached only when a dimension goes from a low score to a high one, after its tags were
        // shown, so each tag view already exists here.
        for (String tag : tags) {
            findViewWithTag(tag).setVisibility(GONE);
        }
        // setTagGroupVisible decrements expandedCount before calling this, so hiding the last open
        // group hides the whole tag area.
        if (expandedCount == 0) tagLayout.setVisibility(GONE);
    }

    public final void addDimensionRows() {
        // One row per map key; duplicate names in rating_dimension would collapse into fewer keys
        // and fewer rows.
        int count = tagsByDimension.keySet().size();
        for (int i = 0; i < count; i++) {
            // ArrayMap orders keys by hash, not insertion, so rows follow the resource array order
            // instead of keyAt.
            String dimensionName = getResources().getStringArray(R.array.rating_dimension)[i];
            View v = new RatingDimensionView(getContext(), dimensionName, descriptions);
            addView(v);

            // Only rows after the first get the 5dp gap above them.
            if (i == 0) continue;
            // topMargin
            LinearLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // addView without params gave the row LinearLayout.LayoutParams, so the cast holds and
            // the margin can be set.
            lp.topMargin = Utils.dp2px(getContext(), 5);
            v.setLayoutParams(lp);
        }
        // Added after all rows, so the rows keep indexes 0 to count - 1.
        tagLayout = new FlowLayout(getContext());
        addView(tagLayout);
        MarginLayoutParams layoutParams = (MarginLayoutParams) tagLayout.getLayoutParams();
        layoutParams.topMargin = Utils.dp2px(getContext(), 30);
        tagLayout.setLayoutParams(layoutParams);
        tagLayout.setVisibility(GONE);
    }

    /**
     * Uses the same index rule as getScore; an index that is not a row is ignored.
     */
    public final void setScore(int index, int score) {
        View view = getChildAt(index);
        if (view instanceof RatingDimensionView) {
            ((RatingDimensionView) view).setScore(score);
        }
    }

    /**
     * Rows call this when their score crosses 3. Example: teaching 2 shows the teaching tags and
     * expandedCount becomes 1; service 1 makes it 2; teaching 5 hides the teaching tags, leaving
     * 1; service 4 brings it to 0 and hides the tag area.
     */
    public final void setTagGroupVisible(String dimensionName, boolean visible) {
        List<String> tags = tagsByDimension.get(dimensionName);
        if (tags != null) {
            if (visible) {
                visibleTagViews(tags);
                expandedCount++;
            } else {
                expandedCount--;
                goneTagViews(tags);
            }
        } else {
            // A name missing from the map leaves expandedCount unchanged and only shows a toast.
            Toast.makeText(getContext(), "获取标签数据出现错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each listed tag must already have a chip, which means its dimension was opened by a low
     * score, because the view found is used directly.
     */
    public void selectTags(String tagsByComma) {
        if (TextUtils.isEmpty(tagsByComma)) return;
        // Splitting "A,B" on commas gives two tags, the reverse of getSelectedTagsByComma.
        String[] split = tagsByComma.split(",");
        for (String tag : split) {
            View child = findViewWithTag(tag);
            child.setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stored for chip clicks; star clicks check isEnabled on this view instead.
        this.enabled = enabled;
    }

    /**
     * The rows are created in the constructor, so each one exists to receive the listener; the
     * listener is also kept here for chip clicks.
     */
    public void setOnStarCountChangeListener(OnStarCountChangeListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof RatingDimensionView) {
                ((RatingDimensionView) view).setListener(listener);
            }
        }
        this.listener = listener;
    }

    public int getEnvScore() {
        return getScore(2);
    }

    public void setEnvScore(int envScore) {
        setScore(2, envScore);
    }

    public int getServiceScore() {
        return getScore(1);
    }

    public void setServiceScore(int serviceScore) {
        setScore(1, serviceScore);
    }

    /**
     * Chips are created the first time a dimension opens and only made visible again after that,
     * so each tag appears once in tagLayout.
     */
    public void visibleTagViews(List<String> tags) {
        for (String tag : tags) {
            View v = findViewWithTag(tag);
            if (v == null) {
                v = createTagView(tag);
                tagLayout.addView(v);
            } else {
                v.setVisibility(VISIBLE);
            }
        }
        // Shows the tag area again even if it was hidden because no group was open.
        tagLayout.setVisibility(VISIBLE);
    }

    public interface OnStarCountChangeListener {
        void onStarCountChanged(String dimensionName, int starCount);
    }

    /**
     * One dimension row with five star images, a name and a description. It must be a child of
     * RatingView, because applyScore casts its parent to that type.
     */
    public static class RatingDimensionView extends LinearLayout implements View.OnClickListener {

        public TextView dimensionNameText;
        public TextView descriptionText;

        /**
         * True while the last applied score was 3 or below; it starts false, so the first low
         * score opens the tags.
         */
        public boolean lowScore;
        public String[] descriptions;
        public String dimensionName;
        public int score;

        public RatingDimensionView(Context context, String dimensionName, String[] descriptions) {
            super(context);
            this.descriptions = descriptions;
            this.dimensionName = dimensionName;
            this.lowScore = false;
            inflateLayout(context);
        }

        public final void inflateLayout(Context context) {
            setGravity(Gravity.CENTER_VERTICAL);
            LayoutInflater.from(context).inflate(R.layout.item_rating_dimension, this, true);
            bindViews();
        }

        public final void bindViews() {
            findViewById(R.id.imgStar1).setOnClickListener(this);
            findViewById(R.id.imgStar2).setOnClickListener(this);
            findViewById(R.id.imgStar3).setOnClickListener(this);
            findViewById(R.id.imgStar4).setOnClickListener(this);
            findViewById(R.id.imgStar5).setOnClickListener(this);
            dimensionNameText = findViewById(R.id.ratingDimensionTxt);
            descriptionText = findViewById(R.id.ratingDescriptionTxt);
            // Placeholder description shown until a score is applied.
            descriptionText.setText("待评分");
            dimensionNameText.setText(dimensionName);
        }

        public final void applyScore(int score) {
            // Scores below 1 or above the number of descriptions are ignored entirely: no text
            // change, no tags, no callbacks.
            if (descriptions != null && score >= 1 && descriptions.length >= score) {
                // Tags change only when the score crosses the boundary: 2 after 3 does nothing, 4
                // after 2 hides them, and 3 after 5 shows them.
                if (lowScore && score > 3) {
                    ((RatingView) getParent()).setTagGroupVisible(dimensionName, false);
                } else if (!lowScore && score <= 3) {
                    ((RatingView) getParent()).setTagGroupVisible(dimensionName, true);
                }
                lowScore = score <= 3;
                // Score 4 shows descriptions[3].
                descriptionText.setText(descriptions[score - 1]);
                // Direct children that implement OnStarCountChangeListener, such as StarView, get
                // the new count so they can light or dim.
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view instanceof OnStarCountChangeListener) {
                        ((OnStarCountChangeListener) view).onStarCountChanged(dimensionName, score);
                    }
                }
                // RatingView.setOnStarCountChangeListener sets this row listener.
                if (listener != null) {
                    listener.onStarCountChanged(dimensionName, score);
                }
            }
        }

        /**
         * Follows the same path as a click, so setting a score in code also toggles tags and calls
         * the listener.
         */
        public void setScore(int score) {
            this.score = score;
            applyScore(score);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while the parent RatingView is disabled.
            if (((ViewGroup) getParent()).isEnabled()) {
                int id = v.getId();
                int score;
                if (id == R.id.imgStar1) {
                    score = 1;
                } else if (id == R.id.imgStar2) {
                    score = 2;
                } else if (id == R.id.imgStar3) {
                    score = 3;
                } else if (id == R.id.imgStar4) {
                    score = 4;
                } else if (id == R.id.imgStar5) {
                    score = 5;
                } else {
                    // 0 is outside 1 to descriptions.length, so applyScore ignores it, but the
                    // field below still stores it.
                    score = 0;
                }
                this.score = score;
                applyScore(score);
            }
        }

        public int getScore() {
            return score;
        }

        public OnStarCountChangeListener listener;

        public void setListener(OnStarCountChangeListener listener) {
            this.listener = listener;
        }
    }

}
