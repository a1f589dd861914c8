// Stand-in for the platform's com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil.
package com.dornemex.eas.basedata.framework.util;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * Checks of a base-data record's control type. Under "S3" (records owned by a control unit) any
 * unit may add records, but only the owning unit may change or remove one; other types allow all.
 */
public class EntityControlTypeUtil
{
    public static final NumericExceptionSubItem NOT_OWNER = new NumericExceptionSubItem("NOT_OWNER", "The record belongs to another control unit ({0}) and cannot be changed here");

    public static void checkCanAddnew(String controlType, String currentCUID) throws EASBizException, BOSException
    {
    }
    public static void checkCanEdit(String controlType, String currentCUID, String ownerCUID) throws EASBizException, BOSException
    {
        checkOwner(controlType, currentCUID, ownerCUID);
    }
    public static void checkCanRemove(String controlType, String currentCUID, String ownerCUID) throws EASBizException, BOSException
    {
        checkOwner(controlType, currentCUID, ownerCUID);
    }
    private static void checkOwner(String controlType, String currentCUID, String ownerCUID) throws EASBizException
    {
        if ("S3".equals(controlType) && currentCUID != null && ownerCUID != null && !currentCUID.equals(ownerCUID)) {
            throw new EASBizException(NOT_OWNER, new Object[] { ownerCUID });
        }
    }
    /**
     * The filter of the records a control unit sees under "S4" (records shared down the unit tree).
     * The stand-in has one organisation tree without sharing rules, so every record is visible: no items.
     */
    public static com.dornemex.bos.metadata.entity.FilterInfo getFilterInfoForControlTypeS4(String cuId, String cuLongNumber)
    {
        return new com.dornemex.bos.metadata.entity.FilterInfo();
    }
}
