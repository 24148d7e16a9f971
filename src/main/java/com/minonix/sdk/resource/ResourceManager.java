/*
 * Maps home, album, favourites, history, play-list and search requests onto toy-cloud actions
 * through ToyCloud.post. Each one names the class its answer's data is read into, or null to leave
 * it as sent. The custom album and resource calls, play-history deletion and search
 * recommendations make no request; they post ERROR_UNAVAILABLE to the listener on the main thread.
 */
package com.minonix.sdk.resource;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.bean.PuddingHistoryData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.bean.SearchSourceData;
import com.minonix.rtoyapp.bean.CollectionReponseData;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.List;

// Stand-in for the toy SDK's resource manager: account and list requests go to the toy host (ToyCloud.post);
// the rest needs the toy device or its cloud and fails through the caller's listener (ToyCloud.fail).
public class ResourceManager {
    private final Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }

    public void getCategoryList(int modelType, ResultListener listener) {
        // modelType goes to home/index under the key "age".
        ToyCloud.post(context, "home/index", HomePageData.class, listener, "age", modelType);
    }

    public void getAlbumList(int id, int page, ResultListener listener) {
        // getModulesResource uses the same resource/albums action and result type. This method
        // sends a numeric id and no act; that one sends a string id plus act.
        ToyCloud.post(context, "resource/albums", HomeCatModluesData.class, listener, "id", id, "page", page);
    }

    public void getCustomAlbumList(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteCustomResource(List<Integer> ids, int albumId, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void addCollection(List<CollectionResourceReq> resources, String type, ResultListener listener) {
        // All resources go in one request under "list", and the reply's data is read as
        // CollectionPlayAddRspData.
        ToyCloud.post(context, "collection/add", CollectionPlayAddRspData.class, listener, "list", resources);
    }

    public void deleteCollection(List<Integer> favoriteIds, String type, ResultListener listener) {
        // Entries are removed by favourite id, sent together under "ids".
        ToyCloud.post(context, "collection/delete", null, listener, "ids", favoriteIds);
    }

    public void getCollectionList(int type, int page, String from, ResultListener listener) {
        ToyCloud.post(context, "collection/list", CollectionReponseData.class, listener, "type", type, "page", page);
    }

    public void getPlayHistory(long fromId, String from, ResultListener listener) {
        // The reply is read as PuddingHistoryData, starting from the long fromId.
        ToyCloud.post(context, "history/list", PuddingHistoryData.class, listener, "fromId", fromId);
    }

    public void deletePlayHistory(List<Integer> ids, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getModulesResource(String id, String act, int page, ResultListener listener) {
        ToyCloud.post(context, "resource/albums", HomeCatModluesData.class, listener, "id", id, "act", act, "page", page);
    }

    public void getPlayList(String act, String masterId, int id, int page, ResultListener listener) {
        // masterId is not among the pairs, so the toy is the one in the common mainctl field.
        ToyCloud.post(context, "resource/playList", PlayResourceData.class, listener, "act", act, "id", id, "page", page);
    }

    public void getSearchRecommend(ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void search(int searchBy, String keyword, int page, ResultListener listener) {
        // searchBy is sent under the key "type", together with keyword and page.
        ToyCloud.post(context, "resource/search", SearchSourceData.class, listener, "type", searchBy, "keyword", keyword, "page", page);
    }

    public void addCustomResource(int albumId, int resourceId, ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
