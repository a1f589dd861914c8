/*
 * Concrete tax-declaration template editor. It reloads fields with its listeners detached,
 * rebuilds the record-type choices from the selected tax type, and checks a function permission
 * against the template's CU before new, cancel and cancel-cancel run. It also names the report UI
 * and template type that the shared template code uses.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.client;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxDeclareTemplateEditUI extends AbstractTaxDeclareTemplateEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxDeclareTemplateEditUI.class);
    
    public TaxDeclareTemplateEditUI() throws Exception
    {
        super();
    }
    @Override
    public void loadFields() {
    	// Fields load between removeEventLisener and addEventLisener; a setF7Filter failure goes
    	// to handUIException instead of aborting, so initControl still runs.
    	removeEventLisener();
    	super.loadFields();
    	super.initBtnStatus();
    	addEventLisener();
    	try {
			setF7Filter();
		} catch (Exception e) {
			handUIException(e);
		}
    	initControl();
    }
    @Override
    protected void initControl() {
		// Choices depend on the tax type: a tax type whose id equals the fixed string gets annual
		// and quarterly declaration, while any other or no tax type gets only TaxDeclare. editData
		// must be set, because its record type is reselected afterwards.
		comboRecordType.removeAllItems();
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)prmtTaxType.getValue();
		if(taxType != null && "Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(taxType.getId().toString())){
			comboRecordType.addItem(RecordTypeEnum.AnnualTaxDeclare);
			comboRecordType.addItem(RecordTypeEnum.QuarterlyTaxDeclare);
		}else{
			comboRecordType.addItem(RecordTypeEnum.TaxDeclare);
		}
		comboRecordType.setSelectedItem(editData.getRecordType());
		// A copied template keeps its source's account config and tax type.
		if(isCopy){
			prmtAccountConfig.setEnabled(false);
			prmtTaxType.setEnabled(false);
		}
		//去除打印
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		menuItemPrint.setVisible(false);
		menuItemPrintPreview.setVisible(false);
	}
	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The check runs only when editData has a CU; it receives the CU id and a function code,
		// and the superclass action runs only if the check does not throw. Cancel and
		// cancel-cancel below follow the same pattern.
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_taxdeclaretemplate_new");
		}
    	super.actionAddNew_actionPerformed(e);
	}
	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_taxdeclaretemplate_cancel");
		}
		super.actionCancel_actionPerformed(e);
	}
	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		if(editData != null && editData.getCU() != null){
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_taxdeclaretemplate_cancelcancel");
		}
		super.actionCancelCancel_actionPerformed(e);
	}
	@Override
	protected String getTemplateRptUI() {
		return "com.dornemex.eas.tm.td.structure.template.taxdeclare.client.TaxDeclareTemplateRptUI";
	}
	@Override
	protected TaxTemplateTypeEnum getTemplateType() {
		return TaxTemplateTypeEnum.TAXDECLARE;
	}
  @Override
  public SelectorItemCollection getSelectors() {
    return TaxReportTemplateInfo.getSelectors();
  }
}
