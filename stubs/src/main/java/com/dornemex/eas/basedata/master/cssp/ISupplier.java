// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.ISupplier
package com.dornemex.eas.basedata.master.cssp;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ISupplier extends com.dornemex.eas.framework.IDataBase
{
    SupplierInfo getSupplierInfo(IObjectPK pk) throws BOSException, EASBizException;
    SupplierInfo getSupplierInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    SupplierInfo getSupplierInfo(String oql) throws BOSException, EASBizException;
    SupplierCollection getSupplierCollection() throws BOSException;
    SupplierCollection getSupplierCollection(EntityViewInfo view) throws BOSException;
    SupplierCollection getSupplierCollection(String oql) throws BOSException;
}
