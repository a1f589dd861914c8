// Stand-in for the platform's com.dornemex.eas.common.EASDBException.
package com.dornemex.eas.common;

public class EASDBException
{
}
