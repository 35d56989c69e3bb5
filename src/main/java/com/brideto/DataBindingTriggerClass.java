/*
 * An empty public class with no members, fields or methods.
 */
package com.brideto;

public class DataBindingTriggerClass {
}
