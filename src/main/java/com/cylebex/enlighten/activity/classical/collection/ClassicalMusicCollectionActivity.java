/*
 * Builds a fixed list of five collection cards, shows each card's local cover in a vertical
 * recycler list, and opens a list screen for the card that is tapped. onCreate runs a set order:
 * views are bound, the card data is built, the recycler is sized and given an adapter over that
 * data, and then a click listener is attached to that adapter. A card's list position, its entry
 * in collectionCovers and the index of the matching CollectionEnum constant line up, so position 0
 * is the audio collection and positions 1 to 4 are the video collections. Each tap is also
 * reported to BuryDataManager under this screen's page name before navigation.
 */
package com.cylebex.enlighten.activity.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.ClassicMusicCollectionsInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassicalMusicCollectionActivity extends BaseActivity {

    @BindView(R.id.rl_collection)
    NestInRecyclerView mCollectionView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private Unbinder binder;
    private CollectionAdapter adapter;
    private List<ClassicMusicCollectionsInfo> collections;

    /**
     * Used as the loop bound in loadCollections, so it must not exceed the length of
     * collectionCovers (five entries), or indexing the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int collectionCount = 5;
    /**
     * Order matters: entry i is the cover for list position i, which the click listener maps to
     * the CollectionEnum constant with index i.
     */
    private int[] collectionCovers = {
            R.mipmap.ic_collection_audio,
            R.mipmap.ic_collection_appreciationvideo,
            R.mipmap.ic_collection_explorationvideo,
            R.mipmap.ic_collection_gamevideo,
            R.mipmap.ic_collection_creation
    };

    /**
     * A null context is ignored and nothing is started.
     */
    public static void open(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ClassicalMusicCollectionActivity.class));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up rl_collection
        // and ll_content in it.
        setContentView(R.layout.activity_classic_music_collection);
        binder = ButterKnife.bind(this);
        // The data is built before setupRecyclerView, because the adapter is created over this
        // list, and setupItemClickListener must come last because it needs the adapter.
        loadCollections();
        setupRecyclerView();
        setupItemClickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the two bound view fields, so nothing may use them after onDestroy.
        if(binder != null) {
            binder.unbind();
        }
    }

    private void loadCollections() {
        // Each card carries only its background resource id; the rest of the card content comes
        // from the item layout.
        collections = new ArrayList<>();
        for(int i = 0; i < collectionCount; i++) {
            ClassicMusicCollectionsInfo info = new ClassicMusicCollectionsInfo();
            info.setCollectionBg(collectionCovers[i]);
            collections.add(info);
        }
    }

    private void setupRecyclerView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // The list is the screen width minus a 25dp margin on each side; on a 1080px-wide screen
        // with density 3, dp2px(25) is 75, so the width is 1080 - 150 = 930px.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(25) * 2;
        // The cast requires the recycler's parent in the layout to be a RelativeLayout; a
        // different parent would make this throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCollectionView.getLayoutParams();
        layoutParams.width = width;
        mCollectionView.setLayoutParams(layoutParams);
        adapter = new CollectionAdapter(ClassicalMusicCollectionActivity.this, R.layout.item_classical_music_collection,
                collections);
        mCollectionView.setLayoutManager(new LinearLayoutManager(this));
        mCollectionView.setAdapter(adapter);
    }

    private void setupItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stays null for any position outside 0 to 4, because the default case sets
                // nothing and sends no event.
                CollectionEnum ct = null;
                switch (position) {
                    case 0:
                        ct = CollectionEnum.ClassicMusicCollection;
                        // Sends the tapped collection's display name as the CollectionName value
                        // of a ClickCollection event for this page.
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                ct.collectionName);
                        break;
                    case 1:
                        ct = CollectionEnum.AppreciationVideoCollection;
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                ct.collectionName);
                        break;
                    case 2:
                        ct = CollectionEnum.ExploringVideoCollection;
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                ct.collectionName);
                        break;
                    case 3:
                        ct = CollectionEnum.GameVideoCollection;
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                ct.collectionName);
                        break;
                    case 4:
                        ct = CollectionEnum.CreatingVideoCollection;
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                ct.collectionName);
                        break;
                    default:
                        break;
                }
                // Only index 0, the audio collection, opens ClassicMusicListActivity; indexes 1 to
                // 4 open ClassicMusicVideoListActivity with the chosen constant.
                if(ct != null && ct.index == 0) {
                    ClassicMusicListActivity.open(ClassicalMusicCollectionActivity.this, ct);
                } else {
                    ClassicMusicVideoListActivity.open(ClassicalMusicCollectionActivity.this, ct);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they trigger nothing here.
                return false;
            }
        });
    }

    @Override
    protected String getPageName() {
        // This name is the page argument of every ClickCollection event sent from this screen.
        return "ClassicCollection";
    }

    /**
     * Binds each card by loading its cover resource into the item's SimpleDraweeView; no other
     * view in the item layout is touched.
     */
    class CollectionAdapter extends CommonAdapter<ClassicMusicCollectionsInfo> {

        public CollectionAdapter(Context context, int layoutResId, List<ClassicMusicCollectionsInfo> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ClassicMusicCollectionsInfo item, int position) {
            convertItem(viewHolder, item, position);
        }

        protected void convertItem(ViewHolder helper, ClassicMusicCollectionsInfo item, int position) {
            SimpleDraweeView sdTheme = helper.getView(R.id.sd_collection_theme_bg);
            FrescoUtils.setImageUrl(sdTheme, item.getCollectionBg());
        }
    }

    /**
     * Each constant's index equals its list position and its ordinal; type is a short key,
     * collectionName is the label sent in tracking events, and collectionCover is a cover resource
     * for the screen that receives the constant.
     */
    public enum CollectionEnum {
        ClassicMusicCollection(0, "audio", "古典音乐合辑", R.mipmap.ic_cover_audio),
        AppreciationVideoCollection(1, "appreciationVideo", "乐曲鉴赏合辑", R.mipmap.ic_cover_appreciationvideo),
        ExploringVideoCollection(2, "explorationVideo", "音乐动画合辑", R.mipmap.ic_cover_explorationvideo),
        GameVideoCollection(3, "gameVideo", "互动游戏合辑", R.mipmap.ic_cover_gamevideo),
        CreatingVideoCollection(4, "creations", "创作课堂合辑", R.mipmap.ic_cover_creation);

        public int index;
        public String type;
        public String collectionName;
        public int collectionCover;
        CollectionEnum(int index, String type, String collectionName, int collectionCover) {
            this.index = index;
            this.type = type;
            this.collectionName = collectionName;
            this.collectionCover = collectionCover;
        }
    }
}
