/*
 * Lists posts from every user except blacklisted ones, requesting the most-commented first.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.implementation.GetBlackList;

import java.util.ArrayList;

public class PostsWhatsHotFragment extends PostsFragment {
    @Override
    public void initQuery() {
        BmobQuery bmobQuery = new BmobQuery();
        bmobQuery.addWhereNotContainedIn("objectId", (ArrayList) new GetBlackList(getActivity()).getIdFromDb());
        // Sorts descending on the post's "comment" field. getMorePosts sets its own order after
        // initQuery returns.
        this.postsQuery.order("-comment");
        this.postsQuery.addWhereMatchesQuery("poster", UserData.class.getSimpleName(), bmobQuery);
    }
}
