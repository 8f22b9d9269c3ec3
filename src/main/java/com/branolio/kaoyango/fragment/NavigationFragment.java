/*
 * One page of a navigation pager. The page number arrives through the arguments, and the page's
 * text is taken from row mPageNumber, column 0, of NavigationActivity.contents.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branolio.kaoyango.NavigationActivity;
import com.branolio.kaoyango.R;

public class NavigationFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";

    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int mPageNumber;
    private View view;

    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static NavigationFragment create(int pageNumber) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public NavigationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the constructor instead of create has null arguments, so this line
        // needs create to have run. A missing key yields 0 from getInt.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.fragment_navigation, container, false);
        TextView textView = (TextView)view.findViewById(R.id.navigation_fragment_text);
        // The page number must be a valid row of contents, or an ArrayIndexOutOfBoundsException is
        // thrown; for example, page 2 shows contents[2][0].
        textView.setText(NavigationActivity.contents[mPageNumber][0]);
        return view;
    }

    public int getPageNumber() {
        return mPageNumber;
    }
}
