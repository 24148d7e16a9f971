/*
 * Same flow as ImageLoader but over MediaStore's files table, so images and videos come from one
 * query, newest first. Each row's media type picks the content URI and whether a duration is read,
 * then ImageLoader's grouping builds the folders.
 */
package com.cylebex.enlighten.album.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.cylebex.enlighten.album.Media;

import java.util.ArrayList;

/**
 * Loads the device's images and videos together, newest first, into folders (an "all" folder
 * first, then one per directory) and hands them to the DataCallback.
 */
public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    private final Context mContext;
    private final DataCallback mLoader;

    /**
     * DURATION is included so readMedia can read a length for video rows; for image rows the
     * mediaType keeps that column unread.
     */
    private static final String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Video.Media.DURATION};

    public MediaLoader(Context context, DataCallback loader) {
        this.mContext = context;
        this.mLoader = loader;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The parentheses matter: without them AND binds tighter than OR, and the size > 0 filter
        // would apply only to video rows.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.Files.FileColumns.SIZE + ">?";
        String[] selectionArgs = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                "0"};
        return new CursorLoader(mContext, MediaStore.Files.getContentUri("external"), MEDIA_PROJECTION,
                selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        ArrayList<Media> medias = new ArrayList<>();
        // Rewinds so a cursor delivered again is read from its first row.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
            // Video rows get the video table's URI and all other rows the images URI, so a video
            // with id 7 gets a fileUri ending ".../video/media/7". The raw type is passed on, and
            // readMedia reads a duration only for 3, the value of MediaStore's MEDIA_TYPE_VIDEO.
            Media media = ImageLoader.readMedia(cursor, mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaType);
            if (media != null) {
                medias.add(media);
            }
        }
        mLoader.onData(ImageLoader.groupIntoFolders(medias));
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
