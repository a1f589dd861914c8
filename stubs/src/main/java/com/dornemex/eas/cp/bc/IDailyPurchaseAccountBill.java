// Stand-in for the platform's com.dornemex.eas.cp.bc.IDailyPurchaseAccountBill.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IDailyPurchaseAccountBill extends com.dornemex.eas.framework.ICoreBillBase
{
    DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(String oql) throws BOSException, EASBizException;
    DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection() throws BOSException;
    DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection(EntityViewInfo view) throws BOSException;
    DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection(String oql) throws BOSException;
}
