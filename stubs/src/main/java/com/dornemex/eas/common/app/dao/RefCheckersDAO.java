// Stand-in for the platform's com.dornemex.eas.common.app.dao.RefCheckersDAO.
package com.dornemex.eas.common.app.dao;

/** The registry of reference-checker classes per business type; no checkers are registered here. */
public class RefCheckersDAO
{
    /** The checker class names registered for the type and interface (none). */
    public static String[] getCheckers(com.dornemex.bos.Context ctx, String bosType, Class intf) throws com.dornemex.eas.common.EASDBException
    {
        return new String[0];
    }
}
