package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.launcher.ServerBoot;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * TD30: ITDCloudFacade.batchOperation runs an action (here delete) on the listed records of a
 * business object type, each under its update lock.
 */
class TDCloudFacadeBatchTest
{
    @Test
    void batchDeleteRemovesTheListedRecords() throws Exception
    {
        ServerBoot.getClientContext();
        IGroup groups = GroupFactory.getRemoteInstance();
        String[] ids = new String[2];
        for (int i = 0; i < ids.length; i++) {
            GroupInfo group = new GroupInfo();
            group.setNumber("G30-" + i);
            group.setName("Batch " + i);
            ids[i] = groups.addnew(group).toString();
        }
        Map result = TDCloudFacadeFactory.getRemoteInstance().batchOperation(new GroupInfo().getBOSType().toString(), "delete", ids);
        assertEquals("0", result.get("ERROR_COUNT"), String.valueOf(result));
        assertFalse(groups.exists("where id = '" + ids[0] + "'"));
        assertFalse(groups.exists("where id = '" + ids[1] + "'"));
    }
}
