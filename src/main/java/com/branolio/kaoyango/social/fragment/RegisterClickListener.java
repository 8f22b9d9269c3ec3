/*
 * Sends the user from the login fragment to the registration screen when the register control is
 * clicked.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener
{
	private LoginFragment loginFragment;

	RegisterClickListener(LoginFragment lf)
	{
		loginFragment = lf;
	}

	@Override
	public final void onClick(View v)
	{
		loginFragment.goToRegistActivity();
	}
}
