// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBill: rows of BizAccountBillInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class BizAccountBill extends com.dornemex.eas.framework.CoreBillBase implements IBizAccountBill
{
    public BizAccountBill() { super(); }
    public BizAccountBill(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("EFB13E79"); }
    public BizAccountBillInfo getBizAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException { return (BizAccountBillInfo) getValue(pk); }
    public BizAccountBillInfo getBizAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (BizAccountBillInfo) getValue(pk, selector); }
    public BizAccountBillInfo getBizAccountBillInfo(String oql) throws BOSException, EASBizException { return (BizAccountBillInfo) getValue(oql); }
    public BizAccountBillCollection getBizAccountBillCollection() throws BOSException { return getBizAccountBillCollection((EntityViewInfo) null); }
    public BizAccountBillCollection getBizAccountBillCollection(EntityViewInfo view) throws BOSException
    {
        try { return (BizAccountBillCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public BizAccountBillCollection getBizAccountBillCollection(String oql) throws BOSException
    {
        try { return (BizAccountBillCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
