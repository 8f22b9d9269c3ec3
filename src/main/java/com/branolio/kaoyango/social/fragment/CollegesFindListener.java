package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.List;

/**
 * Find callback for colleges; the list is replaced, not appended, while the search field still
 * holds the keywords of this query (an older query's answer may come after a newer one's).
 */
final class CollegesFindListener implements FindListener<College> {
    private ChooseCollegeFragment fragment;
    private final String keywords;

    CollegesFindListener(ChooseCollegeFragment fragment, String keywords) {
        this.fragment = fragment;
        this.keywords = keywords;
    }

    @Override
    public final void onSuccess(List<College> collegeList) {
        if (!keywords.equals(fragment.editText.getText().toString())) {
            return;
        }
        fragment.colleges = collegeList;
        fragment.myListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(int i, String s) {
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.failure));
    }
}
