/*
 * Declares the operations on OrgClassGroupInfo records: adding one returns its key, a collection
 * is read through an entity view, and deletion works either by a single key or by a string that
 * yields an array of keys.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IOrgClassGroup extends IDataBase
{
    public IObjectPK addnew(OrgClassGroupInfo model) throws BOSException, EASBizException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public OrgClassGroupCollection getOrgClassGroupCollection(EntityViewInfo view) throws BOSException;
    public IObjectPK[] delete(String ids) throws BOSException, EASBizException;
}
