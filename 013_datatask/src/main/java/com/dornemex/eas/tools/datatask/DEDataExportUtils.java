/*
 * Declares a public class with no fields or methods.
 */
package com.dornemex.eas.tools.datatask;

public class DEDataExportUtils {
}
