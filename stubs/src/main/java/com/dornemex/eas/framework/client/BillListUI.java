// Stand-in for the platform's com.dornemex.eas.framework.client.BillListUI.
package com.dornemex.eas.framework.client;

public class BillListUI extends ListUI
{
/** A list screen for bills. */
    public BillListUI() throws Exception { super(); }
    /** The keys of the columns whose equal neighbouring cells are merged (a bill's header columns); none by default. */
    public String[] getMergeColumnKeys() { return null; }
}
