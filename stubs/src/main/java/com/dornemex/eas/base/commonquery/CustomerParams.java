// Stand-in for the platform's com.dornemex.eas.base.commonquery.CustomerParams.
package com.dornemex.eas.base.commonquery;

public class CustomerParams extends com.dornemex.eas.base.commonquery.client.CustomerParams
{
}
