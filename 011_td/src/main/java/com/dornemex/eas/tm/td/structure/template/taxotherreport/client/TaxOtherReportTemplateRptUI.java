/*
 * Provides the spreadsheet designer window for a tax "other report" template. The constructor
 * installs this template's menu strategy, book provider, variable provider and property adapter.
 * onLoad reads editData from the report adapter and shows formulas on every sheet; in add-new
 * state it builds one sheet per bill entry of the template's bill range. Save writes the book back
 * into the edit value, stores it through the provider's business interface, reloads it and
 * disables Save. Edit does the reverse. editData is shared by load, save, edit and sheet creation,
 * and it must be set by onLoad before addDataSheet or actionEdit run.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.impl.ActionManager;
import com.dornemex.bos.ctrl.excel.impl.ToolBarManager;
import com.dornemex.bos.ctrl.excel.impl.action.SpreadAction;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.excel.model.struct.event.BookChangeEvent;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.DesignerResource;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeFactory;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.client.AccountFormulaUI;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.utils.RptTaxItemFormulaProvider;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.utils.render.DefaultRenderProvider;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class TaxOtherReportTemplateRptUI extends AbstractTaxOtherReportTemplateRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxOtherReportTemplateRptUI.class);
    /**
     * Null until onLoad reads the "editData" report property, and replaced with the reloaded value
     * after each successful save.
     */
    private TaxOtherReportTemplateInfo editData = null;
    
    public TaxOtherReportTemplateRptUI() throws Exception
    {
        super();
        this.setMenuStrategy(new TaxOtherReportTemplateMenuStrategy());
        this.setBookProvider(new TaxOtherReportTemplateBookProvider());
        this.setVariableProvider(new TaxOtherReportTemplateVariableProvider());
        this.setPropertyAdapter(new TaxOtherReportTemplatePropertyAdapter());
    }
    
    /**
     * Puts Save and Edit at the front of the spread container's "common" group and the
     * formula/value switch at its end. It binds F6 to the account-formula action and installs
     * SumRangeRender as the extra cell renderer.
     */
    protected void initToolbar()
    {
    	ToolBarManager toolBarManager  =this.getSpreadManager().getSpreadContainer().getToolBarManager();
    	actionSave.putValue("SmallIcon", EASResource.getIcon("imgTbtn_save"));
    	toolBarManager.addFirstGroupItem(this.actionSave,"common");
    	actionEdit.putValue("SmallIcon", EASResource.getIcon("imgTbtn_edit"));
    	toolBarManager.addFirstGroupItem(this.actionEdit,"common");
    	actionAddAccountFormula.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("F6"));
    	ActionManager actions = this.getSpreadManager().getSpreadContainer().getActionManager();
    	SpreadAction action = (SpreadAction)actions.getAction("SetCellDisplayMode");
    	action.putValue("SmallIcon", EASResource.getIcon("imgTbtn_showformula"));
    	this.actionSheetManager.putValue("SmallIcon",EASResource.getIcon("imgTbtn_reportparameter"));
    	this.actionFormulaValueSwitch.putValue("SmallIcon",EASResource.getIcon("imgTbtn_showformula"));
    	toolBarManager.addLastGroupItem(this.actionFormulaValueSwitch, "common");
    	// Replaces the inherited toolbar with the spread's "common" toolbar, so the settings below
    	// act on the toolbar that actually holds these actions.
    	super.toolBar = toolBarManager.getToolBar("common");
    	super.toolBar.setIsControlByParent(false);
    	super.toolBar.setTextIconDisStyle((short)2);
    	super.toolBar.setPopupMenuShowable(true);
    	this.getSpreadManager().setUserExtRender(SumRangeRender.getInstance());
    }
    public void storeFields()
    {
    	super.storeFields();
    }
    public String getUITitle() {
        return TDUtils.getString(
    			"com.dornemex.eas.tm.td.structure.TaxStructureResource", 
    			"TAXOTHERRPT", 
    			TDUtils.getLocale());
    }
    
    /**
     * super.onLoad runs first so the book, spread manager and report adapter exist before they are
     * used below.
     */
    public void onLoad() throws Exception {
    	super.onLoad();
    	SpreadManager.registerRenderProvider(new DefaultRenderProvider());
        this.menuItemViewFormula.doClick();
        // Book recalculation is switched off, so cells are not evaluated while the template is
        // designed.
        this.getBook().setCalculate(false);
        editData = (TaxOtherReportTemplateInfo)getReportAdapter().getReportProperty("editData");
        for(int i=0 ; i < getBook().getSheetCount(); i++){
      	  getBook().getSheet(i).getSheetOption().setCellDisplayMode(1);
        }
        initActions();
        // Sheets are generated automatically only for a new template; in other states they are
        // added through actionInsertDraftBill.
        if (OprtState.ADDNEW.equals(getOprtState())) {
            addDataSheet();
        }
        
    }
    private void initActions(){
    	menuItemMenuDriftBill.setVisible(true);
    	menuItemMenuDriftBill.setEnabled(true);
    }
    /**
     * Opens AccountFormulaUI as a modal dialog, passing it the active sheet, the spread manager,
     * the current edit value and the template type "OtherTemplate". It is reachable with F6.
     */
    public void actionAddAccountFormula_actionPerformed(ActionEvent e)
    	throws Exception
   {
    	  UIContext uiContext = new UIContext();
    	  uiContext.put("rptSheet", this.getBook().getActiveSheet());
    	  uiContext.put("spreadManager",this.getSpreadManager());
    	  uiContext.put("editData",getBookProvider().getEditValue());
    	  uiContext.put("templateType", "OtherTemplate");
    	  
    	  IUIFactory uiFactory= UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		  IUIWindow window = uiFactory.create(AccountFormulaUI.class.getName(), uiContext, null, this.getOprtState());
		  window.show();
   }    
    
    public void actionInsertDraftBill_actionPerformed(ActionEvent e) throws Exception
    {
    	addDataSheet();
    }
    /**
     * Clears the selection flag on every sheet and then selects only the active one, so sheets
     * added unselected leave a single selected sheet.
     */
    private void initSheetSelected(){
    	for(int i=0 ; i< getBook().getSheetCount(); i++){
    		getBook().getSheet(i).setSelected(false);
    	}
    	getBook().getActiveSheet().setSelected(true);
    }
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
    	verify(e);
        beforeSave();
        // The book is copied into the edit value before saving; without this the saved object
        // would lack the current sheet contents.
        getBookProvider().restoreBook(getBook());
        try {
	        getSpreadManager().getSpreadContainer()
	        .getStateManager().stopAll();
	        IObjectPK pk = getBookProvider().getBizInterface().save((CoreBaseInfo)getBookProvider().getEditValue());
	        // The saved object is queried again by its key, so editData reflects what was stored
	        // rather than the local copy.
	        getBookProvider().setEditValue(getBookProvider().queryEditData(pk));
	        editData = (TaxOtherReportTemplateInfo)getBookProvider().getEditValue();
	        // The success message is suppressed when the UI context carries the
	        // SumRptProcessUI_isSumGrade key.
	        if (!getUIContext().containsKey("SumRptProcessUI_isSumGrade"))
	            showSuccessMsg(DesignerResource.getString("saveOK"));
	        getSpreadManager().getModifyManager().discardAllEdits();
	        
	        // 保存后通知工具栏刷新状态
	        getSpreadManager().getSpreadContainer()
	        	.getToolBarManager().changed(new BookChangeEvent(
	        		getBook().getActiveSheet(), "Sheet_Hide"));
        } catch(Exception e2) {
        	MsgBox.showDetailAndOK(this, DesignerResource.getString("saveFail").replaceAll("，", ""), e2.getMessage(), 0);
        	// Aborts the action after showing the error, so the Edit/Save toggling below runs only
        	// after a successful save.
        	SysUtil.abort();
        }
        actionEdit.setEnabled(true);
        actionSave.setEnabled(false);
    }
    
    /**
     * Loads the template's bill range by id and adds one sheet per entry, named after the bill.
     * Each new sheet's header row lists the bill type's fields from the active cell rightwards.
     * For example, with three fields of which one is skipped, headers fill columns left and
     * left+1, while fieldsCount still records 3.
     */
    private void addDataSheet() throws EASBizException, BOSException{
    	// Without a bill range the user is told there are no bills, and no sheets are added.
    	if(editData.getBillRange() == null){
    		MsgBox.showInfo(TDUtils.getString(
        			"com.dornemex.eas.tm.td.TDResource",
        			"INSERT_ERROR_NOBILLS", 
        			TDUtils.getLocale()));
    		return;
    	}
    	String billId = editData.getBillRange().getId().toString();
    	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
    	RptBillRangeInfo rangeInfo = RptBillRangeFactory.getRemoteInstance().getRptBillRangeInfo(pk);
    	RptBillRangeEntryCollection billRangeEntrys = rangeInfo.getEntrys();
    	// An empty entry list returns before initSheetSelected, so the sheet selection is left
    	// untouched.
    	if(billRangeEntrys.size() == 0){
    		return;
    	}
    	SpreadManager spreadManager = getSpreadManager();
    	for(int k=0;k<billRangeEntrys.size();k++){
    		RptBillRangeEntryInfo entry = billRangeEntrys.get(k);
    		String bosType = entry.getBillBosType();    
    		String billName = entry.getBillName();
    		// A sheet with the same bill name is kept as it is, so repeating the insert does not
    		// duplicate or overwrite sheets.
    		Sheet exists = getBook().getSheet(billName);
    		if(exists != null){
    			continue;
    		}
    		Sheet rptSheet = new Sheet(getBook(),billName);
    		rptSheet.setUserObject("bosType", bosType);
    		getBook().addSheet(rptSheet);
    		rptSheet.setSelected(false);  //新增表默认不选中
	        // Clears the new sheet's full used range before headers are written.
	        rptSheet.getRange(0, 0, rptSheet.getMaxRowIndex(), rptSheet.getMaxColIndex()).clear(true, true, false,
		            						true, new String[0]);
    		int top =  rptSheet.getActiveRow(); 
    		int left = rptSheet.getActiveCol();
    		// The draft bill field definitions for this bos type are initialised before
    		// getFieldsList reads them.
    		DraftBillBuildCenter.initDraftBillInfos(null, bosType);
    		List<DraftBillBuildCenter> fieldList = DraftBillBuildCenter.getFieldsList(bosType);
	    	int index=0;
	    	for(int i=0;i<fieldList.size();i++){
		 		DraftBillBuildCenter info = fieldList.get(i);
		 		int valueRangeTop = top;
		 		// companyOrgUnit is left out for this one bos type; index is not advanced, so no
		 		// empty column is left.
		 		if(info.getFieldName().equals("companyOrgUnit")&&bosType.equals("ED4D060A")){
	    			continue;
	    		}
		 		rptSheet.getRange(valueRangeTop, left+index).setValue(new Variant(info.getFieldDisplayName()));;
		 		rptSheet.getRange(valueRangeTop, left+index).setUserObject("fieldKey", info.getFieldName());
		 		// Columns of link properties get the text format "@".
		 		if(info.getProperty() instanceof LinkPropertyInfo){
		 			StyleAttributes sa = Styles.getEmptySA();
		 			sa.setNumberFormat("@");
		 			rptSheet.getColRange(left+index, left+index).setStyle(sa, sa);
		 		}
		 		StructureUtils.autoSetColWidth(spreadManager,rptSheet,valueRangeTop,left+index);
				index++;
	    	}
	    	Range range = rptSheet.getRange(top, left);
	    	// The top-left header cell records the full field-list size, including any skipped
	    	// field.
	    	range.setUserObject("fieldsCount", fieldList.size());
    	}
    	initSheetSelected();
    }
    /**
     * Swaps Edit and Save enablement and switches to EDIT state to reload editData. If
     * setDataObject fails, the previous state is restored before the exception is rethrown.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    	actionEdit.setEnabled(false);
    	actionSave.setEnabled(true);
        super.actionEdit_actionPerformed(e);
        String tempOprState = getOprtState();
        this.setOprtState("EDIT");
        try {
      	  setDataObject(editData);
        } catch (Exception ex) {
      	  this.setOprtState(tempOprState);
      	  throw ex;
        }
    }
    /**
     * After the window is shown, item formulas use display model 0 with the tax item formula
     * provider, but item formula entry stays disabled.
     */
    public void onShow() {
    	super.onShow();
    	getSpreadManager().setItemFormulaShowModel(0);
    	getSpreadManager().setItemFormulaProvider(new RptTaxItemFormulaProvider());
    	getSpreadManager().setItemFormulaEnable(false);
    }
}
