/*
 * Feeds a view pager one TempleteTypeFragment per BackgroundTab. The tabs live in one list: addDat
 * appends to it and refreshes the pager, and getCount, getItem and getBackgroundTabs read it. Only
 * the current page's fragment is resumed.
 */
package com.welreto.app.ui.templete;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welreto.app.entity.http.BackgroundTab;

import java.util.ArrayList;
import java.util.List;

public class TempleteTabAdapter extends FragmentStatePagerAdapter {


    private List<BackgroundTab> backgroundTabs = new ArrayList<>();

    public TempleteTabAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    public void addDat(List<BackgroundTab> list){
        // Adds to the existing tabs, so a repeated call duplicates pages.
        backgroundTabs.addAll(list);
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TempleteTypeFragment.getInstance(backgroundTabs.get(position));
    }

    @Override
    public int getCount() {
        return backgroundTabs.size();
    }

    /**
     * Returns the live list rather than a copy, and edits made through it do not notify the pager.
     */
    public List<BackgroundTab> getBackgroundTabs() {
        return backgroundTabs;
    }
}
