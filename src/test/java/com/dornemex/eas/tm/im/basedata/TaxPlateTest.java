/*
 * Saves tax plates through the remote plate service and checks the uniqueness rules on both the
 * record number and the trimmed plate number. It also checks that a cancelled plate frees its
 * plate number for another record, and that the cancel cannot then be undone.
 */
package com.dornemex.eas.tm.im.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** Tax plates are kept through ITaxPlate and TaxPlateControllerBean; one plate number may be in use only once. */
class TaxPlateTest
{
    @Test
    void plateNumberIsInUseOnlyOnce() throws Exception
    {
        ITaxPlate plates = TaxPlateFactory.getRemoteInstance();
        // The plate number is stored without its surrounding spaces, as the read-back shows.
        IObjectPK first = plates.save(plate("IM28-TP-1", " 661599990001 "));
        assertEquals("661599990001", plates.getTaxPlateInfo(first).getPlateNo());
        assertThrows(IMException.class, () -> plates.save(plate("IM28-TP-1", "661599990002")));
        assertThrows(IMException.class, () -> plates.save(plate("IM28-TP-2", "661599990001")));

        // Cancelling sets the plate FORBIDDEN and frees its plate number for the new record
        // IM28-TP-2, after which undoing the cancel must fail with IMException while the number is
        // in use.
        plates.cancel(first, null);
        assertEquals(TaxPlateStatus.FORBIDDEN, plates.getTaxPlateInfo(first).getStatus());
        plates.save(plate("IM28-TP-2", "661599990001"));
        assertThrows(IMException.class, () -> plates.cancelCancel(first, null));
    }

    /** A plate number typed with spaces around it is checked as it is saved, trimmed. */
    @Test
    void paddedPlateNumberIsInUseOnlyOnce() throws Exception
    {
        ITaxPlate plates = TaxPlateFactory.getRemoteInstance();
        plates.save(plate("IM28-TP-5", "661599990005"));
        assertThrows(IMException.class, () -> plates.save(plate("IM28-TP-6", " 661599990005 ")));
    }

    /**
     * Builds an unsaved plate in USING status for the current control unit, with the plate number
     * passed exactly as given, spaces included.
     */
    private static TaxPlateInfo plate(String number, String plateNo)
    {
        TaxPlateInfo plate = new TaxPlateInfo();
        plate.setNumber(number);
        plate.setPlateNo(plateNo);
        plate.setStatus(TaxPlateStatus.USING);
        plate.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        return plate;
    }
}
