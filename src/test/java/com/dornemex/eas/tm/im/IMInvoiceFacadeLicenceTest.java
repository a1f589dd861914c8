/*
 * Calls the licence check of the invoice issuing facade and expects it to refuse with TMException
 * where that licence is absent.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.eas.tm.common.TMException;

import org.junit.jupiter.api.Test;

/** Issuing through the invoice platform starts with IIMInvoiceFacade.checkIMKLicense, which stays in force and refuses without a licence. */
class IMInvoiceFacadeLicenceTest
{
    @Test
    void issuingIsRefusedWithoutLicence()
    {
        assertThrows(TMException.class, () -> IMInvoiceFacadeFactory.getRemoteInstance().checkIMKLicense());
    }
}
