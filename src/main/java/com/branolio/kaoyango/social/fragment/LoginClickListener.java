/*
 * Handles the login button: copies the typed username and password into the fragment's user object
 * and then starts the login.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class LoginClickListener implements View.OnClickListener
{
	private LoginFragment loginFragment;

	LoginClickListener(LoginFragment lf)
	{
		loginFragment = lf;
	}

	@Override
	public final void onClick(View view)
	{
		String username = loginFragment.userEditText.getText().toString();
		String password = loginFragment.passwordEditText.getText().toString();
		loginFragment.user.setUsername(username);
		loginFragment.user.setPassword(password);
		// LoginSaveListener later matches this same user object in its UserData query.
		loginFragment.login();
	}
}
