/*
 * Business interface for solution–company relation records, built on CoreBaseController. It
 * declares three ways to read one record, by primary key, by key with a selector, or by an OQL
 * string, and three ways to read a collection, all, by entity view, or by OQL. Each method takes
 * the server Context first and declares RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.SolutionRelaCompanyCollection;
import com.dornemex.eas.sem.mp.SolutionRelaCompanyInfo;

import java.rmi.RemoteException;

public interface SolutionRelaCompanyController extends CoreBaseController
{
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields of the record are loaded.
     */
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single-record reads also declare EASBizException; collection reads declare only BOS and
     * remote exceptions.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx) throws BOSException, RemoteException;
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
