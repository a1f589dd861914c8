/*
 * Checks calcFormula and calcFormulas on the KPI facade. A single formula is evaluated with a
 * bizDate parameter. The same formula is then evaluated once per date in an array, giving a list
 * of values. Results are compared with BigDecimal.compareTo, so the scale of the result does not
 * matter.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** KPI formulas are evaluated through the KPI facade, for one date and for several. */
class KPIFormulaTest
{
    @Test
    void formulaIsEvaluated() throws Exception
    {
        IKPIFacade facade = KPIFacadeFactory.getLocalInstance(ServerBoot.getClientContext());
        Map params = new HashMap();
        params.put("bizDate", new Date());

        // "1+2*3;" must give 7: multiplication is done before addition (2*3 = 6, plus 1), and the
        // trailing semicolon is accepted.
        assertEquals(0, new BigDecimal("7").compareTo(facade.calcFormula("1+2*3;", params)));
        // Two dates give two results. (10-4)/4 is 6/4 = 1.5, so the division must not be cut to an
        // integer.
        List values = facade.calcFormulas(new Date[]{new Date(), new Date()}, "(10-4)/4", new HashMap());
        assertEquals(2, values.size());
        assertEquals(0, new BigDecimal("1.5").compareTo((BigDecimal) values.get(0)));
    }
}
