// Stand-in for the platform's com.dornemex.eas.basedata.master.material.IMaterial.
package com.dornemex.eas.basedata.master.material;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface IMaterial extends com.dornemex.eas.framework.IDataBase
{
    MaterialInfo getMaterialInfo(IObjectPK pk) throws BOSException, EASBizException;
    MaterialInfo getMaterialInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    MaterialInfo getMaterialInfo(String oql) throws BOSException, EASBizException;
    MaterialCollection getMaterialCollection() throws BOSException;
    MaterialCollection getMaterialCollection(EntityViewInfo view) throws BOSException;
    MaterialCollection getMaterialCollection(String oql) throws BOSException;
}
