/*
 * Which college, if any, FindPeopleFragment's query requires the listed users to share with the
 * current user.
 */
package com.branolio.kaoyango.social.fragment;

public enum FindPeopleFragment$Filter {
	NORMAL,SAME_AIM,SAME_UNDERGRADUATE
}
