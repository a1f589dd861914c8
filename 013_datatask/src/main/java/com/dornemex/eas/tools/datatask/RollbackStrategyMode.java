package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.util.client.EASResource;

/**
 * Maps the two rollback modes, skip (0) and stop (1), to display texts from the resource bundle.
 */
public class RollbackStrategyMode
{
    public static final int SkipMode = 0;
    public static final int StopMode = 1;
    
    private static final String[] modeString = new String[]{EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "59_RollbackStrategyMode"),EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "60_RollbackStrategyMode")};

    public String getString(int rollbackMode)
    {
        // The mode is used directly as an array index, so only 0 and 1 are accepted.
        return modeString[rollbackMode];
    }
}
