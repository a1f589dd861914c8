/*
 * Lists the six download source kinds held by DownloadInvoiceParams.srcType.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

public enum DownloadInvoiceType {
    WEB,
    DISK,
    PWYHELP,
    CHECK,
    ADD,
    RIMWEB
    ;

    private DownloadInvoiceType() {
    }
}
