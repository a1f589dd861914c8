/*
 * Declares the remote-callable read contract for tax post reply entries. A single entry can be
 * fetched by key, by key with a field selector, or by OQL. Collections can be fetched unfiltered,
 * through an entity view, or by OQL. Each method receives the caller's Context and may throw
 * RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.TaxPostEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxPostEntryInfo;

import java.rmi.RemoteException;

public interface TaxPostEntryController extends CoreBillEntryBaseController
{
    TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields of the reply are loaded.
     */
    TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    TaxPostEntryCollection getTaxPostEntryCollection(Context ctx) throws BOSException, RemoteException;
    TaxPostEntryCollection getTaxPostEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxPostEntryCollection getTaxPostEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
