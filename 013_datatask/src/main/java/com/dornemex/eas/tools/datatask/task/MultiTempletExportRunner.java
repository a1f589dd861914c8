/*
 * Writes one sheet per ExternalStructInfo into an Excel 2007 workbook stored under the server file
 * path plus the given file id. The constructor creates and initialises the workbook. writeExcel
 * then writes each struct to its own sheet and, in every case, closes the last sheet and has the
 * writer process the file. Errors are logged, not thrown.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.export.Excel2007Writer;
import com.dornemex.eas.tools.datatask.export.ExternalExcelSheetWriter;
import com.dornemex.eas.tools.datatask.export.IExternalExcelDataWriter;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.util.List;

import org.apache.log4j.Logger;

public class MultiTempletExportRunner {

	private Excel2007Writer excelWriter;
	private List<ExternalStructInfo> structs;
	private IExternalExcelDataWriter sheetWriter;

	private static final Logger logger = Logger.getLogger(MultiTempletExportRunner.class);

	public MultiTempletExportRunner(List<ExternalStructInfo> structs,
			String fileUuId) {
		// The file path is the server directory concatenated directly with the file id.
		excelWriter = new Excel2007Writer(
				GlobalFunction.getFilePathForServer() + fileUuId);
		excelWriter.initWb();
		this.structs = structs;
	}

	public void writeExcel() {
		try {
			writeSheet();
		} catch (Exception e) {
			logger.error(e);
		} finally {
			try {
				// Runs even after a failure, so a partly written workbook is still processed; this
				// closes the one sheet writer left open by writeSheet.
				closeSheet();
				excelWriter.processFile();
			} catch (TaskRunnerException e) {
				logger.error(e);
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}

	private void writeSheet() throws TaskRunnerException {
		for (ExternalStructInfo struct : structs) {
			// Closes the previous sheet's writer before a new one opens, so only one sheet writer
			// is open at a time.
			closeSheet();
			sheetWriter = new ExternalExcelSheetWriter(excelWriter);
			String sheetName = struct.getSheetName();
			sheetWriter.setSheetName(sheetName);
			sheetWriter.openWriter();
			// The second argument is the number of fields in the struct.
			sheetWriter.setDimension(4, struct.getFieldCollection().size());
			sheetWriter.writeStruct(struct);
		}
	}

	private void closeSheet() throws TaskRunnerException {
		if (sheetWriter != null) {
			sheetWriter.closeWriter();
		}
	}

}
