// Stand-in for the platform's com.dornemex.eas.fi.gl.Voucher: an accounting voucher (rows of VoucherInfo through its controller bean)
package com.dornemex.eas.fi.gl;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class Voucher extends com.dornemex.eas.framework.CoreBillBase implements IVoucher
{
    public Voucher() { super(); }
    public Voucher(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("2652E01E"); }
    public VoucherInfo getVoucherInfo(IObjectPK pk) throws BOSException, EASBizException { return (VoucherInfo) getValue(pk); }
    public VoucherInfo getVoucherInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (VoucherInfo) getValue(pk, selector); }
    public VoucherInfo getVoucherInfo(String oql) throws BOSException, EASBizException { return (VoucherInfo) getValue(oql); }
    public VoucherCollection getVoucherCollection() throws BOSException { return getVoucherCollection((EntityViewInfo) null); }
    public VoucherCollection getVoucherCollection(EntityViewInfo view) throws BOSException
    {
        try { return (VoucherCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public VoucherCollection getVoucherCollection(String oql) throws BOSException
    {
        try { return (VoucherCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
