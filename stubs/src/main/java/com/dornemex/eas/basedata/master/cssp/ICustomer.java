// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.ICustomer.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICustomer extends com.dornemex.eas.framework.IDataBase
{
    CustomerInfo getCustomerInfo(IObjectPK pk) throws BOSException, EASBizException;
    CustomerInfo getCustomerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CustomerInfo getCustomerInfo(String oql) throws BOSException, EASBizException;
    CustomerCollection getCustomerCollection() throws BOSException;
    CustomerCollection getCustomerCollection(EntityViewInfo view) throws BOSException;
    CustomerCollection getCustomerCollection(String oql) throws BOSException;
}
