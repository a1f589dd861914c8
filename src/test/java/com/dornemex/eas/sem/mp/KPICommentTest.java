/*
 * Adds an empty KPI comment, then reads it back by key and through a query on its id, checking
 * that both find the same single record.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** A KPI comment is stored and read back through the comment business object. */
class KPICommentTest
{
    @Test
    void commentIsStoredAndRead() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IKPIComment comments = KPICommentFactory.getLocalInstance(ctx);
        KPICommentInfo comment = new KPICommentInfo();
        IObjectPK pk = comments.addnew(comment);

        // The stored comment's id, as text, equals the key addnew returned.
        assertEquals(pk.toString(), comments.getKPICommentInfo(pk).getId().toString());
        assertEquals(1, comments.getKPICommentCollection("where id = '" + pk + "'").size());
    }
}
