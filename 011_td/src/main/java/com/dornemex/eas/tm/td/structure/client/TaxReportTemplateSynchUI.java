/*
 * A modal dialog that collects the parameters for a template sync: one or more companies, a begin
 * and end year/period, and a report-sync flag. It builds the company selector's permission item
 * from the tax type's simple name and from the "Owner" and "recordType" entries in the UI context.
 * OK validates the input, fills retMap and sets isOk before closing, so the opener reads both
 * after the dialog returns. Cancel closes without setting isOk, leaving it false.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.CommRptResourceUtil;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Logger;

public class TaxReportTemplateSynchUI extends AbstractTaxReportTemplateSynchUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportTemplateSynchUI.class);
    /** 是否确认*/
    private boolean isOk = false;
	public boolean isOk() {
		return isOk;
	}
	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}
	
	/** 返回参数*/
	private HashMap retMap = new HashMap();
	public HashMap getRetMap() {
		return retMap;
	}
	public void setRetMap(HashMap retMap) {
		this.retMap = retMap;
	}
    
	
    
    public TaxReportTemplateSynchUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception
    {
    	super.onLoad();
    	// initControl installs the spinner models before setDefaultValue writes the current year
    	// and month into them.
    	initControl();
    	setDefaultValue();
    }
    
    protected void initControl() throws EASBizException, BOSException
    {
    	NewCompanyF7 companySelector = new NewCompanyF7(this);
    	companySelector.setShowAssistantOrg(false);
    	companySelector.setIsCUFilter(false);
    	companySelector.setShowVirtual(true);
    	companySelector.setContainSealUp(false);
    	companySelector.setNeedAddAssistant(true);
    	companySelector.setMultiSelect(true);
    	// Both keys come from the opener's UI context; recordType is cast straight to Integer.
    	String taxTypeID = (String)getUIContext().get("taxType");
        int recordType = (Integer)getUIContext().get("recordType");
		TaxItemTypeInfo taxItemTypeInfo = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK(taxTypeID));
		String simpleName = taxItemTypeInfo.getSimpleName().toLowerCase();
    	String permissionName ="";
    	// The permission suffix depends on which list UI name the Owner entry's text contains. A
    	// recordType of 3 to 6 then replaces that choice with its own suffix.
    	if(getUIContext().get("Owner").toString().contains("TaxDeclareTemplateListUI")){
			permissionName = simpleName+"_taxdeclare_edit";
    	}else if(getUIContext().get("Owner").toString().contains("AccountTemplateListUI")){
			permissionName =  simpleName+"_taxaccount_edit";
    	}else if(getUIContext().get("Owner").toString().contains("DraftItemTemplateListUI")){
			permissionName = simpleName+"_taxdraftitem_edit";
    	}
        if(3 == recordType){
        	permissionName =  simpleName+"_mouthdeclaredraft_edit";
		}else if(4 == recordType){
        	permissionName =  simpleName+"_mouthtaxdeclare_edit";
		}else if(5 == recordType){
        	permissionName = simpleName +"_sumdeclaredraft_edit";
		}else if(6 == recordType){
        	permissionName = simpleName +"_sumtaxdeclare_edit";
		}
		companySelector.setPermissionItem(permissionName);
    	prmtCompany.setSelector(companySelector);
    	prmtCompany.setHistoryRecordEnabled(false);
    	Date a = new Date();
    	int year = a.getYear()+1900;
        // Years range 0 to 9999 and periods 1 to 12, all stepping by 1, each starting at the
        // current year or month.
        spinBeginYear.setModel(new SpinnerNumberExModel(year, 0, 9999, 1));      
        spinBeginPeriod.setModel(new SpinnerNumberExModel(a.getMonth()+1, 1, 12, 1));
        spinEndYear.setModel(new SpinnerNumberExModel(year, 0, 9999, 1));
        spinEndPeriod.setModel(new SpinnerNumberExModel(a.getMonth()+1, 1, 12, 1));
    }
    /**
     * A number spinner model that also keeps a lastValue. The constructor seeds it, and setValue
     * replaces it with the incoming object whenever that object is a different reference from the
     * current value. getLastValue throws if it is still null.
     */
    private static class SpinnerNumberExModel extends SpinnerNumberModel {

        private Object lastValue = null;

        public SpinnerNumberExModel(int value, int minimum, int maximum, int stepSize) {
            super(value, minimum, maximum, stepSize);

            lastValue = new Integer(value);
        }

        public void setValue(Object value) {
            Object curValue = getValue();
            super.setValue(value);
            if (curValue != value) {
                lastValue = value;
            }
        }

        public int getLastValue() {
            if (lastValue != null) {
                return ((Integer) lastValue).intValue();
            } else {
                throw new RuntimeException(CommRptResourceUtil.getRes("not_init"));
            }
        }

        public int getIntValue() {
            return ((Integer) getValue()).intValue();
        }

        public boolean isUp() {
            return getIntValue() > getLastValue();
        }


    }
    
    protected void setDefaultValue(){
    	// Reads the date from Calendar, whose MONTH is zero-based, hence the +1.
    	Calendar cale = Calendar.getInstance(); 
    	int year = cale.get(Calendar.YEAR);
    	int month = cale.get(Calendar.MONTH) + 1;
		spinBeginYear.setValue(year);
		spinEndYear.setValue(year);
		spinBeginPeriod.setValue(month);
		spinEndPeriod.setValue(month);
    }
    public boolean verify(){
    	// Each missing field adds a "、" separator and then its label. substring(1) drops the
    	// leading separator, so a missing company and period become "Company、Period" followed by
    	// the not-null text.
    	StringBuffer sb = new StringBuffer();
    	if(prmtCompany.getValue() == null){
    		sb.append("、");
    		sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "CompanyName",TDUtils.getLocale()));
    	}
    	if(spinBeginYear.getValue() == null || spinEndYear.getValue() == null || spinBeginPeriod.getValue() == null || spinEndPeriod.getValue() == null){
    		sb.append("、");
    		sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Period",TDUtils.getLocale()));
    	}
    	if(sb.length() > 0){
    		sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull",TDUtils.getLocale()));
    		MsgBox.showWarning(sb.substring(1));
    		SysUtil.abort();
    	}
    	// The begin period must not be after the end period. Begin year greater than end year is
    	// rejected, and so is an equal year where begin period 5 meets end period 3.
    	if((Integer)spinBeginYear.getValue() >(Integer)spinEndYear.getValue() || (((Integer)spinBeginYear.getValue()).intValue() == ((Integer)spinEndYear.getValue()).intValue() &&(Integer)spinBeginPeriod.getValue() > (Integer)spinEndPeriod.getValue())){
    		MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "Period_Error",TDUtils.getLocale()));
    		SysUtil.abort();
    	}
    	return true;
    }
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	// verify calls SysUtil.abort on missing or reversed input before any value is stored.
    	verify();
    	retMap.put("company", prmtCompany.getValue());
    	retMap.put("yearFrom", spinBeginYear.getValue());
    	retMap.put("monthFrom", spinBeginPeriod.getValue());
    	retMap.put("yearTo", spinEndYear.getValue());
    	retMap.put("monthTo", spinEndPeriod.getValue());
    	if(chkIsSynchTaxReport.isSelected()){
    		retMap.put("isSynch", true);
    	}else{
    		retMap.put("isSynch", false);
    	}
    	// The OK flag is set last, after the map is filled, and just before the window closes.
    	this.setOk(true);
    	actionExitCurrent_actionPerformed(e);
    }
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	actionExitCurrent_actionPerformed(e);
    }

}
