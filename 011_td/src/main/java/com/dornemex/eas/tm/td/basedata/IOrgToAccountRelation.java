/*
 * Read-only lookup contract for OrgToAccountRelation records. Single records come by key, by key
 * plus selector, or by oql, and collections come with no argument, an EntityViewInfo or oql. Only
 * the single-record getters declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IOrgToAccountRelation extends ICoreBase
{
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(String oql) throws BOSException, EASBizException;
    /**
     * This overload passes no view or oql, so no filter is given to the implementation.
     */
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection() throws BOSException;
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(EntityViewInfo view) throws BOSException;
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(String oql) throws BOSException;
}
