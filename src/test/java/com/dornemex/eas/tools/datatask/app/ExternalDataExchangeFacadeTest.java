/*
 * Boots the server, creates the DTWS1 template, imports one record with number and name fields
 * through the remote exchange facade, and checks the result row, the stored record and the
 * facade's echo call.
 */
package com.dornemex.eas.tools.datatask.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DatataskTestSupport;
import com.dornemex.eas.tools.datatask.ExternalDataExchangeFacadeFactory;
import com.dornemex.eas.tools.datatask.IExternalDataExchangeFacade;

import org.junit.jupiter.api.Test;

/** The data-exchange facade imports a record through the template's transmission. */
class ExternalDataExchangeFacadeTest
{
    @Test
    void importDataAddsRecord() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTWS1");
        IExternalDataExchangeFacade f = ExternalDataExchangeFacadeFactory.getRemoteInstance();

        // The final false is passed to the facade unchanged. The field names and values are
        // parallel arrays, matched by position.
        String[][] rs = f.importData("DTWS1", new String[] {"number", "name"}, new String[] {"WS-1", "from ws"}, false);

        // Column 1 of the first result row is expected to be "0", and column 2 becomes the
        // assertion message, so a failure shows what the facade reported.
        assertEquals("0", rs[0][1], rs[0][2]);
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'WS-1' and FNAME = 'from ws'"));
        // test returns its argument unchanged.
        assertEquals("ping", f.test("ping"));
    }
}
