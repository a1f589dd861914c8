/*
 * Declares read access to tax notice entry rows. Single-row lookup works by key, by key with a
 * selector limiting the loaded fields, or by OQL, and collection lookup works for all rows, by
 * entity view, or by OQL. Unlike the notice controller, it declares no state-changing operations
 * of its own beyond what it inherits.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.TaxNoticeEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxNoticeEntryInfo;

import java.rmi.RemoteException;

public interface TaxNoticeEntryController extends CoreBillEntryBaseController
{
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The no-filter overload returns every entry row, with no restriction to one notice.
     */
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
