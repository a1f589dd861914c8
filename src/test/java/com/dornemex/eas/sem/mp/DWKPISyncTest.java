/*
 * Gets the DW KPI sync facade from the client context and makes its four update calls and then its
 * four delete calls in one block. The test passes only if none of the eight calls throws.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The DW KPI sync facade takes every update and delete call through its controller. */
class DWKPISyncTest
{
    @Test
    void syncCallsRunThroughTheController() throws Exception
    {
        IDW_KPIFacade sync = DW_KPIFacadeFactory.getLocalInstance(ServerBoot.getClientContext());
        assertDoesNotThrow(() -> {
            sync.updateKpi();
            sync.updateKpiOrg();
            sync.updateKpivalue();
            sync.updateBlock();
            sync.deleteKpi("MP14-K");
            sync.deleteKpiOrg("MP14-O");
            sync.deleteKpivalue("MP14-P");
            sync.deleteBlock("MP14-B");
        });
    }
}
