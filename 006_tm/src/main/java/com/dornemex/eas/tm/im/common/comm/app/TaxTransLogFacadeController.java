/*
 * Business-controller contract for archiving logs: read and set the dump limit in days, and dump
 * either with the stored limit or with an explicit day count, each call taking a Context.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface TaxTransLogFacadeController extends BizController
{

    public int getDumpPolicy(Context ctx) throws BOSException, EASBizException, RemoteException;

    public void setDumpPolicy(Context ctx, int dumpPolicy) throws BOSException, EASBizException, RemoteException;

    public void dump(Context ctx) throws BOSException, EASBizException, RemoteException;

    public void dump(Context ctx, int days) throws BOSException, EASBizException, RemoteException;
}
