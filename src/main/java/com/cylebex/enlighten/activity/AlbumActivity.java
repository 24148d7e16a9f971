/*
 * Screen that shows album content in a ViewPager holding a single AlbumFragment. onCreate binds
 * the views, builds the fragment list and sets the pager adapter, then stores the "baby_id" intent
 * extra in the public babyId field so it can be read from outside the activity.
 */
package com.cylebex.enlighten.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.fragment.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragments;

    public String babyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Binding must come before setupViewPager, since mViewPager is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);

        setupViewPager();
        // Read after the adapter is set, so babyId is null until this line runs and stays null
        // when the extra is absent.
        babyId = getIntent().getStringExtra("baby_id");
    }

    private void setupViewPager() {

        fragments = new ArrayList<>();
        AlbumFragment albumFragment = new AlbumFragment();
        fragments.add(albumFragment);

        mViewPager.setAdapter(new AlbumActivity.AlbumPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Reads the outer fragments list, so the pager has exactly one page, at position 0.
     */
    class AlbumPagerAdapter extends FragmentPagerAdapter {

        AlbumPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions below getCount, so with one fragment this only
            // receives 0.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }



    }
    @Override
    protected String getPageName() {
        return "Album";
    }

}
