/*
 * Declares the server reads on tax base partner entry records, built on DataBaseController. Each
 * method takes the caller's Context first and may throw BOSException or RemoteException. Reads
 * that return one TaxBasePartnerEntryInfo may also throw EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryInfo;
import java.rmi.RemoteException;

public interface TaxBasePartnerEntryController extends DataBaseController
{
    /**
     * Single-record overloads take either a primary key, a key plus a SelectorItemCollection, or
     * an OQL string.
     */
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection overloads return TaxBasePartnerEntryCollection, either unfiltered or narrowed by
     * an EntityViewInfo or an OQL string.
     */
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
