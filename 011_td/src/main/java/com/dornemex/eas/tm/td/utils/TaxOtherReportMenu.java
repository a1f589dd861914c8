/*
 * Adjusts the report designer's menus while a tax other-report is being worked on. Save and Import
 * get a flag that follows the edit state. Fixed false flags go to a set of file, tool, edit, find,
 * view, style, data-analysis and context menus in every state. Audit menus get no handling here
 * because refreshAuditMenu is empty.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.eas.fi.newrpt.client.designer.BaseReportMenuManager;
import com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;

public class TaxOtherReportMenu extends BaseReportMenuManager {

    protected void applyCommonMenu(ReportMenuState menuState) {
    	
        // canSave is true only in the ADDNEW or EDIT state. Any other state gives Save and Import
        // a false second flag.
        boolean canSave = ReportMenuState.ADDNEW.equals(menuState.getEditState()) || ReportMenuState.EDIT.equals(menuState.getEditState());
        
        // Only this item and Import take a changing flag; every other call below passes constant
        // false values.
        enableVisibleMenu("menuFile/menuItemSave", true, canSave);
        enableVisibleMenu("menuFile/menuItemImport", true, canSave);
        
        //禁用清单
        enableVisibleMenu("menuFile/menuItemSaveAs", false, false);
        // Some calls pass a third flag to the base manager's overload.
        enableVisibleMenu("menuTool/menuConvert", false, false, true);
        enableVisibleMenu("menuEdit/menuSumRange", false, false, true);
        enableVisibleMenu("menuView/menuItemViewSumRange", false, false);
        enableVisibleMenu("menuFind/findSubReport", false, false, false);
        enableVisibleMenu("menuFind/findSubReportCell", false, false, false);
        enableVisibleMenu("menuFind/findAccount/itemFindIndexData", false, false, false);
        enableVisibleMenu("menuFind/findAccount/cashItem", false, false, false);
        enableVisibleMenu("menuView/menuItemReportVariables", false, false);
        
        ReportBaseInfo book = (ReportBaseInfo) menuState.getBookProvider().getEditValue();
        boolean isEditable = ReportMenuState.EDIT.equals(menuState.getEditState()) || ReportMenuState.ADDNEW.equals(menuState.getEditState());
        enableVisibleMenu("menuTool/itemWorkflow", false, false);
        enableVisibleMenu("menuStyle/menuCoverReport", false, false);
        //数据菜单中分析数据后渲染等菜单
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
     * Empty override, so audit-related menus are left as the base manager sets them.
     */
    protected void refreshAuditMenu(ReportMenuState menuState) {
    }

}
