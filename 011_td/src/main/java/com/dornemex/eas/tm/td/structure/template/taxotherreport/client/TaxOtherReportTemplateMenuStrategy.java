/*
 * Sets the menus of the report designer. applyMenuState turns off most file, edit, view, insert
 * and tool entries and keeps the formula check tool. It then turns on the data menu with its
 * validation, calculation options, group, draft bill and account items. Only the save item depends
 * on the designer's edit state; every other call uses fixed flags.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy;
import com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState;

public class TaxOtherReportTemplateMenuStrategy extends IMenuStrategy {

	protected void applyMenuState(ReportMenuState state) {
    // Only the ADDNEW and EDIT states make enableAction true; in VIEW state it is false, and the
    // save item gets false as its last flag.
    boolean enableAction = (ReportMenuState.ADDNEW.equals(state.getEditState())) || (ReportMenuState.EDIT.equals(state.getEditState()));
    
    // The first flag is true in every state, and only the second follows enableAction.
    enableVisibleMenu("menuFile/menuItemSave", true, enableAction);
    //======================================文件============================================

    enableVisibleMenu("menuFile/menuItemSaveAs", false, false);

    //======================================编辑============================================
    enableVisibleMenu("menuEdit/menuSumRange", false, false);
    // The sum range submenu and each of its set and clear items are switched off by their own
    // path, not only through the parent.
    enableVisibleMenu("menuEdit/menuSumRange/menuItemSetSumRange", false, false);
    enableVisibleMenu("menuEdit/menuSumRange/menuItemClearSumRange", false, false);
    enableVisibleMenu("menuEdit/menuClear/menuItemClearComments", false, false);

    //======================================视图============================================
    enableVisibleMenu("menuView/menuItemViewValue", false, true);
    enableVisibleMenu("menuView/menuComments", false, false);
    enableVisibleMenu("menuView/menuComments/menuItemCellComments", false, false);
    enableVisibleMenu("menuView/menuComments/menuItemSheetComments", false, false);
    enableVisibleMenu("menuView/menuComments/menuItemReportComments", false, false);
    enableVisibleMenu("menuView/menuItemReportVariables", false, false);
    enableVisibleMenu("menuView/menuItemViewSumRange", false, false);
    //======================================插入============================================
    
    enableVisibleMenu("menuInsert/menuInsertComments", false, false);
    // Comment insertion is switched off at both submenu and item level, matching the comment
    // entries under the view menu.
    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertCellComments", false, false);
    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertSheetComments", false, false);
    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertReportComments", false, false);

    //======================================工具============================================
    enableVisibleMenu("menuTool/menuItemCalculator", false, false);
    enableVisibleMenu("menuTool/menuItemSheeSum", false, false);
    enableVisibleMenu("menuTool/menuReportCheck/menuItemReportCheck", false, false);
    enableVisibleMenu("menuTool/menuReportRound", false, false);
    enableVisibleMenu("menuTool/menuReportRound/menuItemReportRound", false, false);
    enableVisibleMenu("menuTool/menuReportRound/menuItemReportRoundSolution", false, false);
    enableVisibleMenu("menuTool/menuConvert", false, false);
    enableVisibleMenu("menuTool/orgBoundSelect", false, false);
    enableVisibleMenu("menuTool/miInnerCompanyFill", false, false);
    enableVisibleMenu("menuTool/menuConvert/menuItemConvert", false, false);
    enableVisibleMenu("menuTool/menuConvert/menuItemConvertSolution", false, false);
    // The only tool entry given true for both flags.
    enableVisibleMenu("menuTool/itemCheckItemFormula", true, true);
    enableVisibleMenu("menuTool/menuItemAttachement", false, false);
    
    
    //======================================数据============================================
    enableVisibleMenu("menuData", false, false, true);      //为了禁用数据菜单下的子菜单与禁用该项菜单需要分开

  
    // This call runs after the four-argument call on the same path, so the last flags applied to
    // menuData itself are true, true.
    enableVisibleMenu("menuData", true, true);
    
    // Each data entry is switched on by its full path. A submenu and each of its items are listed
    // separately, for example menuItemGroup and its six items.
    enableVisibleMenu("menuData/menuItemValidation", true, true);

    enableVisibleMenu("menuData/menuItemCalculateOptions", true, true);

    enableVisibleMenu("menuData/menuItemGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemCreateGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemDelGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemConfigGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemClearGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemHideGroup", true, true);
    enableVisibleMenu("menuData/menuItemGroup/menuItemShowGroup", true, true);

    enableVisibleMenu("menuData/menuDraftBill", true, true);
    enableVisibleMenu("menuData/menuDraftBill/menuItemInsertDraftBill", true, true);

    enableVisibleMenu("menuData/menuAccount", true, true);
    enableVisibleMenu("menuData/menuAccount/menuItemInsertAccountSheet", true, true);

    }
}
