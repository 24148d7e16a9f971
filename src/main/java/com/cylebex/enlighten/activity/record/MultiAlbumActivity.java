/*
 * Hosts one MultiAlbumFragment in a ViewPager and hands it the "photo_max_num" and "preview_next"
 * values. start puts them on the Intent, onCreate reads them back with defaults of 9 and 0, and
 * setupViewPager copies them into the fragment's argument Bundle under the same keys. The keys
 * must match in all three places.
 */
package com.cylebex.enlighten.activity.record;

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
import com.cylebex.enlighten.fragment.MultiAlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册集合activity
 *
 */
public class MultiAlbumActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    private int maxPhotoNum;
    private int previewNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this, because setupViewPager dereferences the bound
        // mViewPager field.
        maxPhotoNum = getIntent().getIntExtra("photo_max_num", 9);
        previewNext = getIntent().getIntExtra("preview_next", 0);
        setupViewPager();
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();

        MultiAlbumFragment mAlbumFragment = new MultiAlbumFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("photo_max_num", maxPhotoNum);
        bundle1.putInt("preview_next", previewNext);
        mAlbumFragment.setArguments(bundle1);

        fragments.add(mAlbumFragment);

        // The adapter reads the fragments list, so the list must be filled before setAdapter
        // triggers the first getItem call.
        mViewPager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOffscreenPageLimit(0);
    }

    public static void start(Context context, int maxPhotoNum, int previewNext) {
        Intent intent = new Intent(context, MultiAlbumActivity.class);
        intent.putExtra("photo_max_num", maxPhotoNum);
        intent.putExtra("preview_next", previewNext);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "MultiAlbum";
    }

    /**
     * An inner (non-static) class, so it can read the enclosing activity's fragments list;
     * getCount is 1 here because setupViewPager adds exactly one fragment.
     */
    class AlbumPagerAdapter extends FragmentPagerAdapter {

        AlbumPagerAdapter(FragmentManager fm) {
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
