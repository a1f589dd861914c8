// Stand-in for the platform's com.dornemex.eas.base.permission.PermissionFactory.
package com.dornemex.eas.base.permission;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public class PermissionFactory
{
    /** The permission service of this install: every user holds every permission item on every organisation unit. */
    public static IPermission getLocalInstance(com.dornemex.bos.Context ctx) { return new Granting(ctx); }
    public static IPermission getRemoteInstance() { return new Granting(com.dornemex.launcher.ServerBoot.getClientContext()); }

    private static class Granting implements IPermission
    {
        private final com.dornemex.bos.Context ctx;
        Granting(com.dornemex.bos.Context ctx) { this.ctx = ctx; }
        public boolean hasFunctionPermission(IObjectPK user, IObjectPK org, String permItem) { return true; }
        public void checkFunctionPermission(IObjectPK user, IObjectPK org, String permItem) { }
        public java.util.Set checkBatchPermission(IObjectPK user, IObjectPK[] orgs, String permItem)
        {
            java.util.Set<String> s = new java.util.HashSet<String>();
            if (orgs != null) for (IObjectPK o : orgs) s.add(o.toString());
            return s;
        }
        public com.dornemex.eas.basedata.org.FullOrgUnitCollection getAuthorizedOrg(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem) throws BOSException, EASBizException
        {
            return getAuthorizedOrg(user, orgType, cu, permItem, null);
        }
        public com.dornemex.eas.basedata.org.FullOrgUnitCollection getAuthorizedOrg(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException, EASBizException
        {
            return com.dornemex.eas.basedata.org.FullOrgUnitFactory.getLocalInstance(ctx).getFullOrgUnitCollection(view);
        }
        public java.util.Set<String> getAuthorizedOrgIds(IObjectPK user, com.dornemex.eas.basedata.org.OrgType orgType, IObjectPK cu, String permItem) throws BOSException, EASBizException
        {
            java.util.Set<String> s = new java.util.LinkedHashSet<String>();
            com.dornemex.eas.basedata.org.FullOrgUnitCollection c = getAuthorizedOrg(user, orgType, cu, permItem);
            for (int i = 0; i < c.size(); i++) s.add(c.get(i).getId().toString());
            return s;
        }
        public String getQueryPermissionSQL(IObjectPK user, IObjectPK org, String permItem) { return ""; }
    }
}
