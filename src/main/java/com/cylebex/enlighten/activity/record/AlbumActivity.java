/*
 * Hosts a ViewPager with a single page, an AlbumFragment, and stores the baby_id intent extra in a
 * public field for other code to read. onCreate sets the layout and binds mViewPager with
 * ButterKnife before initPager runs. The pager's adapter serves pages straight from the fragments
 * list, which initPager fills before installing the adapter.
 */
package com.cylebex.enlighten.activity.record;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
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
        ButterKnife.bind(this);

        initPager();

        // Read only after initPager has installed the adapter, so babyId is still null while
        // initPager runs; it is set before onCreate returns.
        babyId = getIntent().getStringExtra("baby_id");
    }

    private void initPager(){
        fragments = new ArrayList<>();
        AlbumFragment albumFragment = new AlbumFragment();
        fragments.add(albumFragment);

        mViewPager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected String getPageName() {
        return "Album";
    }

    /**
     * getItem and getCount index into fragments, so the list must be filled before setAdapter;
     * position 0 is the only valid page.
     */
    class AlbumPagerAdapter extends FragmentPagerAdapter{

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
