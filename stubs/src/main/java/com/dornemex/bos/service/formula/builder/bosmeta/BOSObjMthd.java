// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.BOSObjMthd.
package com.dornemex.bos.service.formula.builder.bosmeta;

public class BOSObjMthd extends BOSObjMember
{
/** A method of a facade in the formula builder's tree: whether it returns an entity, and that entity's metadata key. */
    private boolean isEntity;
    private com.dornemex.bos.metadata.IMetaDataPK metaPK;
    public BOSObjMthd() { super(); }
    public boolean isIsEntity() { return isEntity; }
    public void setIsEntity(boolean b) { isEntity = b; }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaPK() { return metaPK; }
    public void setMetaPK(com.dornemex.bos.metadata.IMetaDataPK pk) { metaPK = pk; }
}
