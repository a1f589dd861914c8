/*
 * Read-only lookup contract for OrgToAccount records. A single OrgToAccountInfo is fetched by
 * primary key, by key plus a selector that limits the loaded properties, or by an oql string, and
 * collections are fetched with no argument, through an EntityViewInfo, or by oql.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IOrgToAccount extends ICoreBase
{
    public OrgToAccountInfo getOrgToAccountInfo(IObjectPK pk) throws BOSException, EASBizException;
    public OrgToAccountInfo getOrgToAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public OrgToAccountInfo getOrgToAccountInfo(String oql) throws BOSException, EASBizException;
    public OrgToAccountCollection getOrgToAccountCollection() throws BOSException;
    public OrgToAccountCollection getOrgToAccountCollection(EntityViewInfo view) throws BOSException;
    public OrgToAccountCollection getOrgToAccountCollection(String oql) throws BOSException;
}
