/*
 * Builds and posts the single playback notification, with id and channel 273, for PlayService.
 * init stores the service, its application context and the NotificationManager. The showPlay
 * overloads turn the current track, or a bean's name and cover, into a custom RemoteViews
 * notification, putting the service in the foreground while playing and only reposting while
 * paused. Text and icon colors follow a guess at the system theme: a default notification layout
 * is inflated and its title color compared with black. The play/pause and next buttons send
 * broadcasts to StatusBarReceiver.
 */
package com.cylebex.enlighten.play;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.receiver.StatusBarReceiver;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Notifier {

    public NotificationManager notificationManager;

    public PlayService service;

    public Context context;

    private Notifier() {
    }

    public static class SingletonHolder {
        private SingletonHolder() {
        }

        public static Notifier getInstance() {
            return instance;
        }

        public static Notifier instance = new Notifier();
    }

    public static Notifier get() {
        return SingletonHolder.getInstance();
    }

    /**
     * Until this runs, context is null, so the builders return null and no showPlay call posts
     * anything.
     */
    public void init(PlayService service) {
        this.service = service;
        context = this.service.getApplicationContext();
        notificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showPlay(boolean isPlaying) {
        // Pausing drops foreground status but keeps the notification (false), so the notify below
        // refreshes it in place.
        if (!isPlaying && service != null) {
            service.stopForeground(false);
        }
        // Uses whatever AudioController currently reports; with no track info nothing is posted.
        Notification notification = buildCurrentNotification(isPlaying);
        if (notification == null) {
            return;
        }
        if(service != null){
            if (isPlaying) {
                // Both branches use id 273, so playing and paused states replace the same
                // notification.
                service.startForeground(273, notification);
            } else {
                notificationManager.notify(273, notification);
            }
        }

    }

    // The older player's items: the notification shows the item's own name and cover.
    public void showPlay(ParentClassDetailInfo info, boolean isPlaying) {
        showPlay(info.name, info.cover, isPlaying);
    }

    public void showPlay(ChildMusicInfo info, boolean isPlaying) {
        showPlay(info.musicName, info.musicCover, isPlaying);
    }

    public void showPlay(TeachInfo info, boolean isPlaying) {
        showPlay(info.name, info.musicCover, isPlaying);
    }

    public void showPlay(MusicInfo info, boolean isPlaying) {
        showPlay(info.name, info.cover, isPlaying);
    }

    public void showPlay(StoreMusicInfo info, boolean isPlaying) {
        showPlay(info.name, info.cover, isPlaying);
    }

    /**
     * Same flow as showPlay(boolean) but with an explicit name and cover; it also posts nothing
     * when init has not run.
     */
    private void showPlay(String name, String cover, boolean isPlaying) {
        if (!isPlaying && service != null) {
            service.stopForeground(false);
        }
        Notification notification = buildNotification(name, cover, isPlaying);
        if (notification != null && service != null) {
            if (isPlaying) {
                service.startForeground(273, notification);
            } else {
                notificationManager.notify(273, notification);
            }
        }
    }

    public final Notification buildCurrentNotification(boolean isPlaying) {
        GlobalMusicInfo musicInfo = AudioController.get().getMusicInfo();
        if (musicInfo == null) {
            return null;
        }
        return buildNotification(musicInfo.mainTitle, musicInfo.cover, isPlaying);
    }

    public final Notification buildNotification(String name, String url, boolean isPlaying) {
        if (context == null) {
            return null;
        }
        //RemoteViews根据布局文件notification.xml示例化
        RemoteViews remoteViews = buildRemoteViews(context, name, isPlaying);
        //通知栏样式优化（区分通道）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通道id，通道名称，通道重要程度
            NotificationChannel m = new NotificationChannel(String.valueOf(273), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            m.setShowBadge(false);//不显示常驻图标
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every build.
            notificationManager.createNotificationChannel(m);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat
                .Builder(context, String.valueOf(273))
                .setSmallIcon(R.mipmap.icon)
                .setCustomContentView(remoteViews);//设置自定义布局
        Notification notification = mBuilder.build();
        // The cover at url is handed to GlideImageLoader along with the built notification, the
        // iv_icon view id and 273, for placing the image in the notification.
        GlideImageLoader.loadBitmapForUrlDiskSourceNotify(context, remoteViews, R.id.iv_icon, notification, 273, url);

        return notification;
    }

    /**
     * 从布局中获取主题色
     */
    public final int findTextColor(ViewGroup group) {
        //递归遍历所有布局
        List<TextView> textViewList = new ArrayList<>();
        collectTextViews(group, textViewList);
        TextView largestTextView = null;
        //获取其中某一些TextView
        for (TextView textView : textViewList) {
            // Any non-negative text size passes, so the loop ends holding the last TextView in
            // depth-first order; a layout with no TextView yields black.
            if (textView.getTextSize() > -1) {
                largestTextView = textView;
            }
        }
        return largestTextView != null ? largestTextView.getCurrentTextColor() : Color.BLACK;
    }

    public void cancelAll() {
        if (service != null) {
            // true removes the notification along with foreground status, unlike the false used
            // when pausing.
            service.stopForeground(true);
        }
    }

    /**
     * 递归收集所有TextView
     */
    public final void collectTextViews(View view, List<TextView> textViews) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), textViews); // 递归向下查找
            }
        } else if (view instanceof TextView) {
            textViews.add((TextView) view);
        }
    }

    /**
     * 获取默认主题颜色
     */
    public final int getDefaultTextColor(Context context) {
        // 创建一个默认的 Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                String.valueOf(273));
        // A notification with no content is built only to reach the default layout on this device.
        Notification notification = builder.build();

        // 获取 Notification 的布局实例
        RemoteViews contentView = notification.contentView;
        // A missing content view gives black, which isDarkBackground then counts as dark text.
        if (contentView == null) return Color.BLACK;

        int layoutId = contentView.getLayoutId();
        // 加载 Notification 的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) inflater.inflate(layoutId, null);

        // 查找 TextView 并获取文本颜色
        TextView defaultTitle = view.findViewById(android.R.id.title);
        // The standard title view is tried first; otherwise the color comes from findTextColor
        // over the whole inflated tree.
        if (defaultTitle != null) {
            return defaultTitle.getCurrentTextColor();
        } else {
            // 如果找不到默认标题，则从布局的TextView中取颜色
            return findTextColor(view);
        }
    }

    public final RemoteViews buildRemoteViews(Context context, String title, boolean isPlaying) {
        // The title shown is what FileUtils.getArtistAndAlbum returns for the given name.
        String artistAndAlbum = FileUtils.getArtistAndAlbum(title);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification);
        remoteViews.setTextViewText(R.id.tv_title, artistAndAlbum);
        // Expected dark system text leads to R.color.dark for the title and the dark icon
        // selectors; otherwise the title is white and the icons use the light selectors.
        boolean isDark = isDarkBackground(context);
        if (isDark) {
            remoteViews.setTextColor(R.id.tv_title, Util.parseResourceColor(R.color.dark));
        } else {
            remoteViews.setTextColor(R.id.tv_title, Util.parseResourceColor(android.R.color.white));
        }

        Intent intentPlay = new Intent(context, StatusBarReceiver.class);
        intentPlay.putExtra("extra", "play_pause");
        // From Android 12, PendingIntents must declare mutability, so FLAG_IMMUTABLE is used
        // there.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        // Request codes 0 and 1 keep the two broadcasts apart; intents that differ only in extras
        // would otherwise resolve to one PendingIntent.
        PendingIntent broadcastPlay = PendingIntent.getBroadcast(context, 0, intentPlay, flags);
        remoteViews.setImageViewResource(R.id.iv_play_pause, getPlayPauseIconRes(isDark, isPlaying));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, broadcastPlay);

        Intent intentPre = new Intent(context, StatusBarReceiver.class);
        intentPre.putExtra("extra", "next");
        intentPre.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent broadcastPre = PendingIntent.getBroadcast(context, 1, intentPre, flags);
        remoteViews.setImageViewResource(R.id.iv_next, getNextIconRes(isDark));
        remoteViews.setOnClickPendingIntent(R.id.iv_next, broadcastPre);
        return remoteViews;
    }

    public final int getNextIconRes(boolean isDark) {
        return isDark ? R.drawable.ic_status_bar_next_dark_selector : R.drawable.ic_status_bar_next_light_selector;
    }

    public final int getPlayPauseIconRes(boolean isDark, boolean isPlaying) {
        if (isPlaying) {
            return isDark ? R.drawable.ic_status_bar_pause_dark_selector : R.drawable.ic_status_bar_pause_light_selector;
        } else {
            return isDark ? R.drawable.ic_status_bar_play_dark_selector : R.drawable.ic_status_bar_play_light_selector;
        }
    }

    public final boolean isDarkBackground(Context context) {
        // The background is assumed black, so default text close to black makes this return true.
        int bgColor = Color.BLACK;
        // 获取主题颜色
        int textColor = getDefaultTextColor(context);
        boolean isDarkBackground = isColorSimilar(bgColor, textColor);
        return isDarkBackground;
    }

    /**
     * Alpha is forced opaque, then the Euclidean RGB distance is compared with 180. Black against
     * white differs by 255 per channel, giving sqrt(3·65025) ≈ 441.7, so they are not similar.
     * Black against 0x555555 gives sqrt(3·7225) ≈ 147.2, so they are similar.
     */
    public final boolean isColorSimilar(int color1, int color2) {
        color1 = 0xff000000 | color1;
        color2 = 0xff000000 | color2;
        int redDiff, greenDiff, blueDiff;
        redDiff = Color.red(color1) - Color.red(color2);
        greenDiff = Color.green(color1) - Color.green(color2);
        blueDiff = Color.blue(color1) - Color.blue(color2);
        double distance = Math.sqrt(redDiff * redDiff
                + greenDiff * greenDiff + blueDiff * blueDiff * 1.0f);
        double mColorDifference = 180;
        return distance < mColorDifference;
    }
}
