/*
 * Collects the company, estate group, period range and two flags for an estimation calculation,
 * then starts the calculation as server jobs. onLoad restricts and presets the company prompt by
 * the calculate permission and defaults both periods to the current month. getCustomCondition and
 * setCustomCondition move the same fields to and from RptParams under matching keys.
 * actionCalculate reads the controls directly and validates them. It then sends them to the remote
 * EST facade, registers each returned job with the job monitor and closes the hosting query window
 * when the facade reports no error.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.basedata.common.perf.client.JobMonitorManager;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.est.ESTFacadeFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Logger;

public class EstCalculateConditionUI extends AbstractEstCalculateConditionUI
{
	private static final Logger logger = CoreUIObject.getLogger(EstCalculateConditionUI.class);

	public EstCalculateConditionUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		// The company prompt is limited to companies permitted for the calculate item before the
		// base load runs.
		TDUtils.setMainBizOrgFilter(prmtCompany, OrgType.Company, "ert_estCalculateRecord_calculate");
		super.onLoad();
		
		// 设置默认值
		Date now = new Date();
		prmtCompany.setValue(TDUtils.getPermissionCompany("ert_estCalculateRecord_calculate"));
		// Date.getYear counts from 1900 and getMonth counts from 0, hence the +1900 and the +1.
		spYearFrom.setValue(now.getYear()+1900);
		// Each month spinner gets a fresh model bounded to 1..12 with step 1, starting at the
		// current month.
		spMonthFrom.setModel(new SpinnerNumberModel(now.getMonth()+1, 1, 12, 1));
		spYearTo.setValue(now.getYear()+1900);
		spMonthTo.setModel(new SpinnerNumberModel(now.getMonth()+1, 1, 12, 1));
		// Both prompts accept several values, which is why actionCalculate handles arrays as well
		// as single objects.
		prmtCompany.setEnabledMultiSelection(true);
		prmtGroup.setEnabledMultiSelection(true);
		chkCalculate.setSelected(true);
		chkCreateReport.setSelected(true);
	}
	
	public void storeFields() {
		super.storeFields();

	}
	public void onInit(RptParams initParams) throws Exception {}
	
	public RptParams getCustomCondition() {
		RptParams params = new RptParams();
		
		params.setObject("company", prmtCompany.getValue());
		params.setObject("group", prmtGroup.getValue());
		params.setObject("yearFrom", spYearFrom.getValue());
		params.setObject("monthFrom", spMonthFrom.getValue());
		params.setObject("yearTo", spYearTo.getValue());
		params.setObject("monthTo", spMonthTo.getValue());
		// These keys must match the ones read in setCustomCondition, including the lowercase
		// iscalculate.
		params.setObject("iscalculate", chkCalculate.isSelected());
		params.setObject("isCreateReport", chkCreateReport.isSelected());
		
		return params;
	}
	
	public void setCustomCondition(RptParams params) {
		// Only keys present in params overwrite a control; a missing key leaves the control's
		// current value.
		if(params.getObject("company") != null) prmtCompany.setValue(params.getObject("company"));
		if(params.getObject("group") != null) prmtGroup.setValue(params.getObject("group"));
		if(params.getObject("yearFrom") != null) spYearFrom.setValue(params.getObject("yearFrom"));
		if(params.getObject("monthFrom") != null) spMonthFrom.setValue(params.getObject("monthFrom"));
		if(params.getObject("yearTo") != null) spYearTo.setValue(params.getObject("yearTo"));
		if(params.getObject("monthTo") != null) spMonthTo.setValue(params.getObject("monthTo"));
		// The two flags fall back to checked when their key is missing, matching the onLoad
		// defaults.
		if(params.getObject("iscalculate")!=null)
			chkCalculate.setSelected(params.getBoolean("iscalculate"));
		else 
			chkCalculate.setSelected(true);
		if(params.getObject("isCreateReport")!=null)
			chkCreateReport.setSelected(params.getBoolean("isCreateReport"));
		else
			chkCreateReport.setSelected(true);
	}
	
	public void actionCalculate_actionPerformed(ActionEvent e) throws Exception {
		// arrange the conditions
		List<String> errorList = new ArrayList<String>();
		
		Object comValus = prmtCompany.getValue();
		Set<String> companyIds = new HashSet<String>();
		// The prompt may hold a typed array, a single company or a plain Object array; any other
		// value, including null, records the company error.
		if(comValus instanceof CompanyOrgUnitInfo[]){
			CompanyOrgUnitInfo[] companys  = (CompanyOrgUnitInfo[]) comValus;
			for(int i=0; i<companys.length; i++){
				companyIds.add(companys[i].getId().toString());
			}
		}else if(comValus instanceof CompanyOrgUnitInfo){
			companyIds.add(((CompanyOrgUnitInfo) comValus).getId().toString());
		}else if(comValus instanceof Object[]){
			Object[] objects = (Object[])comValus;
			CompanyOrgUnitInfo[] companys = new CompanyOrgUnitInfo[objects.length];
			// System.arraycopy throws ArrayStoreException if any element is not a
			// CompanyOrgUnitInfo.
			System.arraycopy(objects, 0, companys, 0, objects.length);
			for(int i=0; i<companys.length; i++){
				companyIds.add(companys[i].getId().toString());
			}
		}else{
			errorList.add(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_TaskCompany", getLocale()));
		}
		
		// Groups are optional: no error is recorded when none are chosen, and null array entries
		// are skipped, so groupIds may be empty.
		Object groupValue = prmtGroup.getValue();
		Set<String> groupIds = new HashSet<String>();
		if(groupValue instanceof RealEstateGroupInfo[]){
			RealEstateGroupInfo[] groups = (RealEstateGroupInfo[]) groupValue;
			for(int i=0; i<groups.length; i++){
				if(groups[i]!=null)
					groupIds.add(groups[i].getId().toString());
			}
		}else if(groupValue instanceof RealEstateGroupInfo){
			groupIds.add(((RealEstateGroupInfo) groupValue).getId().toString());
		}else if(groupValue instanceof Object[]){
			Object[] objects = (Object[])groupValue;
			RealEstateGroupInfo[] groups = new RealEstateGroupInfo[objects.length];
			System.arraycopy(objects, 0, groups, 0, objects.length);
			for(int i=0; i<groups.length; i++){
				if(groups[i]!=null)
					groupIds.add(groups[i].getId().toString());
			}
		}
		
		// Periods are encoded as year*100+month so they compare as plain integers; for example,
		// month 11 to month 2 of the following year gives a to value 91 larger than the from
		// value, so the range passes.
		int periodFrom = ((Integer) spYearFrom.getValue())*100 + ((Integer) spMonthFrom.getValue());
		int periodTo = ((Integer) spYearTo.getValue())*100 + ((Integer) spMonthTo.getValue());
		if(periodFrom > periodTo) errorList.add(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_InvalidPeriod", getLocale()));
		
		// All validation errors are collected first and shown together in one warning, and nothing
		// is sent to the server.
		if(errorList.size() > 0) {
			// some parameters are invalid.
			MsgBox.showWarning(TDUtils.buildErrorMsg(errorList));
			return;
		}
		
		// The facade keys differ from the RptParams keys; the calculate flag is isCalculate here.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("periodFrom", periodFrom);
		params.put("periodTo", periodTo);
		params.put("companyIds", companyIds);
		params.put("groupIds", groupIds);
		params.put("isCalculate", chkCalculate.isSelected());
		params.put("isCreateReport", chkCreateReport.isSelected());
		
		
		JobMonitorManager jobMonitor = JobMonitorManager.getInstance();
		
		// create the calculation jobs and monitor them.
		Map<String, Object> resultMap = ESTFacadeFactory.getRemoteInstance().calculateAndDeclare(params);
		// Each jobList entry is a map whose jobInstExtId and title are handed to the job monitor;
		// jobs are registered even when an error is also returned.
		List<?> jobList = (List<?>) resultMap.get("jobList");
		for(int i=0; i<jobList.size(); i++) {
			Map<?,?> jobMap = (Map<?,?>) jobList.get(i);
			jobMonitor.addMonitorInfo((String) jobMap.get("jobInstExtId"), (String) jobMap.get("title"));
		}
		
		// report the error, or close the dialog once the jobs are added.
		if(resultMap.get("error") != null) {
			// On an error the dialog stays open so the conditions can be changed and run again.
			String errMsg = (String) resultMap.get("error");
			logger.error(errMsg);
			MsgBox.showError(errMsg);
		} else {
			// On success the whole query window holding this panel is closed before the
			// confirmation is shown.
			Util.getWindow(this.getCommonQueryPanel()).dispose();
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Msg_AddJob", getLocale()));
		}
	}
}
