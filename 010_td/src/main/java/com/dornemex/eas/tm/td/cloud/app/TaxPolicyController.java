/*
 * Declares the server-side contract for tax policies, matching the tax notice controller in shape.
 * It offers three collection lookups (all, by entity view, by OQL), three single-record lookups
 * (by key, by key with a selector, by OQL), and publish, cancel-publish, pin and unpin operations.
 * Each operation acts on one policy identified by primary key, and every method takes the caller's
 * Context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxPolicyCollection;
import com.dornemex.eas.tm.td.cloud.TaxPolicyInfo;

import java.rmi.RemoteException;

public interface TaxPolicyController extends CoreBillBaseController
{
    public TaxPolicyCollection getTaxPolicyCollection(Context ctx) throws BOSException, RemoteException;
    public TaxPolicyCollection getTaxPolicyCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxPolicyCollection getTaxPolicyCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    
    /**
     * State operations come in two pairs, publish with cancelPublish and setTop with cancelSetTop,
     * each taking only the record key.
     */
    public void publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
}
