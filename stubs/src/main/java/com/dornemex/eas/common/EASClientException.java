// Stand-in for the platform's com.dornemex.eas.common.EASClientException.
package com.dornemex.eas.common;

public class EASClientException
{
}
