// Stand-in for the platform's com.dornemex.bos.metadata.query.SubEntityInfo.
package com.dornemex.bos.metadata.query;

public class SubEntityInfo extends SubObjectInfo
{
    private com.dornemex.bos.metadata.entity.EntityObjectInfo entityRef;
    public SubEntityInfo() { }
    public SubEntityInfo(com.dornemex.bos.metadata.entity.EntityObjectInfo entityRef) { this.entityRef = entityRef; }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntityRef() { return entityRef; }
}
