/*
 * Sets the tax template designer's menus for the current edit state by calling enableVisibleMenu
 * with slash-separated menu paths and flag arguments. Only the Save item depends on the state, and
 * every other call passes fixed values. Comment, sum-range, rounding, conversion and most Tools
 * items receive false for both flags. The formula-check item and the Data menu's validation,
 * calculation, grouping, draft-bill and account items receive true for both.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy;
import com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState;

public class TaxReportTemplateMenuStrategy extends IMenuStrategy{

	/* (non-Javadoc)
	 * @see com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy#applyMenuState(com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState)
	 */
	@Override
	protected void applyMenuState(ReportMenuState state) {
		
	    // True only in the ADDNEW or EDIT state; any other edit state, such as viewing a saved
	    // template, yields false, which the next call passes for Save.
	    boolean enableAction = ReportMenuState.ADDNEW.equals(state.getEditState())||ReportMenuState.EDIT.equals(state.getEditState());	    
	    
	    //文件
	    enableVisibleMenu("menuFile/menuItemSave", true, enableAction);
	    // Unlike Save, Save As gets false for both flags whatever the state.
	    enableVisibleMenu("menuFile/menuItemSaveAs", false, false);
	    //编辑
	    enableVisibleMenu("menuEdit/menuSumRange", false, false);
	    enableVisibleMenu("menuEdit/menuSumRange/menuItemSetSumRange", false, false);
	    enableVisibleMenu("menuEdit/menuSumRange/menuItemClearSumRange", false, false);
	    enableVisibleMenu("menuEdit/menuClear/menuItemClearComments", false, false);
	   
	    //显示
	    enableVisibleMenu("menuView/menuItemViewValue", false, true);
	    enableVisibleMenu("menuView/menuComments", false, false);
	    enableVisibleMenu("menuView/menuComments/menuItemCellComments", false, false);
	    enableVisibleMenu("menuView/menuComments/menuItemSheetComments", false, false);
	    enableVisibleMenu("menuView/menuComments/menuItemReportComments", false, false);
	    enableVisibleMenu("menuView/menuItemReportVariables", false, false);
	    enableVisibleMenu("menuView/menuItemViewSumRange", false, false);
	    
	    //插入
	    enableVisibleMenu("menuInsert/menuInsertComments", false, false);
	    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertCellComments", false, false);
	    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertSheetComments", false, false);
	    enableVisibleMenu("menuInsert/menuInsertComments/menuItemInsertReportComments", false, false);
	    
	    //工具
	    enableVisibleMenu("menuTool/menuItemCalculator", false, false);
	    enableVisibleMenu("menuTool/menuItemSheeSum", false, false);
	    enableVisibleMenu("menuTool/menuReportCheck/menuItemReportCheck", false, false);
	    enableVisibleMenu("menuTool/menuReportRound", false, false);
	    enableVisibleMenu("menuTool/menuReportRound/menuItemReportRound", false, false);
	    enableVisibleMenu("menuTool/menuReportRound/menuItemReportRoundSolution", false, false);
	    enableVisibleMenu("menuTool/menuConvert", false, false);
	    enableVisibleMenu("menuTool/orgBoundSelect", false, false);
	    enableVisibleMenu("menuTool/miInnerCompanyFill", false, false);
	    
	    // Sub-items of menuConvert are set after the menuConvert call itself, with the same false
	    // flags.
	    enableVisibleMenu("menuTool/menuConvert/menuItemConvert", false, false);
	    enableVisibleMenu("menuTool/menuConvert/menuItemConvertSolution", false, false);
	    // The one Tools entry given true for both flags.
	    enableVisibleMenu("menuTool/itemCheckItemFormula", true, true);
	    
	    enableVisibleMenu("menuTool/menuItemAttachement", false, false);
	    
	    // Four-argument call made before the three-argument menuData call below; the later calls
	    // for menuData and its sub-items run after it, so their flags are applied last.
	    enableVisibleMenu("menuData",false,false,true);
	    //数据
	    enableVisibleMenu("menuData",true,true);
	    enableVisibleMenu("menuData/menuItemValidation",true,true);
	    enableVisibleMenu("menuData/menuItemCalculateOptions",true,true);
	    enableVisibleMenu("menuData/menuItemGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemCreateGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemDelGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemConfigGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemClearGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemHideGroup",true,true);
	    enableVisibleMenu("menuData/menuItemGroup/menuItemShowGroup",true,true);
	    
	    // Draft-bill and account insertion items, like the grouping items above, receive true for
	    // both flags in every edit state.
	    enableVisibleMenu("menuData/menuDraftBill",true,true);
	    enableVisibleMenu("menuData/menuDraftBill/menuItemInsertDraftBill",true,true);
	    
	    enableVisibleMenu("menuData/menuAccount",true,true);
	    enableVisibleMenu("menuData/menuAccount/menuItemInsertAccountSheet",true,true);
	}

}
