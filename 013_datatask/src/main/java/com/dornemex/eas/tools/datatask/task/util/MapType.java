/*
 * Defines the mapping type codes 0 to 6 and converts between a code and its localised label, using
 * a static table indexed by code.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.eas.util.client.EASResource;

import java.util.ArrayList;

public class MapType
{

    public static final int directMapping = 0;

    public static final int noMapping = 1;

    public static final int bosUuid = 2;

    public static final int referenceField = 3;

    public static final int variable = 4;

    public static final int enums = 5;

    public static final int defaultValue = 6;

    /**
     * typeString[i] is the label for the constant whose value is i. The labels are loaded from the
     * resource bundle when the class initialises, with seven entries for the seven codes.
     */
    private static final String typeString[] = { EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "67_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "68_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "69_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "70_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "71_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "72_MapType"),
                                                    EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "73_MapType") };

    /**
     * Get the type strings from directMapping to enums
     */
    public static ArrayList getAllTypeStrings()
    {
        ArrayList list = new ArrayList();
        // Stops at enums (5), so defaultValue's label at index 6 is not in the list. Each call
        // builds a new six-entry list.
        for (int i = directMapping; i <= enums; i++)
        {
            list.add(typeString[i]);
        }
        return list;
    }

    /**
     * Convert String to Type Int
     */
    public static int stringToType(String strType)
    {
        // Unlike getAllTypeStrings, this scans all seven labels, so defaultValue's label converts
        // to 6. It returns the first match or -1 for an unknown label, and it throws
        // NullPointerException on null.
        for (int i = 0; i < typeString.length; i++)
        {
            if (typeString[i].compareTo(strType) == 0)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the String of a Type
     */
    public static String getString(int nType)
    {
        // A code outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return typeString[nType];
    }
}
