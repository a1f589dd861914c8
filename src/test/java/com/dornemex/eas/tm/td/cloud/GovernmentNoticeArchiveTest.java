package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * TD28: submitting a government notice files it in the company's tax archive; a second enabled
 * notice for the same company is refused.
 */
class GovernmentNoticeArchiveTest
{
    @Test
    void submittedNoticeIsFiledOnceInTheArchive() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C28");
        company.setName("Archive company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);

        GovernmentNoticeInfo notice = new GovernmentNoticeInfo();
        notice.setCompany(company);
        notice.setStatus(EnableStateEnum.ENABLE);
        notice.setArchiveType(TaxArchiveType.GOVERNMENT_NOTICE);
        String id = GovernmentNoticeFactory.getRemoteInstance().submit(notice).toString();

        TaxArchiveCollection archives = TaxArchiveFactory.getRemoteInstance().getTaxArchiveCollection("where sourceBillId = '" + id + "'");
        assertEquals(1, archives.size());
        assertEquals("Archive company", archives.get(0).getCompanyName());
        assertEquals(TaxArchiveType.GOVERNMENT_NOTICE, archives.get(0).getArchiveType());
        assertEquals(EnableStateEnum.ENABLE, archives.get(0).getStatus());

        GovernmentNoticeInfo second = new GovernmentNoticeInfo();
        second.setCompany(company);
        second.setStatus(EnableStateEnum.ENABLE);
        second.setArchiveType(TaxArchiveType.GOVERNMENT_NOTICE);
        assertThrows(TDException.class, () -> GovernmentNoticeFactory.getRemoteInstance().submit(second));
        assertEquals(1, TaxArchiveFactory.getRemoteInstance().getTaxArchiveCollection("where companyNumber.id = '" + company.getId() + "'").size());
    }
}
