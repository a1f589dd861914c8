// Stand-in for the platform's com.dornemex.eas.base.permission.IPermission.
package com.dornemex.eas.base.permission;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public interface IPermission
{
    // The permission service: which users may run a function (permission item) on which organisation units.
    boolean hasFunctionPermission(IObjectPK user, IObjectPK org, String permItem) throws BOSException, EASBizException;
    void checkFunctionPermission(IObjectPK user, IObjectPK org, String permItem) throws BOSException, EASBizException;
    /** The ids (as text) of the given organisations on which the user holds the item. */
    java.util.Set checkBatchPermission(IObjectPK user, IObjectPK[] orgs, String permItem) throws BOSException, EASBizException;
    com.dornemex.eas.basedata.org.FullOrgUnitCollection getAuthorizedOrg(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem) throws BOSException, EASBizException;
    com.dornemex.eas.basedata.org.FullOrgUnitCollection getAuthorizedOrg(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException, EASBizException;
    java.util.Set<String> getAuthorizedOrgIds(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem) throws BOSException, EASBizException;
    /** An SQL condition limiting a query to what the user may see ("" = no limit). */
    String getQueryPermissionSQL(IObjectPK user, IObjectPK org, String permItem) throws BOSException, EASBizException;
}
