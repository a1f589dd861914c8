/*
 * Declares the account-checking server operations: paging bill data from a given SQL query with
 * its total count, checking a supplier number and password, and saving links between bill entries
 * and invoice numbers.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface CheckAccountFacadeController extends BizController
{
    public Map takeBillData(Context ctx, String takeDataSQL, int from, int len) throws BOSException, EASBizException, RemoteException;
    public void checkSupplierPassword(Context ctx, String supplier) throws BOSException, EASBizException, RemoteException;
    public void updateRelationsData(Context ctx, List relationList) throws BOSException, EASBizException, RemoteException;
}
