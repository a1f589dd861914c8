/*
 * Finds the organisations a user may act on for a permission item, and picks a bill's default
 * company from them. getDefaultMainBizOrg calls getAuthOrgByPermItem for the current user, then
 * matches a requested id or the current financial unit against that list. The Context argument
 * decides throughout whether local server instances or remote client instances are used.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Organisations a user may work on for a permission item, for the common part's bills.
 */
public class TMPermissionUtil {

    /**
     * The orgs of orgType on which user holds permItem (business units only for companies). A null
     * ctx means client side (remote instances, current user of the client); a null user means the
     * current user.
     */
    public static OrgUnitInfo[] getAuthOrgByPermItem(Context ctx, IObjectPK user, OrgType orgType, String permItem) throws BOSException, EASBizException {
        // A null ctx selects the remote permission service; otherwise the local one bound to ctx
        // is used.
        IPermission iPermission = ctx == null ? PermissionFactory.getRemoteInstance() : PermissionFactory.getLocalInstance(ctx);
        if (user == null) {
            // With ctx null the current user is taken from the client system context, otherwise
            // from ctx.
            user = new ObjectUuidPK(ctx == null ? SysContext.getSysContext().getCurrentUserInfo().getId() : ContextUtil.getCurrentUserInfo(ctx).getId());
        }
        FullOrgUnitCollection orgs = iPermission.getAuthorizedOrg(user, orgType, null, permItem);
        List<OrgUnitInfo> result = new ArrayList<OrgUnitInfo>();
        // A null or empty permission result gives an empty array, never null.
        if (orgs == null || orgs.size() == 0) {
            return new OrgUnitInfo[0];
        }
        // For every type other than Company the permitted orgs are returned as they are, in the
        // service's order.
        if (!OrgType.Company.equals(orgType)) {
            for (int i = 0; i < orgs.size(); i++) {
                result.add(orgs.get(i));
            }
            return result.toArray(new OrgUnitInfo[result.size()]);
        }
        // LinkedHashSet drops duplicate ids and keeps the permission order.
        Set<String> keys = new LinkedHashSet<String>();
        for (int i = 0; i < orgs.size(); i++) {
            keys.add(orgs.get(i).getId().toString());
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // One query fetches those permitted companies that are business units; the others drop
        // out, so the result can be shorter than orgs, and its order is the query's.
        filter.getFilterItems().add(new FilterItemInfo("id", keys, CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("isBizUnit", Boolean.TRUE, CompareType.EQUALS));
        view.setFilter(filter);
        CompanyOrgUnitCollection companies = ctx == null ? CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(view)
                : CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
        // A null collection leaves the result empty.
        for (int i = 0; companies != null && i < companies.size(); i++) {
            result.add(companies.get(i));
        }
        return result.toArray(new OrgUnitInfo[result.size()]);
    }

    /**
     * The bill's default company: mainOrgId when given, which the user must hold permItem on;
     * without one, the current financial unit when permitted, otherwise the first permitted company.
     * Throws when a given mainOrgId is not permitted, or when the user holds permItem on no company.
     */
    public static OrgUnitInfo getDefaultMainBizOrg(Context ctx, String mainOrgId, OrgType orgType, String permItem) throws EASBizException, BOSException {
        // Passing null as user means the list is always that of the current user.
        OrgUnitInfo[] orgs = getAuthOrgByPermItem(ctx, null, orgType, permItem);
        String preferred = mainOrgId;
        // Without an explicit id the current financial unit is preferred; preferred stays null
        // when there is no such unit or it has no id.
        if (preferred == null) {
            CompanyOrgUnitInfo current = ContextUtil.getCurrentFIUnit(ctx);
            preferred = current == null || current.getId() == null ? null : current.getId().toString();
        }
        // Matches by id string; when preferred is null the loop does not run.
        for (int i = 0; preferred != null && i < orgs.length; i++) {
            if (preferred.equals(orgs[i].getId().toString())) {
                return orgs[i];
            }
        }
        // The fallback applies only when no mainOrgId was asked for. Example: permitted [A, B],
        // mainOrgId null, current unit C gives A; mainOrgId C gives the exception.
        if (mainOrgId == null && orgs.length > 0) {
            return orgs[0];
        }
        throw new TMException(TMException.NO_ORG_AUTHRIZED);
    }
}
