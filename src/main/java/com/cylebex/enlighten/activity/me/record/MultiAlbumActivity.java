/*
 * Hosts the multi-select album as a ViewPager holding a single MultiAlbumFragment. start writes
 * the photo limit and the preview-next action as intent extras, and onCreate reads them back,
 * defaulting to 9 and 0. initViewPager then passes both values to the fragment as arguments and
 * attaches an adapter that serves the stored fragment list.
 */
package com.cylebex.enlighten.activity.me.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.fragment.me.record.MultiAlbumFragment;
import com.cylebex.enlighten.util.IntentExtensionKt;

import java.util.ArrayList;
import java.util.List;

public class MultiAlbumActivity extends BaseActivity {

    public List<Fragment> fragments;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    //  可选的最大相片数量
    public int maxNum;

    // 预览界面操作
    public int previewNext;

    public static void start(Context context, int photoMaxNum, int previewNext) {
        Intent intent = new Intent(context, MultiAlbumActivity.class);
        intent.putExtra("photo_max_num", photoMaxNum);
        intent.putExtra("preview_next", previewNext);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public String getPageName() {
        return "MultiAlbum";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Must run before initViewPager, because mViewPager is only assigned by this binding.
        ButterKnife.bind(this);

        this.maxNum = getIntent().getIntExtra("photo_max_num", 9);
        // previewNext is not used by this activity; it is only passed on to the fragment's
        // arguments.
        this.previewNext = getIntent().getIntExtra("preview_next", 0);
        initViewPager();
    }

    /**
     * The fragments list is filled before setAdapter because the adapter takes its page count and
     * pages from that list.
     */
    public final void initViewPager() {
        fragments = new ArrayList<>();
        MultiAlbumFragment multiAlbumFragment = new MultiAlbumFragment();
        Bundle multiAlbumBundle = new Bundle();
        multiAlbumBundle.putInt("photo_max_num", maxNum);
        multiAlbumBundle.putInt("preview_next", previewNext);
        multiAlbumFragment.setArguments(multiAlbumBundle);
        fragments.add(multiAlbumFragment);

        mViewPager.setAdapter(new AlbumFragmentAdapter(getSupportFragmentManager()));
        mViewPager.setOffscreenPageLimit(0);
    }


    /**
     * Serves fragments by index from the outer fragments list. getItem returns the stored instance
     * rather than creating a new one, so the arguments set in initViewPager reach the pager.
     */
    public class AlbumFragmentAdapter extends FragmentPagerAdapter {

        public AlbumFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
