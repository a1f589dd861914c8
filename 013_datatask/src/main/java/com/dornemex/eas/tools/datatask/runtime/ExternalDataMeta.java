/*
 * Holds the product name, version and comment markers expected in an external data file. It checks
 * header values against them ignoring case, and treats null as no match.
 */
package com.dornemex.eas.tools.datatask.runtime;

public class ExternalDataMeta {
    /**
     * Public and non-final, so other code can change which name and version the checks accept.
     */
    public static String productName = "EAS Cloud";

    public static String productVersion = "9.0";

    public static final String commentStart = "/*****";
    public static final String commentEnd = "//*****";
    public static boolean isLegalProductName(String name) {
        return isEqual(name, productName) || isEqual(name, "EAS");
    }

    public static boolean isLegalProductVersion(String version) {
        boolean result = false;
        try {
            // Both values are parsed as floats and truncated to whole numbers before comparing.
            // "8.5" gives 8 < 9 and passes, "9.0" and "9.9" fail, and null or non-numeric text
            // gives false.
            long versionNum = new Float(version).longValue();
            long idear = new Float(productVersion).longValue();
            if (versionNum < idear) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isLegalCommentStart(String commentStart1) {
        return isEqual(commentStart1, commentStart);
    }

    public static boolean isLegalCommentEnd(String commentEnd1) {
        return isEqual(commentEnd1, commentEnd);
    }

    private static boolean isEqual(String oneStr, String anotherStr) {
        if (oneStr != null && anotherStr != null) {
            if (oneStr.equalsIgnoreCase(anotherStr)) {
                return true;
            }
        }
        return false;
    }
}
