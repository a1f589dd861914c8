// Stand-in for the platform's com.dornemex.bos.ICommonBOSType.
package com.dornemex.bos;

public interface ICommonBOSType
{
    /** A value object whose type is set at run time (user-defined entities). */
    void setBOSType(com.dornemex.bos.util.BOSObjectType type);
    void setPK(com.dornemex.bos.metadata.IMetaDataPK pk);
}
