/*
 * Server handler for the manual update solution UI. Its initialization checks three function
 * permissions and then queries update schemes for the company sent in the request. Each check
 * reads the user and org keys from the request and calls the permission service bound to the
 * handler's context. All three checks run before the query, so the query is reached only after
 * every check call returns. The scheme query loads schedule, period and type fields together with
 * the linked KPIs and companies. It filters on the given company and on the MenuCreateKpi action
 * type. The action overrides have empty bodies.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.UpdateSchemaFactory;

public class ManualUpdateSolutionUIHandler extends AbstractManualUpdateSolutionUIHandler {
    
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
        super._handleInit(request, response, originalCtx);
        //检查权限（预计算、新增、修改的权限）
        this.getPermission("mp_kpi_calculate_query", request, originalCtx);
        this.getPermission("mp_KPI_addnew", request, originalCtx);
        this.getPermission("mp_KPI_update", request, originalCtx);
        //获取数据
        this.getUpdateSchemaCollection(request, originalCtx);
    }
    @Override
    protected void _handleActionAdd(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionDel(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionUp(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionDown(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionEnter(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionSchedule(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionSechAdd(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionSechSave(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionSechDel(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionSechEdit(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionAddCompany(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionUpCompany(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionDownCompany(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionExecute(RequestContext request, ResponseContext response, Context originalCtx) throws Exception {
    }
    
    
    /**
     * The request must hold IObjectPK values under "userPk" and "orgPk"; any other type makes the
     * cast throw ClassCastException before the permission service is reached.
     */
    private void getPermission(String permissionKey ,RequestContext request, Context originalCtx)throws Exception
    {
        //检查权限（预计算、新增、修改的权限）
        IObjectPK userPk = (IObjectPK)request.get("userPk");
        IObjectPK orgPK = (IObjectPK)request.get("orgPk");
        // The permission service is obtained from originalCtx, the context passed into the
        // handler, while the user and org come from the request.
        IPermission iPermission = PermissionFactory.getLocalInstance(originalCtx);
        iPermission.checkFunctionPermission(userPk, orgPK, permissionKey);
    }
    
    /**
     * 获取自动生成指标Collection对象
     * @param request
     * @param originalCtx
     * @throws Exception 
     */
    private void getUpdateSchemaCollection(RequestContext request, Context originalCtx) throws Exception
    {
        //获取传递过来的数据
        CompanyOrgUnitInfo orgInfo = (CompanyOrgUnitInfo)request.get("companyOrgUnitInfo");
        //获取维护方案维护了当前组织的自动生成指标信息
        EntityViewInfo view = new EntityViewInfo();
        // The selector is taken from the view itself, so items added to sic go into the query
        // without a separate setSelector call.
        SelectorItemCollection sic = view.getSelector();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("intervalSetted"));
        sic.add(new SelectorItemInfo("jobProcessDef"));
        sic.add(new SelectorItemInfo("actionType"));
        sic.add(new SelectorItemInfo("updateHistory"));
        sic.add(new SelectorItemInfo("timeText"));
        sic.add(new SelectorItemInfo("beginPeriod"));
        sic.add(new SelectorItemInfo("endPeriod"));
        sic.add(new SelectorItemInfo("schemaType"));
        // Dotted paths pull fields through relations: the number, name and timeType of each
        // related KPI, and every field of the company on each company relation.
        sic.add(new SelectorItemInfo("solutionRela.KPI.number"));
        sic.add(new SelectorItemInfo("solutionRela.KPI.name"));
        sic.add(new SelectorItemInfo("solutionRela.KPI.timeType"));
        sic.add(new SelectorItemInfo("companyRela.partfi.*"));        
        FilterInfo filter = new FilterInfo();
        // The request must hold "companyOrgUnitInfo" as a CompanyOrgUnitInfo; its id is matched
        // against partfi.id, and the second item matches actionType to MenuCreateKpi.
        filter.getFilterItems().add(new FilterItemInfo("partfi.id", orgInfo.getId().toString()));
        filter.getFilterItems().add(new FilterItemInfo("actionType", "MenuCreateKpi"));
        view.setFilter(filter);
        UpdateSchemaFactory.getLocalInstance(originalCtx).getUpdateSchemaCollection(view);
        
    }
}
