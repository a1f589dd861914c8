/*
 * Lists full-electronic special invoices bound to the remote FullElectricInvoice interface, where
 * a bill's header values repeat on each of its entry rows. onLoad sets display formats for the
 * header and entry.* columns once the parent has built the table. getMergeColumnKeys names the
 * merge columns, and getLocateNames makes invoiceNo the locate key. When the foot row is built,
 * getSumMap4FootRow takes the parent's sums and has reCalHeadColumns recount
 * checkAbs.effectiveTaxAmt once per bill ID.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FullElecSpecInvoiceListUI extends AbstractFullElecSpecInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(FullElecSpecInvoiceListUI.class);
    public FullElecSpecInvoiceListUI() throws Exception
    {
        super();
    }

    
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// This must follow super.onLoad() so the columns exist. The money columns render 1234.5 as
		// 1,234.50.
		getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("checkAbs.effectiveTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("invoiceAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		// Both period numbers use "#", so a value like 12345 shows as 12345 rather than 12,345.
		getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
		getMainTable().getColumn("taxPeriod.number").getStyleAttributes().setNumberFormat("#");
		getMainTable().getColumn("entry.detailAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("entry.taxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("entry.amount").getStyleAttributes().setNumberFormat("#,##0.00");
		// entry.taxRate uses its own pattern instead of the two-decimal money format.
		getMainTable().getColumn("entry.taxRate").getStyleAttributes().setNumberFormat("%{0.##########}f");
		getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
	}
	
    protected ICoreBase getBizInterface() throws Exception
    {
        return FullElectricInvoiceFactory.getRemoteInstance();
    }

    /**
     * Left empty, so viewing a bill does nothing on this list.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {

    }


    /**
     * 返回是否忽略已定制的CU之间的樹過濾
     */
    protected boolean isIgnoreCUFilter() {
    	return true;
    }
    
    protected boolean isFootVisible() {
        return true;
    }
    
    /**
     * The header-level keys listed here are the merge columns; none of the entry.* columns appear,
     * so entry amounts are not among them. A header column added to the query but not listed here
     * is not merged.
     */
    public String[] getMergeColumnKeys() {
    	String[] columns = {
    			"number", 
    			"company.number",
    			"company.name", 
    			"createTime",
    			"bizBillType.name",
    			"bizBillNumber",
    			"invoiceType", 
    			"invoiceNo", 
    			"invoiceDate", 
    			"invoiceAmount",
    			"totalTaxAmount",
    			"checkAbs.effectiveTaxAmt",
    			"totalAmount",
    			"invoiceStatus",
    			"checkStatus",
    			"salerName", 
    			"salerTaxNo", 
    			"buyerName", 
    			"buyerTaxNo", 
    			"drawer", 
    			"incomeType.name", 
    			"fiDeduct", 
    			"deductTaxAmt", 
    			"unTransferTaxAmt", 
    			"transferTaxAmt", 
    			"taxTransferItem.number", 
    			"taxTransferItem.name", 
    			"type", 
    			"originalInvoiceCode", 
    			"originalInvoiceNo", 
    			"invalidDate", 
    			"fiVouchered", 
    			"ownVoucherType.name", 
    			"ownVoucherNumber", 
    			"isBusiness", 
    			"voucherPeriod.number", 
    			"voucherType.name", 
    			"voucherNumber", 
    			"isPayment", 
    			"checkAbs.checkState", 
    			"checkAbs.checkTime", 
    			"checkUser.number", 
    			"checkUser.name", 
    			"checkAbs.checkWay", 
    			"checkAbs.checkPurpose", 
    			"checkAbs.notDeductibleType", 
    			"taxPeriod.number", 
    			"checkAbs.confirmState", 
    			"checkAbs.confirmTime", 
    			"confirmUser.number", 
    			"confirmUser.name", 
    			"checkAbs.checkType", 
    			"remark", 
    			"sourceType",
    			"downloadUrl",
    			"batchNo",
    			"id",
    			"bizBillType.webViewUrl",
    			"bizBillID"
    	};
    	// A new array is built on each call.
    	return columns;			
	}
    
    /**
     * Locating rows searches by invoiceNo only.
     */
    protected String[] getLocateNames() {	
    	String[] locateNames = new String[1];
    	locateNames[0] = "invoiceNo";
    	return locateNames;
	}
    
    @Override
    protected Map<String, BigDecimal> getSumMap4FootRow(List<String> fieldSumList) throws Exception {
    	// The parent's map is changed in place and returned. Only the checkAbs.effectiveTaxAmt key
    	// is replaced.
    	Map<String, BigDecimal> originalSumMap = super.getSumMap4FootRow(fieldSumList);
    	// The upper-case name reads the rowset column. The mixed-case name is the map key the foot
    	// row uses.
    	reCalHeadColumns(new String[]{"CHECKABS.EFFECTIVETAXAMT"}, new String[]{"checkAbs.effectiveTaxAmt"}, originalSumMap);
    	return originalSumMap;
    }
    
    // Sums header columns once per bill ID, skipping consecutive entry rows of the same bill
    protected Map<String, BigDecimal> reCalHeadColumns(String[] columnNames, String[] queryPropNames, Map<String, BigDecimal> originalSumMap) {    	 
    	try {
    		try {
    			// columnNames and queryPropNames are paired by index, so queryPropNames needs at
    			// least size entries.
    			int size = columnNames.length;
    			BigDecimal[] result = new BigDecimal[size];			 
    			String preId = "";
    			String nowId = "";
    			// Builds an executor from the inherited mainQueryPK and mainQuery and reads every
    			// row it returns.
    			IQueryExecutor iexec = getQueryExecutor(mainQueryPK, mainQuery);
    			IRowSet rs = iexec.executeQuery();
    			while(rs.next()){
    				nowId = rs.getString("ID");
    				// Only a row whose ID equals the immediately preceding one is skipped, so rows
    				// must arrive grouped by ID. For example, IDs A, A, B with effective tax 10,
    				// 10, 5 sum to 15, but the order A, B, A would give 25.
    				if(preId.equals(nowId))
    					continue;
    				
    				int y = size;
    				for(int x = 0;x < y;x++){
    					// Each slot starts at zero on the first counted row, and a null column
    					// value adds zero.
    					if(result[x] == null)
    						result[x] = BigDecimal.ZERO;
    					result[x] = result[x].add(
    							rs.getBigDecimal(columnNames[x]) == null ? BigDecimal.ZERO : rs.getBigDecimal(columnNames[x]));
    				}
    				
    				preId = nowId;
    			}

    			// If the query returns no rows, result stays all null, and null is stored under
    			// each key.
    			int j = size;
    			for(int i = 0;i < j;i++){
    				originalSumMap.put(queryPropNames[i], result[i]);
    			}
    		} catch (Exception e) {
    			// The puts come after the row loop, so an error during the query leaves the map as
    			// the parent built it. The error itself goes to handUIException.
    			handUIException(e);
    		}
    		return originalSumMap;
    	} finally {

    	}
    }
}
