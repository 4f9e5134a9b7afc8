/*
 * The common contract for script values: conversion to Boolean, Double and String, iteration,
 * resolution and named method calls, plus shared constants for void, null, the continue, break and
 * return signals, true, false and the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    VoidValue VOID = new VoidValue();
    NullValue NULL = new NullValue();
    ControlValue CONTINUE = new ControlValue("continue");
    ControlValue BREAK = new ControlValue("break");
    ControlValue RETURN = new ControlValue("return");
    BooleanValue TRUE = new BooleanValue(true);
    BooleanValue FALSE = new BooleanValue(false);
    ScriptString EMPTY_STRING = new ScriptString("");

    ScriptValue resolve();
    Boolean asBoolean();
    Double asNumber();
    String asString();
    Iterator iterator2();
    ScriptValue call(String methodName, ScriptCallContext scriptCallContext, ArrayList args);
}
