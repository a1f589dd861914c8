// Stand-in for the platform's com.dornemex.eas.fi.arap.invoiceMatch.util.MatchConstant.
package com.dornemex.eas.fi.arap.invoiceMatch.util;

/** Constants of invoice matching: the bill types taking part. */
public class MatchConstant
{
    /** The business type of the payment request bill (invoices are not matched against it). */
    public static final String TYPEID_PAYREQUESTBILL = "PAYREQUESTBILL";
}
