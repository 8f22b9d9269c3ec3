/*
 * Fills a news card layout from a MainCardData and attaches a click handler to the whole card.
 * Entries 1, 2 and 3 of data (title, date and text) fill the title, creation-time and description
 * views. Entry 5 is given to Universal Image Loader's shared ImageLoader to display the picture.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.util.MainCardData;

public class NewsCardViewFragment extends Fragment {
    public static final String ARG_DATA = "data";
    private View view;
    /**
     * Package-private and read in onCreateView with no null check, so it must be set before the
     * view is created.
     */
    MainCardData data;

    public NewsCardViewFragment create() {
        NewsCardViewFragment fragment = new NewsCardViewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_main_card, container, false);

        TextView textView = (TextView)view.findViewById(R.id.title);
        // The indices are MainCardData's keys: 1 is the title, 3 the text shown as description, 2
        // the date shown as creation time and 5 the image address.
        textView.setText(data.get(1));
        textView = (TextView)view.findViewById(R.id.description);
        textView.setText(data.get(3));
        ImageView imageView = (ImageView)view.findViewById(R.id.picture);
        ImageLoader.getInstance().displayImage(data.get(5), imageView);

        textView = (TextView)view.findViewById(R.id.createAt);
        textView.setText(data.get(2));

        // Clicks anywhere on the card go to DateClickListener, which receives this fragment.
        view.setOnClickListener(new DateClickListener(this));

        return view;
    }
}
