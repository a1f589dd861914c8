/*
 * Saves query solutions for one list UI class name through ITDSolutionFacade and checks that the
 * name is the key within that UI. A second save of "This year" returns the first id and replaces
 * its filter, so two solutions exist, not three. Setting a default flags that solution alone, and
 * removing the other solution leaves just the default one.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A list screen's query solution is saved (and saved again under the same name), read back
 * with its filter, made the default and removed, through ITDSolutionFacade.
 */
class TDSolutionFacadeTest
{
    @Test
    void querySolutionsAreSavedReadAndRemoved() throws Exception
    {
        ServerBoot.getClientContext();
        String ui = "com.dornemex.eas.tm.td.client.TaxDraftListUI";
        ITDSolutionFacade solutions = TDSolutionFacadeFactory.getRemoteInstance();
        String id = solutions.saveSolution("This year", ui, "{\"year\":2026}");
        assertEquals(id, solutions.saveSolution("This year", ui, "{\"year\":2026,\"period\":11}"));
        String other = solutions.saveSolution("Audited", ui, "{\"status\":3}");

        List list = solutions.getSolutionList(ui);
        assertEquals(2, list.size());
        assertEquals("{\"year\":2026,\"period\":11}", solutions.getSolutionDetail(id).get("searchFilter"));

        solutions.setDefaultSolution(ui, other);
        // Every listed solution is checked, so this fails both when other is not flagged and when
        // any other solution still is.
        for (Object o : solutions.getSolutionList(ui))
            assertEquals(((QuerySolutionInfo) o).getId().toString().equals(other), ((QuerySolutionInfo) o).isIsUserDefaultSolu());
        solutions.removeSolution(ui, id);
        list = solutions.getSolutionList(ui);
        assertEquals(1, list.size());
        assertTrue(((QuerySolutionInfo) list.get(0)).getId().toString().equals(other));
        // getQrySolResMap takes no UI argument, so only its non-emptiness is checked.
        assertFalse(solutions.getQrySolResMap().isEmpty());
    }
}
