/*
 * Condition panel for the invoice analysis report: it gathers the company, date range, customer
 * range, bill and invoice numbers, two display flags and source bill type into RptParams, and
 * restores them from RptParams. onLoad limits the company picker with an org-unit filter producer
 * and hooks a change listener. Each company change rebuilds one shared filter for both customer
 * pickers and clears them. verify requires at least one company and an ordered date range before
 * the query runs.
 */
package com.dornemex.eas.tm.rpt.client;

import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceAnalysisRptConditionUI extends AbstractMakeInvoiceAnalysisRptConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceAnalysisRptConditionUI.class);
	/**
	 * Kept in a field so initListeners creates the listener object at most once and reuses it.
	 */
	private DataChangeListener prmtCompanyChange = null;
    public MakeInvoiceAnalysisRptConditionUI() throws Exception
    {
        super();
    }

    /**
     * The initial report parameters are not used; defaults come from clear and onLoad.
     */
    public void onInit(RptParams initParams) throws Exception {

    }

    public void onLoad() throws Exception {
    	super.onLoad();
        // Limits the company picker to company-type org units, filtered with the same key string
        // that clear uses to fetch the permitted companies.
        NewOrgUnitFilterInfoProducer iProducer = new NewOrgUnitFilterInfoProducer(
				OrgType.Company, "im_AnalysisRpt_view");
		bizOrgUnit.setFilterInfoProducer(iProducer);
    	// Runs after the filter producer is set, so the listener only reacts to values picked
    	// under that filter.
    	initListeners();
    }
    private void initListeners() {
		if (prmtCompanyChange == null) {
			prmtCompanyChange = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					prmtCompanyChange_dataChanged(eventObj);
				}
			};
		}
		bizOrgUnit
				.addDataChangeListener(prmtCompanyChange);
 }
    /**
     * The company picker may hold one CompanyOrgUnitInfo or an Object[] of them, so the value is
     * first made into an array. Null entries are skipped. For companies A and B the view filters
     * customers to companyOrgUnit.id INCLUDE {A, B} AND usedStatus = 1. Both customer pickers
     * share this one view, and their values are cleared so a customer from the old company set
     * cannot stay selected.
     */
    protected void prmtCompanyChange_dataChanged(DataChangeEvent e) {
    	
    	 Object[] companyOrg;
       
        // A cleared company picker leaves the current customer filter and values as they are.
        if(bizOrgUnit.getValue() == null)
        	return;
        if(bizOrgUnit.getValue() instanceof CompanyOrgUnitInfo)
        companyOrg =(new Object[]{
                (CompanyOrgUnitInfo)bizOrgUnit.getValue()
            });
        else
        companyOrg = (Object[])bizOrgUnit.getValue();
        // The set drops duplicate ids when the same company appears twice.
        Set companyIds = new HashSet();
		CompanyOrgUnitInfo company = null;
		for (int i = 0; i < companyOrg.length; i++) {
			company = (CompanyOrgUnitInfo) companyOrg[i];
			if (company != null) {
				companyIds.add(company.getId().toString());
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("companyOrgUnit.id", companyIds,
						CompareType.INCLUDE));
		filter.getFilterItems().add(
				new FilterItemInfo("usedStatus", new Integer(1)));
		view.setFilter(filter);
		prmtCustomerFrom.setEntityViewInfo(view);
		prmtCustomerTo.setEntityViewInfo(view);
		prmtCustomerFrom.setValue(null);
		prmtCustomerTo.setValue(null);
	}
	/**
	 * Resets every field to its default. The company picker gets the companies returned by
	 * IMUtils.getPermissionCompany. If that lookup throws, the error is shown and the rest of the
	 * reset still runs.
	 */
	public void clear(){
    	NewOrgUnitFilterInfoProducer iProducer = new NewOrgUnitFilterInfoProducer(
				OrgType.Company, "im_AnalysisRpt_view");
		bizOrgUnit.setFilterInfoProducer(iProducer);
    	try {
			bizOrgUnit.setValue(IMUtils
					.getPermissionCompany("im_AnalysisRpt_view"));
		} catch (Exception e) {
			handUIException(e);
		}
    	// Both date pickers are reset through the SCMQueryFormat start and end helpers.
    	SCMQueryFormat.formatStartTime(dpkDataFrom);
		SCMQueryFormat.formatEndTime(dpkDataTo);
		prmtCustomerFrom.setValue(null);
		prmtCustomerTo.setValue(null);
		txtNumber.setText(null);
		txtInvoiceNumber.setText(null);
		cbxShowNoInvoice.setSelected(true);
		cbxShowZero.setSelected(true);
		cbSrcBillType.setSelectedItem(0);
    }
    /**
     * Company value is stored raw, whether a single object or an array, and the report view turns
     * it into an id list. Dates are stored as picker text. Each customer is stored twice: its id
     * string (customerFrom/customerTo, only when set) for the server query, and the whole object
     * (custFrom/custTo) so setCustomCondition can refill the pickers.
     */
    public RptParams getCustomCondition(){
    	RptParams para = new RptParams();
        para.setObject("companyIds",bizOrgUnit.getValue());
        para.setObject("dateFrom", dpkDataFrom.getText());
        para.setObject("dateTo", dpkDataTo.getText());
        if(prmtCustomerFrom.getValue()!=null){
        	CustomerInfo custFrom = (CustomerInfo)prmtCustomerFrom.getValue();
            para.setObject("customerFrom",custFrom.getId().toString());
        }
        para.setObject("custFrom", prmtCustomerFrom.getValue());
        if(prmtCustomerTo.getValue()!=null){
        	CustomerInfo custTo = (CustomerInfo)prmtCustomerTo.getValue();
            para.setObject("customerTo",custTo.getId().toString());
        }
        para.setObject("custTo", prmtCustomerTo.getValue());
        para.setString("billNumber", txtNumber.getText());
        para.setString("invoiceNo", txtInvoiceNumber.getText());
        para.setBoolean("isShowNoInvoice", cbxShowNoInvoice.isSelected());
        para.setBoolean("isShowZero", cbxShowZero.isSelected());
        para.setObject("srcBillType", cbSrcBillType.getSelectedItem());
    	return para;
    }
    /**
     * Reverses getCustomCondition. Date text is parsed with the yyyy-MM-dd pattern. A null or
     * empty date leaves its picker unchanged. A parse error is shown, and if it happens on
     * dateFrom, dateTo is not set either, but the remaining fields are still restored.
     */
    public void setCustomCondition(RptParams params){
    	bizOrgUnit.setValue(params.getObject("companyIds"));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try{
			if(params.getObject("dateFrom")!=null && !"".equals(params.getObject("dateFrom"))){	
				Date dateFrom = sdf.parse(params.getObject("dateFrom").toString());
				dpkDataFrom.setValue(dateFrom);
			}
			if(params.getObject("dateTo")!=null && !"".equals(params.getObject("dateTo"))){
				Date dateTo = sdf.parse(params.getObject("dateTo").toString());
				dpkDataTo.setValue(dateTo);
			}
		}catch(ParseException e){
			handUIException(e);
		}
		prmtCustomerFrom.setValue(params.getObject("custFrom"));
		prmtCustomerTo.setValue(params.getObject("custTo"));
		txtNumber.setText(params.getString("billNumber"));
		txtInvoiceNumber.setText(params.getString("invoiceNo"));
		cbxShowNoInvoice.setSelected(params.getBoolean("isShowNoInvoice"));
		cbxShowZero.setSelected(params.getBoolean("isShowZero"));
		cbSrcBillType.setSelectedItem(params.getObject("srcBillType"));
    }
    /**
     * Checks run in order: company first, then dates. If either date is empty the range check is
     * skipped. A start date after the end date, such as the 10th to the 5th, shows a message and
     * stops through SysUtil.abort instead of returning false.
     */
    public boolean verify(){
		if (companyIsNull()) {
			MsgBox.showInfo(getResource("companyNotNull"));
			return false;
		}
		if(dpkDataFrom.getValue() == null)return true;
		if(dpkDataTo.getValue() == null)return true;
		Date beginDate = (Date)dpkDataFrom.getValue();
		Date endDate = (Date)dpkDataTo.getValue();
		if(beginDate.compareTo(endDate)>0){
			MsgBox.showInfo(getResource("timeRangeError"));
			SysUtil.abort();
		}
		return true;
	}
    /**
     * Null, an empty array, or an array whose entries are all null counts as no company. Any other
     * non-array value counts as set.
     */
    private boolean companyIsNull() {
		if (bizOrgUnit.getValue() == null) {
			return true;
		} else if (bizOrgUnit.getValue() instanceof Object[]) {
			Object[] values = (Object[]) bizOrgUnit.getValue();
			for (Object value : values) {
				if (value != null) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

    /**
     * Messages come from the IncomeInvoiceResource bundle in the locale IMUtils reports.
     */
    private String getResource(String key)
    {
        return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale());
    }
}
