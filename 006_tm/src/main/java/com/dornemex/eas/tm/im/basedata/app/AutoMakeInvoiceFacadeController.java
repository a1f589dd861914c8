package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Server-side facade for running an automatic invoicing scheme. Each call needs the caller's
 * Context and may throw RemoteException when invoked remotely.
 */
public interface AutoMakeInvoiceFacadeController extends BizController
{
	/**
	 * 按自动开票方案为指定组织开票
	 * 
	 * @param ctx
	 * @param scheme 自动开票方案
	 * @param orgUnitCol 开票的组织
	 * @return 开票结果
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map makeInvoice(Context ctx, AutoMakeInvoiceSchemeInfo scheme, FullOrgUnitCollection orgUnitCol) throws BOSException, EASBizException, RemoteException;
}
