/*
 * Loads an XLS, XLSX or XML file into a Book and imports its sheets into the Book held by the
 * report info in the parameter map. It either replaces same-named sheets or appends all sheets
 * under unique names. importToReport reads the file through fileTransBook, checks that it has
 * sheets and dispatches on the import type. Both import paths switch off undo and group the edits,
 * copy the destination's cell display mode onto each imported sheet, apply croppSheet and merge
 * comment and document properties back into the book. Errors are collected as localized lines in a
 * shared StringBuffer, and an empty buffer at the end means success.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.io.kds.KDSBookToBook;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.kds.KDSBook;
import com.dornemex.bos.ctrl.kdf.read.POIXlsReader;
import com.dornemex.bos.ctrl.kdf.read.POIXlsxReader;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.eas.fi.newrpt.designer.comment.CommentUtil;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.fi.rpt.util.IOHelper;
import com.dornemex.eas.tm.td.ReportImportType;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImportAction {

	public static final String KDF="kdf";
	public static final String XLS="xls";
	public static final String XLSX="xlsx";
	public static final String XML="xml";
	public static final String PDF="pdf";
	public static final String HTM="htm";
	public static final String HTML="html";
	
	public ImportAction() {
		super();
	}
	
	/**
	 * Expects importType (a ReportImportType), fileName, importOption and reportInfo in the map,
	 * and returns a map with isSuccess and errorMsg. Type 0 overwrites and 1 appends; any other
	 * value imports nothing but still reports success when no error was logged. On the two early
	 * returns errorMsg still holds the StringBuffer itself and isSuccess is false; only the normal
	 * path stores the message as a String.
	 */
	public Map importToReport(Map importParam) throws Exception {
		ReportImportType importTypeEnum = (ReportImportType) importParam.get("importType");
		int importType = importTypeEnum.getValue();
		String fileName = (String)importParam.get("fileName");
		boolean isSuccess = false;
		Map ret = new HashMap();
		StringBuffer errorMsg = new StringBuffer();
		ret.put("errorMsg", errorMsg);
		ret.put("isSuccess", isSuccess);
		//获取导入的内容
		Book importBook = fileTransBook(fileName, errorMsg);
		if(importBook == null) {
			return ret;
		}
		// An empty workbook is rejected with a message naming the file without its directory.
		if(importBook.getSheetCount() == 0) {
			errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
										"FILE_SHEET_NOTEXIST", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
			return ret;
		}
		if(importType == 0) {
			overWriteImport(importParam, importBook, errorMsg);
		} else if(importType == 1) {
			appendImport(importParam, importBook, errorMsg);
		}
		if(errorMsg.length() == 0) {
			isSuccess = true;
		}
		ret.put("errorMsg", errorMsg.toString());
		ret.put("isSuccess", isSuccess);
		return ret;
	}
		
	/**
	 * Adds every imported sheet after the existing ones, renaming on name clashes, so nothing in
	 * the destination is replaced. Callers must pass a ReportBaseInfo under reportInfo.
	 */
	protected void appendImport(Map importParam, Book importBook,
			StringBuffer errorMsg) throws Exception {
		int importOption = (Integer)importParam.get("importOption");
		ReportBaseInfo reportInfo = (ReportBaseInfo)importParam.get("reportInfo");
		Book book = reportInfo.getBook();
		int cellDisplayMode = book.getActiveSheet().getSheetOption().getCellDisplayMode();
		BookProperties bpSrc = BookProperties.loadFromBook(importBook);
        BookProperties bpDest = BookProperties.loadFromBook(book);
        // The destination properties are serialized before any sheet is added. They are reloaded
        // afterwards from that pre-import state and merged with the imported ones.
        byte[] data = bpDest.toByteData();
        
        // Undo history is discarded and recording is switched off for the whole import, then
        // restored to its prior setting at the end; the edits are wrapped in one group.
        boolean undoEnabled = book.getUndoManager().isEnable();
        book.getUndoManager().discardAllEdits();
        book.getUndoManager().enable(false);
        book.startGroup();
        HashSet names = new HashSet(importBook.getSheetCount());
        for (int i = 0; i < importBook.getSheetCount(); i++) {
            String name = importBook.getSheet(i).getSheetName();
            names.add(name);
        }
            for (int i = 0; i < importBook.getSheetCount(); i++) {
               String srcName = importBook.getSheetName(i);
               Sheet sheet = importBook.getSheet(i);
               // Imported sheets take the cell display mode of the destination's active sheet.
               sheet.getSheetOption().setCellDisplayMode(cellDisplayMode);
               String destName = getSheetName(srcName, book);
                // A renamed sheet is reported to the source properties so that comments and
                // properties keyed by the old name follow it.
                if (!srcName.equals(destName)) {
                    sheet.setName(destName);
                    bpSrc.notifyRenameSheet(srcName, destName);
                }
                book.addSheet(sheet, false);
                // Cropping runs after the sheet joins the destination book, and then unknown
                // functions are resolved again against that book's manager.
                croppSheet(sheet, importOption);
                sheet.updateUnknownMethod(book.getDeps().getUnknownMethodManager());
            }
          
            bpDest = bpDest.loadFromByteData(data);
            bpDest.merge(bpSrc);
            bpDest.restoreToBook(book);
            
            book.endGroup();
            book.getUndoManager().enable(undoEnabled);
		reportInfo.setBook(book);
	}
	
	  private String[] getSelectedSheets(Book book) {
	        String[] sns = new String[book.getSheetCount()];
	        for (int i = 0; i < book.getSheetCount(); i++) {
	            sns[i] = book.getSheetName(i);
	        }
	        return sns;
	        
	    }
	  
	   /**
	    * Returns the name unchanged if it is free, otherwise appends (1), (2) and so on until a
	    * name is unused. For example, with Sheet1 and Sheet1(1) present, Sheet1 becomes Sheet1(2).
	    */
	   private String getSheetName(String name, Book book) {
	      String src = name;
	        int count = 1;
	        while (book.getSheet(src) != null) {
	            src = name + "(" + count + ")";
	            count++;
	        }
	        return src;
	    }
	   
	   /**
	    * Chooses a reader by case-insensitive extension; any other extension returns null with no
	    * message.
	    */
	   private Book fileTransBook(String fileName, StringBuffer errorMsg) {
	    	Book book = null;
	    	if(StringUtils.isEmpty(fileName)) {
	    		return null;
	    	}
	    	if(acceptExtension(fileName, XLS)) {
	    		book = openSheetListFromXls(fileName, errorMsg);
	    	} else if(acceptExtension(fileName, XLSX)) {
	    		book = openSheetListFromXlsx(fileName, errorMsg);
	    	} else if(acceptExtension(fileName, XML)) {
	    		book = openSheetListFromXml(fileName, errorMsg);
	    	}
	    	return book;
	    }
	    
	    /**
	     * Every exception from the reader yields the same open-error message, while a reader
	     * returning null yields a parse-error message instead.
	     */
	    private Book openSheetListFromXls(String fileName, StringBuffer errorMsg) {
	    	KDSBook kdsbook = null;
	    	try {
	    		kdsbook = POIXlsReader.parse2(fileName);
	    	} catch (FileNotFoundException e) {
	    		errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
	    											"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
	    		return null;
			} catch (IOException e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			} catch (Exception e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			}
			if(kdsbook != null) {
				return KDSBookToBook.traslate(kdsbook);
			} else {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
	    											"FILE_PARSE_ERROR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			}
	    }
	    
	    /**
	     * Same error handling as the XLS path, using the XLSX reader.
	     */
	    private Book openSheetListFromXlsx(String fileName, StringBuffer errorMsg) {
	    	KDSBook kdsbook = null;
	    	try {
	    		new POIXlsxReader();
				kdsbook = POIXlsxReader.parse2(fileName);
			} catch (FileNotFoundException e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			} catch (IOException e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			} catch (Exception e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			}
			if(kdsbook != null) {
				return KDSBookToBook.traslate(kdsbook);
			} else {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
	    											"FILE_PARSE_ERROR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return null;
			}
	    }
	    
	    /**
	     * Any exception or error while loading is logged as an open error and returns null.
	     */
	    private Book openSheetListFromXml(String fileName, StringBuffer errorMsg) {
	    	Book book = null;
	    	try {
				return book = IOHelper.loadFile(fileName);
			} catch (Exception e) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
			} catch (Throwable t) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"FILE_OPEN_ERORR", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
			} 
		    return null;
	    }
	    
	    private boolean acceptExtension(String fileName, String extension) {
	          return fileName.toLowerCase(Locale.ENGLISH).endsWith(extension.toLowerCase(Locale.ENGLISH));
	      }
	    
	    /**
	     * Replaces sheets whose names match imported ones, ignoring case, and expects a
	     * TaxDraftRecordInfo under reportInfo. A protected workbook stops the import with a
	     * message before anything is changed.
	     */
	    protected void overWriteImport(Map importParam, Book importBook,
				StringBuffer errorMsg) throws Exception {
			int importOption = (Integer)importParam.get("importOption");
			String fileName = (String)importParam.get("fileName");
			TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo)importParam.get("reportInfo");
			Book book = reportInfo.getBook();
			if(book.getProtection().isProtected()) {
				errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", 
						"WORKBOOK_PROTECT", TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
				return;
			}
			boolean undoEnabled = book.getUndoManager().isEnable();
	        book.getUndoManager().discardAllEdits();
	        book.getUndoManager().enable(false);
	        book.startGroup();
	        
	        int cellDisplayMode = book.getActiveSheet().getSheetOption().getCellDisplayMode();
			List snsNameList = new LinkedList();
			for (int i = 0; i < importBook.getSheetCount(); i++) {
		        snsNameList.add(importBook.getSheetName(i));
		    }
			int count = book.getSheetCount();
			List deleteSheetNameList = new ArrayList();
			// 判断要导入的表是否在当前报表上已存在
			for (int i = 0; i < count; i++) {
				Sheet sheet = book.getSheet(i);
				boolean isExistSheet = false;
				for(Iterator iterator=snsNameList.iterator(); iterator.hasNext();) {
					String sheetName = (String)iterator.next();
					if(sheetName.equalsIgnoreCase(sheet.getSheetName())) {
						isExistSheet = true;
						break;
					}
				}
				// A protected sheet with at least one locked cell keeps its identity: the imported
				// content is merged into it and its name leaves the import list. Any other
				// matching sheet is removed and replaced by the imported one.
				if(isExistSheet) {
					// 说明需要导入的sheet与当前book中sheet同名
					if(sheet.getSheetOption().getProtection(true).isProtected()) {
						//只有sheet存在锁定单元格才有可能被引入公式
						if(hasLockedCell(sheet)) {
							// 被保护之后能导入到单元格的值
					         overWriterImportWithProtection(sheet, importBook.getSheet(sheet.getSheetName()), importOption);
							// 从待导入的sheet列表中移除该sheet
							for(Iterator iterator=snsNameList.iterator(); iterator.hasNext();) {
								String sheetName = (String)iterator.next();
								if(sheetName.equalsIgnoreCase(sheet.getSheetName())) {
									iterator.remove();
									break;
								}
							}
						} else {
							deleteSheetNameList.add(sheet.getSheetName());
						}
					} else {
						deleteSheetNameList.add(sheet.getSheetName());
					}
				}
			}
			// IDs of removed sheets are kept so that the imported replacements take them over; for
			// example, a removed Sheet1 with id X gives the new Sheet1 id X.
			Map<String,String> ids = new HashMap<String, String>();
			for(Iterator iterator=deleteSheetNameList.iterator(); iterator.hasNext();) {
				String sheetName = (String)iterator.next();
				ids.put(sheetName, book.getSheet(sheetName).getID());
				book.removeSheet(sheetName);
			}
			// Properties are captured after the removals and before the additions, so the merge
			// below combines what remains of the destination with the imported file's properties.
			BookProperties bpsrc = BookProperties.loadFromBook(book);
			int i = 0;
			String firstImportSheetName = null;
			for(Iterator iterator=snsNameList.iterator(); iterator.hasNext();) {
				String sheetName = (String)iterator.next();
				Sheet sheet = importBook.getSheet(sheetName);
				sheet.getSheetOption().setCellDisplayMode(cellDisplayMode);
				// Only the first name in the remaining import list is remembered for activation.
				if(i == 0) {
					firstImportSheetName = sheetName;
				}
				book.addSheet(sheet, false);
				if(ids.get(sheetName)!=null){
				  sheet.setID(ids.get(sheetName));
				}
				croppSheet(sheet, importOption);
				sheet.updateUnknownMethod(book.getDeps().getUnknownMethodManager());
				i++;
			}
		 	// 合并批注和文档属性
		 	BookProperties bp = BookProperties.loadFromBook(importBook);
		 	bp.merge(bpsrc);
			bp.restoreToBook(book);
			// 将导入的第一张sheet页设为激活页签
			if(firstImportSheetName != null) {
				if(book.getActiveSheet() != null) {
					book.getActiveSheet().setSelected(false);
				}
				book.setActiveSheet(firstImportSheetName);
			}
			book.endGroup();
			book.getUndoManager().enable(undoEnabled);
			reportInfo.setBook(book);
		}
		
		/**
		 * Returns true on the first locked cell found in the first block of the sheet range; an
		 * unprotected sheet always gives false.
		 */
		private boolean hasLockedCell(Sheet sheet) {
			if(sheet.getSheetOption().getProtection(true).isProtected()) {
				Sheet.ICellsIterator iterator = sheet.getCellsIterator(sheet.getSheetRange().getBlock(0), false, false);
				while(iterator.hasNext()) {
					Cell cell = iterator.next();
					if(cell.isLocked()) {
						return true;
					}
				}
			} else {
				return false;
			}
			return false;
		}
		
		 /**
		  * Copies content from the second sheet into the first, cell by cell, over the union of
		  * both sheets' used areas: with max row indices 10 and 4, rows 0 to 10 are visited.
		  * Locked cells of the first sheet are left untouched.
		  */
		 protected void overWriterImportWithProtection(Sheet sourceSheet, Sheet targetSheet, 
			 								int importOption) {
			 int targetRowIndex = targetSheet.getMaxRowIndex();
		     int targetColIndex = targetSheet.getMaxColIndex();
		     int sourceRowIndex = sourceSheet.getMaxRowIndex();
		     int sourceColIndex = sourceSheet.getMaxColIndex();
		     int rowCount = Math.max(targetRowIndex, sourceRowIndex);
		     int colCount = Math.max(targetColIndex, sourceColIndex);
			 int option = importOption;
			 for (int row = 0; row <= rowCount; row++) {
				 for (int col = 0; col <= colCount; col++) {
					 Cell targetCell = targetSheet.getCell(row, col, true);
					 Cell sourceCell = sourceSheet.getCell(row, col, true);
					 // The options here apply to every unlocked cell, unlike croppSheet, which
					 // only touches formula cells.
					 if(!sourceCell.isLocked()) {
						 // Option 1 takes only the formula and clears the value, option 2 takes
						 // only the value, and any other option takes both.
						 if(option == 1) {
							 sourceCell.setValue(Variant.nullVariant);
							 sourceCell.setFormula(targetCell.getFormula());
						 } else if(option == 2){
							 sourceCell.setFormula(null);
							 sourceCell.setValue(targetCell.getValue());
						 } else {
							 sourceCell.setValue(targetCell.getValue()); 
							 sourceCell.setFormula(targetCell.getFormula());
						 }
						 // The comment is copied for every unlocked cell whatever the option. A
						 // cell that is locked in the imported sheet becomes locked in the
						 // existing one.
						 sourceCell.setComment(CommentUtil.getReportComment(targetCell));
						 if(targetCell.isLocked()) {
							 StyleAttributes sa = Styles.getEmptySA();
							 sa.setLocked(true);
							 sourceSheet.getRange(sourceCell).setStyle(sa, Styles.getEmptySA());
						 }
					 }
				 }
			 }
		     // 合并控件
			 if((targetSheet.getUserObjects()!=null)&&(targetSheet.getUserObjects().size()>0)){
				 // Existing user objects are cleared in both branches when present; only this
				 // branch then copies the imported sheet's key-value pairs in.
				 if(sourceSheet.getUserObjects()!=null){
					 sourceSheet.getUserObjects().clear(); // 原来的控件清空	两者只能二选一 不能同时显示
				 }
			     for(int i = 0;i < targetSheet.getUserObjects().size();i++){
					 sourceSheet.setUserObject(targetSheet.getUserObjects().getUserObject(i).getKey(), targetSheet.getUserObjects().getUserObject(i).getValue());
				 }
			 }else{
				 if(sourceSheet.getUserObjects()!=null){
					 sourceSheet.getUserObjects().clear(); // 原来的控件清空	两者只能二选一 不能同时显示
				 }
			 }
			
		 }
		
		/**
		 * Option 0 keeps cells as they are, 1 keeps only formulas and clears their values, and 2
		 * keeps only the computed values. Only cells whose formula starts with '=' are touched,
		 * and other option values change nothing.
		 */
		private void croppSheet(Sheet sheet, int importOption) {
			int option = importOption;
			if (option == 0) {
				return;
			}
			Sheet.ICellsIterator it = sheet.getCellsIterator(null, false, false);
			while (it.hasNext()) {
				Cell cell = it.next();
				String formula = cell.getFormula();
				if (formula != null && formula.length() > 0 && formula.charAt(0) == '=') {
					if (option == 1) {
						cell.setValue(Variant.nullVariant);
						cell.setFormula(formula);
					} else if (option == 2) {
						// The value is read before the formula is dropped so that the cached
						// result survives.
						Variant value = cell.getValue();
						cell.setFormula(null);
						cell.setValue(value);
					}
				}
			}
		}
		
		/**
		 * Returns the trimmed text after the last backslash, e.g. dir\report.xls gives report.xls;
		 * a path using forward slashes comes back whole.
		 */
		public String getFileName(String fileAllName) {
			String fName = fileAllName.trim();
			String[] temp = fName.split("\\\\");
			String fileName = temp[temp.length - 1];
			return fileName;
		}
}
