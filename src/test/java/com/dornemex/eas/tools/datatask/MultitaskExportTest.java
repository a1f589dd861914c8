package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tools.datatask.task.ImpExpParam;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

/** DT7: a multi-solution export runs in the background and leaves one zip with a workbook per solution. */
class MultitaskExportTest
{
    @Test
    void exportsSolutionsIntoZip() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTMUL1");
        ImpExpParam p = new ImpExpParam();
        p.setSolu("DTMUL1");
        p.setSoluName("templates");
        p.setSeq(1);
        List<ImpExpParam> params = new ArrayList<ImpExpParam>();
        params.add(p);
        Map ctxParam = new HashMap();
        ctxParam.put("DTMUL1", new HashMap());
        String uuid = GlobalFunction.getUuID();
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        drs.addExportTask(uuid, params, ctxParam);
        for (int i = 0; i < 100 && !"done".equals(drs.getTaskProgress(uuid)); i++)
            Thread.sleep(100);

        File zip = new File(GlobalFunction.getFilePathForServer(), uuid);
        assertTrue(zip.isFile());
        try (ZipFile z = new ZipFile(zip)) {
            assertEquals(1, z.size());
            assertTrue(z.getEntry("templates.xlsx") != null);
        }
    }
}
