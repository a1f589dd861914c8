/*
 * Static helpers for a report workbook's bill confirmation sheets. addDraftConfirmSheet adds one
 * sheet for each bill range entry of the report. Each sheet gets a header row of field display
 * names, with every header cell tagged with a fieldKey and the first cell tagged with fieldsCount.
 * saveDraftBill finds that fieldsCount marker, turns each data row below it into a bill object
 * through DraftBillBuildCenter, and saves the bills per bill type through a remote interface.
 * deleteDraftBill removes all bills whose rptId matches the report. The user objects bosType,
 * fieldKey and fieldsCount are the contract between building and saving.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Point;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ReportUIHelper {
	/**
	 * 把报表配置的开票具体项填加为sheet页
	 */
	public static void addDraftConfirmSheet(ReportBaseInfo reportInfo,
			Book book, SpreadManager spreadManager, boolean isActive) {
		RptBillRangeEntryCollection billRangeEntrys = DraftBillBuildCenter
				.getBillRangeEntry(reportInfo);

		// With no bill range entries, only a message is shown and no sheet is added.
		if (billRangeEntrys == null) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "INSERT_ERROR_NOBILLS",
					TDUtils.getLocale()));
			return;
		}

		for (int k = 0; k < billRangeEntrys.size(); k++) {
			RptBillRangeEntryInfo entry = billRangeEntrys.get(k);

			String bosType = entry.getBillBosType();

			String billName = entry.getBillName();

			// A sheet whose name already exists is left untouched, so running this again neither
			// duplicates nor overwrites a sheet.
			Sheet exists = book.getSheet(billName);
			if (exists == null) {
				Sheet rptSheet = new Sheet(book, billName);

				rptSheet.setUserObject("bosType", bosType);

				book.addSheet(rptSheet);

				rptSheet.setSelected(false);
				if (isActive) {
					book.setActiveSheet(rptSheet);
				}
				rptSheet.getRange(0, 0, rptSheet.getMaxRowIndex(),
						rptSheet.getMaxColIndex()).clear(true, true, false,
						true, new String[0]);

				// The header is anchored at the new sheet's active cell, not at a fixed cell.
				int top = rptSheet.getActiveRow();
				int left = rptSheet.getActiveCol();

				DraftBillBuildCenter.initDraftBillInfos(null, bosType);
				List<DraftBillBuildCenter> fieldList = DraftBillBuildCenter
						.getFieldsList(bosType);
				// Counts only the columns actually written, so a skipped field leaves no empty
				// column.
				int index = 0;

				for (int i = 0; i < fieldList.size(); i++) {
					DraftBillBuildCenter info = fieldList.get(i);
					int valueRangeTop = top;

					// Writes every field except companyOrgUnit when the bill type is ED4D060A; for
					// all other bill types every field gets a column.
					if ((!info.getFieldName().equals("companyOrgUnit"))
							|| (!bosType.equals("ED4D060A"))) {
						rptSheet.getRange(valueRangeTop, left + index)
								.setValue(new Variant(info.getFieldDisplayName()));
						rptSheet.getRange(valueRangeTop, left + index)
								.setUserObject("fieldKey", info.getFieldName());

						// Link-property columns get the text number format "@", so values typed
						// there are kept as text.
						if ((Object) info.getProperty() instanceof LinkPropertyInfo) {
							StyleAttributes sa = Styles.getEmptySA();
							sa.setNumberFormat("@");
							rptSheet.getColRange(left + index, left + index)
									.setStyle(sa, sa);
						}

						StructureUtils.autoSetColWidth(spreadManager, rptSheet,
								valueRangeTop, left + index);
						index++;
					}
				}
				// Stores the full field list size, which can be one more than the written columns.
				// saveDraftBill scans that many columns and skips any without a fieldKey.
				Range range = rptSheet.getRange(top, left);
				range.setUserObject("fieldsCount", Integer.valueOf(fieldList
						.size()));
			}
		}
	}

	/**
	 * 保存开票确认信息到发票信息表
	 */
	public static void saveDraftBill(ReportBaseInfo reportInfo, Book book)
			throws BOSException {
		// An audited report cannot have its bills saved.
		if (TDUtils.isAuditBill(reportInfo)) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "NOT_AUDIT",
					TDUtils.getLocale()));
			SysUtil.abort();
		}

		RptBillRangeEntryCollection entrys = DraftBillBuildCenter
				.getBillRangeEntry(reportInfo);

		if (entrys == null) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "SAVE_ERROR_NOBILLS",
					TDUtils.getLocale()));
			SysUtil.abort();
		}

		boolean isError = false;

		StringBuffer errorDetail = new StringBuffer();

		// Each configured bill type is handled through the sheet named after it; a missing sheet
		// is recorded as an error.
		for (int k = 0; k < entrys.size(); k++) {
			RptBillRangeEntryInfo entry = entrys.get(k);
			String billName = entry.getBillName();
			String billBosType = entry.getBillBosType();

			Sheet activeSheet = book.getSheet(billName);
			if (activeSheet != null) {
				// Used extents are turned into counts: a max mark of 9 gives 10 rows.
				int rowCount = activeSheet.getRows().getMaxIntMark() + 1;
				int colCount = activeSheet.getCols().getMaxIntMark() + 1;

				// If no marker is found, point stays at (0,0) and fieldsCount at 0, so no cell
				// values are read for any row.
				Point point = new Point(0, 0);
				int fieldsCount = 0;
				// stop at the first cell holding the header marker
				search: for (int i = 0; i < rowCount; i++) {
					for (int j = 0; j < colCount; j++) {
						Object userObject = activeSheet.getRange(i, j)
								.getUserObject("fieldsCount");
						if (userObject != null) {
							// Point is (column, row), so point.x is the header column and point.y
							// the header row.
							point = new Point(j, i);
							fieldsCount = ((Integer) userObject).intValue();

							break search;
						}
					}

				}

				CoreBaseCollection taxBills = new CoreBaseCollection();

				// Data rows start on the row just below the header.
				int rowIndex = point.y + 1;
				int colIndex = point.x;

				String fieldKey = null;
				Object fieldValue = null;
				DraftBillBuildCenter fieldsInfo = null;

				// The entity is looked up once per bill type and reused to create a new bill
				// object for every row.
				EntityObjectInfo entityInfo = DraftBillBuildCenter
						.getDrafteBillEntity(null, billBosType);

				for (int i = rowIndex; i < rowCount; i++) {
					// Reset per row, so one bad row does not drop the rows after it.
					isError = false;

					TaxBaseBillInfo info = DraftBillBuildCenter
							.getTaxBillInfo(entityInfo);

					// Links each bill to the report. A TaxDraftRecordInfo also supplies the tax
					// type, and a TaxOtherReportInfo is set as the other report.
					if ((reportInfo instanceof TaxDraftRecordInfo)) {
						TaxDraftRecordInfo value = (TaxDraftRecordInfo) reportInfo;
						info.setRptId(value.getId().toString());
						info.setTaxItemType(value.getTaxType());
						info.setReport(value);
					} else if ((reportInfo instanceof TaxOtherReportInfo)) {
						TaxOtherReportInfo value = (TaxOtherReportInfo) reportInfo;
						info.setRptId(value.getId().toString());
						info.setOtherReport(value);
					}

					// The field key comes from the header cell (point.y, j) and the value from the
					// data cell (i, j).
					for (int j = colIndex; j < colIndex + fieldsCount; j++) {
						if (activeSheet.getRange(point.y, j).getUserObject(
								"fieldKey") == null) {
							continue;
						}

						fieldKey = activeSheet.getRange(point.y, j)
								.getUserObject("fieldKey").toString();

						fieldValue = null;
						// Unwraps the cell's Variant to the raw Java value.
						Object value = activeSheet.getRange(i, j).getValue()
								.getValue();

						// Columns whose key is not in the bill type's field map are ignored.
						fieldsInfo = (DraftBillBuildCenter) DraftBillBuildCenter
								.getFieldsMap(billBosType).get(fieldKey);
						if (fieldsInfo != null) {
							try {
								// A String is kept and a GregorianCalendar becomes a
								// java.util.Date via getTime. A java.sql.Date is kept, and a
								// BigDecimal is rebuilt from its string form. Any other type
								// leaves fieldValue null.
								if ((value instanceof String)) {
									fieldValue = value.toString();

								} else if ((value instanceof GregorianCalendar)) {
									GregorianCalendar time = (GregorianCalendar) value;
									fieldValue = time.getTime();
								} else if ((value instanceof Date)) {
									Date date = (Date) value;
									fieldValue = date;
								} else if ((value instanceof BigDecimal)) {
									fieldValue = new BigDecimal(value
											.toString());
								}
								// An empty companyOrgUnit drops the row and stops reading its
								// columns, without adding an entry to errorDetail.
								if (("companyOrgUnit"
										.equals(fieldKey))
										&& ((fieldValue == null) || (fieldValue
												.toString().isEmpty()))) {
									isError = true;

									break;
								}

								DraftBillBuildCenter.buildDraftBillInfo(
										fieldKey, fieldValue, info, fieldsInfo);
							} catch (Exception ex) {
								isError = true;

								errorDetail.append(
										DraftBillBuildCenter.buildErrorResult(
												i, fieldKey, fieldValue,
												fieldsInfo)).append("\r\n");
							}
						}
					}

					if (!isError) {
						taxBills.add(info);
					}
				}

				// The error-free rows of one sheet are saved together as a single collection.
				if (taxBills.size() > 0)
					saveTaxBills(billBosType, entityInfo, taxBills, errorDetail);
			} else {
				errorDetail.append(
						TDUtils.getString(
								"com.dornemex.eas.tm.td.TDResource",
								"NOT_EXISTS_SHEET", TDUtils.getLocale(),
								new Object[] { billName })).append("\r\n");

				isError = true;
			}
		}

		// Any recorded detail, whether from conversion, saving or a missing sheet, shows the error
		// dialog and aborts. Only an empty detail gives the success message.
		if (errorDetail.length() > 0) {
			String error = TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "draftSaveError",
					TDUtils.getLocale());
			MsgBox.showDetailAndOK(null, error, errorDetail.toString(), 0);

			SysUtil.abort();
		} else {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "SAVE_SUCESS",
					TDUtils.getLocale()));
		}
	}

	/**
	 * Creates the remote object for the bill type using the interface class named by the entity
	 * and saves the collection. Any exception's message goes into errorDetail. The method returns
	 * true in every case, and the caller ignores the result.
	 */
	private static boolean saveTaxBills(String bosType,
			EntityObjectInfo entityInfo, CoreBaseCollection taxBills,
			StringBuffer errorDetail) {
		try {
			String bizInterface = entityInfo.getBusinessInterface();
			ICoreBillBase iBillBase = (ICoreBillBase) BOSObjectFactory
					.createRemoteBOSObject(new BOSObjectType(bosType),
							Class.forName(bizInterface));

			iBillBase.save(taxBills);
		} catch (Exception e) {
			errorDetail.append(e.getMessage()).append("\r\n");
		}

		return true;
	}

	/**
	 * 删除开票确认信息
	 */
	public static void deleteDraftBill(ReportBaseInfo reportInfo)
			throws BOSException, EASBizException {
		// Audited reports block deletion the same way they block saving.
		if (TDUtils.isAuditBill(reportInfo)) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "DEL_ERROR_ISAUDIT",
					TDUtils.getLocale()));

			SysUtil.abort();
		}

		RptBillRangeEntryCollection entrys = DraftBillBuildCenter
				.getBillRangeEntry(reportInfo);

		// With no bill range entries, only a message is shown and nothing is deleted.
		if (entrys == null) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDResource", "DEL_ERROR_NOBILLS",
					TDUtils.getLocale()));
			return;
		}

		for (int i = 0; i < entrys.size(); i++) {
			RptBillRangeEntryInfo entry = entrys.get(i);
			String billBosType = entry.getBillBosType();

			EntityObjectInfo entityInfo = DraftBillBuildCenter
					.getDrafteBillEntity(null, billBosType);

			String bizInterface = entityInfo.getBusinessInterface();
			try {
				FilterInfo filter = new FilterInfo();
				// Deletes, for each bill type, every bill whose rptId equals this report's id.
				filter.appendFilterItem("rptId", reportInfo.getId().toString());

				ICoreBillBase iBillBase = (ICoreBillBase) BOSObjectFactory
						.createRemoteBOSObject(new BOSObjectType(billBosType),
								Class.forName(bizInterface));

				iBillBase.delete(filter);
			} catch (ClassNotFoundException e) {
				throw new BOSException(e);
			}
		}

		MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.TDResource",
				"DEL_SUCESS", TDUtils.getLocale()));
	}

	/**
	 * Clears the selection on every sheet, then selects the active one, so afterwards the active
	 * sheet is the only selected sheet.
	 */
	public static void initSheetSelected(Book book) {
		for (int i = 0; i < book.getSheetCount(); i++) {
			book.getSheet(i).setSelected(false);
		}

		book.getActiveSheet().setSelected(true);
	}
}
