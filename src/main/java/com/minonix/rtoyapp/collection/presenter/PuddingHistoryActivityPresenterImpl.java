/*
 * Presents a device's play history: it fetches and deletes history entries through
 * ResourceManager, mirrors the list into a local database table through the cache DAO, and toggles
 * each entry's favourite state with add-collection and delete-collection requests. The pending and
 * favorites lists hold entries whose collection request is still in flight, so tapping an entry
 * already in one of them (by equals) sends no second request. Each collection callback finds its
 * entry again, by album and resource id or by favourite id, removes it from its list and updates
 * its fid. View callbacks fire only while getActivityView() returns non-null.
 */
package com.minonix.rtoyapp.collection.presenter;

import android.content.Context;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.bean.PuddingHistoryData;
import com.minonix.rtoyapp.collection.model.historydao.PuddingHistoryCache;
import com.minonix.rtoyapp.collection.model.historydao.PuddingHistoryCacheDao;
import com.minonix.rtoyapp.collection.model.historydao.PuddingHistoryCacheManager;
import com.minonix.rtoyapp.collection.view.PuddingHistoryActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PuddingHistoryActivityPresenterImpl
    extends BasePresenter<PuddingHistoryActivityView>
    implements PuddingHistoryActivityPresenter {

  /**
   * Resolved once, when the presenter is created, from the application-wide BaseApplication.mApp
   * rather than the constructor's context.
   */
  private PuddingHistoryCacheDao cacheDao =
      PuddingHistoryCacheManager.getInstance(BaseApplication.mApp).getPuddingHistoryCacheDao();

  private ResourceManager resourceManager;

  // Items waiting for an add-collection response
  private List<PuddingHistory> pending = new ArrayList<>();
  // Items waiting for a delete-collection response
  private List<PuddingHistory> favorites = new ArrayList<>();

  public PuddingHistoryActivityPresenterImpl(Context context) {
    resourceManager = new ResourceManager(context);
  }

  @Override
  public void getPuddingHistory(long id) {
    // The "device" scope is passed as a literal, and the result is cast to PuddingHistoryData; a
    // null result is dropped without calling either view callback.
    resourceManager.getPlayHistory(id, "device", new CommonResultListener() {
      @Override
      public void onResultSuccess(Object array) {
        postSuccess((PuddingHistoryData) array);
      }

      @Override
      public void onResultFailed(int error) {
        if (getActivityView() != null) {
          getActivityView().onGetPuddingHistoryError(error);
        }
      }

      private void postSuccess(PuddingHistoryData array) {
        if (array == null) {
          return;
        }

        // Exceptions thrown by the view's handler are caught and printed here, so they do not
        // escape the network callback.
        try {
          if (getActivityView() == null) {
            return;
          }
          getActivityView().onGetPuddingHistorySuccess(array);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void deletePuddingHistory(final PuddingHistory data) {
    if (data == null) {
      return;
    }
    ArrayList<Integer> ids = new ArrayList<>();
    // getId() is cast to int, so only its low 32 bits are sent.
    ids.add((int) data.getId());
    resourceManager.deletePlayHistory(ids, new CommonResultListener() {
      @Override
      public void onResultSuccess(Object array) {
        postSuccess((String) array);
      }

      @Override
      public void onResultFailed(int error) {
        if (getActivityView() != null) {
          getActivityView().onDeletePuddingHistoryError(error);
        }
      }

      // The success string is ignored; the view is handed the original entry captured by the final
      // parameter.
      private void postSuccess(String s) {
        try {
          if (getActivityView() == null) {
            return;
          }
          getActivityView().onDeletePuddingHistorySuccess(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Replaces the whole cache: every row is deleted first, then each entry is inserted, so a null
   * or empty list leaves the table empty.
   */
  @Override
  public void saveDatas(List<PuddingHistory> list) {
    clearCache();
    if (list != null) {
      for (PuddingHistory p : list) {
        insertCache(toCache(p));
      }
    }
  }

  @Override
  public List<PuddingHistory> loadLocalData() {
    List<PuddingHistoryCache> data = loadAllCache();
    List<PuddingHistory> result = new ArrayList<>();
    for (PuddingHistoryCache cache : data) {
      result.add(toHistory(cache));
    }
    return result;
  }

  @Override
  public void deleteByHistoryId(long hid) {
    // Removes the row with a raw SQL delete, so the table and column names must match the DAO's
    // schema; ids of zero or below are ignored.
    if (hid > 0) {
      cacheDao.getDatabase()
          .delete("PUDDING_HISTORY_CACHE", "HISTRORY_ID = ?", new String[]{String.valueOf(hid)});
    }
  }

  /**
   * The entry's current favourite flag picks the direction: a favourite is removed by its fid, and
   * any other entry is added. A null argument throws NullPointerException at isFavoride().
   */
  @Override
  public void dealCollection(PuddingHistory puddingHistory) {
    if (puddingHistory.isFavoride()) {
      if (!favorites.contains(puddingHistory)) {
        favorites.add(puddingHistory);
        removeFromCollection(puddingHistory);
      }
    } else {
      if (!pending.contains(puddingHistory)) {
        pending.add(puddingHistory);
        addToCollection(puddingHistory);
      }
    }
  }

  private void addToCollection(final PuddingHistory p) {
    // findPendingHistory later matches this request's getCid() and getRid() against the entry's
    // album id and resource id.
    CollectionResourceReq cid = new CollectionResourceReq(p.getAlbumId(), p.getResId(), p.getResDb());
    // Final, so both callbacks can use the same request list to find the entry again.
    final ArrayList<CollectionResourceReq> reqs = new ArrayList<>();
    reqs.add(cid);
    resourceManager.addCollection(reqs, "device", new CommonResultListener() {
      @Override
      public void onResultSuccess(Object array) {
        postSuccess((CollectionPlayAddRspData) array);
      }

      // On failure the entry only leaves pending, which lets a later tap retry; its fid is
      // unchanged and the view is not told.
      @Override
      public void onResultFailed(int error) {
        if (getActivityView() != null) {
          takePendingHistory(reqs);
        }
      }

      private void postSuccess(CollectionPlayAddRspData array) {
        if (array == null) {
          return;
        }

        try {
          if (getActivityView() == null) {
            return;
          }
          // Finds the entry by album and resource id and takes it out of pending; a response with
          // no matching pending entry changes nothing.
          final PuddingHistory history = takePendingHistory(reqs);
          if (history != null) {
            pending.remove(history);
            // The new fid comes from the response map keyed by the resource id; for example, resId
            // 42 with a first map of {"42": 1001} gives fid 1001.
            history.setFid(getCollectionFromAddCollectionRsp(history.getResId(), array));
            getActivityView().onAddCollectionSuccess();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * The request carries only the entry's fid, and both callbacks find the entry again by that same
   * fid.
   */
  private void removeFromCollection(PuddingHistory p) {
    final ArrayList<Integer> fids = new ArrayList<>();
    fids.add(p.getFid());
    resourceManager.deleteCollection(fids, "device", new CommonResultListener() {
      @Override
      public void onResultSuccess(Object array) {
        postSuccess((String) array);
      }

      @Override
      public void onResultFailed(int error) {
        if (getActivityView() != null) {
          takeFavoriteHistory(fids);
        }
      }

      private void postSuccess(String array) {
        try {
          if (getActivityView() == null) {
            return;
          }
          final PuddingHistory history = takeFavoriteHistory(fids);
          if (history != null) {
            favorites.remove(history);
            // fid is cleared to 0 only after the server confirms the delete.
            history.setFid(0);
            getActivityView().onDeleteCollectionSuccess();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void clearCache() {
    cacheDao.deleteAll();
  }

  private void insertCache(PuddingHistoryCache cache) {
    cacheDao.insert(cache);
  }

  /**
   * Looks up the entry and removes it from pending in one step, returning null when nothing
   * matches.
   */
  private PuddingHistory takePendingHistory(List<CollectionResourceReq> reqs) {
    final PuddingHistory history = findPendingHistory(reqs);
    if (history != null) {
      pending.remove(history);
    }
    return history;
  }

  private PuddingHistory takeFavoriteHistory(List<Integer> fids) {
    final PuddingHistory history = findFavoriteHistory(fids);
    if (history != null) {
      favorites.remove(history);
    }
    return history;
  }

  /**
   * Only the first request in the list is examined, and the first pending entry with the same
   * album and resource id wins; an empty list gives null.
   */
  private PuddingHistory findPendingHistory(List<CollectionResourceReq> reqs) {
    if (reqs.size() > 0) {
      CollectionResourceReq req = reqs.get(0);
      for (PuddingHistory history : pending) {
        if (req.getCid() == history.getAlbumId() && req.getRid() == history.getResId()) {
          return history;
        }
      }
      return null;
    } else {
      return null;
    }
  }

  /**
   * Only the first fid is examined, and the first favourite with that fid wins; an empty list
   * gives null.
   */
  private PuddingHistory findFavoriteHistory(List<Integer> fids) {
    if (fids.size() > 0) {
      int fid = fids.get(0);
      for (PuddingHistory history : favorites) {
        if (history.getFid() == fid) {
          return history;
        }
      }
      return null;
    } else {
      return null;
    }
  }

  /**
   * Looks up String.valueOf(rid) in the first map of the response list and returns its value. It
   * returns 0 when the response is null, the list is null or empty, or the key is absent.
   */
  public static int getCollectionFromAddCollectionRsp(int rid,
      CollectionPlayAddRspData addRspData) {
    if (addRspData != null) {
      List<Map<String, Integer>> list = addRspData.getList();
      if (list != null && !list.isEmpty()) {
        final Map<String, Integer> map = list.get(0);
        final String key = String.valueOf(rid);
        if (map.containsKey(key))
          return map.get(key);
      }
    }
    return 0;
  }

  /**
   * toCache and toHistory copy the same twelve fields in opposite directions, so a field added to
   * PuddingHistory must go into both to survive a saveDatas then loadLocalData round trip.
   */
  private PuddingHistoryCache toCache(PuddingHistory ph) {
    final PuddingHistoryCache phc = new PuddingHistoryCache();
    phc.setHistroryId(ph.getId());
    phc.setName(ph.getName());
    phc.setResdb(ph.getResDb());
    phc.setTime(ph.getTime());
    phc.setCurrentLength(ph.getCurerntLength());
    phc.setLength(ph.getLength());
    phc.setResId(ph.getResId());
    phc.setAlbumId(ph.getAlbumId());
    phc.setAlbumImg(ph.getAlbumImage());
    phc.setFavoriteId(ph.getFid());
    phc.setAvailable(ph.getAvailable());
    phc.setFavable(ph.isFavAble());
    return phc;
  }

  private PuddingHistory toHistory(PuddingHistoryCache phc) {
    final PuddingHistory ph = new PuddingHistory();
    ph.setId(phc.getHistroryId());
    ph.setName(phc.getName());
    ph.setResDb(phc.getResdb());
    ph.setTime(phc.getTime());
    ph.setCurerntLength(phc.getCurrentLength());
    ph.setLength(phc.getLength());
    ph.setResId(phc.getResId());
    ph.setAlbumId(phc.getAlbumId());
    ph.setAlbumImage(phc.getAlbumImg());
    ph.setFid(phc.getFavoriteId());
    ph.setAvailable(phc.getAvailable());
    ph.setFavAble(phc.getFavable());
    return ph;
  }

  /**
   * Rows come back in the order the DAO's loadAll returns them, and loadLocalData keeps that
   * order.
   */
  private List<PuddingHistoryCache> loadAllCache() {
    return cacheDao.loadAll();
  }
}
