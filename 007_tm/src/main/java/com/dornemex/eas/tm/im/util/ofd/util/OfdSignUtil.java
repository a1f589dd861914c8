/*
 * Declares an empty class with no fields or methods.
 */
package com.dornemex.eas.tm.im.util.ofd.util;

public class OfdSignUtil {

}
