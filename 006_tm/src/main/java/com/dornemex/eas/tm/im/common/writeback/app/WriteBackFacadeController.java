/*
 * Declares the two remote entry points of the write-back facade: one takes a single bill value
 * with an action name, the other takes a set of invoice ids with an action name.
 */
package com.dornemex.eas.tm.im.common.writeback.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Set;

public interface WriteBackFacadeController extends BizController {

	public void dispose(Context ctx, String action, IObjectValue value) throws BOSException, EASBizException, RemoteException;
	
	public void dispose2Order(Context ctx, String action, Set invoiceIds) throws BOSException, EASBizException, RemoteException;
}
