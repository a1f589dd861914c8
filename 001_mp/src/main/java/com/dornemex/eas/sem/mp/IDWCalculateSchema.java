/*
 * Declares persistence for DWCalculateSchemaInfo over IDataBase. addnew returns the new record's
 * IObjectPK, delete works either by one key or by an OQL filter, and
 * getDWCalculateSchemaCollection lists the records that match an EntityViewInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IDWCalculateSchema extends IDataBase
{
    public IObjectPK addnew(DWCalculateSchemaInfo model) throws BOSException, EASBizException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public DWCalculateSchemaCollection getDWCalculateSchemaCollection(EntityViewInfo viewInfo) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
}
