/*
 * Abstract parser that subclasses extend for each message type: getType names the type, and parse
 * turns the JSON text into a result. Two helpers serve the subclasses, one reading a string field
 * that may be missing and one turning a time value into a Date.
 */
package com.dornemex.eas.tm.im.ws.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Base of the parsers of express (mailing) messages from the invoice platform. */
public abstract class ExpressInfoParser {

    /** Parses the message text into an ExpressInfo. */
    public abstract Object parse(Context ctx, String dataJSON) throws BOSException, EASBizException, JSONException;

    /** The express message type the parser handles. */
    public abstract String getType();

    /** The value of the key as text; null when the key is absent or null. */
    protected String getStringValue(JSONObject json, String key) throws JSONException {
        // A null object, a missing key and a JSON null all give null, so callers check for one
        // case only.
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.getString(key);
    }

    /**
     * A time given as epoch seconds or milliseconds, or as yyyy-MM-dd[ HH:mm:ss] text; the default
     * when it is empty or unreadable.
     */
    protected Date timeStamp2Date(String value, Date defaultValue) {
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        String v = value.trim();
        // Digits only: 10 or fewer are seconds and more are milliseconds; e.g. "1234567890"
        // becomes 1234567890000 ms, while "1234567890123" is used as it is.
        if (v.matches("\\d+")) {
            long t = Long.parseLong(v);
            return new Date(v.length() <= 10 ? t * 1000L : t);
        }
        // The longer pattern is tried first, so text with a date and a time keeps its time, while
        // text with only a date fails it and matches the second. A new SimpleDateFormat is made
        // each time because that class keeps parse state; the text is read in the default time
        // zone.
        for (String fmt : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }) {
            try {
                return new SimpleDateFormat(fmt).parse(v);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return defaultValue;
    }
}
