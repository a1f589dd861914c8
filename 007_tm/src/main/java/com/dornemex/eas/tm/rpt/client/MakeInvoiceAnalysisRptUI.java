/*
 * Report view that loads rows into its table in pages of 500 through a data-request listener. On
 * the first page request (row 0) it sends the query conditions to the BalanceAnalysisReportFacade
 * to build a server-side temp table. It stores that table's name, applies the returned header and
 * sets the total row count. Every page, the first included, then asks the facade for its slice of
 * that temp table. After each fill, rows whose FIndex cell holds "999999" are painted light
 * yellow. The condition dialog is MakeInvoiceAnalysisRptConditionUI.
 */
package com.dornemex.eas.tm.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.im.BalanceAnalysisReportFacadeFactory;

import java.awt.Color;

import org.apache.log4j.Logger;

public class MakeInvoiceAnalysisRptUI extends AbstractMakeInvoiceAnalysisRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceAnalysisRptUI.class);
    public MakeInvoiceAnalysisRptUI() throws Exception
    {
        super();
        // The table is parsed before its data request manager is configured.
        tbl.checkParsed();
		tbl.getDataRequestManager().addDataRequestListener(this);
		tbl.getDataRequestManager().setDataRequestMode(1);
		// Each data request covers up to 500 rows.
		tbl.getDataRequestManager().setPageRowCount(500);
		enableExportExcel(this.tbl);
		tbl.setEditable(false);
		tbl.addKDTDataFillListener(new KDTDataFillListener(){
			public void afterDataFill(KDTDataRequestEvent e) {
				tbl_afterDataFill(e);
			}
		});
    }
    
    protected ICommRptBase getRemoteInstance() throws BOSException {
        return BalanceAnalysisReportFacadeFactory.getRemoteInstance();
    }
    
    protected KDTable getTableForPrintSetting() {
        return tbl;
    }
    
    protected RptParams getParamsForInit() {
        // No initial parameters are passed to the condition panel.
        return null;
    }
    
    protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception
    {
        return new MakeInvoiceAnalysisRptConditionUI();
    }
    /**
     * Only empties the table's columns and rows; no data is fetched here.
     */
    protected void query(){
    	tbl.removeColumns();
		tbl.removeRows();
    }
	/**
	 * The listener is removed while a page is loaded so that setRowCount and insertRows here
	 * cannot start a nested request. It is added back on both the success and the failure path. A
	 * request for rows 500 to 999 gives from = 500 and len = 500.
	 */
	public void getData(KDTDataRequestEvent e) {
		try {
			tbl.getDataRequestManager().removeDataRequestListener(this);
			int from = e.getFirstRow();
			int len = e.getLastRow() - from + 1;
			RptParams para = new RptParams();
			if (from == 0) {
				para.setString("tempTable", getTempTable());
				StringBuffer ids = new StringBuffer();
		        // Turns the stored company value into a parenthesised list of quoted ids. An array
		        // gives "( '11111111111','A','B')", where the fixed first entry keeps the list
		        // non-empty even when every element is null. One company gives "('A')", and null
		        // gives the fixed entry alone.
		        Object org1 = params.getObject("companyIds");
		        if(org1 instanceof Object[]){
		        	Object[] orgs=(Object[])org1;
		        	CompanyOrgUnitInfo compOrg;
		        	ids.append("( '11111111111'");
		        	for (int i = 0; i < orgs.length; i++) {
		        		compOrg = (CompanyOrgUnitInfo) orgs[i];
		        		if (compOrg != null)
						ids.append(",'").append(compOrg.getId().toString()).append("'");
					}
		        	ids.append(")");
		        }
		        if(org1 instanceof CompanyOrgUnitInfo){
		        	CompanyOrgUnitInfo compOrg = (CompanyOrgUnitInfo)org1;
		        	ids.append("('").append(compOrg.getId().toString())
		        		.append("')");
		        }
		        if(org1 == null)
		        	ids.append("( '11111111111') ");
		        
				para.setObject("companyIds", ids.toString());
				para.setObject("dateFrom", params.getObject("dateFrom"));
				para.setObject("dateTo", params.getObject("dateTo"));
				// Customer range is forwarded as id strings, not as the picker objects.
				para.setObject("customerFrom", params.getObject("customerFrom"));
				para.setObject("customerTo", params.getObject("customerTo"));
				para.setObject("billNumber", params.getObject("billNumber"));
				para.setObject("invoiceNo", params.getObject("invoiceNo"));
				para.setBoolean("isShowNoInvoice", params.getBoolean("isShowNoInvoice"));
				para.setBoolean("isShowZero", params.getBoolean("isShowZero"));
				para.setObject("srcBillType", params.getObject("srcBillType"));
				
				RptParams rpt = BalanceAnalysisReportFacadeFactory
						.getRemoteInstance().createTempTable(para);
				// The server's temp table name is saved so later pages can query it.
				setTempTable(rpt.getString("tempTable"));
				// 设置列头
				RptTableHeader header = (RptTableHeader) rpt
						.getObject("header");
				KDTableUtil.setHeader(header, tbl);
			}
			// Grouping and merging on these columns shows repeated values as merged cells. A
			// column missing from the header is only logged. This setup runs for every page.
			String[] mergeColumnKeys={"FCompanyName",
					"FBillType","FCustomerName",
					"FBizDate","FBillNumber"};
			tbl.checkParsed();
			tbl.getGroupManager().setGroup(true);
			IColumn col = null;
			for(int i = 0;i < mergeColumnKeys.length ;i++){
				col = tbl.getColumn(mergeColumnKeys[i]);
				if(col!=null){
					col.setGroup(true);
					col.setMergeable(true);
				}else{
					logger.info("mergeColumn no found:"+mergeColumnKeys[i]);
				}
			}
			
			// On later pages para carries only the temp table name, because the conditions were
			// already used to build the temp table.
			para.setString("tempTable", getTempTable());
			RptParams rpt = BalanceAnalysisReportFacadeFactory
					.getRemoteInstance().query(para, from, len);
			if (from == 0) {
				// The table is sized to the full result once, on the first page.
				tbl.setRowCount(rpt.getInt("totalCount"));
			}

			RptRowSet rs = (RptRowSet) rpt.getObject("rowset");
			// Returned rows are written starting at row index from.
			KDTableUtil.insertRows(rs, from, tbl);
			tbl.getDataRequestManager().addDataRequestListener(this);
		} catch (Exception ex) {
			tbl.getDataRequestManager().addDataRequestListener(this);
			handleException(ex);
		}
	}
    protected boolean showQueryDialog(boolean useDefaultSolution) {
		return super.showQueryDialog(useDefaultSolution);
	}
	/**
	 * Scans the rows just filled and stops at the first missing row. FIndex is compared as the
	 * string "999999", so only a string cell value with that text gets the highlight.
	 */
	public void tbl_afterDataFill(KDTDataRequestEvent e)
	{
		int from = e.getFirstRow();
		int last = e.getLastRow();
		IRow row = null;
		for (int i = from; i <= last; i++) {
			row = tbl.getRow(i);
			if(row == null){return;}
			Object indexVal = row.getCell("FIndex").getValue();
			// FIndex为999999的行设置背景色
			if(indexVal!=null && "999999".equals(indexVal)){
				row.getStyleAttributes().setBackground(
						new Color(255, 255, 153));
			}
		}
	}
}
