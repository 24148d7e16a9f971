/*
 * Builds a reusable settings-style row. Every constructor funnels into init, which inflates
 * list_tile into this ConstraintLayout, binds six child views and configures them once from the
 * ListTile styleable attributes. Each optional piece (leading icon, bottom divider, end tag,
 * switch) is shown or hidden depending on its attribute. The child views stay public as lateinit
 * properties so callers can restyle them later, and setEndTagTxt changes the end tag at runtime.
 */
package com.cylebex.enlighten.view.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.iielse.switchbutton.SwitchView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R

@SuppressLint("Recycle", "ViewConstructor")
class ListTile : ConstraintLayout {
    lateinit var ivLabel: ImageView
    lateinit var tvLabel: TextView
    lateinit var iftToGo: IconFontTextView
    lateinit var vDividerHor: View
    lateinit var tvEndTag: TextView
    lateinit var svSwitch: SwitchView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Must run before any child property is read, because the lateinit fields stay unset until the
     * findViewById calls below; the three-argument constructor guarantees this order.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.list_tile, this)

        ivLabel = findViewById(R.id.iv_label)
        tvLabel = findViewById(R.id.tv_label)
        iftToGo = findViewById(R.id.ift_to_go)
        vDividerHor = findViewById(R.id.v_divider_hor)
        tvEndTag = findViewById(R.id.tv_end_tag)
        svSwitch = findViewById(R.id.sv_switch)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ListTile)
        ta?.run {
            // 加载控件上的attr（按 R.styleable.ListTile 中的下标读取）
            val showBottomDividerHor = getBoolean(6, false)
            // Index 6 turns the bottom divider on (off by default) and index 5 chooses inset
            // margins (on by default), so a tile with no attributes shows no divider.
            val inset = getBoolean(5, true)

            vDividerHor.visibility = if (showBottomDividerHor) View.VISIBLE else View.GONE
            // The cast needs the divider's layout params to be ConstraintLayout ones, and
            // assigning them back afterwards is what applies the new margins.
            val layoutParams = vDividerHor.layoutParams as ConstraintLayout.LayoutParams
            if (inset) {
                layoutParams.marginStart = ScreenUtils.dp2px(40f)
                layoutParams.marginEnd = ScreenUtils.dp2px(14f)
            } else {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
            }
            vDividerHor.layoutParams = layoutParams

            val image = getDrawable(0)
            if (image != null) {
                ivLabel.setImageDrawable(image)
                ivLabel.visibility = View.VISIBLE
            } else {
                ivLabel.visibility = View.GONE
            }

            // A missing or empty label keeps whatever text the inflated layout already holds.
            val label = getString(1)
            if (!TextUtils.isEmpty(label)) tvLabel.text = label

            val endTag = getString(4)
            val endTagColor = getColor(2, ContextCompat.getColor(context, R.color.grey_33))
            // getDimension returns pixels and falls back to the end tag's current size, so the
            // value goes through px2sp before it is applied with the sp unit.
            val endTagTextSize = getDimension(3, tvEndTag.textSize)
            if (!TextUtils.isEmpty(endTag)) {
                tvEndTag.text = endTag
                tvEndTag.setTextColor(endTagColor)
                tvEndTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.px2sp(endTagTextSize) * 1.0F)
                tvEndTag.visibility = View.VISIBLE
            } else {
                tvEndTag.setTextColor(endTagColor)
                tvEndTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils.px2sp(endTagTextSize) * 1.0F)
                tvEndTag.visibility = View.GONE
            }
            svSwitch.visibility = if (getBoolean(7, false)) View.VISIBLE else View.GONE
            recycle()
        }
    }

    /**
     * Makes the tag visible every time, even when the text is empty.
     */
    fun setEndTagTxt(text: String) {
        tvEndTag.text = text
        tvEndTag.visibility = View.VISIBLE
    }
}
