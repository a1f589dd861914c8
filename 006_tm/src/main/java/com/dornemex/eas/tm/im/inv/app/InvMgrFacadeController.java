/*
 * Declares the remote-callable contract for the invoice-management facade: a generic batch
 * dispatch of a named business method over many ids, a check of which records may be updated, and
 * a tax-plate lookup by tax number.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public interface InvMgrFacadeController extends BizController
{
	
	public Map operationDispatch(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    
    public Map checkUpdateInvMgr(Context ctx, Set invoiceIds) throws BOSException, EASBizException, RemoteException;

    public IObjectCollection getTaxPlateByTaxNumber(Context ctx, String taxNumber) throws BOSException, EASBizException, RemoteException;

}
