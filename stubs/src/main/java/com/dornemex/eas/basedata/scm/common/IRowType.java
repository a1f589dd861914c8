// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.IRowType.
package com.dornemex.eas.basedata.scm.common;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IRowType extends com.dornemex.eas.framework.IDataBase
{
    RowTypeInfo getRowTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    RowTypeInfo getRowTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    RowTypeInfo getRowTypeInfo(String oql) throws BOSException, EASBizException;
    RowTypeCollection getRowTypeCollection() throws BOSException;
    RowTypeCollection getRowTypeCollection(EntityViewInfo view) throws BOSException;
    RowTypeCollection getRowTypeCollection(String oql) throws BOSException;
}
