// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryProcessor.
package com.dornemex.eas.base.commonquery.client;

public class CommonQueryProcessor
{
}
