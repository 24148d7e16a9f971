/*
 * Queries MediaStore's image table for non-empty files, newest first, and groups them for the
 * DataCallback. The LoaderManager calls onCreateLoader to build the query and onLoadFinished with
 * each cursor. The static readMedia and groupIntoFolders are shared with MediaLoader, so both
 * loaders give the callback the same shape: folder 0 with every media, then one folder per
 * directory name.
 */
package com.cylebex.enlighten.album.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.cylebex.enlighten.album.Folder;
import com.cylebex.enlighten.album.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the device's images, newest first, into folders: an "all" folder first, then one per
 * directory, and hands them to the DataCallback.
 */
public class ImageLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    static final String ALL_FOLDER_NAME = "全部";

    private final Context mContext;
    private final DataCallback mLoader;

    /**
     * DURATION is absent here, so readMedia finds no duration column for these rows; WIDTH and
     * HEIGHT are present, so their values are read.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT};

    public ImageLoader(Context context, DataCallback loader) {
        this.mContext = context;
        this.mLoader = loader;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The id and args are ignored. SIZE > "0" drops zero-byte entries, and DATE_ADDED DESC
        // puts the newest first, which fixes the order of media in every folder.
        return new CursorLoader(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                MediaStore.Images.Media.SIZE + ">?", new String[]{"0"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // The mediaType passed here is 1, not 3, so readMedia never reads a duration for these
        // rows and it stays 0.
        mLoader.onData(getFolders(cursor, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * Reads every row of cursor as a media of mediaType; folder 0 holds them all.
     */
    static ArrayList<Folder> getFolders(Cursor cursor, Uri contentUri, int mediaType) {
        ArrayList<Media> medias = new ArrayList<>();
        // Rewinds to before the first row so a cursor that was already walked is read again from
        // row 0; rows whose path is null are skipped.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            Media media = readMedia(cursor, contentUri, mediaType);
            if (media != null) {
                medias.add(media);
            }
        }
        return groupIntoFolders(medias);
    }

    /**
     * Folder 0 holds every media; then one folder per parent directory, in order of first use.
     */
    static ArrayList<Folder> groupIntoFolders(ArrayList<Media> medias) {
        Folder all = new Folder(ALL_FOLDER_NAME);
        // LinkedHashMap keeps first-insertion order, and media arrive newest first, so directory
        // folders come out ordered by their newest media; an empty list gives only the empty
        // folder 0.
        LinkedHashMap<String, Folder> byDir = new LinkedHashMap<>();
        for (Media media : medias) {
            all.addMedias(media);
            Folder folder = byDir.get(media.parentDir);
            if (folder == null) {
                folder = new Folder(media.parentDir);
                byDir.put(media.parentDir, folder);
            }
            folder.addMedias(media);
        }
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        return folders;
    }

    static Media readMedia(Cursor cursor, Uri contentUri, int mediaType) {
        // The five required columns use getColumnIndexOrThrow, which throws if the cursor lacks
        // one; width, height and duration use getColumnIndex, which gives -1 when absent.
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        if (path == null) {
            return null;
        }
        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        File parent = new File(path).getParentFile();
        // Only the last path segment names the folder: "/sdcard/DCIM/Camera/a.jpg" gives "Camera",
        // so two directories with that name share one folder. A path with no parent gives "".
        String parentDir = parent == null ? "" : parent.getName();
        long duration = 0L;
        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        if (mediaType == 3 && durationColumn >= 0) {
            duration = cursor.getLong(durationColumn);
        }
        Media media = new Media(path, name, dateAdded, mediaType, size, id, parentDir, duration);
        // Content URI of this row: id 42 on the images URI gives ".../images/media/42".
        media.setFileUri(ContentUris.withAppendedId(contentUri, id).toString());
        int widthColumn = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
        int heightColumn = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
        if (widthColumn >= 0 && heightColumn >= 0) {
            media.width = cursor.getInt(widthColumn);
            media.height = cursor.getInt(heightColumn);
        }
        return media;
    }
}
