/*
 * Declares an empty class with no members.
 */
package com.dornemex.eas.tm.td.utils;

public class FilterUtils {

}
