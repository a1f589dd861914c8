/*
 * Tests how CSFs and scorecards are created and imported from a parent company into a child
 * organisation. The organisations are only given fresh ids. Records are saved through local
 * factories, and the imported copies are read back by the ids that importDataFromParent returns.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A CSF needs its scorecard; brought into a child company, it gets a copy of its scorecard that refers back to the parent's. */
class CSFImportTest
{
    @Test
    void csfComesDownWithItsScorecard() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo parent = new CompanyOrgUnitInfo();
        parent.setId(BOSUuid.create(parent.getBOSType()));
        CompanyOrgUnitInfo child = new CompanyOrgUnitInfo();
        child.setId(BOSUuid.create(child.getBOSType()));
        IBSC bscs = BSCFactory.getLocalInstance(ctx);
        ICSF csfs = CSFFactory.getLocalInstance(ctx);
        BSCInfo bsc = new BSCInfo();
        bsc.setNumber("MP9-B");
        bsc.setName("MP9 customer");
        bsc.setPartFI(parent);
        bsc = bscs.getBSCInfo(bscs.addnew(bsc));
        CSFInfo csf = new CSFInfo();
        csf.setNumber("MP9-C");
        csf.setName("MP9 retention");
        csf.setPartFi(parent);
        // A CSF with no scorecard set is refused with MPException; the same object is then saved
        // once its scorecard is set.
        assertThrows(MPException.class, () -> csfs.addnew(csf));
        csf.setBSC(bsc);
        IObjectPK csfPk = csfs.addnew(csf);

        // The import reads the target organisation under "currentAdminOrg" and the source under
        // "parentAdminOrg".
        HashMap orgs = new HashMap();
        orgs.put("currentAdminOrg", child);
        orgs.put("parentAdminOrg", parent);
        List ids = csfs.importDataFromParent(new IObjectPK[]{csfPk}, orgs);

        // One new id comes back for the one CSF key passed in.
        assertEquals(1, ids.size());
        CSFInfo copy = csfs.getCSFInfo(new ObjectUuidPK(ids.get(0).toString()));
        assertEquals(child.getId(), copy.getPartFi().getId());
        // The copy points to the original CSF as its parent. Its scorecard is a copy in the child,
        // with the same number, whose refBSC is the parent's scorecard.
        assertEquals(csfPk.toString(), copy.getParent().getId().toString());
        BSCInfo bscCopy = bscs.getBSCInfo(new ObjectUuidPK(copy.getBSC().getId()));
        assertEquals("MP9-B", bscCopy.getNumber());
        assertEquals(child.getId(), bscCopy.getPartFI().getId());
        assertEquals(bsc.getId(), bscCopy.getRefBSC().getId());
    }

    @Test
    void scorecardComesDownIntoAnotherOrganisation() throws Exception
    {
        CompanyOrgUnitInfo parent = new CompanyOrgUnitInfo();
        parent.setId(BOSUuid.create(parent.getBOSType()));
        AdminOrgUnitInfo child = new AdminOrgUnitInfo();
        child.setId(BOSUuid.create(child.getBOSType()));
        IBSC bscs = BSCFactory.getLocalInstance(ServerBoot.getClientContext());
        BSCInfo bsc = new BSCInfo();
        bsc.setNumber("MP9-B2");
        bsc.setName("MP9 finance");
        bsc.setPartFI(parent);

        // Scorecard import takes the target organisation itself, here an AdminOrgUnitInfo, instead
        // of a map.
        List ids = bscs.importDataFromParent(new IObjectPK[]{bscs.addnew(bsc)}, child);

        BSCInfo copy = bscs.getBSCInfo(new ObjectUuidPK(ids.get(0).toString()));
        assertEquals(child.getId(), copy.getPartFI().getId());
        assertEquals("MP9-B2", copy.getNumber());
    }
}
