// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBill: rows of OtherBillInfo through its controller bean.
package com.dornemex.eas.fi.ar;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public class OtherBill extends com.dornemex.eas.framework.CoreBillBase implements IOtherBill
{
    public OtherBill() { super(); }
    public OtherBill(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("FC910EF3"); }
    public OtherBillInfo getOtherBillInfo(IObjectPK pk) throws BOSException, EASBizException { return (OtherBillInfo) getValue(pk); }
    public OtherBillInfo getOtherBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (OtherBillInfo) getValue(pk, selector); }
    public OtherBillInfo getOtherBillInfo(String oql) throws BOSException, EASBizException { return (OtherBillInfo) getValue(oql); }
    public OtherBillCollection getOtherBillCollection() throws BOSException { return getOtherBillCollection((EntityViewInfo) null); }
    public OtherBillCollection getOtherBillCollection(EntityViewInfo view) throws BOSException
    {
        try { return (OtherBillCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public OtherBillCollection getOtherBillCollection(String oql) throws BOSException
    {
        try { return (OtherBillCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
