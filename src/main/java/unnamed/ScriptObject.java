/*
 * Script-language object backed by a HashMap from property names to values, with JavaScript-style
 * conversions: it is always true as a boolean, NaN as a number and "[object Object]" as a string.
 * Equality and hash code depend only on the map's contents. Reading a missing key gives VOID, and
 * setting null deletes the key, so the map never stores a null value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScriptObject implements ScriptValue, ScriptObjectLike {
	/**
	 * This is a HashMap, so key iteration, toString output and iterator2 order are not guaranteed
	 * to follow insertion order.
	 */
	public final HashMap properties;

	@Override
	public final Boolean asBoolean() {
		return Boolean.TRUE;
	}

	@Override
	public final Iterator iterator2() {
		Set keySet = this.properties.keySet();
		return new ScriptKeyIterator(keySet.iterator());
	}

	@Override
	public final Double asNumber() {
		return Double.NaN;
	}

	@Override
	public final String asString() {
		return "[object Object]";
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ScriptObject)) {
			return false;
		} else {
			ScriptObject otherObject = (ScriptObject) other;
			return this.properties.equals(otherObject.properties);
		}
	}

	@Override
	public final void setProperty(String key, ScriptValue value) {
		HashMap map = this.properties;
		if (value == null) {
			map.remove(key);
		} else {
			map.put(key, value);
		}
	}

	@Override
	public ScriptValue call(String name, ScriptCallContext call, ArrayList argumentList) {
		if ("toString".equals(name)) {
			String text = this.toString();
			return new ScriptString(text);
		} else {
			return ScriptObjectLike.callMethod(this, new ScriptString(name), call, argumentList);
		}
	}

	@Override
	public final int hashCode() {
		return this.properties.hashCode();
	}

	@Override
	public final ScriptValue getProperty(String key) {
		HashMap map = this.properties;
		return (ScriptValue)(map.containsKey(key) ? map.get(key) : ScriptValue.VOID);
	}

	@Override
	public final boolean hasProperty(String key) {
		return this.properties.containsKey(key);
	}

	@Override
	public final ScriptValue resolve() {
		ScriptObject obj = new ScriptObject();
		Iterator iterator = this.properties.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry property = (Map.Entry)iterator.next();
			if (property.getValue() instanceof ScriptObjectLike) {
                obj.properties.put(property.getKey(), property.getValue());
			} else {
				obj.properties.put(property.getKey(), ((ScriptValue) property.getValue())
						.resolve());
			}
		}

		return obj;
	}

	/**
	 * Each entry is formatted as "key: value," and the last comma is then removed. For example,
	 * keys a=1 and b=2 give "a: 1,b: 2," and then "{a: 1,b: 2}". An empty map skips the loop and
	 * gives "{}".
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("{");
		HashMap map = this.properties;
		if (!map.isEmpty()) {
			Iterator keys = map.keySet().iterator();

			while(keys.hasNext()) {
				String key = (String) keys.next();
				Object[] args = new Object[]{ key, map.get(key) };
				String entry = String.format("%s: %s,", args);
				sb.append(entry);
			}

			sb.deleteCharAt(sb.lastIndexOf(","));
		}

		String result = sb.append("}").toString();
		return result;
	}

	public ScriptObject() {
		this.properties = new HashMap();
	}
}
