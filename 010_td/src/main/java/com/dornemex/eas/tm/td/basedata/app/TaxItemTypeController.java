/*
 * Declares the server reads on tax item type records, built on DataBaseController. Each method
 * takes the caller's Context first and declares BOSException and RemoteException. The three
 * single-record getters also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import java.rmi.RemoteException;

public interface TaxItemTypeController extends DataBaseController
{
    /**
     * One TaxItemTypeInfo is read by primary key, by key plus selector, or by an OQL string.
     */
    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection overloads return TaxItemTypeCollection, either unfiltered or filtered by an
     * EntityViewInfo or OQL.
     */
    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx) throws BOSException, RemoteException;
    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
