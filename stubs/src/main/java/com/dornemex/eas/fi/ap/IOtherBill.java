// Stand-in for the platform's com.dornemex.eas.fi.ap.IOtherBill.
package com.dornemex.eas.fi.ap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IOtherBill extends com.dornemex.eas.framework.ICoreBillBase
{
    OtherBillInfo getOtherBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    OtherBillInfo getOtherBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    OtherBillInfo getOtherBillInfo(String oql) throws BOSException, EASBizException;
    OtherBillCollection getOtherBillCollection() throws BOSException;
    OtherBillCollection getOtherBillCollection(EntityViewInfo view) throws BOSException;
    OtherBillCollection getOtherBillCollection(String oql) throws BOSException;
}
