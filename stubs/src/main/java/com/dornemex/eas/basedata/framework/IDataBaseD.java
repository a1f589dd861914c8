// Stand-in for the platform's com.dornemex.eas.basedata.framework.IDataBaseD.
package com.dornemex.eas.basedata.framework;

/** Base data shared by control units ("D" data): which records a control unit sees. */
public interface IDataBaseD
{
    /** The filter of the records the control unit sees: those whose cuField is the unit. */
    default com.dornemex.bos.metadata.entity.FilterInfo getDatabaseDFilter(com.dornemex.bos.dao.IObjectPK cuPK, String idField, String cuField) throws com.dornemex.bos.BOSException
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
        if (cuPK != null) f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo(cuField, cuPK.toString()));
        return f;
    }
}
