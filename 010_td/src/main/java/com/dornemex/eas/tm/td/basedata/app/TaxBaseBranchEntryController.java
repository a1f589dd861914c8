/*
 * Read-only remote contract for branch entry records of a tax base. It offers single-entry reads
 * and collection queries, and every method takes a Context first and declares RemoteException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo;

import java.rmi.RemoteException;

public interface TaxBaseBranchEntryController extends DataBaseController
{
    /**
     * These three overloads read one entry by primary key, by primary key limited to the
     * selector's properties, or by an OQL string.
     */
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * These overloads return entries as a collection: all of them, those shaped by an entity view,
     * or those matching an OQL string.
     */
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
