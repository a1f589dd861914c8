/*
 * Submits one CommunicationSetInfo twice. With only the two HTTP addresses it is rejected with
 * IMCommException; once the socket address is added, the same object is saved and read back
 * through its key.
 */
package com.dornemex.eas.tm.im.common.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;

import org.junit.jupiter.api.Test;

/** Communication settings are submitted through ICommunicationSet and CommunicationSetControllerBean only with all three platform addresses. */
class CommunicationSetTest
{
    @Test
    void settingNeedsAllThreeAddresses() throws Exception
    {
        ICommunicationSet sets = CommunicationSetFactory.getRemoteInstance();
        CommunicationSetInfo set = new CommunicationSetInfo();
        set.setNumber("COMM-1");
        set.setPwyURL("http://127.0.0.1:18080/pwy/");
        set.setPwyDevURL("http://127.0.0.1:18080/pwydev/");
        assertThrows(IMCommException.class, () -> sets.submit(set));

        set.setPwySocketURL("ws://127.0.0.1:18081/");
        IObjectPK pk = sets.submit(set);
        // The row read back by the returned key carries the submitted address.
        assertEquals("http://127.0.0.1:18080/pwy/", sets.getCommunicationSetInfo(pk).getPwyURL());
    }
}
