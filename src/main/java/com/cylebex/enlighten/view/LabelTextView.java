/*
 * Shows a text that starts with one or more label chips drawn as images. setContentAndLabels puts
 * the labels in front of the content. For each label it then inflates a label layout and turns it
 * into a bitmap through createBitmapFromView. It places that bitmap as an ImageSpan over exactly
 * the characters the label takes up, and getStartOffset supplies the start of each range.
 * setContentAndLabel wraps a single label in a list and takes the same path.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylebex.enlighten.R;

import java.util.ArrayList;
import java.util.List;

public class LabelTextView extends AppCompatTextView {

    /**
     * Kept by every constructor so that setContentAndLabels can inflate the label layout.
     */
    public Context context;

    public LabelTextView(Context context) {
        super(context);
        this.context = context;
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at that size
     * from the origin, and returns the drawing cache; here it is used on a view inflated with no
     * parent.
     */
    public static Bitmap createBitmapFromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public void setContentAndLabel(final String content, final String label) {
        List<String> labelList = new ArrayList<>();
        labelList.add(label);
        setContentAndLabels(content, labelList);
    }

    public void setContentAndLabels(String content, List<String> labelList) {
        // Label texts come first, in list order, then the content; labels ["New","Hot"] with
        // content "Math" give "NewHotMath".
        StringBuffer text = new StringBuffer();
        for (String label : labelList)
            text.append(label);
        text.append(content);
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < labelList.size(); i++) {
            String label = labelList.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.view_label_textview, null);
            TextView labelView = (TextView) view.findViewById(R.id.tv_label);
            labelView.setText(label);
            Bitmap bitmap = createBitmapFromView(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds use the label TextView's laid-out size, which the layout pass inside
            // createBitmapFromView sets.
            drawable.setBounds(0, 0, labelView.getWidth(), labelView.getHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // In the example above, "Hot" gets start 3 and end 6, so its image covers exactly
            // those three characters.
            int start = getStartOffset(labelList, i);
            int end = start + label.length();
            Log.e("label", "the start is" + start + "the end is" + end);
            spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Sums the lengths of the labels before position: position 0 gives 0, and position equal to
     * the list size gives the total label length.
     */
    public final int getStartOffset(List<String> labellist, int position) {
        int offset = 0;
        for (int i = 0; i < position; i++)
            offset += labellist.get(i).length();
        return offset;
    }
}
