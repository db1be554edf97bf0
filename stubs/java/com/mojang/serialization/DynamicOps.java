// Stand-in for DataFixerUpper's DynamicOps, written from this mod's calls; not the real class.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createBoolean(boolean value);
    T createInt(int value);
    T createFloat(float value);
    T createDouble(double value);
    T createString(String value);
    T createList(Stream<T> values);
    T createMap(Map<String, T> values);

    DataResult<Boolean> getBooleanValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Stream<T>> getStream(T input);
    DataResult<Map<String, T>> getMap(T input);
}
