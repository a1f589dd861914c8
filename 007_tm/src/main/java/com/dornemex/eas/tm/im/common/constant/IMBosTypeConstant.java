/*
 * Maps business object names to fixed eight-character codes made of digits and the capital letters
 * A to F. The names cover invoices and invoice requests, including vehicle and used-car variants
 * with their entry types, as well as tax transfer and tax separation. They also cover other bills,
 * AP other bills, sales orders, customers, suppliers, materials, expense items, product codes and
 * measure units. Settings, schemes, sync rules, transfer logs, remote and local services, local
 * tasks and specific-information records with entries are included too. The class holds only
 * public static final String fields, so referencing classes inline each value and must be
 * recompiled if a code changes.
 */
package com.dornemex.eas.tm.im.common.constant;

public class IMBosTypeConstant {
    /**
     * Unlike every other field here, this name has no _BOSTYPE suffix.
     */
    public static final String INCOMEINVOICE = "1343913D";
    public static final String TAXTRANSFER_BOSTYPE = "573282EF";
    public static final String MAKEINVOICEREQ_BOSTYPE = "AC368D2D";
    public static final String TAXSEPARATION_BOSTYPE = "3D667D4A";
    public static final String MAKEINVOICE_BOSTYPE = "412A6F98";
    public static final String OTHERBILL_BOSTYPE = "FC910EF3";
    public static final String APOTHERBILL_BOSTYPE = "48DA3A71";
    public static final String BIZACCOUNTBILL_BOSTYPE= "4A44F49F";
    public static final String SALEORDER_BOSTYPE = "C48A423A";
    public static final String COMBINRULESETTING_BOSTYPE = "D4C58B67";
    public static final String CUSTOMER_BOSTYPE = "BF0C040E";
    public static final String SUPPLIER_BOSTYPE = "37C67DFC";
    public static final String VEHICLEINVOICEREQ_BOSTYPE = "B4E229F6";
    public static final String VEHICLEINVOICEREQENTRY_BOSTYPE = "A6D7B81C";
    public static final String VEHICLEMAKEINVOICE_BOSTYPE = "DC794E3A";
    public static final String USEDCARINVOICEREQ_BOSTYPE = "0CADF79B";
    public static final String USEDCARINVOICEREQENTRY_BOSTYPE = "60F3A997";
    public static final String USEDCARMAKEINVOICE_BOSTYPE = "03DDCDAF";
    public static final String MATERIAL_BOSTYPE = "4409E7F0";
    public static final String EXPENSEITEM_BOSTYPE="78E4BC94";
    public static final String PRODUCTCODE_BOSTYPE="268661B5";
    public static final String CUSTOMERMAILING_BOSTYPE="2BC97DC7";
    public static final String PWYSETTING_BOSTYPE= "5FFAC545";
    public static final String INVOICEPARAMCONFIG_BOSTYPE= "17A595C8";
    public static final String AUTOMAKEINVOICESCHEME_BOSTYPE= "FB49A72F";
    public static final String MEASUREUNIT_BOSTYPE= "5B825C57";
    public static final String BDSYNCRULE_BOSTYPE= "4B34C97F";
    public static final String MAKEINVOICEENTRY_BOSTYPE= "5A63A7BA";
    public static final String TAXTRANSLOG_BOSTYPE="34DD32C1";
    public static final String REMOTESERVICE_BOSTYPE="30038789";
    public static final String LOCALSERVICE_BOSTYPE="67FC1D90";
    public static final String LOCALTASK_BOSTYPE="13A1C48A";
    public static final String SPECIFICINFORMATION_BOSTYPE= "5E6919D3";
    public static final String SPECIFICINFORMATIONENTRY_BOSTYPE= "506D2A5F";
}
