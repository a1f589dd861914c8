/*
 * Sets which report-designer menu items are shown and enabled for tax draft reports. Save and
 * Import stay visible but are enabled only while the report is being added or edited. Save As and
 * the listed items under the Edit, Find, Tool, View, Style, Data and range-context menus are
 * hidden and disabled in every state. refreshAuditMenu is overridden with an empty body, so no
 * audit-state menu changes are made from here.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.eas.fi.newrpt.client.designer.BaseReportMenuManager;
import com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState;

public class TaxDraftReportMenu extends BaseReportMenuManager {

    /**
     * enabled is true only for the ADDNEW or EDIT edit state. For example, in EDIT both Save and
     * Import are usable, and in any other state they remain visible but greyed out.
     */
    protected void applyCommonMenu(ReportMenuState state) {
        //1文件
        //新增状态、修改状态可用，其余状态都为灰度
        boolean enabled = ReportMenuState.ADDNEW.equals(state.getEditState()) || ReportMenuState.EDIT.equals(state.getEditState());
        enableVisibleMenu("menuFile/menuItemSave",true,enabled);        
        enableVisibleMenu("menuFile/menuItemImport",true,enabled);        
        
        
        enableVisibleMenu("menuFile/menuItemSaveAs",false,false);     
        
        //2编辑
        
        
        
        enableVisibleMenu("menuTool/menuConvert", false, false,true);
        
        enableVisibleMenu("menuEdit/menuSumRange", false, false,true);
        
        //视图
        enableVisibleMenu("menuView/menuItemViewSumRange", false, false);
        // The sub-report and account lookup entries under Find are hidden and disabled through the
        // four-argument call, with false as the last argument.
        enableVisibleMenu("menuFind/findSubReport", false, false,false);
        enableVisibleMenu("menuFind/findSubReportCell", false, false,false);
        enableVisibleMenu("menuFind/findAccount/itemFindIndexData", false, false,false);
        enableVisibleMenu("menuFind/findAccount/cashItem", false, false,false);  
        
        enableVisibleMenu("menuView/menuItemReportVariables", false, false);
        //工具
        enableVisibleMenu("menuTool/itemWorkflow", false, false);
        
        //样式
        enableVisibleMenu("menuStyle/menuCoverReport", false, false);
        
        //数据     
        enableVisibleMenu("menuData/sepDataAnalysis", false, false);
        enableVisibleMenu("menuData/menuItemAnalysisCell", false, false);
        enableVisibleMenu("menuData/menuItemAnalysisItem", false, false);
        enableVisibleMenu("menuRangeContext/menuItemRCAnalysisCell", false, false);
        enableVisibleMenu("menuRangeContext/menuItemRCAnalysisItem", false, false);
        enableVisibleMenu("menuRangeContext/menuItemPerspectivity", false, false);
        enableVisibleMenu("menuRangeContext/menuDyItemPerspectivity", false, false);
        enableVisibleMenu("menuData/menuItemPerspectivity_data", false, false);
        enableVisibleMenu("menuData/menuDyItemPerspectivity_data", false, false);
        enableVisibleMenu("menuData/menuDynaItemAnalysisItem", false, false);
        enableVisibleMenu("menuRangeContext/menuDynaItemRCAnalysisItem", false, false);
        enableVisibleMenu("menuData/menuItemRemoveZeroBook", false, false);
        enableVisibleMenu("menuData/menuItemRemoveCurSheet", false, false);    
       
        
         
    }

  
    /**
     * The empty body means the base class's audit refresh does not run for this menu manager,
     * since super is never called.
     */
    protected void refreshAuditMenu(ReportMenuState state) {
        
    }



}
