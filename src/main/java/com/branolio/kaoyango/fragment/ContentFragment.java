/*
 * Thin fragment that hands its lifecycle and its comment queries to an InitContentFragment.
 * onCreate builds that helper with the activity and passes it the whole arguments bundle, and
 * onCreateView and onDestroyView forward to it. addComment, getPostId, ifCanComment and get all
 * call through or return it, so none of them may be used before onCreate has run.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.ContentActivity;
import com.branolio.kaoyango.myinterface.GetInitContentInterface;
import com.branolio.kaoyango.util.InitContentFragment;

public class ContentFragment extends Fragment implements GetInitContentInterface, ContentActivity.IfCanComment {
    /**
     * Key under which create stores the content string in the arguments.
     */
    private static final String URL = "title";
    private InitContentFragment initContentFragment;

    public static ContentFragment create(String content) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence(URL, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void addComment() {
        initContentFragment.addComment();
    }

    @Override
    public String getPostId() {
        return initContentFragment.getPostId();
    }

    @Override
    public boolean ifCanComment() {
        return initContentFragment.ifCanComment();
    }

    @Override
    public InitContentFragment get() {
        return initContentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initContentFragment = new InitContentFragment(getActivity());
        initContentFragment.onCreate(getArguments());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initContentFragment.onCreateView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        initContentFragment.onDestroyView();
        super.onDestroyView();
    }
}
