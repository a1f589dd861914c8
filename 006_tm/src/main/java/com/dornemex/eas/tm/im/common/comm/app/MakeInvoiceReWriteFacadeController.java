/*
 * Remote contract that adds bulk and single-item query-and-download operations to the inherited
 * rewrite facade; each takes a parameter map and returns a result map.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface MakeInvoiceReWriteFacadeController extends PwyServiceReWriteFacadeController
{
	public Map billQueryDownload(Context ctx,Map params) throws BOSException, EASBizException, RemoteException;
	public Map billSingleQueryDownload(Context ctx,Map params) throws BOSException, EASBizException, RemoteException;
}
