/*
 * Declares persistence for DWCalculateSchemaOrgInfo over IDataBase, with three operations: addnew
 * returning an IObjectPK, delete by a single key, and listing through an EntityViewInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IDWCalculateSchemaOrg extends IDataBase
{
    public IObjectPK addnew(DWCalculateSchemaOrgInfo model) throws BOSException, EASBizException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public DWCalculateSchemaOrgCollection getDWCalculateSchemaOrgCollection(EntityViewInfo viewInfo) throws BOSException;
}
