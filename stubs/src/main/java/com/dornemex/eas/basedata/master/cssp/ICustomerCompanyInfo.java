// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.ICustomerCompanyInfo.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICustomerCompanyInfo extends com.dornemex.eas.framework.IDataBase
{
    CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(IObjectPK pk) throws BOSException, EASBizException;
    CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CustomerCompanyInfoInfo getCustomerCompanyInfoInfo(String oql) throws BOSException, EASBizException;
    CustomerCompanyInfoCollection getCustomerCompanyInfoCollection() throws BOSException;
    CustomerCompanyInfoCollection getCustomerCompanyInfoCollection(EntityViewInfo view) throws BOSException;
    CustomerCompanyInfoCollection getCustomerCompanyInfoCollection(String oql) throws BOSException;
}
