/*
 * Declares a read that yields one preview record per stored conversation partner.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.model.PrivateMessageForDb;

import java.util.List;

public interface InterfaceGetPrivateMessagePreview {

	public List<PrivateMessageForDb> getFromDatabase();

}
