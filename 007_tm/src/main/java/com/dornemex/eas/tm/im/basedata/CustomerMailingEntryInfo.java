/*
 * Concrete, serializable mailing-entry data object whose constructors both defer to the abstract
 * base.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class CustomerMailingEntryInfo extends AbstractCustomerMailingEntryInfo
        implements Serializable {
    public CustomerMailingEntryInfo() {
        super();
    }

    protected CustomerMailingEntryInfo(String pkField) {
        super(pkField);
    }
}
