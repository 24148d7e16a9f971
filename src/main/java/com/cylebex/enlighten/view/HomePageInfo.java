/*
 * Plain holder that groups the four home-page data sections into one object; its fields are public
 * and it has no logic.
 */
package com.cylebex.enlighten.view;

import com.cylebex.enlighten.bean.HomeGalleryInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.model.HomeQuickEntryInfo;
import com.cylebex.enlighten.model.HomeReadingInfo;

public class HomePageInfo {

    public HomeGalleryInfo galleryInfo;
    public HomeReadingInfo readingInfo;
    public HomeQuickEntryInfo quickEntryInfo;
    public HomeLessonInfo lessonInfo;
}
