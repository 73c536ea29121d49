/*
 * Wraps one immutable JSON scalar (a Boolean, Number or String) in a single value field, and the
 * runtime type of that value decides how every accessor and comparison behaves. The typed getters
 * convert across kinds: numbers are read directly, while strings and booleans go through
 * getAsString and the matching parse method. equals and hashCode compare numbers by numeric value
 * rather than boxed class, so Integer 5, Long 5 and Double 5.0 compare equal and hash alike.
 * isIntegral is the switch that picks long or double comparison.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    /**
     * True only for the five boxed whole-number types tested below; Float, Double, other Number
     * classes, strings and booleans return false, so those take the double or plain-equals path in
     * equals and hashCode.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Object value = primitive.value;
        if (!(value instanceof Number)) {
            return false;
        }
        Number number = (Number) value;
        return (((number instanceof BigInteger) || (number instanceof Long)) || (number instanceof Integer)) || ((number instanceof Short) || (number instanceof Byte));
    }
    /**
     * Never null after construction, since each constructor passes its argument through
     * checkNotNull.
     */
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = $Gson$Preconditions.checkNotNull(bool);
    }

    public JsonPrimitive(Number number) {
        this.value = $Gson$Preconditions.checkNotNull(number);
    }

    public JsonPrimitive(String str) {
        this.value = $Gson$Preconditions.checkNotNull(str);
    }

    /**
     * The value is immutable, so the copy is this primitive itself.
     */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // A string value is wrapped so it is parsed only when a numeric method is called; for
        // example "12" yields 12 from intValue, while "abc" fails at that call rather than here.
        return obj instanceof String ? new LazilyParsedNumber((String) this.value) : (Number) obj;
    }

    @Override
    public String getAsString() {
        return isNumber() ? getAsNumber().toString() : isBoolean() ? ((Boolean) this.value).toString() : (String) this.value;
    }

    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public long getAsLong() {
        // For a non-number the string form is parsed, so "42" gives 42 but "4.2" or a boolean
        // throws NumberFormatException.
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    public boolean getAsBoolean() {
        // Non-boolean values are parsed case-insensitively from their string form, so "TRUE" gives
        // true but the number 1 gives false.
        return this.value instanceof Boolean ? (Boolean) this.value : Boolean.parseBoolean(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonElement = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonElement.value == null;
        }
        // Mixed or non-integral pairs: two numbers compare as doubles, so Integer 5 and Double 5.0
        // are equal and NaN equals NaN; otherwise the value's own equals decides, so the string
        // "5" never equals the number 5.
        if (!isIntegral(this) || !isIntegral(jsonElement)) {
            Object obj2 = this.value;
            if (!(obj2 instanceof Number) || !(jsonElement.value instanceof Number)) {
                return obj2.equals(jsonElement.value);
            }
            double doubleValue = getAsNumber().doubleValue();
            double asDouble = jsonElement.getAsDouble();
            if (doubleValue != asDouble) {
                return Double.isNaN(doubleValue) && Double.isNaN(asDouble);
            }
            return true;
        }
        // Both sides integral, so they are compared through longValue and Byte 7 equals BigInteger
        // 7.
        return getAsNumber().longValue() == jsonElement.getAsNumber().longValue();
    }

    @Override
    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (obj instanceof Number) {
            double doubleValue = getAsNumber().doubleValue();
            // A whole double is hashed like the integral value that equals treats it as equal to.
            if (doubleValue == (long) doubleValue) {
                long wholeValue = (long) doubleValue;
                return (int) (wholeValue ^ (wholeValue >>> 32));
            }
            // Fractional and non-finite doubles hash by their bit pattern folded to 32 bits; NaN
            // lands here too because it never equals its long cast.
            long doubleToLongBits = Double.doubleToLongBits(doubleValue);
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        } else {
            return obj.hashCode();
        }
    }
}
