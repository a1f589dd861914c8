/*
 * Stores a help link for a message text in a test module, then asks the facade for that module's
 * links. The link must be found under its message text. A module with no links must give null.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Help links of message boxes: a link stored through ITMMsgURL is found per module by ITMMsgURLFacade. */
class TMMsgURLFacadeTest
{
    @Test
    void storedLinkIsFoundForItsModule() throws Exception
    {
        TMMsgURLInfo link = new TMMsgURLInfo();
        link.setNumber("MSG-1");
        link.setModule("TM_POOL_TEST");
        link.setDetailMsg("发票号码不能为空");
        // The URL is stored as the value, and the detail message at 348 becomes the key of the map
        // returned below.
        link.setUrl("http://localhost/help/invoice-number");
        TMMsgURLFactory.getRemoteInstance().addnew(link);

        // The result maps each detail message of the module to its URL.
        Map urls = TMMsgURLFacadeFactory.getRemoteInstance().getDataBaseMsgURL("TM_POOL_TEST");

        assertEquals("http://localhost/help/invoice-number", urls.get("发票号码不能为空"));
        // An unknown module gives null, not an empty map, so callers must check for null before
        // reading the map.
        assertNull(TMMsgURLFacadeFactory.getRemoteInstance().getDataBaseMsgURL("NO_SUCH_MODULE"));
    }
}
