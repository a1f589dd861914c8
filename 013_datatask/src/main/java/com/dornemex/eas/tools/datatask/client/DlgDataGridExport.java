/*
 * Exports a data grid to an .xlsx file the user picks. buildDatataskParameter must run first to
 * set the request parameters. exportFile then asks for a save path in an SWT dialog and, if one is
 * chosen, downLoadFile has the remote datatask server generate the file and copies it into that
 * path chunk by chunk. The isSuccess flag is shared by these steps and read afterwards through
 * IsSuccess.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.util.FileTransferInfo;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class DlgDataGridExport {

    private static Logger logger = Logger
            .getLogger(DlgDataGridExport.class);

    private DatataskParameter param;

    private String fileSavePath;

    /**
     * Reset to true at the start of each export, and set false when no parameters were built, the
     * dialog is cancelled or the download fails.
     */
    private boolean isSuccess;

    /**
     * Returns without contacting the server when buildDatataskParameter was never called or the
     * user cancels the dialog, since open then returns null; isSuccess is false in both cases.
     */
    public void exportFile() throws Exception {
        isSuccess = true;
        if (param == null) {
            isSuccess = false;
            return;
        }
        FileDialog fd = new FileDialog(new Shell(), SWT.SAVE);
        fd.setFilterExtensions(new String[] {"*.xlsx"});

        fileSavePath = fd.open();
        if (fileSavePath == null) {
            isSuccess = false;
            return;
        }
        downLoadFile();
    }
    
    /**
     * Builds a fresh parameter object on each call and replaces any earlier one. The file id is a
     * new UUID, and that id plus ".xlsx" is the server-side file name downLoadFile later requests.
     */
    public void buildDatataskParameter(String title, String queryPK,
            String selector, String filterItems, String sorterItems, String columnModel) {

        DatataskParameter param = new DatataskParameter();
        param.setContextParam(new HashMap<>());
        param.putContextParam("title", title);
        param.putContextParam("filterItems", filterItems);
        param.putContextParam("sorterItems", sorterItems);
        param.putContextParam("selector", selector);
        param.putContextParam("mainQueryPK", queryPK);
        param.putContextParam("columnModel", columnModel);
        param.setFileUuId(GlobalFunction.getUuID());
        param.setLogUuID(GlobalFunction.getUuID());
        param.setFileType("xlsx");
        this.param = param;
    }

    private void downLoadFile() throws Exception {
        FileOutputStream os = null;
        try {
            IDatataskRunServer iDatatask = DatataskRunServerFactory
                    .getRemoteInstance();
            ReturnInfo rs = iDatatask.dataGridExport(param);
            // The export call returns the total byte size of the generated file, which is the
            // upper bound of the download loop.
            long filesize = (Long) rs.getData();
            long pos = 0;
            Map downMap = new HashMap();
            String fileName = param.getFileUuId() + "."
                    + param.getFileType();
            FileTransferInfo fileTrans = null;
            downMap.put("fileName", fileName);
            os = new FileOutputStream(fileSavePath);
            // Each request sends the same file name with the current offset, and the offset
            // advances by the bytes actually returned. For example, a 10000-byte file read 4096
            // bytes at a time uses offsets 0, 4096 and 8192, and the loop stops at 10000.
            while (filesize > pos) {
                downMap.put("pos", pos);
                rs = iDatatask.downLoadFile(downMap);
                fileTrans = (FileTransferInfo) rs
                        .getData();
                pos += (long) fileTrans.getReadSize();
                os.write(fileTrans.getBuf(), 0, fileTrans.getReadSize());
            }
        } catch (Exception e) {
            isSuccess = false;
            logger.error(e);
            throw e;
        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    public boolean IsSuccess() {
        return isSuccess;
    }

}
