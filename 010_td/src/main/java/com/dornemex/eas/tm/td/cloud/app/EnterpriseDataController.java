/*
 * Adds one operation, importData, to the core bill operations for enterprise data; it takes a
 * company id and returns a boolean.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;

import java.rmi.RemoteException;

public interface EnterpriseDataController extends CoreBillBaseController
{
    public boolean importData(Context ctx, String companyId) throws BOSException, EASBizException, RemoteException;
}
