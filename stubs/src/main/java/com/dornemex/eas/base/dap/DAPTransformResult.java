// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransformResult.
package com.dornemex.eas.base.dap;

public class DAPTransformResult implements java.io.Serializable
{
/** The vouchers made from source bills and the relations between them. */
    private com.dornemex.bos.dao.IObjectCollection voucherCollection;
    private com.dornemex.bos.metadata.bot.BOTRelationCollection relationCollection = new com.dornemex.bos.metadata.bot.BOTRelationCollection();
    public com.dornemex.bos.dao.IObjectCollection getVoucherCollection() { return voucherCollection; }
    public void setVoucherCollection(com.dornemex.bos.dao.IObjectCollection c) { voucherCollection = c; }
    public com.dornemex.bos.metadata.bot.BOTRelationCollection getRelationCollection() { return relationCollection; }
    public void setRelationCollection(com.dornemex.bos.metadata.bot.BOTRelationCollection c) { relationCollection = c; }
}
