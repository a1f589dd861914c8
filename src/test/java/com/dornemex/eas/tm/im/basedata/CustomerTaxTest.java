/*
 * Drives customer tax and customer mailing records against a running server through their remote
 * interfaces. Each test makes a fresh company id, so its default and one-active checks see no
 * other records. The two builders give records in a known starting state: tax records are disabled
 * and marked default, and mailing records are inactive with one contact line holding a telephone.
 * The tests then move that state through submit, addnew, active, inActive, batchDelete and
 * unActive, and read the outcome back by id queries or a parameter map.
 */
package com.dornemex.eas.tm.im.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Customer tax data is kept through ICustomerTax and CustomerTaxControllerBean (unique numbers, one default per
 * company, only disabled records deleted), mailing data through ICustomerMailing.
 */
class CustomerTaxTest
{
    @Test
    void customerTaxIsEnabledDisabledAndDeleted() throws Exception
    {
        ICustomerTax taxes = CustomerTaxFactory.getRemoteInstance();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // A new random id per test keeps this company's records, and so its single default, apart
        // from records of other tests; the company object is only referenced by the records and is
        // never saved here.
        company.setId(BOSUuid.create(company.getBOSType()));
        // submit returns the stored record's key; its string form is the id used in the where
        // clauses below.
        String first = taxes.submit(customerTax("IM27-CT-1", company)).toString();
        // A second record under the number just used must be refused with EASBizException; the
        // lambda builds a new record, so the refusal comes from the number and not from a reused
        // object.
        assertThrows(EASBizException.class, () -> taxes.submit(customerTax("IM27-CT-1", company)));
        String second = taxes.submit(customerTax("IM27-CT-2", company)).toString();

        // active takes the ids in a mutable ArrayList and answers with a collection; these two
        // lines expect it empty when each record is activated.
        assertTrue(taxes.active(new ArrayList(Arrays.asList(first))).isEmpty());
        assertTrue(taxes.active(new ArrayList(Arrays.asList(second))).isEmpty());
        // Activating the second record again must give back exactly one entry.
        assertEquals(1, taxes.active(new ArrayList(Arrays.asList(second))).size());
        // Both records were built with isDefault true, yet after activation only the later one is
        // read back as default, which is the one-default-per-company rule being checked.
        assertFalse(taxes.getCustomerTaxInfo("where id = '" + first + "'").isIsDefault());
        assertTrue(taxes.getCustomerTaxInfo("where id = '" + second + "'").isIsDefault());

        // batchDelete on the still-active record answers with one entry, and the record is not
        // removed by it, as the later exists check needs a second delete.
        assertEquals(1, taxes.batchDelete(new ArrayList(Arrays.asList(second))).size());
        // Once the record is disabled, batchDelete comes back empty and the exists query finds
        // nothing, so only the disabled record could be deleted.
        assertTrue(taxes.inActive(new ArrayList(Arrays.asList(second))).isEmpty());
        assertTrue(taxes.batchDelete(new ArrayList(Arrays.asList(second))).isEmpty());
        assertFalse(taxes.exists("where id = '" + second + "'"));
    }

    /** A default record refused for its over-long address leaves the company's default where it was. */
    @Test
    void refusedActivationKeepsTheDefault() throws Exception
    {
        ICustomerTax taxes = CustomerTaxFactory.getRemoteInstance();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        String first = taxes.submit(customerTax("IM27-CT-3", company)).toString();
        CustomerTaxInfo longAddress = customerTax("IM27-CT-4", company);
        // This address and telephone text is long enough for activation to refuse it, while addnew
        // below still stores the record.
        longAddress.setAddressTel("No. 1 Harbour Road, Pudong New District, Shanghai 200120, telephone 021-55550000, extension 12345, Finance Office");
        String second = taxes.addnew(longAddress).toString();

        assertTrue(taxes.active(new ArrayList(Arrays.asList(first))).isEmpty());
        // The refused activation answers with one entry, and the first record is still read as
        // default afterwards, so the refusal left the company's default untouched.
        assertEquals(1, taxes.active(new ArrayList(Arrays.asList(second))).size());
        assertTrue(taxes.getCustomerTaxInfo("where id = '" + first + "'").isIsDefault());
    }

    /** The lookup for an invoice without a customer takes no customer's tax data. */
    @Test
    void emptyCustomerLookupSkipsACustomersTaxData() throws Exception
    {
        ICustomerTax taxes = CustomerTaxFactory.getRemoteInstance();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CustomerTaxInfo tax = customerTax("IM27-CT-5", company);
        CustomerInfo customer = new CustomerInfo();
        // The customer only gets a fresh id, so the record names a customer that the
        // empty-customer lookup must not match.
        customer.setId(BOSUuid.create("BF0C040E"));
        tax.setCustomer(customer);
        // Set to USING after customerTax made it FORBIDDEN, so the record is in use and could
        // otherwise be picked up for this company.
        tax.setStatus(CustomerTaxStatusEnum.USING);
        taxes.addnew(tax);

        Map params = new HashMap();
        // CUSTOMER_EMPTY goes in as the customer id together with this company's id, and the
        // answer map must then hold no value entry.
        params.put("customerId", "CUSTOMER_EMPTY");
        params.put("companyId", company.getId().toString());
        assertNull(taxes.getCustomerTaxInfo(params).get("value"));
    }

    /** Mailing data: one active record per company, every mailing line has a mailbox or a telephone. */
    @Test
    void oneActiveMailingPerCompany() throws Exception
    {
        ICustomerMailing mailings = CustomerMailingFactory.getRemoteInstance();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CustomerMailingInfo noContact = mailing("IM27-CM-0", company);
        // mailing() sets no mailbox, so removing the telephone leaves the only line with neither,
        // and addnew must refuse it.
        noContact.getEntries().get(0).setTelephone(null);
        assertThrows(EASBizException.class, () -> mailings.addnew(noContact));
        IObjectPK first = mailings.addnew(mailing("IM27-CM-1", company));
        IObjectPK second = mailings.addnew(mailing("IM27-CM-2", company));
        // With the first record active, activating the second for the same company is refused
        // until the first is made inactive again.
        mailings.active(first);
        assertThrows(EASBizException.class, () -> mailings.active(second));
        mailings.unActive(first);
        mailings.active(second);
        // The stored record is read back by key, so the check covers the status the service kept
        // and not only that active returned.
        assertEquals(CustomerMailingStatusEnum.Active, mailings.getCustomerMailingInfo(second).getStatus());
    }

    /**
     * Builds an unsaved mailing record for the company, inactive so the test decides the
     * activation order, with one contact line whose telephone meets the mailbox-or-telephone rule.
     */
    private static CustomerMailingInfo mailing(String number, CompanyOrgUnitInfo company)
    {
        CustomerMailingInfo mailing = new CustomerMailingInfo();
        mailing.setNumber(number);
        mailing.setMailType(MailTypeEnum.SendMail);
        mailing.setCompany(company);
        mailing.setStatus(CustomerMailingStatusEnum.InActive);
        CustomerMailingEntryInfo line = new CustomerMailingEntryInfo();
        line.setContacts("Finance");
        line.setTelephone("021-55550000");
        mailing.getEntries().add(line);
        return mailing;
    }

    /**
     * Builds an unsaved tax record, disabled and marked default. The number is reused in the buyer
     * name and appended to a fixed prefix for the tax number, so IM27-CT-1 gives tax number
     * 91310000IM27-CT-1 and distinct numbers give distinct tax numbers.
     */
    private static CustomerTaxInfo customerTax(String number, CompanyOrgUnitInfo company)
    {
        CustomerTaxInfo tax = new CustomerTaxInfo();
        tax.setNumber(number);
        tax.setRecCompanyName("Buyer " + number);
        tax.setTaxNumber("91310000" + number);
        tax.setCompany(company);
        // The control unit comes from the client context of the booted server, so ServerBoot must
        // be running before any test builds a record.
        tax.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        tax.setStatus(CustomerTaxStatusEnum.FORBIDDEN);
        tax.setIsDefault(true);
        return tax;
    }
}
