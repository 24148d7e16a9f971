/*
 * A sort header tab that shows a section name and, when selected, an up or down arrow. init
 * inflates layout_sort_view, reads the name, starting style and sort-enabled flag from the
 * SortView attributes, then draws the starting state. sortDefault and sortSelect switch between
 * the unselected text and the selected row, and sortStyle carries the direction from one
 * sortSelect call to the next.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylebex.enlighten.R

class SortView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)

    }
    private val sortUpIconRes = R.drawable.icon_sort_up
    private val sortDownIconRes = R.drawable.icon_sort_down
    private lateinit var selectLayout:LinearLayout
    private lateinit var sectionTabName: TextView
    private lateinit var sortIcon: ImageView
    private lateinit var unselectText: TextView
    private lateinit var sortDefaultIcon: ImageView

    /**
     * Public, and read by sortSelect to choose the next direction; assigning it directly changes
     * no views.
     */
    var sortStyle = SortView.SortStyle.SORT_DEFAULT
    /**
     * Set only from attribute index 2. sortDefault shows the default icon and sortSelect shows an
     * arrow only when this is true.
     */
    private var sortEnabled = false

    /**
     * Both texts get the same name, so whichever state is visible shows it.
     */
    private fun setSectionName(name: String?) {
        sectionTabName.text = name
        unselectText.text = name
    }

    private fun showSortDownIcon() {
        sortIcon.visibility = VISIBLE
        sortIcon.setImageResource(sortDownIconRes)
    }

    private fun showSortUpIcon() {
        sortIcon.visibility = VISIBLE
        sortIcon.setImageResource(sortUpIconRes)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.layout_sort_view, this)
        selectLayout = findViewById(R.id.ll_select)
        sectionTabName = findViewById(R.id.tv_section_tab_name)
        sortIcon = findViewById(R.id.iv_sort)
        unselectText = findViewById(R.id.tv_unselect)
        sortDefaultIcon = findViewById(R.id.iv_sort_default)

        // Indexes 0, 1 and 2 are read as name, style and sort-enabled; getBoolean and getInteger
        // fall back to false and 0 when an attribute is absent.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SortView)
        if (typeArray != null) {
            sortEnabled = typeArray.getBoolean(2, false)

            // Any integer outside 0 to 3 falls back to SORT_DEFAULT; for example, 7 gives the
            // unselected state.
            sortStyle = when(typeArray.getInteger(1, 0)) {
                0 -> SortView.SortStyle.SORT_DEFAULT
                1 -> SortView.SortStyle.SORT_SELECT
                2 -> SortView.SortStyle.SORT_UP
                3 -> SortView.SortStyle.SORT_DOWN
                else -> SortView.SortStyle.SORT_DEFAULT
            }

            setSectionName(typeArray.getString(0) ?: "")
        }

        typeArray?.recycle()

        // A starting SORT_SELECT goes through sortSelect, which turns it into SORT_DOWN at once
        // when sorting is enabled. SORT_UP and SORT_DOWN only set the arrow image.
        when(sortStyle) {
            SortStyle.SORT_UP -> showSortUpIcon()
            SortStyle.SORT_DOWN -> showSortDownIcon()
            SortStyle.SORT_SELECT -> sortSelect()
            else -> sortDefault()
        }
    }

    fun sortDefault() {
        selectLayout.visibility = GONE
        unselectText.visibility = VISIBLE
        sortIcon.visibility = GONE

        sortStyle = SortView.SortStyle.SORT_DEFAULT
        if (sortEnabled) {
            sortDefaultIcon.visibility = VISIBLE
        } else {
            sortDefaultIcon.visibility = GONE
        }
    }

    fun sortSelect() {
        selectLayout.visibility = VISIBLE
        unselectText.visibility = GONE
        sortDefaultIcon.visibility = GONE

        if (sortEnabled) {
            // The first select from DEFAULT, SELECT or UP gives DOWN, and only a view already in
            // DOWN flips to UP, so three calls from DEFAULT give DOWN, UP, DOWN.
            if (sortStyle != SortView.SortStyle.SORT_DOWN) {
                sortStyle = SortView.SortStyle.SORT_DOWN
                showSortDownIcon()

            } else {
                sortStyle = SortView.SortStyle.SORT_UP
                showSortUpIcon()

            }
        } else {
            sortIcon.visibility = GONE
        }

    }

    enum class SortStyle {
        SORT_DEFAULT, SORT_SELECT, SORT_UP, SORT_DOWN
    }
}
