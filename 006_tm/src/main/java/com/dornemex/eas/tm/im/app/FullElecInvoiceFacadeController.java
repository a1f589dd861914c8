/*
 * Declares the remote operations of the full electronic invoice facade. Most calls take a list of
 * ids plus one string value and return a Map, so a caller can apply one setting to many records in
 * a single round trip. setProject is the single-record form and returns nothing. Each call takes
 * the Context first and declares BOSException, EASBizException and RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract interface FullElecInvoiceFacadeController extends BizController
{
    public abstract Map setIncomeType(Context ctx, ArrayList ids, String incomeType)
            throws BOSException, EASBizException, RemoteException;

    public abstract Map setSupplier(Context ctx, ArrayList ids, String supplier)
            throws BOSException, EASBizException, RemoteException;

    /**
     * Accepts any List, while the other batch setters require an ArrayList.
     */
    public abstract Map batchSetProject(Context ctx, List ids, String project)
            throws BOSException, EASBizException, RemoteException;

    public abstract void setProject(Context ctx, IObjectPK pk, String project)
            throws BOSException, EASBizException, RemoteException;

    public abstract Map setDeduct(Context ctx, ArrayList ids, String deduct)
            throws BOSException, EASBizException, RemoteException;

    /**
     * Returns nothing, unlike the other list-taking calls, which return a Map.
     */
    public abstract void checkTaxTransfer(Context ctx, ArrayList ids)
            throws BOSException, EASBizException, RemoteException;

    public abstract Map checkCanClaimInvoice(Context ctx, ArrayList ids)
            throws BOSException, EASBizException, RemoteException;

    public abstract Map claimInvoice(Context ctx, ArrayList ids, String value)
            throws BOSException, EASBizException, RemoteException;

    /**
     * Takes and returns a Map rather than a list of ids.
     */
    public abstract Map buildDownloadPwyParam(Context ctx, Map param)
            throws BOSException, EASBizException, RemoteException;
}
