/*
 * Declares the remote-callable read contract for tax policy entry rows. A single entry can be
 * fetched by key, by key with a field selector, or by an OQL string. Collections can be fetched
 * unfiltered, through an entity view, or by OQL. Every call takes the caller's Context first and
 * may throw RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.TaxPolicyEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxPolicyEntryInfo;

import java.rmi.RemoteException;

public interface TaxPolicyEntryController extends CoreBillEntryBaseController
{
    TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields of the entry are loaded.
     */
    TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx) throws BOSException, RemoteException;
    TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
