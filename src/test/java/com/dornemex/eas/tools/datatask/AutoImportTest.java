/*
 * Exercises scheduled imports through IAutoImport. In the first test, an entry added as enabled is
 * disabled and enabled again by its key, and its schedule text is then replaced. The second test
 * shows that a partial update naming only the state leaves the schedule text as it was. Each test
 * first creates its own import template through the shared support class.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;

import org.junit.jupiter.api.Test;

/** A scheduled import is saved, disabled, enabled again and its schedule replaced. */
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
        // canAddOrUpdate is asked while the task is disabled, and it must still return true.
        assertTrue(ai.canAddOrUpdate());
        ai.enableTask(pk.toString());
        assertEquals(RunStateEnum.enable, ai.getAutoImportInfo(pk).getState());
        // updateSchedule gets no key; the new text is read back from this entry's key.
        ai.updateSchedule("every hour");
        // The stored text is trimmed before comparing, so only the words have to match and not any
        // surrounding blanks.
        assertEquals("every hour", ai.getAutoImportInfo(pk).getScheduleContent().trim());
    }

    @Test
    void changingOnlyTheStateKeepsTheSchedule() throws Exception
    {
        DatataskTestSupport.boot();
        AutoImportInfo a = new AutoImportInfo();
        a.setNumber("AUTO2");
        a.setName("auto import two");
        a.setFilePath("/tmp/none.xlsx");
        a.setScheduleContent("every day");
        a.setState(RunStateEnum.enable);
        a.setImportObject(DatataskTestSupport.template("DTAUTO2"));
        IAutoImport ai = AutoImportFactory.getRemoteInstance();
        IObjectPK pk = ai.addnew(a);

        // A bare info carries only the id taken from the saved key and the new state. Because the
        // selector lists just state, the schedule text read below must still be every day.
        AutoImportInfo state = new AutoImportInfo();
        state.setId(BOSUuid.read(pk.toString()));
        state.setState(RunStateEnum.disable);
        SelectorItemCollection sel = new SelectorItemCollection();
        sel.add(new SelectorItemInfo("state"));
        ai.updatePartial(state, sel);

        assertEquals("every day", ai.getAutoImportInfo(pk).getScheduleContent().trim());
    }
}
