/*
 * Shows the album screen: a ViewPager with one page, an AlbumFragment. onCreate inflates the
 * layout and binds views with ButterKnife, so mViewPager is set before initViewPager builds the
 * fragment list and its adapter. It then reads the "baby_id" string extra from the launching
 * intent into babyId.
 */
package com.cylebex.enlighten.activity.me.record;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.fragment.me.record.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    public List<Fragment> fragments;
    public String babyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);

        initViewPager();

        babyId = getIntent().getStringExtra("baby_id");
    }

    @Override
    public String getPageName() {
        return "Album";
    }

    /**
     * Builds the page list and attaches the adapter. It dereferences mViewPager, so it must run
     * after ButterKnife.bind.
     */
    public final void initViewPager() {
        fragments = new ArrayList<>();

        fragments.add(new AlbumFragment());

        mViewPager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager(), fragments));

    }

    public static class AlbumPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public AlbumPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page moves to RESUMED
            // and the other pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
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
