package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;

import org.junit.jupiter.api.Test;

/** DT1/DT12: an Excel import run through IDatataskRunServer leaves its rows in the database. */
class DatataskRunServerTest
{
    @Test
    void excelImportLeavesRows() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTIMP1");
        File file = DatataskTestSupport.importFile("DTIMP1", new String[][] {{"IMP-A", "first"}, {"IMP-B", "second"}});

        DatataskParameter p = new DatataskParameter();
        p.setSolutionName("DTIMP1");
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.INSERT;
        p.setOpenFileName(file.getPath());
        p.setFileType("xlsx");
        String uuid = GlobalFunction.getUuID();
        p.setLogUuID(uuid);
        p.getContextParam().put("errorHandleMode", ErrorHandleModeEnum.ReturnRightnow);

        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);

        TaskLog log = drs.getTaskLog(uuid);
        assertEquals(2, log.getSuccessRecordCount());
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'IMP-A' and FNAME = 'first'"));
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'IMP-B'"));
        assertTrue(!TaskStateEnum.FAILEND.equals(log.getTaskState()));
    }

    /** DT7: a multi-task import whose tasks share one uploaded file (as MultiTaskIEUI runs it) imports every task's sheet. */
    @Test
    void multiTaskImportSharesItsFile() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        File file = DatataskTestSupport.importFile("DTONE1", new String[][] {{"ONE-A", "first"}});
        java.util.ArrayList params = new java.util.ArrayList();
        String uuid = GlobalFunction.getUuID();
        for (String number : new String[] {"DTONE1", "DTONE2"}) {
            DatataskTestSupport.template(number);
            DatataskParameter p = new DatataskParameter();
            p.setSolutionName(number);
            p.setAlias("Sheet1");
            p.datataskMode = DatataskMode.INSERT;
            p.setOpenFileName(file.getPath());
            p.setFileType("xlsx");
            p.setLogUuID(uuid);
            params.add(p);
        }
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        drs.runMuitiTask(params, true);

        assertEquals(2, DatataskTestSupport.count(ctx, "FNUMBER = 'ONE-A'"));
        assertTrue(!TaskStateEnum.FAILEND.equals(drs.getTaskLog(uuid).getTaskState()));
    }
}
