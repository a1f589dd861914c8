/*
 * Saves and clears the per-cell values of a tax draft record, reading them from the record's
 * prepared workbook. Both save and clear first rebuild a Book with StructureUtils.prepareBook.
 * They then scan every sheet into a map keyed by sheet number, whose values are maps of
 * TaxItemFormula cells. Save replaces each sheet's rows in that sheet's physical table, then
 * rewrites the detail item header and entry tables. Clear uses the same scan only to find which
 * sheet tables and detail rows to delete. _loadItemParamaters separately turns four number strings
 * into the matching sheet, item and value-type objects.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.structure.DetailItemDataFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureExeception;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.StructureDbUtil;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.Uuid;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class TaxItemFormulaFacadeControllerBean extends AbstractTaxItemFormulaFacadeControllerBean {
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxItemFormulaFacadeControllerBean");
    
	/**
	 * Expects params as [sheet number, row item number, column item number, value type number];
	 * entries past the fourth are ignored. Whatever each lookup returns, null included, goes into
	 * the result list at the same position, so callers read index 0 to 3 in that order.
	 */
	protected List _loadItemParamaters(Context ctx, String[] params)
			throws BOSException, EASBizException {
		//传入的参数需要检查
		if (params.length < 4) {
			// Fewer than four entries is rejected here; a null array fails on the length check
			// itself.
			throw new TaxStructureExeception(TaxStructureExeception.ITEMFORMULAPARAMATERERROR);
		}
		String sheetNumber = params[0];
		String rowItemNumber = params[1];
		String columnItemNumber = params[2];
		String valueTypeNumber = params[3];
		
		TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(ctx, sheetNumber);
		TaxReportItemInfo rowItemInfo = StructureUtils.getTaxReportItemByNumber(ctx, rowItemNumber);
		TaxReportItemInfo columnItemInfo = StructureUtils.getTaxReportItemByNumber(ctx, columnItemNumber);
		TaxValueTypeEnum valueType = TaxValueTypeEnum.getEnum(valueTypeNumber);
		
		List ret = new ArrayList();
		ret.add(sheetInfo);
		ret.add(rowItemInfo);
		ret.add(columnItemInfo);
		ret.add(valueType);
		return ret;
	}
  
	protected void _saveItemData(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo)model;
		
		Book book = null;
		try {
			book = StructureUtils.prepareBook(ctx, reportInfo);
		} catch (Exception e) {
			// Any failure while building the workbook reaches the caller as a BOSException
			// wrapping the cause.
			throw new BOSException(e);
		}
		List sheetList = new ArrayList();
		for (int i=0; i<book.getSheetCount(); i++) {
			sheetList.add(book.getSheet(i));
		}
		
		Sheet sheet = null;
		Map sheetDataMap = new HashMap();
		CoreBaseCollection detailItems =new CoreBaseCollection();
		for (int i=0;i<sheetList.size(); i++) {
			sheet = (Sheet)sheetList.get(i);
			// One scan per sheet, and every scan adds to the same sheetDataMap and detailItems, so
			// after the loop they hold the data of all sheets together.
			StructureUtils.scanItemFormulaDataBySheet(ctx, reportInfo, sheet, sheetDataMap, detailItems);
		}
		
		String sheetNumber = null;
		Map detailMap = null;
		List itemTable = new ArrayList();
		Iterator it = sheetDataMap.keySet().iterator();
		while (it.hasNext()) {
			sheetNumber = (String)it.next();
			detailMap = (Map)sheetDataMap.get(sheetNumber);
			// Each sheet's cell map is written to its own table; the order of sheets follows the
			// HashMap and is not fixed.
			save_ItemData(ctx, reportInfo, sheetNumber, detailMap, itemTable);
		}
		
		//重新申报先清再保存
		StringBuffer sql = new StringBuffer();
		// Entries are deleted before their headers because the subquery finds entry parents
		// through T_TD_DetailItemData; deleting headers first would leave the subquery empty and
		// the entries behind.
		sql.append("DELETE FROM T_TD_DetailItemDataEntry where FParentID in (SELECT FID from T_TD_DetailItemData where FReportID='").append(reportInfo.getId().toString()).append("');");
		sql.append("DELETE FROM T_TD_DetailItemData where FReportID='").append(reportInfo.getId().toString()).append("';");
		// Both deletes go in one call, with ";" given as the separator between the statements.
		StructureDbUtil.batchSqlExecute(ctx, sql.toString(), ";");		
		// The old detail rows are cleared even when the scan found none, so a report with no
		// detail items ends with none stored.
		if(detailItems.size()>0)
		{
		DetailItemDataFactory.getLocalInstance(ctx).addnewBatchData(detailItems);
		}
	}
	private void save_ItemData(Context ctx, TaxDraftRecordInfo info, String sheetNumber, 
			Map data, List itemTable) throws EASBizException, BOSException {
		TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(ctx, sheetNumber);
		// A sheet number that resolves to no sheet is skipped without error, and nothing is
		// written for it.
		if (sheetInfo == null) {
			return;
		}
		
		// Save uses the WithCreate lookup of the physical table name, while clear uses the plain
		// lookup and checks for an empty name.
		String tblName = StructureDynamicTableManager.getPhysicalTblNameWithCreate(ctx, sheetInfo.getId().toString());
		itemTable.add(tblName);
		
		StringBuffer sql = new StringBuffer();
		// Removing this report's earlier rows first lets a repeated save replace the data instead
		// of adding duplicates.
		sql.append("DELETE FROM ").append(tblName).append(" WHERE FReportID='").append(info.getId().toString()).append("'");
		DbUtil.execute(ctx, sql.toString());
		
		//保存脚本
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = EJBFactory.getConnection(ctx);
			// One prepared statement serves every cell: each row is queued with addBatch and all
			// are sent together by executeBatch after the loop.
			pstmt = conn.prepareStatement(getTaxItemDataInsertSQL(tblName));
			
			String key = null;
			TaxItemFormula itemFormula = null;
			Iterator it = data.keySet().iterator();
			while (it.hasNext()) {
				key = (String)it.next();
				itemFormula = (TaxItemFormula)data.get(key);
				
				TaxReportItemInfo rowItemInfo = StructureUtils.getTaxReportItemByNumber(ctx, itemFormula.getRowItem());
				TaxReportItemInfo columnItemInfo = StructureUtils.getTaxReportItemByNumber(ctx, itemFormula.getColumnItem());
				
				// A cell whose row or column item number does not resolve is left out of the
				// batch.
				if (rowItemInfo == null || columnItemInfo == null) {
					continue;
				}

				// Each inserted row gets a fresh Uuid as FID; parameters 2 to 8 repeat the
				// record's own keys on every row.
				pstmt.setString(1, Uuid.create().toString());
				pstmt.setString(2, info.getCompanyOrgUnit().getId().toString());
				pstmt.setString(3, info.getRptPeriod().getId().toString());
				pstmt.setString(4, info.getTaxType().getId().toString());
				pstmt.setInt(5, info.getRecordType().getValue());
				// Relate account and building taxes group are optional, and each is stored as SQL
				// null when absent.
				pstmt.setString(6, info.getRelateAccount()!=null?info.getRelateAccount().getId().toString():null);
				pstmt.setString(7, info.getBuildingTaxesGroup()!=null?info.getBuildingTaxesGroup().getId().toString():null);
				
				pstmt.setString(8, info.getId().toString());
				pstmt.setString(9, sheetInfo.getId().toString());
				pstmt.setString(10, rowItemInfo.getId().toString());
				pstmt.setString(11, columnItemInfo.getId().toString());
				
				pstmt.setString(12, itemFormula.getValueType());
				// Parameter 13 is FValue1 and 14 is FValue2. A value type of "TXT" with value
				// "abc" stores FValue1 = null and FValue2 = "abc"; any other type stores the value
				// in FValue1 and null in FValue2.
				if ("TXT".equals(itemFormula.getValueType())) {
					pstmt.setObject(13, null);
					pstmt.setObject(14, itemFormula.getValue());
				}
				else {
					pstmt.setObject(13, itemFormula.getValue());
					pstmt.setObject(14, null);
				}
				// The draft record type's value is a string parsed to int, so a non-numeric value
				// throws NumberFormatException.
				pstmt.setInt(15, Integer.parseInt(info.getDraftRecordType().getValue()));
				pstmt.addBatch();
			}
			pstmt.executeBatch();
		} catch (SQLException e) {
			String message = e.getMessage();
			// Only a message exactly equal to "Data truncation" is swapped for the localized
			// FValue1_length text; every other SQL message is passed on unchanged inside the
			// TDException.
			if("Data truncation".equals(message)){
				message = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "FValue1_length",ctx.getLocale());
			}
			throw new TDException(TDException.ERROR_MSG , new Object[]{message});
		} finally {
			// Runs on success and on failure, so the statement and the connection are handed to
			// cleanup either way.
			SQLUtils.cleanup(pstmt, conn);
		}
	}
	
	/**
	 * The 15 placeholders follow the column list in order, and the setX indices in save_ItemData
	 * must keep that same order.
	 */
	private String getTaxItemDataInsertSQL(String tblName) {
		StringBuffer sql = new StringBuffer();
		sql.append("  INSERT INTO ").append(tblName);
		sql.append(" (FID,FCompanyID,FPeriodID,FTaxTypeID,FRecordType,FAccountConfigID,FBuildingTaxesGroupID,"); 
		sql.append("  FReportID,FSheetID,FRowItemID,FColumnItemID,FValueType,FValue1,FValue2,FDraftRecordType)");
		sql.append("  values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		return sql.toString();
	}

	@SuppressWarnings("unchecked")
	protected void _clearItemData(Context ctx, String reportID)
    		throws BOSException, EASBizException {
		//判断申报记录是否存在
		StringBuffer sqlS = new StringBuffer();
    	// When no draft record has this id, the method returns without deleting anything.
    	sqlS.append("SELECT FOWNERMENU FROM T_TD_TaxDraftRecord ").append(" WHERE FID = ?");
    	IRowSet rs = DbUtil.executeQuery(ctx, sqlS.toString(), new Object[]{reportID});
    	try {
			if(!rs.next()){
				return;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}   	
    	//获取申报记录
		TaxDraftRecordInfo reportInfo = 
			TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(new ObjectUuidPK(reportID), TDSelectorFactory.getAllReportSelectors());
		Book book = null;
		try {
			book = StructureUtils.prepareBook(ctx, reportInfo);
		} catch (Exception e) {
			throw new BOSException(e);
		}
		List sheetList = new ArrayList();
		for (int i=0;i<book.getSheetCount();i++) {
			sheetList.add(book.getSheet(i));
		}
		
		Sheet sheet = null;
		Map data = new HashMap();
		for (int i=0;i<sheetList.size();i++) {
			sheet = (Sheet)sheetList.get(i);
			// Null is passed for the detail collection because only the sheet map is needed here;
			// detail rows are deleted by report id below.
			StructureUtils.scanItemFormulaDataBySheet(ctx, reportInfo, sheet, data, null);
		}
		
		String sheetNumber = null;
		String tblName = null;
		StringBuffer sql = new StringBuffer();
		Iterator it = data.keySet().iterator();
		while (it.hasNext()) {
			sheetNumber = (String)it.next();
			TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(ctx, sheetNumber);
			if (sheetInfo == null) {
				continue;
			}
			// A sheet with no physical table name contributes no delete statement.
			tblName = StructureDynamicTableManager.getPhysicalTblName(ctx, sheetInfo.getId().toString());
			if (!StringUtils.isEmpty(tblName)) {
				sql.append("DELETE FROM ").append(tblName).append(" WHERE FReportID='").append(reportID).append("';");
			}
		}
		//先删entry 再删主表
		sql.append("DELETE FROM T_TD_DetailItemDataEntry where FParentID in (SELECT FID from T_TD_DetailItemData where FReportID='").append(reportID).append("');");
		sql.append("DELETE FROM T_TD_DetailItemData where FReportID='").append(reportID).append("';");
		// The per-sheet deletes and the two detail deletes all go in one call, with the entry
		// delete placed before the header delete.
		StructureDbUtil.batchSqlExecute(ctx, sql.toString(), ";");
		
		
	}
  
}
