/*
 * Declares the TaxOtherConfirmBill lookups on top of TaxBaseBillController: three ways to fetch
 * one record and three ways to fetch a collection. All six carry RemoteException, so a caller must
 * catch it alongside the BOS exceptions.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxOtherConfirmBillCollection;
import com.dornemex.eas.tm.td.TaxOtherConfirmBillInfo;
import java.rmi.RemoteException;

public interface TaxOtherConfirmBillController extends TaxBaseBillController
{
    /**
     * The key-based and OQL-based single reads each return one TaxOtherConfirmBillInfo and may
     * fail with EASBizException as well as BOSException.
     */
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare no EASBizException, so a business-rule failure in them can only
     * surface as BOSException.
     */
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx) throws BOSException, RemoteException;
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
