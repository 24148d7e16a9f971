/*
 * Completion handler for the lesson video cover download when a video row was already stored. On
 * success it sets the activity's videoCoverDownloaded flag and records the file path on the row
 * matched by the current lesson video tag. If that lookup comes back empty, it inserts the
 * VideoInfo it was given.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class LessonVideoCoverCallback extends HttpCallback<File> {
    private final LearnActivity activity;
    private final VideoInfo videoInfo;

    public LessonVideoCoverCallback(LearnActivity activity,VideoInfo videoInfo) {
        this.activity = activity;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onSuccess(File result) {
        activity.setVideoCoverDownloaded(true);
        // The tag is read from activity.getLessonDetail() when the callback runs, so the
        // activity's detail and its video must still be set at that point.
        VideoInfo find = activity.getDaoSession2().getVideoInfoDao().queryBuilder()
                .where(VideoInfoDao.Properties.Tag.eq(activity.getLessonDetail().video.tag)).build().unique();
        if(find != null){
            find.coverPath = result.getAbsolutePath();
            activity.getDaoSession2().getVideoInfoDao().updateInTx(find);
        }else {
            videoInfo.coverPath = result.getAbsolutePath();
            activity.getDaoSession2().getVideoInfoDao().insertInTx(videoInfo);
        }
    }

    @Override
    public void onFail(Exception exception) {

    }

    @Override
    public void onFinish() {

    }
}
