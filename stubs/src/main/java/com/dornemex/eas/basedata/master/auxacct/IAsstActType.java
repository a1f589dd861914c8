// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.IAsstActType.
package com.dornemex.eas.basedata.master.auxacct;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IAsstActType extends com.dornemex.eas.framework.IDataBase
{
    AsstActTypeInfo getAsstActTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    AsstActTypeInfo getAsstActTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    AsstActTypeInfo getAsstActTypeInfo(String oql) throws BOSException, EASBizException;
    AsstActTypeCollection getAsstActTypeCollection() throws BOSException;
    AsstActTypeCollection getAsstActTypeCollection(EntityViewInfo view) throws BOSException;
    AsstActTypeCollection getAsstActTypeCollection(String oql) throws BOSException;
}
