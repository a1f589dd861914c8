// Stand-in for the platform's com.dornemex.eas.framework.util.FilterUtility.
package com.dornemex.eas.framework.util;

public class FilterUtility
{
    public static boolean hasFilterItem(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        return filter != null && filter.getFilterItems() != null && filter.getFilterItems().size() > 0;
    }
}
