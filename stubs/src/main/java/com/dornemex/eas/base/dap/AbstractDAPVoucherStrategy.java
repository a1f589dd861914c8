// Stand-in for the platform's com.dornemex.eas.base.dap.AbstractDAPVoucherStrategy.
package com.dornemex.eas.base.dap;

public class AbstractDAPVoucherStrategy
{
/** Finds the vouchers of relations, per ledger system ("fi"…): the vouchers the relations lead to. */
    public static AbstractDAPVoucherStrategy getInstanceof(String system) { return new AbstractDAPVoucherStrategy(); }
    public com.dornemex.bos.dao.AbstractObjectCollection getVoucherCollection(com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws com.dornemex.bos.BOSException
    {
        com.dornemex.eas.fi.gl.VoucherCollection vouchers = new com.dornemex.eas.fi.gl.VoucherCollection();
        for (int i = 0; i < relations.size(); i++) {
            Object v = com.dornemex.bos.dao.ormapping.ObjectStore.load(com.dornemex.eas.fi.gl.VoucherInfo.class, relations.get(i).getDestObjectID());
            if (v != null) vouchers.add((com.dornemex.eas.fi.gl.VoucherInfo) v);
        }
        return vouchers;
    }
}
