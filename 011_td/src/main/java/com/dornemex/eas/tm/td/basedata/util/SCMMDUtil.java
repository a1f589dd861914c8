package com.dornemex.eas.tm.td.basedata.util;

/**
 * Entity and query metadata lookups for the data-source screens. The invoice part's SCMMDUtil does
 * the same lookups; this class offers its static methods under the tax declaration package.
 */
public class SCMMDUtil extends com.dornemex.eas.tm.im.util.SCMMDUtil
{
}
