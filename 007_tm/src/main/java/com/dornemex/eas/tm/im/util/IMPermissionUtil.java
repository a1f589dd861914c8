/*
 * Finds the organization units a user is authorized for under a permission item and narrows them
 * to business units of one organization type. getAuthOrgByPermItem uses a local permission service
 * when a Context is given and a remote one otherwise. It asks that service for the authorized
 * organizations and hands their ids to getOrgUnitInfosByType. That method builds one id-list query
 * and adds an isBizUnit condition for every type but Admin. It sends the query, with the field
 * list from getOrgInfoSelector(OrgType), to the organization service that matches the type. A null
 * Context means remote services in every service choice of this class.
 */
package com.dornemex.eas.tm.im.util;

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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;

import java.util.LinkedHashSet;

public class IMPermissionUtil {
    /**
     * Returns the authorized business units as an array. The array is empty when the permission
     * service reports no organizations, even for an unsupported type. It is null when
     * getOrgUnitInfosByType returns null, that is, for a type it does not handle or a failed
     * query. Exceptions from the permission service itself propagate as BOSException or
     * EASBizException.
     */
    public static OrgUnitInfo[] getAuthOrgByPermItem(Context ctx,IObjectPK user,OrgType orgType,String permItem) throws BOSException,EASBizException
    {
    // With no user given, the server side takes the caller of ctx and only the client side reads
    // the session user.
    UserInfo userInfo= null;
    FullOrgUnitCollection orgCollection=null;
    IPermission iPermission=null;
    // The Context decides the service side: with ctx the permission service is obtained
    // in-process, without it the remote client instance is used; every organization service lookup
    // below repeats the same rule.
    if(ctx==null){
      iPermission=PermissionFactory.getRemoteInstance();
    }else{
      iPermission=PermissionFactory.getLocalInstance(ctx);
    }
    if(user==null)
    {
      if(ctx!=null)
      {
        // On the server side the caller of ctx is the current user.
        user= ctx.getCaller();
      }
      else
      {
        userInfo= SysContext.getSysContext().getCurrentUserInfo();
        // The session user's id is wrapped in an ObjectUuidPK, so both branches hand an IObjectPK
        // to the permission call.
        user= new ObjectUuidPK(userInfo.getId());
      }
    }
    // The null third argument is passed as it stands. The result is every organization the
    // permission service reports for this user, type and permission item, before any business-unit
    // check.
    orgCollection=iPermission.getAuthorizedOrg(user,orgType, null,permItem);
    FullOrgUnitInfo fullInfo= null;

    OrgUnitCollection collection=new OrgUnitCollection();
    // Copies the entries into an OrgUnitCollection because getOrgUnitInfosByType takes that type;
    // only the ids of these entries are read there.
    for(int i=0;i<orgCollection.size();i++)
    {
      fullInfo= orgCollection.get(i);
      collection.add(fullInfo);
    }

    // Second pass: the organizations are queried again by id, so only business units of orgType
    // remain, loaded with the fuller field set. Example: if the permission service returns five
    // organizations and three of them are sale business units, orgType Sale yields three. With a
    // null sorter the order is left to the organization service.
    OrgUnitCollection bizOrgs = getOrgUnitInfosByType(ctx,collection,orgType,(SorterItemCollection) null);

    // Null here means an unsupported type or a failed query, and it is returned unchanged instead
    // of as an empty array.
    if(bizOrgs == null)
    {
    		return null;
    }
    
    int size = bizOrgs.size();
    OrgUnitInfo[] results = new OrgUnitInfo[size];
    if (size > 0) {
      	// toArray gives Object[], so System.arraycopy moves the elements into the typed array and
      	// checks each element's type at run time. When size is 0 the copy is skipped and an empty
      	// array is returned.
      	Object[] objects = bizOrgs.toArray();
        System.arraycopy(objects, 0, results, 0, size);
    }

    return results;

}

    /**
     * 按组织类型取出给定组织中的业务组织单元
     * @param ctx
     * @param orgs
     * @param orgType
     * @param sorter
     * @return 不支持的组织类型或查询出错时返回null
     */
    public static OrgUnitCollection getOrgUnitInfosByType(Context ctx,OrgUnitCollection orgs, OrgType orgType, SorterItemCollection sorter) {

        OrgUnitCollection results = null;
        int type = -1;
        if (results != null) {
            if (results == null || type == orgType.getValue())
                return results;
        }
        results = new OrgUnitCollection();

        // A null or empty input returns an empty collection before the type is checked, so here
        // even an unsupported type yields an empty collection rather than null.
        if (orgs == null || orgs.size() == 0) {
            return results;
        }
        //过滤数据
        LinkedHashSet keys = new LinkedHashSet();
        // The ids are stored as strings in a LinkedHashSet, so duplicate organizations give one
        // key and the first-seen order is kept.
        for (int i = 0; i < orgs.size(); i++) {
            keys.add(orgs.get(i).getId().toString());
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // One INCLUDE condition matches every collected id in a single query instead of one lookup
        // per organization.
        filter.getFilterItems().add(new FilterItemInfo("id", keys,
                CompareType.INCLUDE));
        // Without braces the if covers only the next statement. Admin queries match by id alone,
        // while every other type also requires isBizUnit to be true.
        if (!orgType.equals(OrgType.Admin))
        
        filter.getFilterItems().add(
                new FilterItemInfo("isBizUnit", new Boolean(true),
                        CompareType.EQUALS));
        view.setFilter(filter);
        // The selector depends on the type, so the company branch also loads currency and account
        // fields.
        view.setSelector(getOrgInfoSelector(orgType));
        try {
            // The numeric value of orgType picks the service, as the branches show: 0 admin, 1
            // company, 2 sale, 3 purchase, 4 storage, 24 transport. Any other value returns null
            // from the default branch, and no query runs.
            switch (orgType.getValue()) {
                case 0 : {
                    //管理
                    type = 0;
                    IAdminOrgUnit iAdmin = null;
                    if (ctx == null) {
                        iAdmin = AdminOrgUnitFactory.getRemoteInstance();
                    } else {
                        iAdmin = AdminOrgUnitFactory.getLocalInstance(ctx);
                    }

                    // Only the Admin branch applies the sorter; the other branches query with the
                    // view as built, so a sorter passed for them has no effect.
                    if (sorter != null)
                        view.setSorter(sorter);
                     AdminOrgUnitCollection collection =  iAdmin.getAdminOrgUnitCollection(view);
                    // The typed collection's entries are added one by one into the shared results
                    // collection. A null or empty query result leaves results empty rather than
                    // null.
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                case 1 : {
                    //财务
                    type = 1;
                    ICompanyOrgUnit iCompany = null;
                    if (ctx == null) {
                        iCompany = CompanyOrgUnitFactory.getRemoteInstance();
                    } else {
                        iCompany = CompanyOrgUnitFactory.getLocalInstance(ctx);
                    }
                    CompanyOrgUnitCollection collection = iCompany.getCompanyOrgUnitCollection(view);
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                case 2 : {
                    //销售
                    type = 2;
                    ISaleOrgUnit iSale = null;
                    if (ctx == null) {
                        iSale = SaleOrgUnitFactory.getRemoteInstance();
                    } else {
                        iSale = SaleOrgUnitFactory.getLocalInstance(ctx);
                    }
                    SaleOrgUnitCollection collection = iSale.getSaleOrgUnitCollection(view);
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                case 3 : {
                    //采购
                    type = 3;
                    IPurchaseOrgUnit iPurchase = null;
                    if (ctx == null) {
                        iPurchase = PurchaseOrgUnitFactory.getRemoteInstance();
                    } else {
                        iPurchase = PurchaseOrgUnitFactory.getLocalInstance(ctx);
                    }
                    PurchaseOrgUnitCollection collection = iPurchase.getPurchaseOrgUnitCollection(view);
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                case 4 : {
                    //仓库
                    type = 4;
                    IStorageOrgUnit iStorage = null;
                    if (ctx == null) {
                        iStorage = StorageOrgUnitFactory.getRemoteInstance();
                    } else {
                        iStorage = StorageOrgUnitFactory.getLocalInstance(ctx);
                    }
                    StorageOrgUnitCollection collection = iStorage.getStorageOrgUnitCollection(view);
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                case 24 : {
                    //物流组织
                    type = 24;
                    ITransportOrgUnit iTransport = null;
                    if (ctx == null) {
                        iTransport = TransportOrgUnitFactory.getRemoteInstance();
                    } else {
                        iTransport = TransportOrgUnitFactory.getLocalInstance(ctx);
                    }
                    TransportOrgUnitCollection collection = iTransport.getTransportOrgUnitCollection(view);
                    if (collection != null && collection.size() > 0) {
                        for (int i = 0; i < collection.size(); i++)
                            results.add(collection.get(i));
                    }
                    break;
                }
                default : {
                    return null;
                }
            }
        } catch (Exception e) {
            // Any exception from a factory or a query, checked or unchecked, ends in null, and its
            // cause is neither logged nor rethrown.
            return null;
        }

        return results;
    }

    /**
     * Builds the common 18-field selection for organization queries: id, number, name, the CU id,
     * and the unit-kind and status flags. It equals the base list of getOrgInfoSelector(OrgType)
     * without type-specific fields.
     */
    public static SelectorItemCollection getOrgInfoSelector() {
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));
        selector.add(new SelectorItemInfo("CU.id"));
        selector.add(new SelectorItemInfo("isCU"));
        selector.add(new SelectorItemInfo("isBizUnit"));
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        selector.add(new SelectorItemInfo("isFreeze"));
        selector.add(new SelectorItemInfo("isGrouping"));
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));
        return selector;
    }

    /**
     * Starts from the same 18 fields as the no-argument version. For type value 1, the company
     * branch above, it adds id, name and number of baseCurrency, accountTable and
     * accountPeriodType, giving 27 fields. Every other type keeps the 18.
     */
    public static SelectorItemCollection getOrgInfoSelector(OrgType orgType) {

        SelectorItemCollection selector = new SelectorItemCollection();

        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));

        selector.add(new SelectorItemInfo("CU.id"));
        selector.add(new SelectorItemInfo("isCU"));
        selector.add(new SelectorItemInfo("isBizUnit"));
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        selector.add(new SelectorItemInfo("isFreeze"));
        selector.add(new SelectorItemInfo("isGrouping"));
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));
        switch (orgType.getValue()) {
            case 1 : {

                    selector.add(new SelectorItemInfo("baseCurrency.id"));
                    selector.add(new SelectorItemInfo("baseCurrency.name"));
                    selector.add(new SelectorItemInfo("baseCurrency.number"));
                    selector.add(new SelectorItemInfo("accountTable.id"));
                    selector.add(new SelectorItemInfo("accountTable.name"));
                    selector.add(new SelectorItemInfo("accountTable.number"));
                    selector.add(new SelectorItemInfo("accountPeriodType.id"));
                    selector.add(new SelectorItemInfo("accountPeriodType.name"));
                    selector.add(new SelectorItemInfo("accountPeriodType.number"));

                break;
            }

            default : {
                break;
            }
        }

        return selector;
    }
}
