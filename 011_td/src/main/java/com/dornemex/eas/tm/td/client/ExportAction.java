/*
 * Writes a report's spreadsheet book to a file as xlsx, xls, xml, pdf or html, chosen by an
 * integer format code, and returns a map holding a success flag and an error message. saveToFile
 * builds the target path with getFileName, creates the folder and hands off to one exporter. Each
 * exporter copies the book, drops the sheets whose bill-range entry is marked not to export, then
 * converts and writes the copy. Exceptions are caught and turned into localized messages appended
 * to a shared StringBuffer rather than thrown. The Excel 2007 exporter registers a listener that
 * sets the iscomplete field when writing finishes.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.excel.io.kds.BookToKDSBook;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.excel.BookDataWrapper;
import com.dornemex.bos.ctrl.kdf.excel.ui.Excel2007ExportController;
import com.dornemex.bos.ctrl.kdf.excel.ui.ExportEvent;
import com.dornemex.bos.ctrl.kdf.excel.ui.ExportListener;
import com.dornemex.bos.ctrl.kdf.export.ExportManager;
import com.dornemex.bos.ctrl.kdf.export.ExporterParameter;
import com.dornemex.bos.ctrl.kdf.kds.KDSBook;
import com.dornemex.bos.ctrl.kdf.util.printout.PrintableBook;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.SpreadHelper;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.util.IOHelper;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The only state is iscomplete, which the 2007 listener sets; nothing in this class resets it, so
 * it stays true after the first finished xlsx export.
 */
public class ExportAction {

	/**
	 * 导出报表数据到指定路径
	 */
	public Map saveToFile(Map exportParam) {
		// exportParam must hold exportPath, fileName, an Integer exportFormat and reportInfo, plus
		// an Integer exportOption for the two Excel formats; a missing Integer fails on unboxing.
		// isSuccess is preset to false so every return path carries the key.
		Map ret = new HashMap();
		ret.put("isSuccess", false);

		StringBuffer errorMsg = new StringBuffer();
		String exportPath = (String) exportParam.get("exportPath");// 导出路径
		String fileName = getFileName(exportParam);// 用户选择的文件名称
		File file = new File(fileName);

		// 判断路径是否存在
		File path = new File(file.getParent());
		// The parent is the export path, or a deeper folder if the chosen name itself contains
		// separators; mkdirs creates every missing ancestor, and if that fails no exporter is
		// called.
		if (!path.exists()) {
			// 创建路径
			boolean isMkSuccess = path.mkdirs();
			if (!isMkSuccess) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "MkDirError", TDUtils.getLocale())).append("\n");
				ret.put("isSuccess", false);
				ret.put("errorMsg", errorMsg.toString());
				return ret;
			}
		}
		boolean is_success = false;
		// A code outside 0 to 4 calls no exporter, so the result is isSuccess false with an empty
		// errorMsg.
		int exportFormat = ((Integer) exportParam.get("exportFormat")).intValue();// 导出格式
		if (exportFormat == 0) {// excel 2007
			is_success = exportToExcel2007(fileName, exportParam, errorMsg);
		} else if (exportFormat == 1) {// excel 2003
			is_success = exportToXls(fileName, exportParam, errorMsg);
		} else if (exportFormat == 2) {// xml
			is_success = exportToXml(fileName, exportParam, errorMsg);
		} else if (exportFormat == 3) {// pdf
			is_success = exportToPdf(fileName, exportParam, errorMsg);
		} else if (exportFormat == 4) {// html
			is_success = exportToHtml(fileName, exportParam, errorMsg);
		}
		// The exporters only append to errorMsg, so on success errorMsg is normally the empty
		// string.
		ret.put("isSuccess", is_success);
		ret.put("errorMsg", errorMsg.toString());
		return ret;
	}

	/**
	 * Joins path, separator and name, then adds the extension for the format; for example path
	 * "/out", name "r1" and format 3 give "/out/r1.pdf" on Unix, while an unknown format adds no
	 * extension.
	 */
	private String getFileName(Map exportParam) {
		String name = (String) exportParam.get("fileName");
		String exportPath = (String) exportParam.get("exportPath");
		int exportFormat = ((Integer) exportParam.get("exportFormat")).intValue();

		String fileName = exportPath + File.separator + name;

		if (exportFormat == 0) { // excel 2007
			fileName += ".xlsx";
		} else if (exportFormat == 1) { // excel 2003
			fileName += ".xls";
		} else if (exportFormat == 2) { // xml
			fileName += ".xml";
		} else if (exportFormat == 3) { // pdf
			fileName += ".pdf";
		} else if (exportFormat == 4) { // html
			fileName += ".html";
		}
		return fileName;
	}

	/**
	 * With no billRange on the report, every sheet is kept; otherwise a sheet is removed for each
	 * entry whose export flag is false, matched by the entry's bill name.
	 */
	private void removeIsNotExportExcel(ReportBaseInfo reportInfo, Book book) {
		if (reportInfo.get("billRange") == null) {
			return;
		} else {
			RptBillRangeInfo billRange = (RptBillRangeInfo) reportInfo.get("billRange");
			RptBillRangeEntryCollection entrys = billRange.getEntrys();
			RptBillRangeEntryInfo entryInfo = null;
			int size = entrys.size();
			// Entries are walked by index over a size read once, and sheets are removed from the
			// book, not from the collection, so the loop bounds stay valid.
			for (int i = 0; i < size; i++) {
				entryInfo = entrys.get(i);
				if (!(entryInfo.isIsExported())) {
					book.removeSheet(entryInfo.getBillName());
				}
			}
		}

	}

	/**
	 * 导出为2007excel格式
	 */
	private boolean exportToExcel2007(String fileName, Map exportParam, StringBuffer errorMsg) {

		ReportBaseInfo reportInfo = (ReportBaseInfo) exportParam.get("reportInfo");
		try {
			Book book = reportInfo.getBook();

			// Sheet names come from the report's own book before any removal, and the same array
			// is later passed on by the xls, pdf and html exporters.
			String[] sns = getBookSheetNames(book);
			if (sns.length == 0) { // 没有报表页签
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SheetNotExist", TDUtils.getLocale(), new Object[] { ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getName(), reportInfo.getName() })).append("\n");
				return false;
			}
			//将控制不可导出的页签数据去掉
			Book tempBook = SpreadHelper.copyBook(book);
			// Removal acts on the copy only, so the book held by reportInfo keeps every sheet for
			// later exports.
			removeIsNotExportExcel(reportInfo, tempBook);
			
			BookDataWrapper bookDataWrapper = new BookDataWrapper(tempBook);

			// Option 1 sets formula export on and customer formulas off, option 0 turns both on,
			// and any other value turns formulas off, customer formulas on and shows cell values.
			int exportOption = ((Integer) exportParam.get("exportOption")).intValue();
			if (exportOption == 1) {// 导出值
				bookDataWrapper.setExportFormula(true);
				bookDataWrapper.setExportCustomerFomulas(false);
			} else if (exportOption == 0) {// 导出公式
				bookDataWrapper.setExportFormula(true);
				bookDataWrapper.setExportCustomerFomulas(true);
			} else {// 导出公式值
				bookDataWrapper.setExportFormula(false);
				bookDataWrapper.setExportCustomerFomulas(true);
				bookDataWrapper.setShowValue(true);
			}
			// Hidden columns and rows are written as well.
			bookDataWrapper.setExportHideCols(true);
			bookDataWrapper.setExportHideRows(true);

			// The listener only records completion in iscomplete; the method returns true once
			// export returns without an exception.
			Excel2007ExportController.export(fileName, bookDataWrapper, false, new ExportListener[] { new ExportListener2007() });
			return true;
		} catch (Exception e) {
			// The message names the company and the report number, followed by the exception text.
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
					((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getNumber() })).append(",").append(e.getMessage()).append("\n");
			return false;
		}
	}

	/**
	 * 导出2003excel
	 */
	private boolean exportToXls(String fileName, Map exportParam, StringBuffer errorMsg) {
		ReportBaseInfo reportInfo = (ReportBaseInfo) exportParam.get("reportInfo");
		try {
			Book book = reportInfo.getBook();
			String[] sns = getBookSheetNames(book);
			if (sns.length == 0) { // 没有报表页签
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SheetNotExist", TDUtils.getLocale(), new Object[] { ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getName(), reportInfo.getName() })).append("\n");
				return false;
			}
			Book tempBook = SpreadHelper.copyBook(book);
			removeIsNotExportExcel(reportInfo, tempBook);
			
			// excel2003 无法超过列数255个，超过65535行
			for (int i = 0; i < tempBook.getSheetCount(); i++) {
				Sheet sheet = tempBook.getSheet(i);
				// Files in this format cap each sheet, so a sheet whose highest column index is
				// above 255 or highest row index above 65535 is trimmed; for example a max column
				// index of 300 deletes columns 256 to 300, keeping indices 0 to 255.
				if (sheet.getMaxColIndex() > 255 || sheet.getMaxRowIndex() > 65535) {
					try {
						// Re-copies only while the loop still works on the report's own book, so
						// trimming never touches the original.
						if(tempBook == book){
							tempBook = SpreadHelper.copyBook(book);
							sheet = tempBook.getSheet(i);
						}
						if (sheet.getMaxColIndex() > 255) {
							sheet.getColRange(256, sheet.getMaxColIndex()).delete();
						}
						if (sheet.getMaxRowIndex() > 65535) {
							sheet.getRowRange(65536, sheet.getMaxRowIndex()).delete();
						}
					} catch (Exception e) {
						errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
								((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getNumber() })).append(",").append(e.getMessage()).append("\n");
						return false;
					}
				}
			}
			// The trimmed copy is converted to a KDSBook limited to the sheet names read earlier.
			KDSBook kdsbook = BookToKDSBook.traslate(tempBook, sns);
			ExportManager em = new ExportManager();
			// Boolean cells are written as the text TRUE and FALSE.
			em.setExporterParmeter(ExporterParameter.BOOLEAN_VALUE_TRUE, "TRUE");
			em.setExporterParmeter(ExporterParameter.BOOLEAN_VALUE_FALSE, "FALSE");
			// Options 1 and 0 both turn formula and formula-value export on, with 1 also turning
			// custom formulas off; any other option only turns formula export off.
			int exportOption = ((Integer) exportParam.get("exportOption")).intValue();
			if (exportOption == 1) {// 导出值
				em.setExporterParmeter(ExporterParameter.EXPORT_FORMULA, "true");
				em.setExporterParmeter(ExporterParameter.EXPORT_FORMULA_VALUE, "true");
				em.setExporterParmeter(ExporterParameter.EXPORT_CUSTOM_FORMULA, "false");
			} else if (exportOption == 0) {// 导出公式
				em.setExporterParmeter(ExporterParameter.EXPORT_FORMULA, "true");
				em.setExporterParmeter(ExporterParameter.EXPORT_FORMULA_VALUE, "true");
			} else { // 导出公式值
				em.setExporterParmeter(ExporterParameter.EXPORT_FORMULA, "false");
			}

			em.exportToExcel(kdsbook, fileName);
			return true;
		} catch (Exception e) {
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
					((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getName() })).append(",").append(e.getMessage()).append("\n");
			return false;
		}
	}

	/**
	 * 导出xml
	 */
	private boolean exportToXml(String fileName, Map exportParam, StringBuffer errorMsg) {
		ReportBaseInfo reportInfo = (ReportBaseInfo) exportParam.get("reportInfo");
		try {
			Book book = reportInfo.getBook();
			String[] sns = getBookSheetNames(book);
			if (sns.length == 0) { // 没有报表页签
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SheetNotExist", TDUtils.getLocale(), new Object[] { ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getName(), reportInfo.getName() })).append("\n");
				return false;
			}
			//将控制不可导出的页签数据去掉
			Book tempBook = SpreadHelper.copyBook(book);
			removeIsNotExportExcel(reportInfo, tempBook);
			
			// The xml path writes the filtered copy directly, with no KDSBook conversion.
			IOHelper.saveToFile(tempBook, fileName, sns);
			return true;
		} catch (Exception e) {
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
					((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getNumber() })).append(",").append(e.getMessage()).append("\n");
			return false;
		}
	}

	/**
	 * 导出pdf
	 */
	private boolean exportToPdf(String fileName, Map exportParam, StringBuffer errorMsg) {
		ReportBaseInfo reportInfo = (ReportBaseInfo) exportParam.get("reportInfo");
		try {
			Book book = reportInfo.getBook();
			String[] sns = getBookSheetNames(book);
			if (sns.length == 0) { // 没有报表页签
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SheetNotExist", TDUtils.getLocale(), new Object[] { ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getName(), reportInfo.getName() })).append("\n");
				return false;
			}
			//将控制不可导出的页签数据去掉
			Book tempBook = SpreadHelper.copyBook(book);
			removeIsNotExportExcel(reportInfo, tempBook);
			
			KDSBook kdsbook = BookToKDSBook.traslate(tempBook, sns);
			// PDF and HTML output go through a PrintableBook wrapper around the converted book.
			PrintableBook prtbook = new PrintableBook(kdsbook);

			ExportManager em = new ExportManager();
			em.exportToPdfFile(prtbook, fileName);
			return true;
		} catch (Exception e) {
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
					((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getNumber() })).append(",").append(e.getMessage()).append("\n");
			return false;
		}
	}

	/**
	 * 导出html
	 */
	private boolean exportToHtml(String fileName, Map exportParam, StringBuffer errorMsg) {
		ReportBaseInfo reportInfo = (ReportBaseInfo) exportParam.get("reportInfo");
		try {
			Book book = reportInfo.getBook();
			String[] sns = getBookSheetNames(book);
			if (sns.length == 0) { // 没有报表页签
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SheetNotExist", TDUtils.getLocale(), new Object[] { ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getName(), reportInfo.getName() })).append("\n");
				return false;
			}
			//将控制不可导出的页签数据去掉
			Book tempBook = SpreadHelper.copyBook(book);
			removeIsNotExportExcel(reportInfo, tempBook);
			
			KDSBook kdsbook = BookToKDSBook.traslate(tempBook, sns);
			PrintableBook prtbook = new PrintableBook(kdsbook);

			ExportManager em = new ExportManager();
			// Same conversion as the PDF path, differing only in the export call.
			em.exportToHtmlFile(prtbook, fileName);
			return true;
		} catch (Exception e) {
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ExportError", TDUtils.getLocale(), new Object[] {
					((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName(), reportInfo.getNumber() })).append(",").append(e.getMessage()).append("\n");
			return false;
		}
	}

	/**
	 * An empty book yields an empty array, which each exporter reports as a missing sheet before
	 * writing anything.
	 */
	private String[] getBookSheetNames(Book book) {
		String[] sns = new String[book.getSheetCount()];
		for (int i = 0; i < book.getSheetCount(); i++) {
			sns[i] = book.getSheetName(i);
		}
		return sns;
	}

	/**
	 * Set by ExportListener2007 when an xlsx export finishes.
	 */
	boolean iscomplete = false;

	class ExportListener2007 implements ExportListener {
		public void complete(ExportEvent e) {
			iscomplete = true;
		}

		/**
		 * Delete events are ignored.
		 */
		public void delEvent(ExportEvent e) {
		}
	}
}
