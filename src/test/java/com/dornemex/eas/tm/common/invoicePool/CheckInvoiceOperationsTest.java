/*
 * Checks two pool operations on stored invoices through their remote interfaces. The first sets
 * and then clears the deduction flag on a toll invoice. The second expects a claim of an extend
 * invoice for another company to be refused. Both pass their arguments in an untyped Map whose
 * keys the server reads.
 */
package com.dornemex.eas.tm.common.invoicePool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** An operation on a checked invoice (deduction flag) runs through CheckInvoiceBaseControllerBean and is stored. */
class CheckInvoiceOperationsTest
{
    @Test
    void deductionFlagIsSetAndCleared() throws Exception
    {
        TollInvoiceInfo toll = new TollInvoiceInfo();
        toll.setNumber("TOLL-OP-1");
        toll.setInvoiceNo("55001");
        toll.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        toll.setTotalAmount(new BigDecimal("21.00"));
        toll.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        ITollInvoice tolls = TollInvoiceFactory.getRemoteInstance();
        // addnew returns the primary key used by every later call; the info object is not read
        // again.
        IObjectPK pk = tolls.addnew(toll);

        Map param = new HashMap();
        // The flag value goes in under isDeduct, and the stored fiDeduct enum's value must equal
        // it.
        param.put("isDeduct", IsDeductEnum.DEDUCTIBLE_VALUE);
        tolls.setDeduct(pk, param);
        assertEquals(param.get("isDeduct"), tolls.getTollInvoiceInfo(pk).getFiDeduct().getValue());

        // Passing "0" is expected to clear the flag entirely, leaving fiDeduct null rather than
        // holding some other value.
        param.put("isDeduct", "0");
        tolls.setDeduct(pk, param);
        assertNull(tolls.getTollInvoiceInfo(pk).getFiDeduct());
    }

    @Test
    void invoiceOfTypeWithoutClaimRightIsNotClaimed() throws Exception
    {
        CompanyOrgUnitInfo other = new CompanyOrgUnitInfo();
        other.setNumber("EXT02");
        other.setName("Claiming company");
        // The id is created before saving so that it can be passed as companyId below.
        other.setId(BOSUuid.create(other.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(other);
        CompanyOrgUnitInfo own = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        ExtendInvoiceInfo invoice = new ExtendInvoiceInfo();
        invoice.setNumber("EXT-CLAIM-1");
        invoice.setInvoiceNo("55002");
        invoice.setCompany(own);
        IExtendInvoice invoices = ExtendInvoiceFactory.getRemoteInstance();
        IObjectPK pk = invoices.addnew(invoice);

        Map param = new HashMap();
        // ids is sent as a bracketed text holding the key, not as a collection.
        param.put("ids", "[" + pk + "]");
        param.put("companyId", other.getId().toString());
        param.put("bosType", PoolConstant.BOSTYPE_EXTENDINVOICE);
        // The first argument is null, and the call must throw InvoicePoolException for this
        // invoice type.
        assertThrows(InvoicePoolException.class, () -> invoices.claimInvoice(null, param));
        // The invoice still belongs to its own company, so the refused claim changed nothing.
        assertEquals(own.getId(), invoices.getExtendInvoiceInfo(pk).getCompany().getId());
    }
}
