/*
 * Edit window for draft-item tax templates that refreshes its controls on each field load and
 * checks function permissions before the add, cancel and cancel-reversal actions. loadFields fills
 * the fields with listeners detached and applies the F7 filter. initControl then rebuilds the
 * record-type choices from the selected tax type and locks fields when copying. The report window
 * and template type it hands to the superclass are the draft-item ones.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.client;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class DraftItemTemplateEditUI extends AbstractDraftItemTemplateEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(DraftItemTemplateEditUI.class);
	
	public DraftItemTemplateEditUI() throws Exception
	{
		super();
	}
	
	public void loadFields()
    {
        // Listeners are removed before super.loadFields and added back afterwards, so filling the
        // fields does not trigger them.
        removeEventLisener();
        super.loadFields();
        super.initBtnStatus();
        addEventLisener();
        
        try {
			setF7Filter();
		} catch (Exception e) {
			// A filter failure is reported through handUIException instead of being thrown, so
			// initControl still runs.
			this.handUIException(e);
		}
		
		initControl();
    }
    
    /**
     * 初始化 控件
     */
    protected void initControl() { 	
    	// Emptying the combo first means each call rebuilds the list rather than appending to
    	// earlier entries.
    	comboRecordType.removeAllItems();
    	
    	TaxItemTypeInfo taxType = (TaxItemTypeInfo)this.prmtTaxType.getValue();
    	// Only the tax type whose id equals this fixed id gets the annual and quarterly choices.
    	// With no tax type selected, or any other one, the only choice is DraftItem.
    	if(taxType != null && "Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(taxType.getId().toString())){
    		comboRecordType.addItem(RecordTypeEnum.AnnualDraftItem);
    		comboRecordType.addItem(RecordTypeEnum.QuarterlyDraftItem);
    	}else{
            comboRecordType.addItem(RecordTypeEnum.DraftItem);
        }
    	comboRecordType.setSelectedItem(editData.getRecordType());
    	
    	//复制时 核算维度和税种 不能编辑
		if(isCopy){
			this.prmtAccountConfig.setEnabled(false);
			this.prmtTaxType.setEnabled(false);
		}
		
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);
    }
    //新增==>权限检查
	public void actionAddNew_actionPerformed(ActionEvent e)
			throws Exception {
		
		// The check runs only when the edited data has a control unit. An exception from the check
		// stops the action before the superclass action runs.
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_draftitemtemplate_new");
		}
		
		super.actionAddNew_actionPerformed(e);
	}
	//作废==>权限检查
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_draftitemtemplate_cancel");
		}
		super.actionCancel_actionPerformed(e);
	}
	//作废冲销==>权限检查
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_draftitemtemplate_cancelcancel");
		}
		super.actionCancelCancel_actionPerformed(e);
	}

	@Override
	protected String getTemplateRptUI() {
		return "com.dornemex.eas.tm.td.structure.template.draftitem.client.DraftItemTemplateRptUI";
	}

	@Override
	protected TaxTemplateTypeEnum getTemplateType() {
		return TaxTemplateTypeEnum.DRAFTITEM;
	}
	
	/**
	 * 引擎字段集合
	 */
	@Override
	public SelectorItemCollection getSelectors() {
		return TaxReportTemplateInfo.getSelectors();
	}
}
