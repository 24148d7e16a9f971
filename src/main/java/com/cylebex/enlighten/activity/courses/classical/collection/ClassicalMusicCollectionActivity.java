/*
 * Shows a fixed list of five collection cover cards and routes a tap on a card to the matching
 * list screen. onCreate binds the views and builds one ClassicMusicCollectionsInfo per cover. It
 * then sizes the list, attaches a CollectionAdapter over those items and installs the click
 * listener. The listener maps the tapped position to a CollectionEnum constant, sends a tracking
 * event, and opens either ClassicMusicListActivity or ClassicMusicVideoListActivity. A card's list
 * position, its slot in collectionCovers and its enum constant's index all line up, so reordering
 * one of them means reordering the others.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicMusicCollectionsInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐合辑页面
 */
public class ClassicalMusicCollectionActivity extends BaseActivity {
    @BindView(R.id.rl_collection)
    NestInRecyclerView mCollectionView;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initView and read in initItemClickListener, so it is null until initView has run.
     */
    public CollectionAdapter adapter;

    public Unbinder unbinder;
    /**
     * Number of cards built by initData; it must not exceed the length of collectionCovers, or
     * initData throws ArrayIndexOutOfBoundsException.
     */
    public final int collectionCount = 5;
    /**
     * Card cover images in display order; entry i is the card at list position i, which the click
     * switch maps to the enum constant with index i.
     */
    public int[] collectionCovers = new int[]{R.mipmap.ic_collection_audio, R.mipmap.ic_collection_appreciationvideo, R.mipmap.ic_collection_explorationvideo, R.mipmap.ic_collection_gamevideo, R.mipmap.ic_collection_creation};
    public List<ClassicMusicCollectionsInfo> collections;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_music_collection);
        // Binding has to come before initView, which reads llContent and mCollectionView.
        unbinder = ButterKnife.bind(this);
        // initData must run first because initView hands the collections list to the adapter, and
        // initItemClickListener needs the adapter that initView creates.
        initData();
        initView();
        initItemClickListener();

    }

    public final void initData() {
        collections = new ArrayList<>();
        for (int i = 0; i < collectionCount; i++) {
            ClassicMusicCollectionsInfo classicMusicCollectionsInfo = new ClassicMusicCollectionsInfo();
            // Only the background is set; each card carries no other data.
            classicMusicCollectionsInfo.setCollectionBg(collectionCovers[i]);
            collections.add(classicMusicCollectionsInfo);
        }
    }

    public final void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        // The list is the screen width minus 25 dp on each side; if dp2px(25) returns 75, a 1080
        // px wide screen gives 1080 - 150 = 930 px.
        int collectionWidth = ScreenUtils.getScreenWidth() - (ScreenUtils.dp2px(25.0F) * 2);
        // The cast assumes the list's parent is a RelativeLayout; any other parent type makes this
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCollectionView.getLayoutParams();
        params.width = collectionWidth;
        mCollectionView.setLayoutParams(params);
        adapter = new CollectionAdapter(this, R.layout.item_classical_music_collection, collections);
        mCollectionView.setLayoutManager(new LinearLayoutManager(this));
        mCollectionView.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references the binding set; skipped when bind was never reached.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 从其它页面进入该页面
     */
    public static void open(Context context) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, ClassicalMusicCollectionActivity.class);
            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }


    public final void initItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CollectionEnum collectionType = null;
                // Each case picks the constant whose index equals the tapped position and sends a
                // ClickCollection event carrying that constant's display name.
                switch (position) {
                    case 0:
                        collectionType = CollectionEnum.ClassicMusicCollection;
                        // 点击古典音乐合辑 埋点
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                collectionType.collectionName);
                        break;
                    case 1:
                        collectionType = CollectionEnum.AppreciationVideoCollection;
                        // 点击乐曲鉴赏合辑 埋点
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                collectionType.collectionName);
                        break;
                    case 2:
                        collectionType = CollectionEnum.ExploringVideoCollection;
                        // 点击音乐动画合辑 埋点
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                collectionType.collectionName);
                        break;
                    case 3:
                        collectionType = CollectionEnum.GameVideoCollection;
                        // 点击互动游戏合辑 埋点
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                collectionType.collectionName);
                        break;
                    case 4:
                        collectionType = CollectionEnum.CreatingVideoCollection;
                        // 点击创作课堂合辑 埋点
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCollection", "CollectionName",
                                collectionType.collectionName);
                        break;
                }
                // Only the audio collection at index 0 opens the audio list; the others open the
                // video list with their constant, so a tap at position 3 passes
                // GameVideoCollection to ClassicMusicVideoListActivity.
                if (collectionType != null && collectionType.index == 0) {
                    ClassicMusicListActivity.open(ClassicalMusicCollectionActivity.this, collectionType);
                } else {
                    ClassicMusicVideoListActivity.open(ClassicalMusicCollectionActivity.this, collectionType);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * Renders each card by loading its cover into the sd_collection_theme_bg view, which the
     * layout passed in from initView must contain.
     */
    public class CollectionAdapter extends CommonAdapter<ClassicMusicCollectionsInfo> {

        public CollectionAdapter(Context context, int layoutId, List<ClassicMusicCollectionsInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, ClassicMusicCollectionsInfo classicMusicCollectionsInfo, final int position) {
            // The cover here is a drawable resource id taken from collectionCovers, not a remote
            // address.
            FrescoUtils.setImageUrl(holder.getView(R.id.sd_collection_theme_bg), classicMusicCollectionsInfo.getCollectionBg());
        }

    }

    @Override
    public String getPageName() {
        // Used as the page argument of every click tracking event sent from this screen.
        return "ClassicCollection";
    }


    /**
     * One constant per card: index matches the card's list position and selects the target screen,
     * and collectionName is the value sent with click events. type and collectionCover travel with
     * the constant to the screen it opens.
     */
    public enum CollectionEnum {
        ClassicMusicCollection(0, "audio", "古典音乐合辑", R.mipmap.ic_cover_audio),
        AppreciationVideoCollection(1, "appreciationVideo", "乐曲鉴赏合辑", R.mipmap.ic_cover_appreciationvideo),
        ExploringVideoCollection(2, "explorationVideo", "音乐动画合辑", R.mipmap.ic_cover_explorationvideo),
        GameVideoCollection(3, "gameVideo", "互动游戏合辑", R.mipmap.ic_cover_gamevideo),
        CreatingVideoCollection(4, "creations", "创作课堂合辑", R.mipmap.ic_cover_creation);

        public int collectionCover;
        public String collectionName;
        public String type;
        public int index;

        CollectionEnum(int index, String type, String collectionName, int collectionCover) {
            this.index = index;
            this.type = type;
            this.collectionName = collectionName;
            this.collectionCover = collectionCover;
        }
    }
}
