/*
 * Shows a titleless list of album names. Tapping one closes the list and asks ResourceManager to
 * add resourceId to that album. The result comes back only as a toast: a success text, or an error
 * text looked up from the error code with a generic fallback.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CustomAlbumEntity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own albums; picking one adds the resource to it through the toy SDK resource
 * service and shows the outcome.
 */
public class AddCustomAlbumDialog {
    private final Context context;

    public AddCustomAlbumDialog(Context context) {
        this.context = context;
    }

    public void show(final List<CustomAlbumEntity> albums, final int resourceId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<String> names = new ArrayList<>();
        // Names keep the albums' order, so a clicked position indexes straight into albums.
        for (CustomAlbumEntity album : albums) {
            names.add(album.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is closed before the request starts, so the outcome is reported only by
                // the toasts below.
                dialog.dismiss();
                // A new ResourceManager is created for each pick and is given the picked album's
                // id and resourceId.
                new ResourceManager(context).addCustomResource(albums.get(position).getId(), resourceId,
                        new CommonResultListener<Object>() {
                            @Override
                            public void onResultSuccess(Object o) {
                                Toaster.show(R.string.add_custom_album_success);
                            }

                            @Override
                            public void onResultFailed(int errorCode) {
                                // Uses the message mapped to errorCode, or the generic failure
                                // string when none is mapped.
                                String msg = ErrorCodeData.getErrorMsg(errorCode);
                                Toaster.show(TextUtils.isEmpty(msg) ? context.getString(R.string.add_custom_album_failed) : msg);
                            }
                        });
            }
        });
        dialog.setContentView(listView);
        dialog.show();
    }
}
