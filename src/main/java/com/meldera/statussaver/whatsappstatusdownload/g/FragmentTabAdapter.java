package com.meldera.statussaver.whatsappstatusdownload.g;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.s;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends s {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(n fm) {
        super(fm, 0);
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public CharSequence f(int position
    ) {
        return titles.get(position);
    }

    @Override
    public Fragment s(int
                              position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
