/*
 * Declares the lookup contract for TaxOfficeBase records: every method takes the caller's Context
 * first, then a primary key, a key plus a selector, or an OQL string, and returns one
 * TaxOfficeBaseInfo or a TaxOfficeBaseCollection.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxOfficeBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxOfficeBaseInfo;
import java.rmi.RemoteException;

/**
 * Every method also declares RemoteException, so callers must be ready for a failed remote call as
 * well as a framework error.
 */
public interface TaxOfficeBaseController extends DataBaseController
{
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare no EASBizException, unlike the single-record reads above.
     */
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx) throws BOSException, RemoteException;
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
