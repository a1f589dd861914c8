package com.dornemex.eas.tools.datatask.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tools.datatask.AccountingDataInterfaceFacadeFactory;
import com.dornemex.eas.tools.datatask.DatataskTestSupport;
import com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade;
import com.dornemex.eas.tools.datatask.task.util.IAccountingDataInterface;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

/** DT9: accounting data of a company and its periods is exported as an XML file and read back. */
class AccountingDataExportTest
{
    /** An export format registered in T_BD_AccountDataImp: one element per company and period. */
    public static class PeriodList implements IAccountingDataInterface
    {
        public Document generateXML(Context ctx, CompanyOrgUnitInfo company, PeriodInfo period)
        {
            List<PeriodInfo> l = new ArrayList<PeriodInfo>();
            l.add(period);
            return generateXML(ctx, company, l);
        }

        public Document generateXML(Context ctx, CompanyOrgUnitInfo company, List<PeriodInfo> periods)
        {
            Document d = DocumentHelper.createDocument();
            for (PeriodInfo p : periods)
                d.addElement("data").addAttribute("company", company.getName()).addElement("period")
                        .addAttribute("year", String.valueOf(p.getPeriodYear())).addAttribute("number", String.valueOf(p.getPeriodNumber()));
            return d;
        }

        public String getTypeName(Context ctx)
        {
            return "periods";
        }
    }

    @Test
    void exportsCompanyPeriodsAsXml() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        PeriodInfo p = new PeriodInfo();
        p.setPeriodYear(2024);
        p.setPeriodNumber(3);
        IObjectPK periodPK = PeriodFactory.getLocalInstance(ctx).addnew(p);
        DbUtil.execute(ctx, "alter table T_BD_Period add column if not exists FTypeID varchar(44)");
        DbUtil.execute(ctx, "update T_BD_Period set FTypeID = ? where FID = ?", new Object[] {"PT1", periodPK.toString()});
        String nameColumn = "FTypeName_" + ctx.getLocale();
        DbUtil.execute(ctx, "create table if not exists T_BD_AccountDataImp (FImplementClass varchar(200), " + nameColumn + " varchar(80))");
        DbUtil.execute(ctx, "insert into T_BD_AccountDataImp (FImplementClass, " + nameColumn + ") values (?, ?)", new Object[] {PeriodList.class.getName(), "periods"});
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setName("ACME");
        List companies = new ArrayList();
        companies.add(company);
        IAccountingDataInterfaceFacade f = AccountingDataInterfaceFacadeFactory.getRemoteInstance();

        Map files = f.exportData(companies, 2024, 3, 2024, 3, new ObjectUuidPK("PT1"));

        assertEquals(1, files.size());
        String xml = new String(f.readExportedFile((String) files.values().iterator().next()), "GB18030");
        assertTrue(xml.contains("ACME") && xml.contains("year=\"2024\""), xml);
    }
}
