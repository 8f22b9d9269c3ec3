package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.InitContentFragment;

/**
 * Gives the host the helper that does the article screen's work, so it can share the article.
 */
public interface GetInitContentInterface {

    InitContentFragment get();
}
