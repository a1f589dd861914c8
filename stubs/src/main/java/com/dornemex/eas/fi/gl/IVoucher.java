// Stand-in for the platform's com.dornemex.eas.fi.gl.IVoucher
package com.dornemex.eas.fi.gl;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IVoucher extends com.dornemex.eas.framework.ICoreBillBase
{
    VoucherInfo getVoucherInfo(IObjectPK pk) throws BOSException, EASBizException;
    VoucherInfo getVoucherInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    VoucherInfo getVoucherInfo(String oql) throws BOSException, EASBizException;
    VoucherCollection getVoucherCollection() throws BOSException;
    VoucherCollection getVoucherCollection(EntityViewInfo view) throws BOSException;
    VoucherCollection getVoucherCollection(String oql) throws BOSException;
}
