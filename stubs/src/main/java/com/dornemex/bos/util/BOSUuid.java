// Stand-in for the platform's com.dornemex.bos.util.BOSUuid: a random 128-bit id followed by the 4-byte type code, Base64 encoded (28 chars).
package com.dornemex.bos.util;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

public class BOSUuid implements java.io.Serializable
{
    private final String value;
    private BOSUuid(String value) { this.value = value; }

    public static BOSUuid create(String type) { return create(new BOSObjectType(type)); }
    public static BOSUuid create(BOSObjectType type)
    {
        UUID u = UUID.randomUUID();
        ByteBuffer b = ByteBuffer.allocate(20);
        b.putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits());
        String t = type == null || type.toString() == null ? "00000000" : type.toString();
        b.putInt((int) Long.parseLong(t.length() > 8 ? t.substring(0, 8) : t, 16));
        return new BOSUuid(Base64.getEncoder().encodeToString(b.array()));
    }
    public static BOSUuid read(String value)
    {
        if (value == null) throw new IllegalArgumentException("uuid is null");
        return new BOSUuid(value.trim());
    }
    public static boolean isValid(String value, boolean checkType) { return isValidLength(value); }
    public static boolean isValid(String value) { return isValidLength(value); }
    public static boolean isValidLength(String value) { return value != null && value.trim().length() == 28; }
    public static BOSObjectType getBOSObjectType(String value, boolean check) { return read(value).getType(); }
    public BOSObjectType getType()
    {
        try {
            byte[] b = Base64.getDecoder().decode(value);
            if (b.length < 20) return null;
            return new BOSObjectType(String.format("%08X", ByteBuffer.wrap(b, 16, 4).getInt()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    public String toString() { return value; }
    public boolean equals(Object o) { return o instanceof BOSUuid && value.equals(((BOSUuid) o).value); }
    public int hashCode() { return value.hashCode(); }
}
