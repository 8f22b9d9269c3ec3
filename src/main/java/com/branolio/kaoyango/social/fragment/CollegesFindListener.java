package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.College;

import java.util.List;

/**
 * Find callback for colleges; the list is replaced, not appended.
 */
final class CollegesFindListener implements FindListener<College> {
    private ChooseCollegeFragment fragment;

    CollegesFindListener(ChooseCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<College> collegeList) {
        fragment.colleges = collegeList;
        fragment.myListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(int i, String s) {

    }
}
