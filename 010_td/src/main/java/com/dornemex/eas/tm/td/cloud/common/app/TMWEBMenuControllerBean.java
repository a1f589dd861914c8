/*
 * Builds the menu list a user may see for one menu type, and builds a signed query string for a
 * menu's external link. _buildPermissionMenu loads the user's own saved menus, then loads system
 * menus of the same type minus those ids, and merges the two with the saved ones first. It keeps
 * only the menus the function-permission service allows. It then rewrites the user's saved list
 * when the permitted leaf menus differ from it, drops menus whose parent is not in the collected
 * parent set, and sorts by orderNumber. _getDepMenuParams reads one menu by id and hashes the user
 * number, the menu's depField1 and the current time into a sign.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.permission.app.service.FunctionPermissionService;
import com.dornemex.eas.base.permission.app.service.IFunctionPermissionService;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuFactory;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuFactory;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo;
import com.dornemex.eas.tm.td.cloud.utils.TMBaseSelectorFactory;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TMWEBMenuControllerBean extends AbstractTMWEBMenuControllerBean
{
    private static Logger logger = 
        Logger.getLogger("com.dornemex.eas.tm.base.app.TMWEBMenuControllerBean");

    @Override
    protected IObjectCollection _buildPermissionMenu(Context ctx, String typeStr) throws BOSException,
            EASBizException {
        UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
        //1.获取用户自定义的菜单
        TMWEBMenuCollection customizedMenus = getCustomizedMenu(ctx, user,typeStr);
        //2.获取系统菜单(排除自定义菜单中的数据)
        Set exculdeMenuId = new HashSet();
        // Ids of the user's saved menus, so getSysMenu leaves them out and the merged list holds
        // each menu only once.
        for(int i=0,size = customizedMenus.size();i<size;i++){
            exculdeMenuId.add(customizedMenus.get(i).getId());
        }
        TMWEBMenuCollection sysMenus = getSysMenu(ctx, exculdeMenuId,typeStr);
        //3.合并需要判断的菜单项
        TMWEBMenuCollection willCheckMenus = mergeSysAndCustomizedMenus(sysMenus, customizedMenus);

        // 4.对合并后菜单 过滤权限
        TMWEBMenuCollection menus = checkMenuPermission(ctx, willCheckMenus);
        // 5.设置了自定义菜单  需要再次判断根据规则,设置新的自定义菜单数据
        Set hasPermissMenuParentIds = new HashSet();
        // With no permitted menus, nothing is saved and the empty collection is returned as it is.
        if (menus.size() > 0) {
            for (int i = 0,size = menus.size(); i < size; i++) {
                // 当前菜单的父菜单
                TMWEBMenuInfo menuInfo = menus.get(i).getParent();
                // Only parents flagged as leaf are collected; if none are, the set stays empty and
                // hasParentPermission later keeps every menu.
                if (menuInfo != null && menuInfo.isIsLeaf()) {
                    BOSUuid parentId = menuInfo.getId();
                    if (!hasPermissMenuParentIds.contains(parentId)) {
                        hasPermissMenuParentIds.add(parentId);
                    }
                }
            }
            // The copy ends up holding only leaf menus; it is compared with the saved list and may
            // become the user's new saved list. Entries are looked up in menus by index because
            // removing from tempMenu shifts its positions.
            TMWEBMenuCollection tempMenu = (TMWEBMenuCollection) menus.clone();
            for(int i=0,size = tempMenu.size();i<size;i++){
                TMWEBMenuInfo menuInfo = menus.get(i);
                if(!menuInfo.isIsLeaf()){
                    tempMenu.remove(menuInfo);
                }
            }
            // Order counts here: equalsMenus compares ids position by position, so the same menus
            // in a new order also trigger a save for the current user.
            if(!equalsMenus(tempMenu,customizedMenus)){
                TMCustomizedWEBMenuFactory.getLocalInstance(ctx).batchSaveForCurrentUser(tempMenu);
            }
            // 倒序遍历，删除元素时不影响未遍历的索引
            for(int i=menus.size()-1;i>=0;i--){
                TMWEBMenuInfo menuInfo = menus.get(i);
                // A menu is dropped when its parent id is not among the collected parents. For
                // example, with the set {P1}, a child of P2 is removed and a child of P1 stays.
                if(!hasParentPermission(menuInfo,hasPermissMenuParentIds)){
                    menus.removeObject(menuInfo);
                }
            }
            filterSysMenuWithoutChildMenu(menus,typeStr,user);
            menus.sort("orderNumber");
        }
        // 6.返回菜单
        return menus;
    }

    private void filterSysMenuWithoutChildMenu(TMWEBMenuCollection menus,String menuType,UserInfo user) {

        
    }
    
    
    /**
     * Returns false only when the set is non-empty and lacks the menu's parent id; a null menu or
     * an empty set passes.
     */
    private boolean hasParentPermission(TMWEBMenuInfo menuInfo,Set hasPermissMenuParentIds){
        if(null != menuInfo){
            if(hasPermissMenuParentIds.size() > 0){
                if(!hasPermissMenuParentIds.contains(menuInfo.getParent().getId())){
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Equal only for the same size and the same id at every index.
     */
    private boolean equalsMenus(TMWEBMenuCollection menus,TMWEBMenuCollection customizedMenus){
        
        if(menus.size() != customizedMenus.size()){
            return false;
        }
        for(int i=0,size=menus.size();i<size;i++){
            if(!menus.get(i).getId().equals(customizedMenus.get(i).getId())){
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the permission service once for all menus that carry a permissionID, keyed by their
     * index, then keeps menus without one plus those mapped to true. Example: index 0 has no id
     * and index 1 has id 'A', so only {1:'A'} is sent; index 0 is always kept, and index 1 is kept
     * only if the result maps 1 to true.
     */
    private TMWEBMenuCollection checkMenuPermission(Context ctx, TMWEBMenuCollection willCheckMenus)
            throws EASBizException, BOSException {

        // 构建判断参数
        IObjectPK userPK = new ObjectUuidPK( ContextUtil.getCurrentUserInfo(ctx).getId());
        IObjectPK orgPK = new ObjectUuidPK( ContextUtil.getCurrentOrgUnit(ctx).getId());
        // willCheckMenus  检查权限的 菜单
        // permItemNames   key 为menu的索引 value permissionId
        Map  permItemNames = new HashMap();
        Map retPermItemMap = new HashMap();
        // 检查权限
        for(int i=0,size = willCheckMenus.size();i<size;i++){
            // menu没有配置 permissionId 永远返回true  有权限
            if(!StringUtils.isEmpty(willCheckMenus.get(i).getPermissionID())){
                permItemNames.put(new Integer(i), willCheckMenus.get(i).getPermissionID());  
            }
        }
        // The service is called only when at least one menu needs a check; otherwise the result
        // map stays empty.
        if(permItemNames.size() > 0){
            IFunctionPermissionService service = new FunctionPermissionService(ctx);
            retPermItemMap = service.hasBatchPermission(userPK, orgPK, permItemNames, true);         
        }
        // 将满足的权限的菜单项返回
        TMWEBMenuCollection menus = new TMWEBMenuCollection();
        for(int i=0,size = willCheckMenus.size();i<size;i++){
            // menu没有配置 permissionId 永远返回true  有权限
            if(StringUtils.isEmpty(willCheckMenus.get(i).getPermissionID())){
                menus.add(willCheckMenus.get(i));
            }else{
                Boolean permValue = (Boolean)retPermItemMap.get(new Integer(i));
                // A missing or null result counts as no permission.
                if(permValue != null && permValue){
                    menus.add(willCheckMenus.get(i));
                }
            }
        }
        return menus;
    }

    private TMWEBMenuCollection mergeSysAndCustomizedMenus(TMWEBMenuCollection sysMenus,
            TMWEBMenuCollection customizedMenus) {
        TMWEBMenuCollection menus = new TMWEBMenuCollection();
        // Saved menus are added first, so they lead the merged list ahead of the system menus.
        menus.addCollection(customizedMenus);
        menus.addCollection(sysMenus);
        return menus;
    }

    /**
     * Loads the current user's saved entries whose linked menu type contains typeStr, ordered by
     * seqNumber, and unwraps each entry to its TMWEBMenuInfo.
     */
    private TMWEBMenuCollection getCustomizedMenu(Context ctx, UserInfo user,String typeStr)
            throws BOSException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("creator.id", user.getId()));
        // LIKE with % on both sides matches typeStr anywhere in the stored type string.
        filter.getFilterItems().add(new FilterItemInfo("webMenu.typeStr", "%"+typeStr+"%",CompareType.LIKE));
        view.setFilter(filter);
        view.setSelector(TMBaseSelectorFactory.getCustomizedMenuSelectors());
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("seqNumber"));
        view.setSorter(sorter);
        TMCustomizedWEBMenuCollection customizedMenus = TMCustomizedWEBMenuFactory
                .getLocalInstance(ctx).getTMCustomizedWEBMenuCollection(view);
        TMWEBMenuCollection menus = new TMWEBMenuCollection();
        for (int i = 0, size = customizedMenus.size(); i < size; i++) {
            menus.add(customizedMenus.get(i).getWebMenu());
        }
        return menus;
    }

    private TMWEBMenuCollection getSysMenu(Context ctx, Set exculdeMenuId,String typeStr)
            throws BOSException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The exclusion filter is added only when there are saved ids to exclude.
        if (!exculdeMenuId.isEmpty()) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", exculdeMenuId, CompareType.NOTINCLUDE));
        }
        filter.getFilterItems().add(new FilterItemInfo("typeStr", "%"+typeStr+"%",CompareType.LIKE));
        view.setFilter(filter);
        view.setSelector(TMBaseSelectorFactory.getSysMenuSelectors());
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("orderNumber"));
        view.setSorter(sorter);
        return this.getTMWEBMenuCollection(ctx, view);
    }

    @Override
    protected Map _getDepMenuParams(Context ctx, Map params) throws BOSException, EASBizException {
        // menuid must name an existing menu, which is read through the menu factory.
        String menuid = (String)params.get("menuid");
        TMWEBMenuInfo menuInfo = TMWEBMenuFactory.getLocalInstance(ctx).getTMWEBMenuInfo(new ObjectUuidPK(menuid));
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        String uName = userInfo.getNumber();
        // uCard is the current time in milliseconds, so the sign differs from one call to the
        // next.
        String uCard = String.valueOf(new Date().getTime());
        String uType = menuInfo.getDepField2();
        // The sign is the MD5 of the user number, the menu's depField1 and uCard, joined in that
        // order; depField1 goes into the hash but not into the query string.
        String sign = TDUtils.StringToMD5(uName+menuInfo.getDepField1()+uCard);
        String authurl = "uName="+uName+"&uCard="+uCard+"&uType="+uType+"&sign="+sign;
        
        Map ret = new HashMap();
        ret.put("authurl", authurl);
        
        return ret;
    }

    private String getSign(String uName, String uCard,TMWEBMenuInfo menuInfo) {
        return TDUtils.StringToMD5(uName + menuInfo.getDepField1() + uCard);
    }
}
