/*
 * Hosts a ViewPager whose pages come from MainPagerAdapter, which is built with this fragment and
 * a fragment manager.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.R;

public class MainFragment extends Fragment {
    static final int PAGER_COUNT = 2;
    private ViewPager viewPager;
    private View view = null;
    public MainFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.fragment_main, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_main_viewPager);
        // The adapter gets the activity's support fragment manager rather than this fragment's
        // child manager.
        FragmentManager sfm
                = getActivity().getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(this, sfm);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
