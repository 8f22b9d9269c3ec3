/*
 * Loads news items from Bmob page by page and shows them in a pull-to-refresh ViewPager with a tab
 * strip. onCreateView wires the refresh, pull-event and reload listeners, each given this
 * fragment, and starts the first load. The query callback NewsFindListener also gets this
 * fragment. displayList swaps the progress layout for the pager the first time and refreshes the
 * adapter on every call. The newss list is the shared state: getNews empties it, and getMoreNews
 * uses its size as the query offset.
 */
package com.branolio.kaoyango.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.ContentActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshViewPager;
import com.branolio.kaoyango.social.bmob.model.News;
import com.branolio.kaoyango.util.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CardViewPagerFragment extends Fragment {

    private View view;
    private ViewPager viewPager;
    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private NewsPagerAdapter myViewPagerAdapter;
    /**
     * Number of news items requested per query.
     */
    private static int LIMIT = 5;
    ImageView reloadImageView;
    List<News> newss;
    PullToRefreshViewPager pullToRefreshViewPager;
    PullToRefreshBase.Mode mode;
    private LinearLayout linearLayout;
    LinearLayout progressLinearLayout;

    public CardViewPagerFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        newss = new ArrayList<News>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_card_view_pager, container, false);
        pullToRefreshViewPager =
                (PullToRefreshViewPager)view.findViewById(R.id.pull_refresh_pager);
        // Both ends pull: the first page tells the news is the latest, the last loads more.
        pullToRefreshViewPager.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshViewPager.setOnRefreshListener(new PullRefreshListener(this));
        pullToRefreshViewPager.setOnPullEventListener(new PullEventListener(this));
        pagerSlidingTabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.pagerTabStrip);
        pagerSlidingTabStrip.setIndicatorColorResource(R.color.custom_color_orange_light);
        progressLinearLayout = (LinearLayout)view.findViewById(R.id.progress_layout);
        linearLayout = (LinearLayout) view.findViewById(R.id.viewPager_linear_Layout);
        reloadImageView = (ImageView) view.findViewById(R.id.fragment_card_view_pager_reload);
        reloadImageView.setOnClickListener(new CardViewPagerClickListener(this));
        getNews();
        return view;
    }

    /*
     *   数据加载完后，更新界面
    */
    final void displayList() {
        // The adapter is created and bound to the tab strip only while the progress layout is
        // still visible. Later calls reuse that adapter, so they depend on this first pass having
        // run.
        if (progressLinearLayout.getVisibility() == LinearLayout.VISIBLE) {
            progressLinearLayout.setVisibility(LinearLayout.GONE);
            linearLayout.setVisibility(LinearLayout.VISIBLE);
            viewPager = pullToRefreshViewPager.getRefreshableView();
            myViewPagerAdapter = new NewsPagerAdapter(this);
            viewPager.setAdapter(myViewPagerAdapter);

            pagerSlidingTabStrip.setViewPager(viewPager);
        }
        // Both notify calls run every time so that new pages and tab titles appear;
        // onRefreshComplete then ends the pull-to-refresh state.
        pagerSlidingTabStrip.notifyDataSetChanged();
        myViewPagerAdapter.notifyDataSetChanged();
        pullToRefreshViewPager.onRefreshComplete();
    }

    final void getMoreNews() {
        BmobQuery<News> getQuery = new BmobQuery<News>();
        getQuery.setLimit(LIMIT);
        getQuery.order("-createdAt");
        // Skip equals the number already held, so each call fetches the next page. For example,
        // with 10 items loaded and LIMIT 5, the query skips 10 and returns the next five, newest
        // first by "-createdAt".
        getQuery.setSkip(newss.size());
        getQuery.findObjects(getActivity(), new NewsFindListener(this));
    }

    final void getNews() {
        // Clearing first resets the offset to zero, so loading restarts from the newest items.
        newss.clear();
        getMoreNews();
    }

    final void goToContentActivity (String href) {
        Intent goContentActivityIntent = new Intent(getActivity(), ContentActivity.class);
        // The link travels to ContentActivity under the "href" extra key.
        goContentActivityIntent.putExtra("href", href);
        getActivity().startActivity(goContentActivityIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation acts like the back button, and the item is still passed on to the
                // superclass.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
