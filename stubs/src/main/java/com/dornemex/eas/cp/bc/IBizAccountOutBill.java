// Stand-in for the platform's com.dornemex.eas.cp.bc.IBizAccountOutBill.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IBizAccountOutBill extends com.dornemex.eas.framework.ICoreBillBase
{
    BizAccountOutBillInfo getBizAccountOutBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    BizAccountOutBillInfo getBizAccountOutBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    BizAccountOutBillInfo getBizAccountOutBillInfo(String oql) throws BOSException, EASBizException;
    BizAccountOutBillCollection getBizAccountOutBillCollection() throws BOSException;
    BizAccountOutBillCollection getBizAccountOutBillCollection(EntityViewInfo view) throws BOSException;
    BizAccountOutBillCollection getBizAccountOutBillCollection(String oql) throws BOSException;
}
