/*
 * Read-only contract for high-tech entries of a tax base. It offers single-entry and collection
 * lookups, with no write methods of its own beyond what DataBaseController declares.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;

import java.rmi.RemoteException;

public  interface TaxBaseHiTechEntryController extends DataBaseController
{
    /**
     * Single reads by key, by key with a selector of fields, or by OQL.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Collection reads: all, by view, or by OQL.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
