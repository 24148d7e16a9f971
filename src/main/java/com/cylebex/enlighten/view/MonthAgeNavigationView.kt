/*
 * A LinearLayout that inflates a bar of five category icons, keeps exactly one of them selected
 * through selectType, and passes icon taps on to a NaviChangerListener. Taps do not change the
 * selection by themselves. The listener receives the tapped ImageView and must call selectType to
 * move the highlight. Reading is selected at construction. The art and special entries can each be
 * removed together with their divider.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.cylebex.enlighten.R

class MonthAgeNavigationView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val readingIcon: ImageView
    private val musicIcon: ImageView
    private val playIcon: ImageView
    private val artIcon: ImageView
    private val artDivider: View
    private val specialDivider: View
    private val specialIcon: ImageView

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, so the
     * findViewById calls below find them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_monthage_navigation, this, true)
        readingIcon = findViewById(R.id.iv_title_reading)
        musicIcon = findViewById(R.id.iv_title_music)
        playIcon = findViewById(R.id.iv_title_play)
        artIcon = findViewById(R.id.iv_title_art)
        artDivider = findViewById(R.id.view_divider_art)
        specialDivider = findViewById(R.id.view_divider_special)
        specialIcon = findViewById(R.id.iv_title_special)
        // The initial state is "reading" selected and every other icon unselected.
        selectType("reading")
    }

    /**
     * changeState gets the clicked icon view itself, so an implementation can tell the five apart
     * only by comparing the view or its id.
     */
    interface NaviChangerListener {
        fun changeState(view: View)
    }

    /**
     * The five on*Clicked helpers are identical and forward the view unchanged to the listener.
     */
    private fun onReadingClicked(naviChangerListener: MonthAgeNavigationView.NaviChangerListener, it: View) {
        naviChangerListener.changeState(it)
    }
    private fun onMusicClicked(naviChangerListener: MonthAgeNavigationView.NaviChangerListener, it: View) {
        naviChangerListener.changeState(it)
    }
    private fun onPlayClicked(naviChangerListener: MonthAgeNavigationView.NaviChangerListener, it: View) {
        naviChangerListener.changeState(it)
    }
    private fun onArtClicked(naviChangerListener: MonthAgeNavigationView.NaviChangerListener, it: View) {
        naviChangerListener.changeState(it)
    }
    private fun onSpecialClicked(naviChangerListener: MonthAgeNavigationView.NaviChangerListener, it: View) {
        naviChangerListener.changeState(it)
    }

    /**
     * GONE removes the icon and its divider from layout, so the remaining icons close up with no
     * leftover separator.
     */
    fun hideArt() {
        artIcon.visibility = View.GONE
        artDivider.visibility = View.GONE
    }

    fun hideSpecial() {
        specialIcon.visibility = View.GONE
        specialDivider.visibility = View.GONE
    }

    /**
     * Exactly one icon ends up selected for the five known keys. For example, "music" sets only
     * musicIcon, and "pcCourse" selects specialIcon. Any other string matches no branch and leaves
     * the current selection untouched.
     */
    fun selectType(type: String) {
        when (type) {
            "reading" -> {
                readingIcon.isSelected = true
                musicIcon.isSelected = false
                playIcon.isSelected = false
                artIcon.isSelected = false
                specialIcon.isSelected = false
            }
            "music" -> {
                readingIcon.isSelected = false
                musicIcon.isSelected = true
                playIcon.isSelected = false
                artIcon.isSelected = false
                specialIcon.isSelected = false
            }
            "play" -> {
                readingIcon.isSelected = false
                musicIcon.isSelected = false
                playIcon.isSelected = true
                artIcon.isSelected = false
                specialIcon.isSelected = false
            }
            "art" -> {
                readingIcon.isSelected = false
                musicIcon.isSelected = false
                playIcon.isSelected = false
                artIcon.isSelected = true
                specialIcon.isSelected = false
            }
            "pcCourse" -> {
                readingIcon.isSelected = false
                musicIcon.isSelected = false
                playIcon.isSelected = false
                artIcon.isSelected = false
                specialIcon.isSelected = true
            }
        }
    }

    /**
     * Each call replaces the click listeners on all five icons, so only the last listener passed
     * receives taps.
     */
    fun setOnNaviChangeListener(naviChangerListener: MonthAgeNavigationView.NaviChangerListener) {
        readingIcon.setOnClickListener { v ->
            onReadingClicked(naviChangerListener, v)
        }
        musicIcon.setOnClickListener { v ->
            onMusicClicked(naviChangerListener, v)
        }
        playIcon.setOnClickListener { v ->
            onPlayClicked(naviChangerListener, v)
        }
        artIcon.setOnClickListener { v ->
            onArtClicked( naviChangerListener, v)
        }
        specialIcon.setOnClickListener { v ->
            onSpecialClicked(naviChangerListener, v)
        }
    }
}
