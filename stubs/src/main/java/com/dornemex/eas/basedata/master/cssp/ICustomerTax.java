// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.ICustomerTax.
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICustomerTax extends com.dornemex.eas.framework.IDataBase
{
    CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk) throws BOSException, EASBizException;
    CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CustomerTaxInfo getCustomerTaxInfo(String oql) throws BOSException, EASBizException;
    CustomerTaxCollection getCustomerTaxCollection() throws BOSException;
    CustomerTaxCollection getCustomerTaxCollection(EntityViewInfo view) throws BOSException;
    CustomerTaxCollection getCustomerTaxCollection(String oql) throws BOSException;
}
