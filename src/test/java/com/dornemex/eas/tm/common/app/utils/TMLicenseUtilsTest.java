/*
 * Calls the licence check for two modules and expects a TMException, because no licence is
 * installed.
 */
package com.dornemex.eas.tm.common.app.utils;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.eas.tm.common.TMException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The licence gate stays in force; the install holds no licence, so the check refuses. */
class TMLicenseUtilsTest
{
    @Test
    void licenceCheckRefuses()
    {
        // The module codes and their display names are paired by position, and the last argument
        // is the screen class name.
        assertThrows(TMException.class, () -> TMLicenseUtils.chekLicense(ServerBoot.getClientContext(),
                new String[] { "TM", "TM_IM" }, new String[] { "税务管理", "发票管理" }, "com.dornemex.eas.tm.im.client.MakeInvoiceListUI"));
    }
}
