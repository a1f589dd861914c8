// Stand-in for the platform's com.dornemex.eas.base.dap.AbstractDAPVoucherStrategy.
package com.dornemex.eas.base.dap;

public class AbstractDAPVoucherStrategy
{
/** Finds the vouchers of relations, per ledger system ("fi"…); the stand-in keeps no vouchers. */
    public static AbstractDAPVoucherStrategy getInstanceof(String system) { return new AbstractDAPVoucherStrategy(); }
    public com.dornemex.bos.dao.AbstractObjectCollection getVoucherCollection(com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws com.dornemex.bos.BOSException
    {
        return new com.dornemex.bos.dao.AbstractObjectCollection();
    }
}
