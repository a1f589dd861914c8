package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** IM15: income invoices are accepted, received and returned through IIncomeInvoiceFacade.doOperation and its actions, with the rules between them. */
class IncomeInvoiceOperationTest
{
    @Test
    void invoiceIsAcceptedOnceAndCancelled() throws Exception
    {
        IObjectPK pk = invoice("IN-ACC-1", "00012345");
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, pk).get("successNum"));
        assertTrue(invoices.getIncomeInvoiceInfo(pk).isIsAccept());
        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, pk).get("failNum"));

        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.REVERSE, pk).get("successNum"));
        assertFalse(invoices.getIncomeInvoiceInfo(pk).isIsAccept());
    }

    @Test
    void receivingAcceptsButAReturnedInvoiceIsNotReceived() throws Exception
    {
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        IObjectPK received = invoice("IN-REC-1", "00012346");
        assertEquals(1, run(IncomeInvoiceActionEnum.RECEIVEINVOICE, IncomeInvoiceActionTypeEnum.SAME, received).get("successNum"));
        assertTrue(invoices.getIncomeInvoiceInfo(received).isIsReceive());
        assertTrue(invoices.getIncomeInvoiceInfo(received).isIsAccept());

        IObjectPK returned = invoice("IN-RET-1", "00012347");
        assertEquals(1, run(IncomeInvoiceActionEnum.RETRUNINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("failNum"));
        run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned);
        assertEquals(1, run(IncomeInvoiceActionEnum.RETRUNINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("successNum"));
        assertEquals(1, run(IncomeInvoiceActionEnum.RECEIVEINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("failNum"));
        assertFalse(invoices.getIncomeInvoiceInfo(returned).isIsReceive());
    }

    private static IObjectPK invoice(String number, String invoiceNumber) throws Exception
    {
        IncomeInvoiceInfo inv = new IncomeInvoiceInfo();
        inv.setNumber(number);
        inv.setInvoiceCode("044031900111");
        inv.setInvoiceNumber(invoiceNumber);
        inv.setAmount(new BigDecimal("100"));
        inv.setResourceType(InvResourceType.INV_ADDNEW);
        inv.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        return IncomeInvoiceFactory.getRemoteInstance().addnew(inv);
    }

    private static Map run(IncomeInvoiceActionEnum action, IncomeInvoiceActionTypeEnum type, IObjectPK pk) throws Exception
    {
        ActionParam param = new ActionParam();
        param.setAction(action);
        param.setActiontype(type);
        param.setIds(new HashSet(Collections.singleton(pk.toString())));
        return IncomeInvoiceFacadeFactory.getRemoteInstance().doOperation(param).getRetMap();
    }
}
