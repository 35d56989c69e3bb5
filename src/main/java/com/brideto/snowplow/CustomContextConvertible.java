/*
 * Contract for a context payload: an Iglu schema URI and its data map.
 */
package com.brideto.snowplow;

import java.util.Map;

public interface CustomContextConvertible {

	String getSchema();
	Map<String, Object> getContextMap();
}
