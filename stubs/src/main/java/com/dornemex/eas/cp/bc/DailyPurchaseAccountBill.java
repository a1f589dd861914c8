// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBill: rows of DailyPurchaseAccountBillInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class DailyPurchaseAccountBill extends com.dornemex.eas.framework.CoreBillBase implements IDailyPurchaseAccountBill
{
    public DailyPurchaseAccountBill() { super(); }
    public DailyPurchaseAccountBill(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("080BBA0E"); }
    public DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException { return (DailyPurchaseAccountBillInfo) getValue(pk); }
    public DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (DailyPurchaseAccountBillInfo) getValue(pk, selector); }
    public DailyPurchaseAccountBillInfo getDailyPurchaseAccountBillInfo(String oql) throws BOSException, EASBizException { return (DailyPurchaseAccountBillInfo) getValue(oql); }
    public DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection() throws BOSException { return getDailyPurchaseAccountBillCollection((EntityViewInfo) null); }
    public DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection(EntityViewInfo view) throws BOSException
    {
        try { return (DailyPurchaseAccountBillCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection(String oql) throws BOSException
    {
        try { return (DailyPurchaseAccountBillCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
