/*
 * Runs the e-declaration facade's sync flow against a TeServerStub, with records created once
 * before all tests. Setup stores a province, a company and its active tax base, then a service
 * record pointing at the server's URL and an area for the same province. The first test builds
 * calls for an audited and a saved draft and invokes the one built call through TePwyHelper. It
 * then checks the draft's new status, the fields the server recorded and that no session stays
 * open. The second test builds a VAT declaration from a report sheet made in the database, and the
 * third sends a query value through HttpClientUtil.doGet to a local echo server.
 */
package com.dornemex.eas.tm.td.directdeclare;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.util.HttpClientUtil;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.tm.td.directdeclare.stubserver.TeServerStub;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.LocalHttp;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The declaration list's "sync state" builds one e-declaration call per audited return (others
 * come back as messages) and runs it against the e-declaration service (a local stand-in): after
 * logging on, the result query for an accepted declaration marks the return declared, and the
 * session is closed again. A declaration is built from its area's interface template (te.xml).
 */
class TeDeclareSyncTest
{
    /**
     * Shared by the tests and started before any of them; its URL becomes the service record's
     * address, so the facade's calls reach it.
     */
    private static TeServerStub server;
    /**
     * The declaring company, owner of the tax base saved in setup; every draft the tests create
     * belongs to it.
     */
    private static CompanyOrgUnitInfo company;

    @BeforeAll
    static void serviceAndTaxpayer() throws Exception
    {
        // Called for its effect before any factory or DbUtil call; the returned context is not
        // kept.
        ServerBoot.getClientContext();
        // The app id given here matches the service record saved below, and the server must be
        // started first because that record takes the server's URL.
        server = new TeServerStub("app40", "secret40").start(0);
        ProvinceInfo province = new ProvinceInfo();
        province.setId(BOSUuid.create("7EA4ED54"));
        // The province is written by plain SQL, with the same id the tax base and the area refer
        // to.
        DbUtil.execute(null, "insert into T_BD_Province (FID, FNumber, FName_L2) values (?, ?, ?)", new Object[] { province.getId().toString(), "P40", "Province 40" });
        company = new CompanyOrgUnitInfo();
        company.setNumber("C40");
        company.setName("Declaring company");
        // The id is created from the company's BOS type before addnew, so this same object can be
        // set on the tax base and on drafts without reloading it.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxBaseInfo base = new TaxBaseInfo();
        base.setNumber("TB40");
        base.setCompany(company);
        // This taxpayer number is the value the first test expects in the request's nsrsbh field.
        base.setTaxpayerIdetifyNO("91110000TB40");
        base.setState(TaxInfoState.ABLE);
        // The registered province is the same one the area below is given, which ties the
        // company's returns to that area.
        base.setRegistProvince(province);
        TaxBaseFactory.getRemoteInstance().save(base);

        TeServiceInfo service = new TeServiceInfo();
        service.setServiceURL(server.getURL());
        service.setAppId("app40");
        service.setAppSecuret("secret40");
        service.setSecretKey("0123456789abcdef");
        service.setTenantId("tenant40");
        service.setAccountId("account40");
        service.setUser("declarer");
        service.setUserType(UserTypeEnum.UserName);
        service.setLanguage(LanguageEnum.zh_CN);
        TeServiceFactory.getRemoteInstance().addnew(service);
        // the area's number names its interface in te.xml, as the area screen stores it
        TeAreaInfo area = new TeAreaInfo();
        area.setNumber("tecloud");
        area.setName("Tax cloud direct declaration");
        area.setProvince(province);
        area.setAreaCode("4400");
        TeAreaFactory.getRemoteInstance().addnew(area);
    }

    @AfterAll
    static void stopServer()
    {
        // Runs once after all tests of the class.
        server.stop();
    }

    @Test
    void acceptedDeclarationIsSyncedToDeclared() throws Exception
    {
        // Only the audited draft should turn into a call; the saved draft is there to end up as an
        // exception message.
        String audited = draft("TD40-1", company, DraftStatusEnum.AUDIT);
        String saved = draft("TD40-2", company, DraftStatusEnum.SAVE);
        // Tells the server to answer this draft's result query as accepted.
        server.accept(audited);

        Map params = new HashMap();
        params.put("ids", new HashSet(Arrays.asList(audited, saved)));
        // sbjgcx selects the result query, the transaction the sync state sends.
        params.put("transType", TeTransTypeEnum.sbjgcx);
        Map built = TeFacadeFactory.getRemoteInstance().buildPwyParam(params);
        List paramList = (List) built.get("paramList");
        // The two drafts split into 1 built call and 1 exception message.
        assertEquals(1, paramList.size());
        assertEquals(1, ((List) built.get("exception")).size());
        // Runs the single call against the server with null as the second argument: log on, result
        // query, session close.
        TePwyHelper.invoke((TePwyParam) paramList.get(0), null);

        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        // Reloads the audited draft from storage; the accepted result must have moved it to
        // DECLARED.
        assertEquals(DraftStatusEnum.DECLARED, records.getTaxDraftRecordInfo(new ObjectUuidPK(audited)).getDraftStatus());
        Map sent = server.getRequests().get(0);
        // The draft's start and end dates reach the service as yyyyMMdd strings in skssqq and
        // skssqz, and nsrsbh comes from the tax base.
        assertEquals("20260401", sent.get("skssqq"));
        assertEquals("20260430", sent.get("skssqz"));
        assertEquals("91110000TB40", sent.get("nsrsbh"));
        // Zero sessions shows that the session opened at log-on was closed after the query.
        assertEquals(0, server.getSessionCount());
    }

    /** A VAT return's declaration takes its area's template from te.xml and the fixed items of the return's sheets. */
    @Test
    void vatDeclarationIsBuiltFromTheAreaTemplate() throws Exception
    {
        // An audited draft is needed for a call to be built, as the first test shows with the
        // saved draft.
        String vat = draft("TD40-3", company, DraftStatusEnum.AUDIT);
        String taxType = BOSUuid.create("9E2D6C4B").toString();
        // Gives the draft a tax type, so the sheet inserted next (same tax type, declaration
        // record type) is found for it.
        DbUtil.execute(null, "update T_TD_TaxDraftRecord set FTaxTypeID = ? where FID = ?", new Object[] { taxType, vat });
        DbUtil.execute(null, "insert into T_TD_TaxReportSheet (FID, FTaxTypeID, FRecordType, FState) values ('S40', ?, ?, '2')", new Object[] { taxType, RecordTypeEnum.TAXDECLARE_VALUE });
        // Maps sheet S40 to the physical table, created next, that holds its cell values.
        DbUtil.execute(null, "insert into T_TD_StructDynTblMap (FID, FReportSheetID, FPhysicalTblName) values ('M40', 'S40', 'T_TD40_Sheet')");
        // Each row is one cell: row item id, column item id, a numeric value in FValue1 and a text
        // value in FValue2.
        DbUtil.execute(null, "create table T_TD40_Sheet (FID varchar(44), FRowItemID varchar(44), FColumnItemID varchar(44), FValue1 decimal(28,2), FValue2 varchar(255))");
        DbUtil.execute(null, "insert into T_TD40_Sheet values ('V1', 'R1', 'C1', 1300.00, null)");
        // Row item R1 numbered 1 and column item C1 numbered A give key 1_A for the value 1300.00,
        // and key 1 for the row name Sales.
        DbUtil.execute(null, "insert into T_TD_TaxReportItem (FID, FNumber, FName_L2) values ('R1', '1', 'Sales'), ('C1', 'A', 'This month')");

        Map params = new HashMap();
        params.put("ids", new HashSet(Arrays.asList(vat)));
        params.put("transType", TeTransTypeEnum.zzsybnsr);
        // Only the first built call is read; no server call is made in this test.
        TePwyParam built = (TePwyParam) ((List) TeFacadeFactory.getRemoteInstance().buildPwyParam(params).get("paramList")).get(0);

        // The template source name follows the transaction type zzsybnsr.
        assertEquals("zzsybnsr.vm", built.getVmModule().getSource());
        // Compared with compareTo, so 1300 and 1300.00 count as equal whatever scale the built
        // value has.
        assertEquals(0, new java.math.BigDecimal("1300").compareTo(new java.math.BigDecimal(((Map) built.getDeclareData().get("itemValue")).get("1_A").toString())));
        assertEquals("Sales", ((Map) built.getDeclareData().get("itemName")).get("1"));
    }

    /** A query parameter holding spaces, an ampersand, an equals sign or non-ASCII text reaches the service as given. */
    @Test
    void getParameterReachesTheServiceAsGiven() throws Exception
    {
        // The echo handler replies with the name value that LocalHttp.query reads from the raw
        // query, encoded as UTF-8, so any change doGet makes to the value shows in the reply.
        HttpServer echo = LocalHttp.start(0, "/", ex -> LocalHttp.send(ex, 200, "text/plain;charset=UTF-8",
                String.valueOf(LocalHttp.query(ex.getRequestURI().getRawQuery()).get("name")).getBytes(StandardCharsets.UTF_8)));
        try {
            // The value holds a space, an ampersand, an equals sign and non-ASCII characters; each
            // must be percent-encoded to arrive as one parameter.
            assertEquals("A & B=北京", HttpClientUtil.doGet(LocalHttp.url(echo) + "/echo", Collections.singletonMap("name", "A & B=北京")));
        } finally {
            // Stops the echo server without delay, also when the assertion fails.
            echo.stop(0);
        }
    }

    /**
     * Saves a tax-declare draft of the given status for the company and returns its new id as a
     * string; every draft made here covers the same month.
     */
    private static String draft(String number, CompanyOrgUnitInfo company, DraftStatusEnum status) throws Exception
    {
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber(number);
        draft.setName("VAT return " + number);
        draft.setCompanyOrgUnit(company);
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftStatus(status);
        // These dates become the declaration period the first test checks in skssqq and skssqz.
        draft.setStartDate(Timestamp.valueOf("2026-04-01 00:00:00"));
        draft.setEndDate(Timestamp.valueOf("2026-04-30 00:00:00"));
        return TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();
    }
}
