/*
 * Declares the server reads on tax base person entry records, built on DataBaseController. Every
 * method takes the caller's Context first and declares RemoteException and BOSException. Only the
 * single-record getters add EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryInfo;
import java.rmi.RemoteException;

public interface TaxBasePersonEntryController extends DataBaseController
{
    /**
     * A single TaxBasePersonEntryInfo is chosen by primary key, by key with a selector, or by an
     * OQL string.
     */
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads come unfiltered or narrowed by an EntityViewInfo or OQL, and they return a
     * TaxBasePersonEntryCollection.
     */
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
