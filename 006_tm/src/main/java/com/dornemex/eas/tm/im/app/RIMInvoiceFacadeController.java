/*
 * Declares the remote facade that tells whether RIM is enabled for a given organisation id.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface RIMInvoiceFacadeController extends BizController
{
    public boolean isOpenRIM(Context ctx, String orgID) throws BOSException, EASBizException, RemoteException;
}
