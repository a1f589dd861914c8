/*
 * Declares persistence for OrgClassInfo over IDataBase: addnew returns the new record's IObjectPK,
 * and delete removes one record by key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IOrgClass extends IDataBase
{
    public IObjectPK addnew(OrgClassInfo model) throws BOSException, EASBizException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
}
