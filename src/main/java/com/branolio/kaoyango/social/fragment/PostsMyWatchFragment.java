/*
 * Lists only the posts whose poster is one of the users that the current user watches.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.implementation.GetWatchee;

public class PostsMyWatchFragment extends PostsFragment {
    @Override
    public void initQuery() {
        BmobQuery bmobQuery = new BmobQuery();
        // The watched users' ids come from GetWatchee's local store. The inner query on the
        // UserData table is matched against each post's "poster".
        bmobQuery.addWhereContainedIn("objectId", new GetWatchee(getActivity()).getIdFromDb());
        this.postsQuery.addWhereMatchesQuery("poster", UserData.class.getSimpleName(), bmobQuery);
    }
}
