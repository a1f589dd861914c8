/*
 * Empty public class with no fields or methods, only the default constructor.
 */
package com.dornemex.eas.sem.mp.app;

public class KPIDbUtil
{
}
