/*
 * Configures a spreadsheet-style tax report screen on top of TaxDraftRptUI without adding any
 * controls of its own. The constructor hides or disables a chosen set of inherited buttons and
 * menu items. The layout methods then attach the inherited menus, submenus and toolbar buttons in
 * a fixed order. Most other overrides pass straight to the parent, the inherited dataBinder or the
 * validate helper. prepareInit attaches a request context naming a server-side handler class, but
 * isPrepareInit returns false.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.client.TaxDraftRptUI;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * 功能: 季度所得税预缴(项目)
 */
public abstract class AbstractQuarterlyEitDraftItemTaxDraftRptUI extends TaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractQuarterlyEitDraftItemTaxDraftRptUI.class);

    /**
     * output class constructor
     */
    public AbstractQuarterlyEitDraftItemTaxDraftRptUI() throws Exception
    {
        super();
        // jbInit reads inherited controls such as btnPageSetup and menuItemCloudFeed, so it must
        // run after super() has finished; if any of them were still null here, the constructor
        // would throw a NullPointerException.
        this.jbInit();
        // initUIP only forwards to the parent, so the parent's UIP setup runs after this class has
        // set its title and control visibility.
        this.initUIP();
    }

    /**
     * 初始化控件的属性，动作，及资源文件
     */
    private void jbInit() throws Exception
    {
        // resource
        resHelper = new ResourceBundleHelper(AbstractQuarterlyEitDraftItemTaxDraftRptUI.class.getName());
        // The bundle is looked up by this abstract class's name, not by the runtime subclass name,
        // so every subclass reads the title from the same "this.title" key.
        this.setUITitle(resHelper.getString("this.title"));
        // The toolbar page-setup button is both hidden and disabled, while menuItemPageSetup below
        // is set visible, so page setup stays reachable through the File menu only.
        this.btnPageSetup.setVisible(false);
        this.btnPageSetup.setEnabled(false);
        this.btnCloud.setVisible(false);
        this.btnXunTong.setVisible(false);
        this.kDSeparatorCloud.setVisible(false);
        this.menuItemPageSetup.setVisible(true);
        this.menuItemCloudFeed.setVisible(false);
        this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
        this.menuItemCloudShare.setVisible(false);
        this.kdSeparatorFWFile1.setVisible(false);
        this.menuItemSendMessage.setVisible(false);
        this.menuItemSendMessage.setEnabled(false);
        // The calculator item is only disabled, not hidden, so it still shows greyed out in the
        // Tool menu.
        this.menuItemCalculator.setEnabled(false);
        this.menuItemInsertGraph.setEnabled(false);
        this.menuItemInsertGraph.setVisible(false);
        this.menuItemInsertPic.setEnabled(false);
        this.menuItemInsertPic.setVisible(false);
        // menuRangeContext is also added to the menu bar in initUIMenuBarLayout; hiding it here
        // keeps it off the visible bar while its items are still built.
        this.menuRangeContext.setVisible(false);
        // Both calls are to private methods whose bodies are empty, so they change nothing today;
        // code placed in them would run after all the visibility settings above.
        registerBindings();
        registerUIState();
    }
    
    public KDToolBar[] getUIMultiToolBar(){
        // The parent's bars are copied into a list and back into a new array, so callers get a
        // fresh array. A null from the parent yields an empty array of length zero rather than
        // null; three parent bars yield the same three in the same order.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[]) list.toArray(new KDToolBar[list.size()]);
    }


	/**
	 * 初始化面板
	 */
	public void initUIContentLayout() {
		// The panel is placed at (10, 10) with a size of 800 by 550 pixels, and BorderLayout is
		// used with zero horizontal and vertical gaps.
		this.setBounds(new Rectangle(10, 10, 800, 550));
		this.setLayout(new BorderLayout(0, 0));

	}

	/**
	 * 初始化菜单
	 */
	public void initUIMenuBarLayout() {
		// The order of these add calls fixes the left-to-right order of the top-level menus.
		// menuRangeContext comes last but is hidden by jbInit.
		this.menuBar.add(menuFile);
		this.menuBar.add(menuEdit);
		this.menuBar.add(MenuService);
		this.menuBar.add(menuView);
		this.menuBar.add(menuInsert);
		this.menuBar.add(menuStyle);
		this.menuBar.add(menuTool);
		this.menuBar.add(menuData);
		this.menuBar.add(menuWindow);
		this.menuBar.add(menuHelp);
		this.menuBar.add(menuRangeContext);
		//文件
		this.menuFile.add(menuItemSave);
		this.menuFile.add(menuItemSaveas);
		this.menuFile.add(kDSeparator1);
		this.menuFile.add(menuItemCloudFeed);
		this.menuFile.add(menuItemCloudScreen);
		this.menuFile.add(menuItemImport);
		this.menuFile.add(menuItemCloudShare);
		this.menuFile.add(menuItemExport);
		this.menuFile.add(kdSeparatorFWFile1);
		this.menuFile.add(kDSeparator2);
		this.menuFile.add(menuItemPageSetup);
		this.menuFile.add(menuItemSavePrintSetting);
		this.menuFile.add(menuItemPreview);
		this.menuFile.add(menuItemPrint);
		this.menuFile.add(sprtOnSend);
		this.menuFile.add(menuSendMail);
		this.menuFile.add(menuPublishReport);
		this.menuFile.add(sprtOnExit);
		this.menuFile.add(menuItemExitCurrent);
		// The two G3 items are appended after the exit item, so they appear below it at the end of
		// the File menu.
		this.menuFile.add(menuItemImportG3);
		this.menuFile.add(menuItemExportG3);
		//文件-发送邮件
		this.menuSendMail.add(menuItemSendExcel);
		this.menuSendMail.add(menuItemSendHtml);
		//文件-发布填报表
		this.menuPublishReport.add(menuItemPublishAsExcel);
		this.menuPublishReport.add(menuItemPublishAsHtml);
		this.menuPublishReport.add(menuItemPublishAsLink);
		//编辑
		this.menuEdit.add(menuItemUndo);
		this.menuEdit.add(menuItemRedo);
		this.menuEdit.add(kDSeparator3);
		this.menuEdit.add(menuItemCut);
		this.menuEdit.add(menuItemCopy);
		this.menuEdit.add(menuItemPaste);
		this.menuEdit.add(menuItemPasteSelective);
		this.menuEdit.add(kDSeparator4);
		this.menuEdit.add(menuClear);
		this.menuEdit.add(menuItemDelete);
		this.menuEdit.add(menuItemDeleteWorkSheet);
		this.menuEdit.add(menuItemMoveOrCopySheet);
		this.menuEdit.add(kDSeparator5);		
		this.menuEdit.add(menuItemFind);
		this.menuEdit.add(menuItemReplace);
        this.menuEdit.add(kDSeparator15);
        this.menuEdit.add(menuSumRange);
        this.menuEdit.add(menuBatchEditFormula);
		// kmInsertMutiRow closes the Edit menu after the sum-range and batch-formula submenus,
		// with no separator in front of it.
		this.menuEdit.add(kmInsertMutiRow);
		//编辑-清除
		this.menuClear.add(menuItemClearAll);
		this.menuClear.add(menuItemClearStyle);
		this.menuClear.add(menuItemClearContent);
		this.menuClear.add(menuItemClearComments);
		this.menuClear.add(menuItemFormula);
		this.menuClear.add(menuItemClearItemFormula);
        // 编辑-汇总属性
        this.menuSumRange.add(menuItemSetSumRange);
        this.menuSumRange.add(menuItemClearSumRange);
        this.menuSumRange.add(menuItemSaveSumZone);
		//服务
		MenuService.add(MenuItemKnowStore);
		MenuService.add(MenuItemAnwser);
		MenuService.add(SepratorService);
		this.MenuService.add(MenuItemRemoteAssist);
		//视图
		this.menuView.add(menuItemViewFormula);
		this.menuView.add(menuItemViewValue);
		this.menuView.add(menuItemViewItemFormula);
		this.menuView.add(menuItemViewSumRange);
        this.menuView.add(kDSeparator6);
        this.menuView.add(menuItemReportVariables);
        this.menuView.add(menuComments);
        this.menuView.add(menuItemViewScale);
        this.menuView.add(kmNormal);
        this.menuView.add(kmPagin);
        this.menuView.add(relateMenu);
        //视图-注释批注
        this.menuComments.add(menuItemCellComments);
        this.menuComments.add(menuItemSheetComments);
        this.menuComments.add(menuItemReportComments);
        //视图-关联单据
        this.relateMenu.add(menuItemRelateCell);
		//插入
        this.menuInsert.add(menuItemInsertCell);
        this.menuInsert.add(menuItemInsertRow);
        this.menuInsert.add(menuItemInsertColumn);
        this.menuInsert.add(menuItemInsertSheet);
        // menuItemInsertGraph is added here even though jbInit hides and disables it; the same
        // holds for menuItemInsertPic further down.
        this.menuInsert.add(menuItemInsertGraph);		
		this.menuInsert.add(kDSeparator7);
		this.menuInsert.add(menuItemInsertFormula);
		this.menuInsert.add(menuItemInsertName);
		this.menuInsert.add(menuInsertComments);
		this.menuInsert.add(menuItemInsertPic);
		this.menuInsert.add(menuItemInsertLink);
		this.menuInsert.add(kDSeparator8);
		this.menuInsert.add(menuItemTaxItemFormula);
		this.menuInsert.add(menuItemTaxReportItemFormulaFill);
		this.menuInsert.add(menuItemBatchFill);
		this.menuInsert.add(addAccountFormula);
		//插入-批注
		this.menuInsertComments.add(menuItemInsertCellComments);
		this.menuInsertComments.add(menuItemInsertSheetComments);
		this.menuInsertComments.add(menuItemInsertReportComments);
		//格式
		this.menuStyle.add(menuItemStyleCell);
		this.menuStyle.add(menuItemStyleRow);
		this.menuStyle.add(menuItemStyleColumn);
		this.menuStyle.add(menuItemStyleSheet);
		this.menuStyle.add(kDSeparator9);
		this.menuStyle.add(menuItemCellMerge);
		this.menuStyle.add(kDSeparator10);
		this.menuStyle.add(menuItemLock);
		this.menuStyle.add(menuItemUnLock);
		this.menuStyle.add(menuItemConditionalFormat);
		//格式-行
		this.menuItemStyleRow.add(menuItemRowHeight);
		this.menuItemStyleRow.add(menuItemRowHide);
		this.menuItemStyleRow.add(menuItemRowUnHide);
		//格式-列
		this.menuItemStyleColumn.add(menuItemColWidth);
		this.menuItemStyleColumn.add(menuItemColHide);
		this.menuItemStyleColumn.add(menuItemColUnHide);
		//格式-工作表
		this.menuItemStyleSheet.add(menuItemRename);
		this.menuItemStyleSheet.add(menuItemSheetHide);
		this.menuItemStyleSheet.add(menuItemSheetUnHide);
		this.menuItemStyleSheet.add(menuItemSheetLabelColor);
		//工具
		this.menuTool.add(menuProtect);
		this.menuTool.add(kDSeparator11);
		// menuItemSendMessage is hidden and disabled in jbInit, so the visible Tool menu goes from
		// the separator straight to toolbar customisation.
		this.menuTool.add(menuItemSendMessage);
		this.menuTool.add(menuItemToolBarCustom);
		this.menuTool.add(menuItemSheetManager);
		this.menuTool.add(menuItemCalculator);
		this.menuTool.add(spOnFillGroup);
		this.menuTool.add(menuItemFormulaFill);
		this.menuTool.add(menuItemSheeSum);
		this.menuTool.add(kDSeparator13);
		this.menuTool.add(menuReportCheck);
		this.menuTool.add(menuReportRound);
		this.menuTool.add(menuConvert);
		this.menuTool.add(kDSeparator14);
		this.menuTool.add(menuItemAttachement);
		this.menuTool.add(menuItemAudit);
		this.menuTool.add(itemWorkflow);
		//工具-保护
		this.menuProtect.add(menuItemProtectSheet);
		this.menuProtect.add(menuItemAllowEditingRange);
		this.menuProtect.add(menuItemProtectBook);
		//工具-审核
		this.menuReportCheck.add(menuItemReportCheck);
		this.menuReportCheck.add(menuItemReportCheckSolution);
        //工具-舍位平衡公式
        this.menuReportRound.add(menuItemReportRound);
        this.menuReportRound.add(menuItemReportRoundSolution);
        //工具-转换
        this.menuConvert.add(menuItemConvert);
        this.menuConvert.add(menuItemConvertSolution);
		//数据
		this.menuData.add(menuItemSort);
		this.menuData.add(menuItemValidation);
		this.menuData.add(SeparatorCalculate);
		this.menuData.add(menuItemCalculate);
        this.menuData.add(menuItemCalculateSelectedSheet);
		this.menuData.add(menuMultiCalculate);
		this.menuData.add(menuItemCalculateOptions);
		this.menuData.add(menuItemClassifiedStatistics);
		this.menuData.add(menuItemGroup);
		this.menuData.add(menuFilter);
		this.menuData.add(menuDraftBill);
		this.menuData.add(menuAccount);
		//数据-多级计算
		this.menuMultiCalculate.add(menuItemMultiCalculate);
		this.menuMultiCalculate.add(menuItemMultiCalculateSolution);
		// The grouping and filter items are attached to their submenus after those submenus were
		// added to the Data menu; the order of these calls does not change where the submenus sit.
		this.menuItemGroup.add(menuItemCreateGroup);
		this.menuItemGroup.add(menuItemDelGroup);
		this.menuItemGroup.add(menuItemConfigGroup);
		this.menuItemGroup.add(menuItemClearGroup);
		this.menuItemGroup.add(menuItemHideGroup);
		this.menuItemGroup.add(menuItemShowGroup);
		this.menuFilter.add(menuItemAutoFilter);
		this.menuFilter.add(menuItemUnFilter);
		this.menuFilter.add(menuItemAdvancedFilter);
		
		// Insert, save and delete entries for draft bills go under menuDraftBill, in that order.
		this.menuDraftBill.add(insertDraftBill);
		this.menuDraftBill.add(saveDraftBill);
		this.menuDraftBill.add(deleteDraftBill);
		
		this.menuAccount.add(accountTakeData);
		this.menuAccount.add(accountGetSQL);
		//窗口
		this.menuWindow.add(menuItemFreeze);
		this.menuWindow.add(menuItemCancelFreeze);
		//帮助
		this.menuHelp.add(menuItemHelp);
		this.menuHelp.add(kDSeparator12);
		this.menuHelp.add(menuItemRegPro);
		this.menuHelp.add(menuItemPersonalSite);
		this.menuHelp.add(helpseparatorDiv);
		this.menuHelp.add(menuitemProductval);
		this.menuHelp.add(kDSeparatorProduct);
		this.menuHelp.add(menuItemAbout);
		//右键菜单
		this.menuRangeContext.add(menuRightClear);
		this.menuRangeContext.add(kDSeparator16);
        this.menuRangeContext.add(itemRCSetFormula);
        this.menuRangeContext.add(itemTaxItemFormula);
        this.menuRangeContext.add(separator2);
        this.menuRangeContext.add(menuRCSumZone);
        this.menuRangeContext.add(rMenuSendMail);
        this.menuRangeContext.add(rMenuPublishReport);
		//右键-清除
        this.menuRightClear.add(menuItemRightClearContent);
		this.menuRightClear.add(menuItemRightClearAll);
		this.menuRightClear.add(menuItemRightClearFormula);
		this.menuRightClear.add(menuItemRightClearStyle);
		this.menuRightClear.add(menuItemRightClearItemFormula);
        // The right-click sum-zone submenu offers only set and unset, while the Edit sum-range
        // submenu above also offers save.
        this.menuRCSumZone.add(itemRCSetSumZone);
        this.menuRCSumZone.add(itemRCUnSetSumZone);

		//右键-发送邮件
		this.rMenuSendMail.add(rMenuItemSendExcel);
		this.rMenuSendMail.add(rMenuItemSendHtml);
		//右键-发布填报表
		this.rMenuPublishReport.add(rMenuItemPublishAsExcel);
		this.rMenuPublishReport.add(rMenuItemPublishAsHtml);
		this.rMenuPublishReport.add(rMenuItemPublishAsLink);
		

	}

	/**
	 * 初始化工具栏
	 */
	public void initUIToolBarLayout() {
        // Toolbar order follows these calls. btnPageSetup, btnCloud, btnXunTong and
        // kDSeparatorCloud are added but hidden by jbInit, so the visible bar runs edit, submit,
        // sheet manager, separator, then the value/formula switch and calculation and check
        // buttons.
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnSheetManager);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.separator3);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnValueFormulaSwitch);
        this.toolBar.add(this.btnCalculateCurrentSheet);
        this.toolBar.add(this.btnCalculate);
        this.toolBar.add(this.separator1);
        this.toolBar.add(this.btnCheck);
        this.toolBar.add(this.btnBalance);

	}

	/**
	 * 初始化事件，需要DataBinder支持的控件的事件绑定
	 */
	private void registerBindings() {

	}

	/**
	 * 初始化ACTION、BOSStatus、SIzE、VISIBLE等状态
	 */
	private void registerUIState() {

	}

	/**
	 * 返回公共默认构造函数中应该增加的handler的类名
	 */
	public String getUIHandlerClassName() {
		// The handler is named by a plain string, so renaming or moving that class is not caught
		// at compile time; prepareInit copies this value into the request context.
		return "com.dornemex.eas.tm.td.taxes.eit.app.QuarterlyEitDraftItemTaxDraftRptUIHandler";
	}

	/**
	 * 将handler类名放入请求上下文
	 */
	public IUIActionPostman prepareInit() {
		// The parent may return null; in that case no request context is created and null is
		// passed back to the caller unchanged.
		IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	/**
	 * @return false表示默认不执行prepareInit
	 */
	public boolean isPrepareInit() {
		// Returning false marks prepareInit as not run by default, even though prepareInit itself
		// is fully overridden above.
		return false;
	}

	protected void initUIP() {
		super.initUIP();
	}

	/**
	 * 设置界面数据对象
	 */
	public void setDataObject(IObjectValue dataObject) {
		// The object is handed to the parent unchanged; no conversion or null check is done here.
		IObjectValue ov = dataObject;
		super.setDataObject(ov);
	}

	/**
	 * 界面加载实体属性到UI
	 * 
	 */
	public void loadFields() {
		// Loading is left entirely to the inherited dataBinder; registerBindings adds no bindings
		// in this class.
		dataBinder.loadFields();
	}

	/**
	 * 将UI上的数据存储到实体属性中
	 * 
	 */
	public void storeFields() {
		// Storing likewise goes through dataBinder alone, mirroring loadFields.
		dataBinder.storeFields();
	}

	/**
	 * 注册校验
	 */
	protected void registerValidator() {
		// Whatever getValidator returns is installed as the custom validator on the helper from
		// getValidateHelper.
		getValidateHelper().setCustomValidator(getValidator());
	}

	public void setOprtState(String oprtType) {
		// This only forwards the operation state to the parent, so overriding it here adds no
		// behaviour.
		super.setOprtState(oprtType);
	}

	/**
	 * output getMetaDataPK method
	 */
	public IMetaDataPK getMetaDataPK() {
		// The key pairs the client package with the concrete UI name without the Abstract prefix;
		// both are string constants that must match the registered metadata.
		return new MetaDataPK("com.dornemex.eas.tm.td.taxes.eit.client",
				"QuarterlyEitDraftItemTaxDraftRptUI");
	}

}
