/*
 * Serves a FragmentPagerAdapter from two parallel lists filled by addFragment: position N shows
 * the Nth fragment under the Nth tab title, and the page count is the number of fragments added.
 */
package com.meldera.statussaver.whatsappstatusdownload.g;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position
    ) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int
                              position) {
        return fragments.get(position);
    }

    /**
     * Both lists grow in one call and stay the same length, so getPageTitle reads a valid title
     * for each page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
