/*
 * Supplies a view pager with one page fragment per TempleteTab. addData appends tabs and refreshes
 * the pager, while getCount, getPageTitle and getItem all read that same list by position. Each
 * page fragment is built from the title given to the constructor plus its own tab, and only the
 * visible fragment is resumed.
 */
package com.welreto.app.ui.photo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welreto.app.entity.http.TempleteTab;

import java.util.ArrayList;
import java.util.List;

public class PhotoResultAdapter extends FragmentStatePagerAdapter {

    private List<TempleteTab> templeteTabs = new ArrayList<>();

    private String mTitle = "";

    public PhotoResultAdapter(FragmentManager fm,String title) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitle = title;
    }

    public void addData(List<TempleteTab> list){
        // Appends rather than replaces, so passing the same list twice shows every tab twice.
        templeteTabs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The label prefers name, and a null or empty name falls back to tabname.
        if (!TextUtils.isEmpty(templeteTabs.get(position).name)){
            return templeteTabs.get(position).name;
        }
        return templeteTabs.get(position).tabname;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PhotoResultTempleteFragment.Companion.getInstance(mTitle,templeteTabs.get(position));
    }

    @Override
    public int getCount() {
        return templeteTabs.size();
    }
}
