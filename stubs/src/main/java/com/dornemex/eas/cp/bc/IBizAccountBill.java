// Stand-in for the platform's com.dornemex.eas.cp.bc.IBizAccountBill.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IBizAccountBill extends com.dornemex.eas.framework.ICoreBillBase
{
    BizAccountBillInfo getBizAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    BizAccountBillInfo getBizAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    BizAccountBillInfo getBizAccountBillInfo(String oql) throws BOSException, EASBizException;
    BizAccountBillCollection getBizAccountBillCollection() throws BOSException;
    BizAccountBillCollection getBizAccountBillCollection(EntityViewInfo view) throws BOSException;
    BizAccountBillCollection getBizAccountBillCollection(String oql) throws BOSException;
}
