/*
 * Completion handler for the lesson video cover download after LearnActivity has just inserted the
 * video row. On success it marks the cover as downloaded and writes the file path onto the row
 * matched by the lesson video tag.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class LessonVideoCoverDetailCallback extends HttpCallback<File> {
    private final LearnActivity activity;

    public LessonVideoCoverDetailCallback(LearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File result) {
        activity.setVideoCoverDownloaded(true);
        VideoInfo find = activity.getDaoSession2().getVideoInfoDao().queryBuilder()
                .where(VideoInfoDao.Properties.Tag.eq(activity.getLessonDetail().video.tag)).build().unique();
        if(find != null){
            find.coverPath = result.getAbsolutePath();
            activity.getDaoSession2().getVideoInfoDao().updateInTx(find);
        }else {
            // When no row matches, the activity's own lessonDetail.video receives the path and is
            // inserted, so the in-memory detail also carries coverPath in that case.
            activity.getLessonDetail().video.coverPath = result.getAbsolutePath();
            activity.getDaoSession2().getVideoInfoDao().insertInTx(activity.getLessonDetail().video);
        }
    }

    @Override
    public void onFail(Exception exception) {

    }

    @Override
    public void onFinish() {

    }
}
