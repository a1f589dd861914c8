// Stand-in for the platform's com.dornemex.eas.base.dap.AbstractDAPVoucherStrategy.
package com.dornemex.eas.base.dap;

public class AbstractDAPVoucherStrategy
{
}
