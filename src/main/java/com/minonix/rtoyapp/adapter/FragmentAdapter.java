/*
 * Holds fragments in a list and serves them by position to a ViewPager.
 */
package com.minonix.rtoyapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made of the fragments added to it, in the order added.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // ViewPager requires a notify after the page count changes; without it the new page would
        // not appear.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions follow the order of addFragment calls; an index past the end throws from the
        // list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
