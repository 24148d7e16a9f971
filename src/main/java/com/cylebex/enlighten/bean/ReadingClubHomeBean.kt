/*
 * Groups optional lists of authors, books, lessons and banners with single upload, suggestion and
 * order-info objects into one mutable data class.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.paywall.TioOrderInfo

/**
 * Every field may be null, so readers must check for null even where the default is an empty list;
 * brandStories alone defaults to a mutable list, and tioInfo has no default, so each constructor
 * call must pass it.
 */
data class ReadingClubHomeBean(var author: List<Author>? = emptyList(),
                               var bookList: List<Book>? = emptyList(),
                               var brandStories: MutableList<StoryLesson>? = ArrayList(),
                               var hotList: List<Lesson>? = emptyList(),
                               var recommend: List<Lesson>? = emptyList(),
                               var banner: List<Banner>? = emptyList(),
                               var uploadNew: UploadNew? = null,
                               var mayLike: MayLikeBean? = null,
                               var nearUpload: List<Lesson>? = emptyList(),
                               var tioInfo: TioOrderInfo?
)
