package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;

import org.junit.jupiter.api.Test;

/** DT5: a scheduled import is saved, disabled, enabled again and its schedule replaced. */
class AutoImportTest
{
    @Test
    void enableDisableAndSchedule() throws Exception
    {
        DatataskTestSupport.boot();
        DIETemplateInfo t = DatataskTestSupport.template("DTAUTO1");
        AutoImportInfo a = new AutoImportInfo();
        a.setNumber("AUTO1");
        a.setName("auto import");
        a.setFilePath("/tmp/none.xlsx");
        a.setScheduleContent("every day");
        a.setState(RunStateEnum.enable);
        a.setImportObject(t);
        IAutoImport ai = AutoImportFactory.getRemoteInstance();
        IObjectPK pk = ai.addnew(a);

        ai.disableTask(pk.toString());
        assertEquals(RunStateEnum.disable, ai.getAutoImportInfo(pk).getState());
        assertTrue(ai.canAddOrUpdate());
        ai.enableTask(pk.toString());
        assertEquals(RunStateEnum.enable, ai.getAutoImportInfo(pk).getState());
        ai.updateSchedule("every hour");
        assertEquals("every hour", ai.getAutoImportInfo(pk).getScheduleContent().trim());
    }
}
