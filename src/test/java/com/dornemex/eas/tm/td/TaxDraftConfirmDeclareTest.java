package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * TD3: an audited draft is confirmed as declared (what ConfirmDeclareUI sends) and its report status
 * is set back (what ModifyReportStatusUI sends), through ITaxDraftRecord into the database.
 */
class TaxDraftConfirmDeclareTest
{
    @Test
    void draftIsConfirmedDeclaredAndItsStatusChanged() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        UserInfo declarer = new UserInfo();
        declarer.setNumber("declarer");
        declarer.setName("Declarer");
        ctx.setCaller(UserFactory.getRemoteInstance().addnew(declarer));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-10-003");
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.addnew(draft);

        ArrayList billIds = new ArrayList();
        billIds.add(pk.toString());
        Map param = new HashMap();
        param.put("amount", new BigDecimal("1530.25"));
        param.put("declaredType", DeclaredTypeEnum.REVENUEDECLARED_VALUE);
        param.put("draftData", "2026-11-15 10:30:00");
        param.put("billIds", billIds);
        records.confirmDeclare(param);

        TaxDraftRecordInfo declared = records.getTaxDraftRecordInfo(pk);
        assertEquals(DraftStatusEnum.DECLARED, declared.getDraftStatus());
        assertEquals(DeclaredTypeEnum.revenueDeclared, declared.getDeclaredType());
        assertEquals(0, new BigDecimal("1530.25").compareTo(declared.getPayAmount()));
        assertNotNull(declared.getDraftDate());
        assertNotNull(declared.getDraftUser());

        records.updateReportStatus(billIds, DraftStatusEnum.AUDIT);
        assertEquals(DraftStatusEnum.AUDIT, records.getTaxDraftRecordInfo(pk).getDraftStatus());
    }
}
