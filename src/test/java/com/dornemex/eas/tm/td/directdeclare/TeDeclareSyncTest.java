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
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.tm.td.directdeclare.stubserver.TeServerStub;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * TD40: the declaration list's "sync state" builds one e-declaration call per audited return (others
 * come back as messages) and runs it against the e-declaration service (a local stand-in): after
 * logging on, the result query for an accepted declaration marks the return declared, and the
 * session is closed again.
 */
class TeDeclareSyncTest
{
    @Test
    void acceptedDeclarationIsSyncedToDeclared() throws Exception
    {
        ServerBoot.getClientContext();
        TeServerStub server = new TeServerStub("app40", "secret40").start(0);
        try {
            ProvinceInfo province = new ProvinceInfo();
            province.setId(BOSUuid.create("7EA4ED54"));
            DbUtil.execute(null, "insert into T_BD_Province (FID, FNumber, FName_L2) values (?, ?, ?)", new Object[] { province.getId().toString(), "P40", "Province 40" });
            CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
            company.setNumber("C40");
            company.setName("Declaring company");
            company.setId(BOSUuid.create(company.getBOSType().toString()));
            CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
            TaxBaseInfo base = new TaxBaseInfo();
            base.setNumber("TB40");
            base.setCompany(company);
            base.setTaxpayerIdetifyNO("91110000TB40");
            base.setState(TaxInfoState.ABLE);
            base.setRegistProvince(province);
            TaxBaseFactory.getRemoteInstance().save(base);

            TeServiceInfo service = new TeServiceInfo();
            service.setServiceURL(server.getURL());
            service.setAppId("app40");
            service.setAppSecuret("secret40");
            service.setTenantId("tenant40");
            service.setAccountId("account40");
            service.setUser("declarer");
            service.setUserType(UserTypeEnum.UserName);
            service.setLanguage(LanguageEnum.zh_CN);
            TeServiceFactory.getRemoteInstance().addnew(service);
            TeAreaInfo area = new TeAreaInfo();
            area.setNumber("TA40");
            area.setName("Area 40");
            area.setProvince(province);
            area.setAreaCode("4400");
            TeAreaFactory.getRemoteInstance().addnew(area);

            String audited = draft("TD40-1", company, DraftStatusEnum.AUDIT);
            String saved = draft("TD40-2", company, DraftStatusEnum.SAVE);
            server.accept(audited);

            Map params = new HashMap();
            params.put("ids", new HashSet(Arrays.asList(audited, saved)));
            params.put("transType", TeTransTypeEnum.sbjgcx);
            Map built = TeFacadeFactory.getRemoteInstance().buildPwyParam(params);
            List paramList = (List) built.get("paramList");
            assertEquals(1, paramList.size());
            assertEquals(1, ((List) built.get("exception")).size());
            TePwyHelper.invoke((TePwyParam) paramList.get(0), null);

            ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
            assertEquals(DraftStatusEnum.DECLARED, records.getTaxDraftRecordInfo(new ObjectUuidPK(audited)).getDraftStatus());
            Map sent = server.getRequests().get(0);
            assertEquals("20260401", sent.get("skssqq"));
            assertEquals("20260430", sent.get("skssqz"));
            assertEquals("91110000TB40", sent.get("nsrsbh"));
            assertEquals(0, server.getSessionCount());
        } finally {
            server.stop();
        }
    }

    private static String draft(String number, CompanyOrgUnitInfo company, DraftStatusEnum status) throws Exception
    {
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber(number);
        draft.setName("VAT return " + number);
        draft.setCompanyOrgUnit(company);
        draft.setRecordType(RecordTypeEnum.TaxDeclare);
        draft.setDraftStatus(status);
        draft.setStartDate(Timestamp.valueOf("2026-04-01 00:00:00"));
        draft.setEndDate(Timestamp.valueOf("2026-04-30 00:00:00"));
        return TaxDraftRecordFactory.getRemoteInstance().addnew(draft).toString();
    }
}
