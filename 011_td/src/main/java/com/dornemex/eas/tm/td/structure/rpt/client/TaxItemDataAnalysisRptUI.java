/*
 * Shows a read-only, paged report table whose rows come from a remote report facade. The
 * constructor registers this object as the table's data-request listener and adds an after-fill
 * listener. The table calls getData for each block of rows it needs. On the first block (row 0),
 * getData copies the query conditions from params, has the facade build a temp table and column
 * header, and sets the total row count. Every block is then read from that temp table, whose name
 * is kept through getTempTable and setTempTable. After rows are filled, tbl_afterDataFill replaces
 * stored codes in three columns with display aliases.
 */
package com.dornemex.eas.tm.td.structure.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.structure.rpt.TaxItemDataAnalysisFacadeFactory;

import org.apache.log4j.Logger;

public class TaxItemDataAnalysisRptUI extends AbstractTaxItemDataAnalysisRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxItemDataAnalysisRptUI.class);
    
    /**
     * Column keys that tbl_afterDataFill uses to find the cells whose codes it swaps for aliases.
     */
    private static final String TBL_ID="ID";
    private static final String TBL_RECORDTYPE="recordType";
    private static final String TBL_SUBRECORDTYPE="subRecordType";
    private static final String TBL_VALUETYPE="valueType";
    public TaxItemDataAnalysisRptUI() throws Exception
    {
        super();
        this.tblMain.checkParsed();
        this.tblMain.getDataRequestManager().addDataRequestListener(this);
        this.tblMain.getDataRequestManager().setDataRequestMode(1);
        // Size of each block of rows requested through getData; each event carries the first and
        // last row of one block.
        this.tblMain.getDataRequestManager().setPageRowCount(500);
        this.enableExportExcel(tblMain);
        this.tblMain.setEditable(false);
        // Runs after each block of rows is inserted, so code-to-alias conversion sees only rows
        // that now exist in the table.
        this.tblMain.addKDTDataFillListener(new KDTDataFillListener() {
			public void afterDataFill(KDTDataRequestEvent e) {
				tbl_afterDataFill(e);				
			}
		});
    }

	/**
	 * Removes itself as listener while it rewrites the header, row count and rows, so those
	 * changes do not start another request; it registers again on both the success and the
	 * exception path.
	 */
	public void getData(KDTDataRequestEvent e)
	{
		try
		{
			this.tblMain.getDataRequestManager().removeDataRequestListener(this);
			int from = e.getFirstRow();
			// Both ends are inclusive, so a request for rows 500 to 999 gives len 500.
			int len = e.getLastRow() - from + 1;
			RptParams para = new RptParams();
			// Only the first block builds the temp table and header; later blocks read from the
			// temp table created here.
			if (from == 0) 
			{
				para.setString("tempTable", this.getTempTable());
				para.setObject("company", this.params.getObject("company"));
				para.setObject("yearFrom", this.params.getObject("yearFrom"));
				para.setObject("monthFrom", this.params.getObject("monthFrom"));
				para.setObject("yearTo", this.params.getObject("yearTo"));
				para.setObject("monthTo", this.params.getObject("monthTo"));
				para.setObject("taxType", this.params.getObject("taxType"));
				para.setObject("recordType", this.params.getObject("recordType"));
				para.setObject("report", this.params.getObject("report"));
                para.setObject("subRecordType", this.params.getObject("subRecordType"));
				para.setObject("account", this.params.getObject("account"));
				para.setObject("buildingTaxesGroup", this.params.getObject("buildingTaxesGroup"));
				para.setObject("reportSheet", this.params.getObject("reportSheet"));
				para.setObject("rowItem", this.params.getObject("rowItem"));
				para.setObject("columnItem", this.params.getObject("columnItem"));
                RptParams rpt = getRemoteInstance().createTempTable(para);
				this.setTempTable(rpt.getString("tempTable"));
				RptTableHeader header = (RptTableHeader) rpt.getObject("header");
				KDTableUtil.setHeader(header, this.tblMain);
			}
			// Set for every block so later pages query the temp table made on the first call.
			para.setString("tempTable", this.getTempTable());
			RptParams rpt = getRemoteInstance().query(para, from, len);
			if (from == 0)
			{
				// The total count is set once, on the first block, so the table knows its full
				// size and can ask for the remaining rows through further getData calls.
				this.tblMain.setRowCount(rpt.getInt("totalCount"));
			}
			RptRowSet rs = (RptRowSet) rpt.getObject("rowset");
			KDTableUtil.insertRows(rs, from, this.tblMain);
//			 对itemValue列设置数字格式
			if (this.tblMain.getColumn("itemValue") != null) 
			{
				// Shows itemValue with up to ten decimal places; this runs on every block because
				// setHeader may have rebuilt the columns.
				this.tblMain.getColumn("itemValue").getStyleAttributes().setNumberFormat("%{0.##########}f");
			}
			this.tblMain.getDataRequestManager().addDataRequestListener(this);
		}
		catch (Exception ex)
		{
			// Registers the listener again before reporting the error, so later requests still
			// reach getData.
			this.tblMain.getDataRequestManager().addDataRequestListener(this);
			this.handleException(ex);
		}
	}

	protected ICommRptBase getRemoteInstance() throws com.dornemex.bos.BOSException {
		return TaxItemDataAnalysisFacadeFactory.getRemoteInstance();
	}
	
	/**
	 * Print settings apply to the same table that displays the report.
	 */
	protected KDTable getTableForPrintSetting() {
		return this.tblMain;
	}
	protected RptParams getParamsForInit() {
		return null;
	}
	protected CommRptBaseConditionUI getQueryDialogUserPanel()
	throws Exception {
		TaxItemDataAnalysisConditionUI conditionUI= new TaxItemDataAnalysisConditionUI();

		return conditionUI;
	}
	/**
	 * Clears columns and rows before a new query; getData rebuilds the header when it next
	 * receives row 0.
	 */
	protected void query() {
		this.tblMain.removeColumns();
		this.tblMain.removeRows();
	}

	/**
	 * For each row from first to last inclusive, it looks up the stored code and writes the enum
	 * alias back into the same cell; when no enum matches, the raw value stays. recordType is
	 * parsed as an int, so a cell holding "2" is looked up as RecordTypeEnum 2, while
	 * subRecordType and valueType are looked up by their string value.
	 */
	public void tbl_afterDataFill(KDTDataRequestEvent e) {
		int from = e.getFirstRow();
		int to = e.getLastRow();
		Object value = null;
		com.dornemex.util.enums.Enum enumValue = null;
		for(int i=from;i<=to;i++){
//			recordType
			value = this.tblMain.getRow(i).getCell(TBL_RECORDTYPE).getValue();
			enumValue = RecordTypeEnum.getEnum(Integer.parseInt(value.toString()));
			if(enumValue != null){
				this.tblMain.getRow(i).getCell(TBL_RECORDTYPE).setValue(enumValue.getAlias());
			}
			
//			subRecordType
			value = this.tblMain.getRow(i).getCell(TBL_SUBRECORDTYPE).getValue();
			// A null subRecordType is skipped and left empty instead of being looked up.
			enumValue = value == null ? null : DraftRecordTypeEnum.getEnum(value.toString());
			if(enumValue != null){
				this.tblMain.getRow(i).getCell(TBL_SUBRECORDTYPE).setValue(enumValue.getAlias());
			}
			
//			valueType
			value = this.tblMain.getRow(i).getCell(TBL_VALUETYPE).getValue();
			enumValue = TaxValueTypeEnum.getEnum(value.toString());
			if(enumValue != null){
				this.tblMain.getRow(i).getCell(TBL_VALUETYPE).setValue(enumValue.getAlias());
			}
				
		}
	}
}
