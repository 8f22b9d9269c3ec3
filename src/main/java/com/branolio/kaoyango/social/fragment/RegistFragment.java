/*
 * Collects an email and password from a registration form and signs up a new account with them.
 * onCreateView inflates the form, gives the button a click listener that holds this fragment, and
 * creates the progress dialog that regist later shows, so regist must not run before the view
 * exists. The entered email serves as both username and email, and the sign-up result goes to a
 * listener that also keeps the new user and the raw credentials.
 */
package com.branolio.kaoyango.social.fragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

public class RegistFragment extends android.support.v4.app.Fragment {
	
	private EditText userEditText;
	private EditText passwordEditText;
	private Button registButton;
	private View view;
	    
    MyDialogProgress myDialogProgress;
 
    public static RegistFragment create(){
    	RegistFragment fragment = new RegistFragment();
		return fragment;
		
	}
    private boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    
	final void regist(){
    	String username = userEditText.getText().toString();
    	String password = passwordEditText.getText().toString();
    	if(!isEmailValid(username)){
    		StaticUtil.showToast(getActivity(),  getString(R.string.text_id_not_valid));
    	}
    	else{
    		if(password.equals("")){
    			StaticUtil.showToast(getActivity(), getString(R.string.text_password_is_empty));
    		}
    		else{
    			myDialogProgress.show();
    			UserGo newUser = new UserGo();
    			newUser.setUsername(username);
    			newUser.setPassword(password);
    			newUser.setEmail(username);
    			newUser.signUp(getActivity(), new RegistSaveListener(this, newUser, username, password));
    		}
    	}
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
       	// Asks for onOptionsItemSelected callbacks so the action-bar home button can act as back.
       	setHasOptionsMenu(true);
    	super.onCreate(savedInstanceState);    
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		view = inflater.inflate(R.layout.activity_regist_page, container, false);	
		userEditText = (EditText) view.findViewById(R.id.edittext_id);
		passwordEditText = (EditText) view.findViewById(R.id.edittext_password);
		registButton = (Button) view.findViewById(R.id.button_regist);
		registButton.setOnClickListener(new RegistClickListener(this));
		myDialogProgress = new MyDialogProgress(getActivity());
		return view;
		
	}
	 @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
        case android.R.id.home:
        	getActivity().onBackPressed();
        	break;
        default:
            break;
        }

        return super.onOptionsItemSelected(item);
    }
	
}
