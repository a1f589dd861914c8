/*
 * Declares the TaxItemBill lookups on top of TaxBaseBillController. A single record can be found
 * by key, by key with a selector, or by OQL string, and a collection can hold all records, those
 * matching a view, or those matching an OQL string. Every method declares
 * java.rmi.RemoteException, so callers must handle remote failures.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxItemBillCollection;
import com.dornemex.eas.tm.td.TaxItemBillInfo;
import java.rmi.RemoteException;

public interface TaxItemBillController extends TaxBaseBillController
{
    /**
     * Only the single-record reads declare EASBizException; the collection reads below declare
     * BOSException and RemoteException alone.
     */
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxItemBillCollection getTaxItemBillCollection(Context ctx) throws BOSException, RemoteException;
    public TaxItemBillCollection getTaxItemBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxItemBillCollection getTaxItemBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
