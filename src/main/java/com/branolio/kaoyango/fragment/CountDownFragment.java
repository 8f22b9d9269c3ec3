/*
 * Shows the fixed fragment_count_down layout; the fragment has no arguments or state of its own.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.R;

public class CountDownFragment extends Fragment {

    /**
     * Plain factory that sets no arguments; the public no-argument constructor lets the system
     * recreate the fragment.
     */
    public static CountDownFragment create() {
        return new CountDownFragment();
    }

    public CountDownFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_count_down, container, false);
    }
}
