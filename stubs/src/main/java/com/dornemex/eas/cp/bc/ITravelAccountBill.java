// Stand-in for the platform's com.dornemex.eas.cp.bc.ITravelAccountBill.
package com.dornemex.eas.cp.bc;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITravelAccountBill extends com.dornemex.eas.framework.ICoreBillBase
{
    TravelAccountBillInfo getTravelAccountBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    TravelAccountBillInfo getTravelAccountBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    TravelAccountBillInfo getTravelAccountBillInfo(String oql) throws BOSException, EASBizException;
    TravelAccountBillCollection getTravelAccountBillCollection() throws BOSException;
    TravelAccountBillCollection getTravelAccountBillCollection(EntityViewInfo view) throws BOSException;
    TravelAccountBillCollection getTravelAccountBillCollection(String oql) throws BOSException;
}
