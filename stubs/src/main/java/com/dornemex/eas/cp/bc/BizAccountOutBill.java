// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBill: rows of BizAccountOutBillInfo through its controller bean.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class BizAccountOutBill extends com.dornemex.eas.framework.CoreBillBase implements IBizAccountOutBill
{
    public BizAccountOutBill() { super(); }
    public BizAccountOutBill(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("96364C5C"); }
    public BizAccountOutBillInfo getBizAccountOutBillInfo(IObjectPK pk) throws BOSException, EASBizException { return (BizAccountOutBillInfo) getValue(pk); }
    public BizAccountOutBillInfo getBizAccountOutBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (BizAccountOutBillInfo) getValue(pk, selector); }
    public BizAccountOutBillInfo getBizAccountOutBillInfo(String oql) throws BOSException, EASBizException { return (BizAccountOutBillInfo) getValue(oql); }
    public BizAccountOutBillCollection getBizAccountOutBillCollection() throws BOSException { return getBizAccountOutBillCollection((EntityViewInfo) null); }
    public BizAccountOutBillCollection getBizAccountOutBillCollection(EntityViewInfo view) throws BOSException
    {
        try { return (BizAccountOutBillCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public BizAccountOutBillCollection getBizAccountOutBillCollection(String oql) throws BOSException
    {
        try { return (BizAccountOutBillCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
