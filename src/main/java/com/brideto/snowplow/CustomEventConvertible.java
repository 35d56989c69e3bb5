/*
 * Contract for a trackable custom event: its schema, data map and attached contexts, in list
 * order.
 */
package com.brideto.snowplow;

import java.util.List;
import java.util.Map;

public interface CustomEventConvertible {

    String getSchema();
    Map<String, Object> getEventMap();
    List<CustomContextConvertible> getCustomContexts();
}
