/*
 * Saves a named query solution for a list screen, lists the solutions of that screen and reads one
 * solution's detail back. The filter string must come back exactly as saved. The test expects
 * exactly one solution for the screen, so it assumes no earlier solution is stored for this screen
 * class name.
 */
package com.dornemex.eas.tm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.base.commonquery.QuerySolutionInfo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** A list screen's query solution is saved with its filter, listed for the screen, made default and read back. */
class TMSolutionFacadeTest
{
    @Test
    void solutionIsSavedListedAndRead() throws Exception
    {
        ITMSolutionFacade facade = TMSolutionFacadeFactory.getRemoteInstance();
        String ui = "com.dornemex.eas.tm.common.invoicePool.client.MachineInvoiceListUI";
        // saveSolution returns the id that getSolutionDetail later takes, so the two calls are
        // linked only through this returned string.
        String id = facade.saveSolution("this month", ui, "{\"invoiceDate\":\"2024-05\"}");

        List solutions = facade.getSolutionList(ui);
        assertEquals(1, solutions.size());
        assertEquals("this month", ((QuerySolutionInfo) solutions.get(0)).getName());
        // The assertion message states the rule checked here: the first solution saved for a
        // screen becomes its default.
        assertTrue(((QuerySolutionInfo) solutions.get(0)).isIsUserDefaultSolu(), "the first solution of a screen becomes its default");
        Map detail = facade.getSolutionDetail(id);
        // The detail map holds the filter under the key "searchFilter", and the test compares it
        // character for character with the JSON saved above.
        assertEquals("{\"invoiceDate\":\"2024-05\"}", detail.get("searchFilter"));
    }
}
