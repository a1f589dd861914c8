/*
 * Contract for per-bill and per-entry hooks. Each method receives a target object together with a
 * source IObjectValue and returns nothing, so any result has to come through the objects passed in
 * or through side effects.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASClientException;

public interface IMakeInvoiceForDepFacade extends IBizCtrl
{
    /**
     * The bill and entry combine methods share the same (new, other) argument order.
     */
    public void combinBizBillForDep(IObjectValue newBill, IObjectValue otherBill) throws BOSException, EASBizException;
    public void combinBizBillEntryForDep(IObjectValue newBillEntry, IObjectValue otherBillEntry) throws BOSException, EASBizException;
    /**
     * The request info object is passed first and the source bill second, and the same order holds
     * for the other BillReqInfo methods.
     */
    public void getBillReqInfoForDep(BillReqInfo info, IObjectValue bill) throws BOSException, EASBizException;
    public void getBillEntryReqInfoForDep(BillEntryReqInfo info, IObjectValue entry) throws BOSException, EASBizException;
    public void setCustomerInfo(BillReqInfo info, IObjectValue bill) throws BOSException, EASBizException;
    public void setProductInfo(BillReqInfo info, IObjectValue bill) throws BOSException, EASBizException;
    public void getInvoiceInfoForDep(BillReqInfo info, IObjectValue bill) throws BOSException, EASBizException;
    /**
     * Declares EASClientException in place of EASBizException, unlike every other method here.
     */
    public void getInvoiceEntryInfoForDep(BillEntryReqInfo info, IObjectValue entry) throws BOSException, EASClientException;
    public void carryVehicleManageInfo(IObjectValue object, String key) throws BOSException, EASBizException;
}
