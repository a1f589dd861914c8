/*
 * Exports one preset company's accounting data through the remote facade and reads the produced
 * file back in chunks. The test decodes the file as GB18030 and searches it as text. The first
 * test adds two periods to the company's period type and exports a one-period range. It then
 * checks for the company name, the server version setting and the added periods. The second test
 * exports period 1 of the current year from the shipped data alone. It parses the result as XML
 * and checks that every named section element is present.
 */
package com.dornemex.eas.tools.datatask.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tools.datatask.AccountingDataInterfaceFacadeFactory;
import com.dornemex.eas.tools.datatask.DatataskTestSupport;
import com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade;
import com.dornemex.launcher.ServerBoot;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The accounting data of the preset company and a period of its period type is exported as an XML file through the shipped registry's
 * generator (the common file: book head with the server's version, the periods of the year of the period type) and read back.
 */
class AccountingDataExportTest
{
    @Test
    void exportsCompanyPeriodsAsXml() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        // The company is fetched by a fixed primary key, and both tests rely on it being present
        // in the booted database.
        CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        PeriodTypeInfo type = company.getAccountPeriodType();
        // This adds periods 3 and 4 of one fixed year to the company's own accounting period type,
        // so the export below has periods to find.
        for (int n = 3; n <= 4; n++) {
            PeriodInfo p = new PeriodInfo();
            p.setPeriodYear(2031);
            p.setPeriodNumber(n);
            p.setPeriodType(type);
            PeriodFactory.getLocalInstance(ctx).addnew(p);
        }
        List companies = new ArrayList();
        companies.add(company);
        IAccountingDataInterfaceFacade f = AccountingDataInterfaceFacadeFactory.getRemoteInstance();

        // The arguments are the company list, the start year and period, the end year and period,
        // and the period type's key. The range here is period 3 to period 3.
        Map files = f.exportData(companies, 2031, 3, 2031, 3, new ObjectUuidPK(type.getId()));

        // The map holds one entry for the single company, and its value is the name that
        // readExportedFile takes.
        assertEquals(1, files.size());
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        // readExportedFile is called repeatedly with the same name and returns successive chunks
        // until it returns null. The loop appends every chunk, so the buffer ends up with the
        // whole file.
        for (byte[] chunk; (chunk = f.readExportedFile((String) files.values().iterator().next())) != null;)
            xml.write(chunk);
        String text = xml.toString("GB18030");
        assertTrue(text.contains(company.getName()), text);
        assertTrue(text.contains(">" + ServerBoot.setting("eas.version", "9.0") + "<"), text);
        // Period 4 lies outside the exported range of period 3 to period 3, yet it must still
        // appear. The period list therefore covers the whole year of the period type, not just the
        // range.
        assertTrue(text.contains(">2031<") && text.contains(">4<"), text);
    }

    /** 22.3: on the shipped database every section is written (from its tables) under a plain name, and the file parses as XML. */
    @Test
    void writesEverySectionAsWellFormedXml() throws Exception
    {
        DatataskTestSupport.boot();
        CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        List companies = new ArrayList();
        companies.add(company);
        IAccountingDataInterfaceFacade f = AccountingDataInterfaceFacadeFactory.getRemoteInstance();
        // No periods are added here, so the range is period 1 of the current year taken from the
        // shipped database.
        int year = java.time.Year.now().getValue();
        Map files = f.exportData(companies, year, 1, year, 1, new ObjectUuidPK(company.getAccountPeriodType().getId()));

        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        for (byte[] chunk; (chunk = f.readExportedFile((String) files.values().iterator().next())) != null;)
            xml.write(chunk);
        // A SAX parse with a do-nothing handler throws on malformed input, so reaching the next
        // line means the file is well-formed XML.
        javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(new java.io.ByteArrayInputStream(xml.toByteArray()), new org.xml.sax.helpers.DefaultHandler());
        String text = xml.toString("GB18030");
        for (String section : new String[] {"AccountBook", "Period", "VoucherType", "ExchangeRateType", "Currency", "SettlementType", "Department", "Person", "Supplier", "Customer", "CustomType"})
            assertTrue(text.contains("<" + section + ">"), section + " in " + text);
        // Besides the section tags, the voucher type section must carry the name General as
        // element text.
        assertTrue(text.contains("<VoucherTypeName>General</VoucherTypeName>"), text);
    }
}
