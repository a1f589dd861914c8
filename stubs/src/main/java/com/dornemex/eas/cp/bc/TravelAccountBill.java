// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBill: rows of TravelAccountBillInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class TravelAccountBill extends com.dornemex.eas.framework.CoreBillBase implements ITravelAccountBill
{
    public TravelAccountBill() { super(); }
    public TravelAccountBill(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("57957773"); }
    public TravelAccountBillInfo getTravelAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException { return (TravelAccountBillInfo) getValue(pk); }
    public TravelAccountBillInfo getTravelAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (TravelAccountBillInfo) getValue(pk, selector); }
    public TravelAccountBillInfo getTravelAccountBillInfo(String oql) throws BOSException, EASBizException { return (TravelAccountBillInfo) getValue(oql); }
    public TravelAccountBillCollection getTravelAccountBillCollection() throws BOSException { return getTravelAccountBillCollection((EntityViewInfo) null); }
    public TravelAccountBillCollection getTravelAccountBillCollection(EntityViewInfo view) throws BOSException
    {
        try { return (TravelAccountBillCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public TravelAccountBillCollection getTravelAccountBillCollection(String oql) throws BOSException
    {
        try { return (TravelAccountBillCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
