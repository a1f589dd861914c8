/*
 * Declares persistence for OrgClassEntryInfo over IDataBase. addnew returns an IObjectPK, delete
 * takes one key, and getOrgClassEntryCollection lists the entries that match an EntityViewInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IOrgClassEntry extends IDataBase
{
    public IObjectPK addnew(OrgClassEntryInfo model) throws BOSException, EASBizException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public OrgClassEntryCollection getOrgClassEntryCollection(EntityViewInfo view) throws BOSException;
}
