/*
 * Finds the organization units on which a user holds a permission item, and builds the permission
 * item strings used for those checks. getAuthOrgByPermItem asks the permission service for the
 * authorized units. It then hands them to getOrgUnitInfosByType, which reloads them through the
 * factory of the requested organization type with the field list from getOrgInfoSelector(OrgType).
 * getPermissionUnits reduces the authorized units to a set of id strings, and getPermissionCompany
 * picks one finance unit. The three string builders only join a tax flag, an optional scope or
 * record flag and an action suffix, and call no service.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitCollection;
import com.dornemex.eas.basedata.org.AdminOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.IAdminOrgUnit;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.basedata.org.IPurchaseOrgUnit;
import com.dornemex.eas.basedata.org.ISaleOrgUnit;
import com.dornemex.eas.basedata.org.IStorageOrgUnit;
import com.dornemex.eas.basedata.org.ITransportOrgUnit;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.PurchaseOrgUnitCollection;
import com.dornemex.eas.basedata.org.PurchaseOrgUnitFactory;
import com.dornemex.eas.basedata.org.SaleOrgUnitCollection;
import com.dornemex.eas.basedata.org.SaleOrgUnitFactory;
import com.dornemex.eas.basedata.org.StorageOrgUnitCollection;
import com.dornemex.eas.basedata.org.StorageOrgUnitFactory;
import com.dornemex.eas.basedata.org.TransportOrgUnitCollection;
import com.dornemex.eas.basedata.org.TransportOrgUnitFactory;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Declares no fields, so every method is static and stateless, and the methods can be called in
 * any order.
 */
public class TDPermissionUtil
{
    /* 获取具备该权限项的财务组织：
    			* 若当前财务组织在其中则返回当前财务组织，否则返回第一个；没有则返回 null。
    		*/
    static public CompanyOrgUnitInfo getPermissionCompany(String permissionItem) throws BOSException, EASBizException
    {
        // Always queries through the remote factory and reads the current finance unit from the
        // client-side SysContext. The filter from NewOrgUnitFilterInfoProducer limits the company
        // list to units on which the user holds permissionItem.
        EntityViewInfo view = new EntityViewInfo();
        NewOrgUnitFilterInfoProducer iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company, permissionItem);
        FilterInfo tmpFilter = iProducer.getFilterInfo();
        view.setFilter(tmpFilter);
        CompanyOrgUnitCollection companyOrgUnitCollection = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(view);
        if (companyOrgUnitCollection.isEmpty())
        {
            return null;
        }
        // The current unit is matched by id string, not by object identity. For example, with
        // loaded units [B, A] and current unit A the loop returns A, while with current unit C it
        // falls through to B.
        String companyId = SysContext.getSysContext().getCurrentFIUnit().getId().toString();
        for (int i = 0; i < companyOrgUnitCollection.size(); i++)
        {
            CompanyOrgUnitInfo companyOrgUnitInfo = companyOrgUnitCollection.get(i);
            if (companyOrgUnitInfo.getId().toString().equals(companyId))
            {
                return companyOrgUnitInfo;
            }
        }
        // Reached only when the current finance unit is not among the permitted ones; index 0
        // exists because the empty case already returned null.
        return companyOrgUnitCollection.get(0);

    }


    /**
     * A null ctx selects the remote permission and org services, and a non-null ctx selects the
     * local ones bound to it. Returns an empty array when nothing is authorized. Returns null when
     * getOrgUnitInfosByType returns null, which happens for an orgType value outside its switch
     * (but only if at least one unit was authorized) or for a failed typed query.
     */
    static public OrgUnitInfo[] getAuthOrgByPermItem(Context ctx, IObjectPK user, OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
        FullOrgUnitCollection orgCollection = null;

        IPermission permission = null;

        if (ctx == null)
        {
            permission = PermissionFactory.getRemoteInstance();
        }
        else
        {
            permission = PermissionFactory.getLocalInstance(ctx);
        }


        if (user == null)
        {
            // With user null, the id of the SysContext user is used, so a current user must be set
            // in that case.
            user = new ObjectUuidPK(userInfo.getId());
        }

        orgCollection = permission.getAuthorizedOrg(user, orgType, null, permItem);

        FullOrgUnitInfo fullInfo = null;
        // The new collection holds the same FullOrgUnitInfo objects, retyped as OrgUnitCollection
        // so they can be passed on; getOrgUnitInfosByType reads only their ids.
        OrgUnitCollection collection = new OrgUnitCollection();
        for (int i = 0; i < orgCollection.size(); i++)
        {
            fullInfo = orgCollection.get(i);
            collection.add(fullInfo);
        }

        OrgUnitCollection bizOrgs = getOrgUnitInfosByType(ctx, collection, orgType, null);
        if (bizOrgs == null)
        {
            return null;
        }
        int size = bizOrgs.size();

        // results gets exactly bizOrgs.size() slots, and arraycopy fills them in collection order;
        // with size 0 the copy is skipped and an empty array is returned.
        OrgUnitInfo[] results = new OrgUnitInfo[size];
        if (size > 0)
        {
            Object[] objects = bizOrgs.toArray();
            System.arraycopy(objects, 0, results, 0, size);
        }

        return results;
    }

    /**
     * Reloads the given units through the service matching orgType, so entries come back as the
     * typed unit classes with the fields chosen by getOrgInfoSelector(orgType). Null or empty orgs
     * give an empty collection with no query. An orgType value other than 0, 1, 2, 3, 4 or 24
     * gives null, and so does any exception from a factory or query, which is caught here. A null
     * ctx uses remote factories, otherwise local ones bound to ctx.
     */
    static public OrgUnitCollection getOrgUnitInfosByType(Context ctx, OrgUnitCollection orgs, OrgType orgType, SorterItemCollection sorter)
    {

        OrgUnitCollection results = null;

        int type = -1;

        if (results != null && (results == null || type == orgType.getValue()))
        {

            return results;
        }

        results = new OrgUnitCollection();
        if (orgs == null || orgs.size() == 0)
        {

            return results;
        }

        // 得到获得的 BizUnit 编码
        LinkedHashSet keys = new LinkedHashSet();
        // The LinkedHashSet drops repeated ids but keeps the order in which they were first seen;
        // for example, ids A, B, A give the key set {A, B}.
        for (int i = 0; i < orgs.size(); i++)
        {
            keys.add(orgs.get(i).getId().toString());
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // One INCLUDE item on id matches every unit whose id is in keys, so a single query loads
        // all of them. Ids that the typed service does not know are absent from the result.
        filter.getFilterItems().add(new FilterItemInfo("id", keys, CompareType.INCLUDE));
        view.setFilter(filter);
        // The selector is set before the switch, so every branch loads the same fields; for
        // orgType value 1 these also include the finance-only links.
        view.setSelector(getOrgInfoSelector(orgType));
        try
        {
            // Each branch copies its typed collection into results one entry at a time, so results
            // keeps the order the service returned.
            switch (orgType.getValue())
            {
            // 管理组织
            case 0: {

                type = 0;
                IAdminOrgUnit iAdmin = null;
                iAdmin = ctx == null ? AdminOrgUnitFactory.getRemoteInstance() : AdminOrgUnitFactory.getLocalInstance(ctx);
                // The sorter is applied only in the value 0 branch; every other type ignores it
                // and returns the service's own order.
                if (sorter != null)
                {
                    view.setSorter(sorter);
                }

                AdminOrgUnitCollection collection = iAdmin.getAdminOrgUnitCollection(view);
                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }
                break;
            }
            // 财务组织
            case 1: {
                type = 1;
                ICompanyOrgUnit iCompany = null;
                iCompany = ctx == null ? CompanyOrgUnitFactory.getRemoteInstance() : CompanyOrgUnitFactory.getLocalInstance(ctx);
                CompanyOrgUnitCollection collection = iCompany.getCompanyOrgUnitCollection(view);

                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }

                break;
            }
            // 销售组织
            case 2: {
                type = 2;
                ISaleOrgUnit iSale = null;
                iSale = ctx == null ? SaleOrgUnitFactory.getRemoteInstance() : SaleOrgUnitFactory.getLocalInstance(ctx);

                SaleOrgUnitCollection collection = iSale.getSaleOrgUnitCollection(view);
                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }

                break;
            }

            // 采购组织
            case 3: {
                type = 3;
                IPurchaseOrgUnit iPurchase = null;
                iPurchase = ctx == null ? PurchaseOrgUnitFactory.getRemoteInstance() : PurchaseOrgUnitFactory.getLocalInstance(ctx);

                PurchaseOrgUnitCollection collection = iPurchase.getPurchaseOrgUnitCollection(view);
                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }
                break;
            }

            // 存储组织
            case 4: {
                type = 4;
                IStorageOrgUnit iStorage = null;
                iStorage = ctx == null ? StorageOrgUnitFactory.getRemoteInstance() : StorageOrgUnitFactory.getLocalInstance(ctx);
                StorageOrgUnitCollection collection = iStorage.getStorageOrgUnitCollection(view);
                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }
                break;
            }
            // 运输组织
            case 24: {
                type = 24;
                ITransportOrgUnit iTransport = null;
                iTransport = ctx == null ? TransportOrgUnitFactory.getRemoteInstance() : TransportOrgUnitFactory.getLocalInstance(ctx);
                TransportOrgUnitCollection collection = iTransport.getTransportOrgUnitCollection(view);
                if (collection != null && collection.size() > 0)
                {
                    for (int i = 0; i < collection.size(); i++)
                    {
                        results.add(collection.get(i));
                    }
                }

                break;
            }
            default: {
                // Returning null rather than an empty collection separates an unsupported type
                // from a type with no matching units; getAuthOrgByPermItem passes this null on to
                // its caller.
                return null;
            }
            }

        }
        catch (Exception e)
        {

            // Any failure in the factory lookup or query also yields null, so to callers an error
            // looks the same as an unsupported type.
            return null;
        }

        return results;
    }

    /**
     * 通过功能权限获得具备数据权限的组织
     * @param orgType
     * @param permItem
     * @throws EASBizException
     * @throws BOSException
     */
    static public Set getPermissionUnits(OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        // Always uses the SysContext user and the remote permission service through the
        // three-argument getAuthOrgByPermItem, so the ids come straight from the permission
        // service with no typed reload.
        UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
        FullOrgUnitCollection orgUnits = com.dornemex.eas.tm.td.utils.TDPermissionUtil.getAuthOrgByPermItem(new ObjectUuidPK(userInfo.getId()), orgType, permItem);
        OrgUnitInfo unitInfo = null;
        // Ids are kept as strings; a HashSet collapses duplicates, and its iteration order is not
        // defined.
        Set existIDs = new HashSet();
        if (orgUnits != null && orgUnits.size() > 0)
        {
            int size = orgUnits.size();
            for (int i = 0; i < size; i++)
            {
                unitInfo = orgUnits.get(i);
                existIDs.add(unitInfo.getId().toString());
            }
        }
        else
        {
            // When no unit is authorized, one fixed id string is added so that the returned set is
            // never empty.
            existIDs.add("1111111111111111111");
        }

        return existIDs;
    }

    /**
     * Remote-only overload with no ctx and no default user. A null user is passed to the service
     * unchanged, and the result is returned exactly as the service gives it.
     */
    static public FullOrgUnitCollection getAuthOrgByPermItem(IObjectPK user, OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        FullOrgUnitCollection result = null;
        IPermission permission = PermissionFactory.getRemoteInstance();
        result = permission.getAuthorizedOrg(user, orgType, null, permItem);
        return result;
    }


    /**
     * 通过组织获得要显示的数据
     * @return
     */
    static public SelectorItemCollection getOrgInfoSelector()
    {
        // Lists the same base fields as getOrgInfoSelector(OrgType) but without the finance-only
        // extras. Neither selector calls the other, so a field added to one has to be added to the
        // other separately.
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));
        // 所属集团
        selector.add(new SelectorItemInfo("CU.id"));
        // 是否集团
        selector.add(new SelectorItemInfo("isCU"));
        // 是否业务使用
        selector.add(new SelectorItemInfo("isBizUnit"));
        // 是否销售组织
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        // 是否管理组织
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        // 是否采购组织
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        // 是否存储组织
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        // 是否财务组织
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        // 是否运输组织
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        // 是否冻结
        selector.add(new SelectorItemInfo("isFreeze"));
        // 是否分组
        selector.add(new SelectorItemInfo("isGrouping"));
        // 是否成本会计组织
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        //是否启用
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));
        return selector;
    }

    /**
     * 通过组织获得要显示的数据
     * @return
     */
    static public SelectorItemCollection getOrgInfoSelector(OrgType orgType)
    {
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));
        // 所属集团
        selector.add(new SelectorItemInfo("CU.id"));
        // 是否集团
        selector.add(new SelectorItemInfo("isCU"));
        // 是否业务使用
        selector.add(new SelectorItemInfo("isBizUnit"));
        // 是否销售组织
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        // 是否管理组织
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        // 是否采购组织
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        // 是否存储组织
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        // 是否财务组织
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        // 是否运输组织
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        // 是否冻结
        selector.add(new SelectorItemInfo("isFreeze"));
        // 是否分组
        selector.add(new SelectorItemInfo("isGrouping"));
        // 是否成本会计组织
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        //是否启用
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));

        // 财务组织额外加载本位币、科目表和会计期间类型
        if (orgType.getValue() == 1)
        {
            // Value 1 is the finance branch in getOrgUnitInfosByType, so only the company query
            // loads the id, name and number of the linked base currency, account table and period
            // type. orgType must be non-null, since getValue is called on it unconditionally.
            selector.add(new SelectorItemInfo("baseCurrency.id"));
            selector.add(new SelectorItemInfo("baseCurrency.name"));
            selector.add(new SelectorItemInfo("baseCurrency.number"));
            selector.add(new SelectorItemInfo("accountTable.id"));
            selector.add(new SelectorItemInfo("accountTable.name"));
            selector.add(new SelectorItemInfo("accountTable.number"));
            selector.add(new SelectorItemInfo("accountPeriodType.id"));
            selector.add(new SelectorItemInfo("accountPeriodType.name"));
            selector.add(new SelectorItemInfo("accountPeriodType.number"));
        }

        return selector;
    }


    /**
     * <pre>
     *  获得科目配置的权限项
     *      permissionItem 格式: yes_org_accountconfig_view  
     * </pre>
     * @param actionType
     * @param taxFlag
     * @param isOu
     * @return
     */
    public static String getAccountConfigPermissionItem(String actionType, String taxFlag, boolean isOu)
    {
        // Each action maps to a fixed suffix: add becomes _new, remove becomes _delete, and any
        // unlisted action, null included, falls back to _view. Example: actionType "remove",
        // taxFlag "yes", isOu true gives "yes_org_accountconfig_delete".
        String permissionItem = "";
        String orgFlag = "";
        if (isOu)
        {
            // The _org scope sits between the tax flag and the suffix; with isOu false the item is
            // only taxFlag plus suffix, for example "yes_accountconfig_view".
            orgFlag = "_org";
        }

        if ("view".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_view";
        }
        else if ("add".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_new";
        }
        else if ("edit".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_edit";
        }
        else if ("remove".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_delete";
        }
        else if ("cancelcancel".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_cancelcancel";
        }
        else if ("cancel".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_cancel";
        }
        else if ("datasource".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_datasource";
        }
        else if ("getdata".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_getdata";
        }
        else if ("import".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_import";
        }
        else
        {
            permissionItem = taxFlag + orgFlag + "_accountconfig_view";
        }

        return permissionItem;
    }

    /**
     * <pre>
     *  获得税务台账配置的权限项
     *      permissionItem 格式: yes_draftitem_view | yes_company_draftitem_view
     * </pre>
     * @param actionType
     * @param taxFlag
     * @param isOu
     * @return
     */
    public static String getDraftItemPermissionItem(String actionType, String taxFlag, boolean isOu)
    {
        // Uses the same action mapping as getAccountConfigPermissionItem, but with _draftitem
        // suffixes and _company as the scope part. Example: "edit", "yes", true gives
        // "yes_company_draftitem_edit".
        String permissionItem = "";
        String orgFlag = "";
        if (isOu)
        {
            orgFlag = "_company";
        }

        if ("view".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_view";
        }
        else if ("add".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_new";
        }
        else if ("edit".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_edit";
        }
        else if ("remove".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_delete";
        }
        else if ("cancelcancel".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_cancelcancel";
        }
        else if ("cancel".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_cancel";
        }
        else if ("datasource".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_datasource";
        }
        else if ("getdata".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_getdata";
        }
        else if ("import".equals(actionType))
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_import";
        }
        else
        {
            permissionItem = taxFlag + orgFlag + "_draftitem_view";
        }

        return permissionItem;
    }

    /**
     * 　获取台账细项录入权限项
     * @param actionType
     * @param taxFlag
     * @param recordFlag
     * @return
     */
    static public String getTaxDraftPermissionItem(String actionType, String taxFlag, String recordFlag)
    {
        // Unlike the two builders above, recordFlag is always placed between underscores, and the
        // action set differs. cancelcancel, datasource, getdata and import are not listed here, so
        // they fall back to _view. Example: "audit", "yes", "rec" gives "yes_rec_audit".
        String permissionItem = "";

        if ("view".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_view";
        }
        else if ("add".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_new";
        }
        else if ("edit".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_edit";
        }
        else if ("remove".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_delete";
        }
        else if ("submit".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_submit";
        }
        else if ("audit".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_audit";
        }
        else if ("unaudit".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_unaudit";
        }
        else if ("confirmsave".equals(actionType))
        {
            // Several actions map to suffixes spelled differently from the action name.
            // confirmsave gives _comfire_save, voucher gives _comfire_certificate, and delvoucher
            // gives _comfire_delcertificate. Changing any of these strings changes which
            // permission item is checked.
            permissionItem = taxFlag + "_" + recordFlag + "_comfire_save";
        }
        else if ("confirmdelete".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_comfire_delete";
        }
        else if ("voucher".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_comfire_certificate";
        }
        else if ("delvoucher".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_comfire_delcertificate";
        }
        else if ("comfirmdeclare".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_comfire_declare";
        }
        else if ("canceldeclare".equals(actionType))
        {
            permissionItem = taxFlag + "_" + recordFlag + "_cancel_declare";
        }
        else
        {
            permissionItem = taxFlag + "_" + recordFlag + "_view";
        }

        return permissionItem;
    }

}
