// Stand-in for the platform's com.dornemex.eas.csinterface.json.JSONObject.
package com.dornemex.eas.csinterface.json;

public class JSONObject
{
}
